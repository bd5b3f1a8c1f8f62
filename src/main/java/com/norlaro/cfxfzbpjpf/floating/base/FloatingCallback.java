package com.norlaro.cfxfzbpjpf.floating.base;

/**
 * 悬浮框回调
 */
public interface FloatingCallback {

    /**
     * @param xPosition 悬浮框x坐标
     * @param yPosition 悬浮框y坐标
     */
    void onChanged(int xPosition, int yPosition);
}
