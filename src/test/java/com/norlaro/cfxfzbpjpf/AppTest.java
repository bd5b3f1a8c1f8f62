/*
 * Robolectric tests for the app's start, the floating-permission dialog and closing dialogs.
 * launch resolves the launcher activity from the package's launch intent and runs it through
 * setup; openDialog clicks the main button and takes the latest dialog Robolectric recorded. Each
 * test launches its own activity. No overlay permission is granted here, so Sure sends the user to
 * the settings screen rather than starting the service.
 */
package com.norlaro.cfxfzbpjpf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.norlaro.cfxfzbpjpf.activity.MainActivity;
import com.norlaro.cfxfzbpjpf.dialog.BaseDialog;
import com.norlaro.cfxfzbpjpf.dialog.DialogManager;
import com.norlaro.cfxfzbpjpf.util.Dimens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, the permission dialog and closing dialogs. Run alone, the start test is the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Starts the launcher activity that the manifest names, as Android does.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<MainActivity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // If the manifest named a launcher other than MainActivity, the unchecked cast would fail
        // with a ClassCastException where get() is assigned to MainActivity.
        Class<MainActivity> launcher = (Class<MainActivity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume, so the views can be clicked.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    static BaseDialog openDialog(MainActivity activity) {
        activity.findViewById(R.id.activity_main_floating).performClick();
        // This relies on the click showing the dialog at once, and expects the latest dialog to be
        // a BaseDialog.
        return (BaseDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void start() throws Exception {
        // The Application's onCreate has already run before the test body, so both static fields
        // are set.
        assertSame(RuntimeEnvironment.getApplication(), CfxfzbpjpfApp.instance);
        assertNotNull(CfxfzbpjpfApp.displayMetrics);
        MainActivity activity = launch().get();
        assertNotNull(activity.findViewById(R.id.activity_main_floating));
    }

    @Test
    public void permissionDialogCancelAndSure() throws Exception {
        MainActivity activity = launch().get();
        BaseDialog dialog = openDialog(activity);
        assertTrue(dialog.isShowing());
        // The dialog width is the screen width less twice Dimens.mediumSize; for example, a 320 px
        // screen with mediumSize 16 gives 288.
        assertEquals(CfxfzbpjpfApp.displayMetrics.widthPixels - 2 * Dimens.mediumSize, dialog.getWindow().getAttributes().width);
        dialog.findViewById(R.id.dlg_floating_permission_cancel).performClick();
        assertFalse(dialog.isShowing());

        // Without the overlay permission, Sure opens the system screen that grants it.
        dialog = openDialog(activity);
        dialog.findViewById(R.id.dlg_floating_permission_sure).performClick();
        assertFalse(dialog.isShowing());
        // The next started activity is the one Sure launched.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), next.getData());
        // Null shows that no service was started without the permission.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void destroyClosesAllDialogs() throws Exception {
        ActivityController<MainActivity> controller = launch();
        BaseDialog first = openDialog(controller.get());
        BaseDialog second = openDialog(controller.get());
        // destroy runs onDestroy, which calls DialogManager.dismissAll.
        controller.destroy();
        assertFalse(first.isShowing());
        assertFalse(second.isShowing());
    }

    @Test
    public void dismissAllOffMainThreadRunsOnMain() throws Exception {
        final MainActivity activity = launch().get();
        BaseDialog dialog = openDialog(activity);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // dismissAll is called off the main thread here.
                DialogManager.getInstance().dismissAll(activity);
            }
        });
        worker.start();
        worker.join();
        // After join the dialog is still showing, because the worker only queued the dismissal.
        assertTrue(dialog.isShowing());
        // Draining the main looper runs the queued dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
