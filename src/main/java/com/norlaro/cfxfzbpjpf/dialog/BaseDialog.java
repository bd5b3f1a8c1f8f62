/*
 * Base for centered dialogs whose window size is computed from the screen before the content view
 * is built. The first show runs onCreate, which sizes the window and then calls the subclass's
 * createView, bindView and onContentShown in that order. show and dismiss keep the dialog
 * registered with DialogManager under its context. Subclasses set width or fullHeight before the
 * first show, because onCreate reads them only then.
 */
package com.norlaro.cfxfzbpjpf.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norlaro.cfxfzbpjpf.util.Dimens;

/**
 * 基类dialog
 */
public abstract class BaseDialog extends AlertDialog {
    protected int width;
    /**
     * When true, onCreate also sets the window height from computeHeight.
     */
    protected boolean fullHeight = false;
    protected Context context;
    protected LayoutInflater inflater;
    protected View contentView;

    public BaseDialog(Context context) {
        this(context, android.R.style.Theme_Material_Dialog_NoActionBar);
    }

    protected BaseDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
        inflater = LayoutInflater.from(this.context);

        setCancelable(true);
    }

    /**
     * 创建view
     *
     * @return view
     */
    abstract protected View createView();

    /**
     * 安全关闭
     */
    public void dismissSafely() {
        try {
            // Exceptions from the dismissal are swallowed, and unlike dismiss this does not
            // unregister from DialogManager.
            super.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * 计算dialog高度
     *
     * @return 全屏高度
     */
    protected int computeHeight() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        int deviceWidth = point.x;
        int deviceHeight = point.y;

        // The height is the screen's shorter real side less mediumSize at each edge. For example,
        // a 1080x2340 screen with mediumSize 30 gives 1080 - 60 = 1020.
        if (deviceWidth > deviceHeight) {
            return deviceHeight - Dimens.mediumSize * 2;
        } else {
            return deviceWidth - Dimens.mediumSize * 2;
        }
    }

    /**
     * 计算dialog宽度
     *
     * @return 全屏宽度
     */
    protected int computeWidth() {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        int deviceWidth = outMetrics.widthPixels;
        int deviceHeight = outMetrics.heightPixels;
        // In landscape the result is the full screen height with no margin; for example, 2340x1080
        // gives 1080. In portrait it is the width less mediumSize on each side; for example, 1080
        // - 2*30 = 1020.
        if (deviceWidth > deviceHeight) {
            return deviceHeight;
        } else {
            return deviceWidth - Dimens.mediumSize * 2;
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ex) {
        }
        // Runs even if the dismissal threw.
        DialogManager.getInstance().unregister(this);
    }

    /**
     * 内容view绑定后回调
     */
    protected void onContentShown() {

    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // A width of 0, the default, means computeWidth is used.
            lp.width = width == 0 ? computeWidth() : width;

            if (fullHeight) {
                lp.height = computeHeight();
            }

            lp.gravity = Gravity.CENTER;
            // The window gets a transparent background inset by mediumSize at top and bottom.
            window.setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 0, Dimens.mediumSize, 0, Dimens.mediumSize));

            contentView = createView();
            contentView.setLayoutParams(lp);
            setContentView(contentView);

            bindView(contentView);
            onContentShown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void bindView(View contentView);

    @Override
    public void show() {
        super.show();
        // Registration happens after super.show and is keyed by the constructor's context, so
        // DialogManager.dismissAll for that context can close this dialog.
        DialogManager.getInstance().register(context, this);
    }
}
