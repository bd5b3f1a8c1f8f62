/*
 * Callback for a selected row, giving the parent view, the row's index and its data.
 */
package com.norlaro.cfxfzbpjpf.listener;

import android.view.View;

/**
 * item点击回调
 */
public interface ItemClickListener<T> {

    void onItemSelected(View parent, int pos, T data);
}
