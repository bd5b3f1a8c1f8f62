/*
 * Tracks shown dialogs, grouped by the context they were shown from, so every dialog of one
 * context can be closed at once. BaseDialog.show adds a dialog through register, and
 * BaseDialog.dismiss removes it through unregister. dismissAll drops a context's whole list and
 * dismisses each entry on the main thread.
 */
package com.norlaro.cfxfzbpjpf.dialog;

import android.content.Context;
import android.os.Looper;

import com.norlaro.cfxfzbpjpf.CfxfzbpjpfApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * dialog管理器
 */
public class DialogManager {

    private static volatile DialogManager instance;
    /**
     * Keyed by Context; each list holds a given dialog at most once, because register checks
     * contains first.
     */
    private HashMap<Object, List<BaseDialog>> dialogsByContext;

    private DialogManager() {
        dialogsByContext = new HashMap<>();
    }

    private List<BaseDialog> listFor(Context context) {
        List<BaseDialog> list = dialogsByContext.get(context);
        if (list == null) {
            list = new ArrayList<BaseDialog>();
            dialogsByContext.put(context, list);
        }
        return list;
    }

    public static DialogManager getInstance() {
        // The lock is taken on every call, not only the first.
        synchronized (DialogManager.class) {
            if (instance == null) {
                instance = new DialogManager();
            }
        }

        return instance;
    }

    public void register(Context context, BaseDialog dialog) {
        List<BaseDialog> myList = listFor(context);
        if (!myList.contains(dialog)) {
            myList.add(dialog);
        }
    }

    /**
     * 销毁所有dialog
     *
     * @param context 声明者
     */
    public void dismissAll(final Context context) {
        final Runnable remover = new Runnable() {
            @Override
            public void run() {
                // Removing the list first leaves the context with no entries. dismissSafely does
                // not call unregister, so nothing else edits this list during the loop.
                List<BaseDialog> dialogToDismiss = dialogsByContext.remove(context);
                if (dialogToDismiss != null) {
                    for (Iterator<BaseDialog> it = dialogToDismiss.iterator(); it.hasNext(); ) {
                        BaseDialog dialog = it.next();
                        try {
                            dialog.dismissSafely();
                            it.remove();

                        } catch (Exception ex) {
                        }
                    }
                }
            }
        };

        // From a background thread the work is handed to CfxfzbpjpfApp.instance.runOnMain; on the
        // main thread it runs at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CfxfzbpjpfApp.instance.runOnMain(remover);
        } else {
            remover.run();
        }
    }

    public void unregister(BaseDialog dialog) {
        // The dialog is removed from every context's list; lists left empty stay in the map.
        for (List<BaseDialog> dialogs : dialogsByContext.values()) {
            dialogs.remove(dialog);
        }
    }

}
