package com.norlaro.cfxfzbpjpf.floating.base;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * 悬浮框基类: an overlay window whose root is inflated once from getLayoutId.
 */
public abstract class FloatingViewBase {
    protected Context context;
    protected Handler handler;
    protected LayoutInflater inflater;
    protected WindowManager.LayoutParams layoutParams;
    protected View rootView;
    private FloatingCallback callback;
    private WindowManager windowManager;
    private boolean shown;

    public FloatingViewBase(Context context, Handler handler, LayoutInflater inflater, FloatingCallback callback) {
        this.context = context;
        this.handler = handler;
        this.inflater = inflater;
        this.callback = callback;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // x and y count from the top left corner of the screen.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        rootView = inflater.inflate(getLayoutId(), null);
        bindViews(rootView);
    }

    public abstract int getLayoutId();

    public abstract void bindViews(View view);

    /**
     * 计算位置, called before the view is put on screen and on update
     */
    protected void updateLayoutParams() {

    }

    public void show() {
        if (shown) {
            return;
        }
        updateLayoutParams();
        windowManager.addView(rootView, layoutParams);
        shown = true;
    }

    public void hide() {
        if (shown) {
            windowManager.removeView(rootView);
            shown = false;
        }
    }

    /**
     * 刷新位置
     */
    public void update() {
        if (shown) {
            updateLayoutParams();
            windowManager.updateViewLayout(rootView, layoutParams);
        }
    }

    /**
     * Hides this view and hands its position to the callback.
     */
    protected void notifyCallback() {
        hide();
        callback.onChanged(layoutParams.x, layoutParams.y);
    }
}
