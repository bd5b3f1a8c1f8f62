/*
 * Floating view for one detail entry. Tapping its icon fires the FloatingCallback given to the
 * constructor. showDetail fills the view through DetailActivity.showFloatingDetail, passing the
 * entry's id, title and description.
 */
package com.norlaro.cfxfzbpjpf.floatwindow;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.norlaro.cfxfzbpjpf.R;
import com.norlaro.cfxfzbpjpf.activity.DetailActivity;
import com.norlaro.cfxfzbpjpf.floating.base.FloatingCallback;
import com.norlaro.cfxfzbpjpf.floating.base.FloatingViewBase;
import com.norlaro.cfxfzbpjpf.model.DetailData;

/**
 * 【悬浮框】详情页面
 */
public class DetailFloatingView extends FloatingViewBase {

    /**
     * This listener is handed on to DetailActivity.showFloatingDetail and read only when
     * showDetail runs. It must be set before then, or null is passed.
     */
    private View.OnClickListener clickListener;

    public DetailFloatingView(Context context, Handler handler, LayoutInflater inflater, FloatingCallback callback) {
        super(context, handler, inflater, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.floating_detail;
    }

    @Override
    public void bindViews(View view) {
        view.findViewById(R.id.floating_detail_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyCallback();
            }
        });
    }

    /**
     * 展示详情
     *
     * @param data 【详情】数据
     */
    public void showDetail(DetailData data) {
        // context, handler, inflater and rootView come from FloatingViewBase.
        DetailActivity.showFloatingDetail(context, handler, inflater, rootView, data.id, data.title, data.description, clickListener);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
