/*
 * Dialog asking to enable the floating window. Its cancel button only closes it, while its confirm
 * button starts FloatingService with the dialog's context and then closes it.
 */
package com.norlaro.cfxfzbpjpf.dialog;

import android.content.Context;
import android.view.View;

import com.norlaro.cfxfzbpjpf.R;
import com.norlaro.cfxfzbpjpf.activity.FloatingService;

/**
 * 【悬浮框】权限申请弹框
 */

public class FloatingPermissionDialog extends BaseDialog {

    public FloatingPermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        return inflater.inflate(R.layout.dlg_floating_permission, null);
    }

    @Override
    protected void bindView(View view) {
        // findViewById on the dialog works here because BaseDialog.onCreate sets the content view
        // before it calls bindView.
        findViewById(R.id.dlg_floating_permission_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dlg_floating_permission_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatingService.start(context);
                dismiss();
            }
        });
    }
}
