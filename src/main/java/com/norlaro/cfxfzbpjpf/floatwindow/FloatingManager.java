/*
 * Singleton that switches the floating UI between a small icon, a main list and a detail view.
 * Each view is built the first time it is shown and recorded once in views; later calls reuse it,
 * so updateAll and hideAll touch only views already built. The icon's callback opens the main
 * view, and the main view's callback returns to the icon. Choosing an item in the main view opens
 * the detail view, whose callback returns to the icon and whose click listener goes back to main.
 * setContext and setHandler must be called before the first view is shown.
 */
package com.norlaro.cfxfzbpjpf.floatwindow;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.norlaro.cfxfzbpjpf.floating.base.FloatingCallback;
import com.norlaro.cfxfzbpjpf.floating.base.FloatingViewBase;
import com.norlaro.cfxfzbpjpf.listener.ItemClickListener;
import com.norlaro.cfxfzbpjpf.model.DetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮框管理器
 */

public class FloatingManager {

    private static volatile FloatingManager instance;

    /**
     * 主界面
     */
    private MainFloatingView mainView;
    /**
     * 小图标
     */
    private IconFloatingView iconView;
    /**
     * 详情界面
     */
    private DetailFloatingView detailView;

    /**
     * Holds every view built so far, in creation order; each is added only once, inside its null
     * check.
     */
    private List<FloatingViewBase> views = new ArrayList<>();

    /**
     * 上下文
     */
    private Context context;
    /**
     * 队列
     */
    private Handler handler;

    private LayoutInflater inflater;

    private FloatingManager() {

    }

    public static final FloatingManager getInstance() {

        // Double-checked locking: instance is volatile, so a thread that skips the lock sees a
        // fully built manager.
        if (instance == null) {
            synchronized (FloatingManager.class) {
                if (instance == null)
                    instance = new FloatingManager();
            }
        }
        return instance;
    }

    /**
     * 显示详情界面
     *
     * @param data 【详情】数据模型
     */
    private void showDetailView(DetailData data) {
        if (detailView == null) {
            detailView = new DetailFloatingView(context, handler, inflater, new FloatingCallback() {
                @Override
                public void onChanged(int xPosition, int yPosition) {
                    showIconView();
                }
            });
            detailView.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail view hides itself before the main view is shown.
                    detailView.hide();
                    showMainView();
                }
            });
            views.add(detailView);
        }
        detailView.showDetail(data);
        detailView.show();
    }

    /**
     * 显示小图标
     */
    private void showIconView() {
        if (iconView == null) {
            iconView = new IconFloatingView(context, handler, inflater, new FloatingCallback() {
                @Override
                public void onChanged(int xPosition, int yPosition) {
                    showMainView();
                }
            });
            views.add(iconView);
        }
        iconView.show();
    }

    /**
     * 显示主界面
     */
    private void showMainView() {
        if (mainView == null) {
            mainView = new MainFloatingView(context, handler, inflater, new FloatingCallback() {
                @Override
                public void onChanged(int xPosition, int yPosition) {
                    showIconView();
                }
            });
            mainView.setCallback(new ItemClickListener<DetailData>() {
                @Override
                public void onItemSelected(View parent, int pos, DetailData data) {
                    // MainFloatingView has already hidden itself before it forwards the selection
                    // here.
                    FloatingManager.this.showDetailView(data);
                }
            });
            views.add(mainView);
        }
        mainView.show();
    }

    /**
     * 外部调用个方法显示小图标
     */
    public void showFloatingIcon() {
        showIconView();
    }

    /**
     * 刷新界面
     */
    public void updateAll() {
        for (FloatingViewBase view : views) {
            view.update();
        }
    }

    /**
     * 隐藏所有悬浮框
     */
    public void hideAll() {
        for (FloatingViewBase view : views) {
            view.hide();
        }
    }

    /**
     * 设置context
     *
     * @param context 上下文
     */
    public void setContext(Context context) {
        // Views already built keep the context and inflater they were given; only views built
        // later see the new values.
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置队列
     *
     * @param handler 队列
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
