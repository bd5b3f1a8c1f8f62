/*
 * Small floating icon. Tapping it fires the FloatingCallback given to the constructor, and its
 * close button calls CfxfzbpjpfApp.instance.closeFloating. updateLayoutParams places it at a
 * height tied to the screen size.
 */
package com.norlaro.cfxfzbpjpf.floatwindow;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.norlaro.cfxfzbpjpf.CfxfzbpjpfApp;
import com.norlaro.cfxfzbpjpf.R;
import com.norlaro.cfxfzbpjpf.floating.base.FloatingCallback;
import com.norlaro.cfxfzbpjpf.floating.base.FloatingViewBase;

/**
 * 【悬浮框】小图标
 */
public class IconFloatingView extends FloatingViewBase {
    /**
     * The horizontal position that updateLayoutParams copies into layoutParams.x.
     */
    private int xPosition;

    public IconFloatingView(Context context, Handler handler, LayoutInflater inflater, FloatingCallback callback) {
        super(context, handler, inflater, callback);
    }

    @Override
    protected void updateLayoutParams() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The vertical position is half the screen's shorter side. For example, a 1080x2340
        // display gives 540 in either orientation, so rotating does not move the icon vertically.
        int shorterSide = Math.min(metrics.heightPixels, metrics.widthPixels);
        layoutParams.x = xPosition;
        layoutParams.y = shorterSide / 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.floating_icon;
    }

    @Override
    public void bindViews(View view) {
        view.findViewById(R.id.floating_icon_icon).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                notifyCallback();
            }
        });

        view.findViewById(R.id.floating_icon_close).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                CfxfzbpjpfApp.instance.closeFloating();

            }
        });
    }
}
