/*
 * Service that hosts the floating windows. start checks the overlay permission and either starts
 * the service or sends the user to the system screen that grants it. onCreate gives the
 * FloatingManager singleton this service as its context and a Handler, then shows the icon. A
 * configuration change asks the manager to lay out every window again.
 */
package com.norlaro.cfxfzbpjpf.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;

import com.norlaro.cfxfzbpjpf.floatwindow.FloatingManager;

/**
 * 悬浮框服务
 */
public class FloatingService extends Service {

    /**
     * Starts the service when the app may draw overlays, else opens the system screen that grants
     * it.
     */
    public static void start(Context context) {
        if (Settings.canDrawOverlays(context)) {
            context.startService(new Intent(context, FloatingService.class));
        } else {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FloatingManager manager = FloatingManager.getInstance();
        manager.setContext(this);
        // new Handler() binds to the calling thread's looper, which is the main thread for
        // onCreate.
        manager.setHandler(new Handler());
        manager.showFloatingIcon();
    }

    /**
     * 旋转屏幕后刷新悬浮框
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FloatingManager.getInstance().updateAll();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered, so the service is only ever started.
        return null;
    }
}
