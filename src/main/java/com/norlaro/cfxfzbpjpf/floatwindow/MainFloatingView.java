/*
 * Floating main view whose content is set up by MainActivity.bindFloatingMain, which receives this
 * view as the listener for item choices. Choosing an item hides this view and passes the selection
 * to the listener set with setCallback. Tapping the icon fires the FloatingCallback given to the
 * constructor instead.
 */
package com.norlaro.cfxfzbpjpf.floatwindow;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.norlaro.cfxfzbpjpf.R;
import com.norlaro.cfxfzbpjpf.activity.MainActivity;
import com.norlaro.cfxfzbpjpf.floating.base.FloatingCallback;
import com.norlaro.cfxfzbpjpf.floating.base.FloatingViewBase;
import com.norlaro.cfxfzbpjpf.listener.ItemClickListener;
import com.norlaro.cfxfzbpjpf.model.DetailData;

public class MainFloatingView extends FloatingViewBase implements ItemClickListener<DetailData> {
    /**
     * This listener is separate from the constructor's FloatingCallback and receives item
     * selections. It may be null, in which case a selection only hides this view.
     */
    private ItemClickListener<DetailData> callback;

    public MainFloatingView(Context context, Handler handler, LayoutInflater inflater, FloatingCallback callback) {
        super(context, handler, inflater, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.floating_main;
    }

    @Override
    public void bindViews(View rootView) {
        rootView.findViewById(R.id.floating_main_icon).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                notifyCallback();
            }
        });

        MainActivity.bindFloatingMain(context, inflater, rootView, this);

    }

    @Override
    public void onItemSelected(View parent, int pos, DetailData data) {
        // The view hides itself before forwarding, so the receiver can show another view in its
        // place.
        hide();
        if (callback != null) {
            callback.onItemSelected(parent, pos, data);
        }
    }

    public void setCallback(ItemClickListener<DetailData> callback) {
        this.callback = callback;
    }
}
