package com.norlaro.cfxfzbpjpf.util;

import com.norlaro.cfxfzbpjpf.CfxfzbpjpfApp;

/**
 * Computed once at class load, so displayMetrics must already be set.
 */
public class Dimens {
	// dp sizes converted to pixels with the app's density, rounded to the nearest pixel
	public static final int smallSize = (int) (0.5f + 10 * CfxfzbpjpfApp.displayMetrics.density);
	/**
	 * At density 1.5: 13 * 1.5 + 0.5 = 20 pixels.
	 */
	public static final int mediumSize = (int) (0.5f + 13 * CfxfzbpjpfApp.displayMetrics.density);
}
