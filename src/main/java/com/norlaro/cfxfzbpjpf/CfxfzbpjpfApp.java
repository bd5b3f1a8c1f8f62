/*
 * Application subclass that publishes itself and the display metrics in static fields when the
 * process starts, posts tasks to the main thread, and shuts the floating windows down by hiding
 * them through FloatingManager and then stopping FloatingService.
 */
package com.norlaro.cfxfzbpjpf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.norlaro.cfxfzbpjpf.activity.FloatingService;
import com.norlaro.cfxfzbpjpf.floatwindow.FloatingManager;

/**
 * 应用入口
 */
public class CfxfzbpjpfApp extends Application {

    public static CfxfzbpjpfApp instance;

    /**
     * Set in onCreate, before Dimens is first read.
     */
    public static DisplayMetrics displayMetrics;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read once here, so this field is not refreshed by this class after a rotation.
        displayMetrics = getResources().getDisplayMetrics();
    }

    /**
     * 在主线程执行
     *
     * @param task 任务
     */
    public void runOnMain(Runnable task) {
        // A new Handler is made for each call, and the task is always queued, even when the caller
        // is already on the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * 关闭所有悬浮框并停止悬浮服务
     */
    public void closeFloating() {
        FloatingManager.getInstance().hideAll();
        stopService(new Intent(this, FloatingService.class));
    }
}
