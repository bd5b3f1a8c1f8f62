package com.norlaro.cfxfzbpjpf.activity;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norlaro.cfxfzbpjpf.R;

/**
 * 【详情】: fills the floating detail; nothing opens it as a screen.
 */
public class DetailActivity {

    /**
     * 展示悬浮框详情
     *
     * @param rootView      floating_detail的根view
     * @param clickListener called on a click on the detail's content; may be null
     */
    public static void showFloatingDetail(Context context, Handler handler, LayoutInflater inflater, View rootView,
                                          String id, String title, String description, View.OnClickListener clickListener) {
        ((TextView) rootView.findViewById(R.id.floating_detail_title)).setText(title);
        ((TextView) rootView.findViewById(R.id.floating_detail_description)).setText(description);
        rootView.setOnClickListener(clickListener);
    }
}
