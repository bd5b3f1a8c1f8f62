/*
 * Robolectric tests that drive the floating windows through their views. Before each test, overlay
 * permission is granted, Sure is tapped in the permission dialog, the started intent is checked to
 * name FloatingService, and that service is created so the icon window appears. onScreen searches
 * every root view the shadow WindowManager holds, so a null result means that window is off
 * screen. The tests cover the icon's position, switching between the icon, list and detail
 * windows, closing, and layout after a configuration change.
 */
package com.norlaro.cfxfzbpjpf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlaro.cfxfzbpjpf.activity.FloatingService;
import com.norlaro.cfxfzbpjpf.floatwindow.FloatingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;

/**
 * The floating icon, list and detail, from Sure in the permission dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingTest {
    private Application app;
    private FloatingService service;

    @Before
    public void startFloating() throws Exception {
        // FloatingManager is a process-wide singleton: each test starts with a new one.
        Field instance = FloatingManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so no target object is passed, and setting it to null clears it.
        instance.set(null, null);

        app = RuntimeEnvironment.getApplication();
        // This must come before the click, because FloatingService.start checks canDrawOverlays at
        // the moment Sure is tapped.
        ShadowSettings.setCanDrawOverlays(true);
        AppTest.openDialog(AppTest.launch().get()).findViewById(R.id.dlg_floating_permission_sure).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingService.class.getName(), started.getComponent().getClassName());
        // create() runs onCreate, which shows the icon; before this step only the intent exists.
        service = Robolectric.buildService(FloatingService.class, started).create().get();
    }

    /**
     * The view with this id among the windows on screen, or null.
     */
    private View onScreen(int id) {
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The first root, in the shadow's order, that contains the id is the one returned.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            View view = root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private void click(int id) {
        onScreen(id).performClick();
    }

    private WindowManager.LayoutParams iconParams() {
        // The window's params are on the root view that the WindowManager added, not on the icon
        // view itself.
        return (WindowManager.LayoutParams) onScreen(R.id.floating_icon_icon).getRootView().getLayoutParams();
    }

    @Test
    public void iconToListAndBack() {
        // The icon starts at the left edge.
        assertEquals(0, iconParams().x);
        // y is half the shorter screen side; for example, a 320 by 470 px screen gives 160.
        assertEquals(Math.min(app.getResources().getDisplayMetrics().widthPixels, app.getResources().getDisplayMetrics().heightPixels) / 2, iconParams().y);

        // Tapping the icon replaces it with the list window.
        click(R.id.floating_icon_icon);
        assertNull(onScreen(R.id.floating_icon_icon));
        ViewGroup list = (ViewGroup) onScreen(R.id.floating_main_list);
        // The rows follow content.json, with both text items before the image item.
        String[] titles = {"First text", "Second text", "First image"};
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i)).getText().toString());
        }

        // The icon in the list window takes the list off screen and brings back the icon.
        click(R.id.floating_main_icon);
        assertNull(onScreen(R.id.floating_main_list));
        assertNotNull(onScreen(R.id.floating_icon_icon));
    }

    @Test
    public void listToDetailAndBack() {
        click(R.id.floating_icon_icon);
        ((ViewGroup) onScreen(R.id.floating_main_list)).getChildAt(0).performClick();
        // Selecting row 0 replaces the list with that item's detail.
        assertNull(onScreen(R.id.floating_main_list));
        assertEquals("First text", ((TextView) onScreen(R.id.floating_detail_title)).getText().toString());
        assertEquals("The first text item.", ((TextView) onScreen(R.id.floating_detail_description)).getText().toString());

        // A tap on the detail's content goes back to the list.
        onScreen(R.id.floating_detail_title).getRootView().performClick();
        // The listener on the detail's root leads back to the list.
        assertNull(onScreen(R.id.floating_detail_title));
        ((ViewGroup) onScreen(R.id.floating_main_list)).getChildAt(2).performClick();
        // Row 2 is the image item, because images follow the two text items.
        assertEquals("First image", ((TextView) onScreen(R.id.floating_detail_title)).getText().toString());
        assertEquals("The first image item.", ((TextView) onScreen(R.id.floating_detail_description)).getText().toString());

        // The detail's icon goes straight back to the icon window, not to the list.
        click(R.id.floating_detail_icon);
        assertNull(onScreen(R.id.floating_detail_title));
        assertNotNull(onScreen(R.id.floating_icon_icon));
    }

    @Test
    public void closeTakesAllOffScreenAndStopsService() {
        // Close takes every floating window off screen and stops the service.
        click(R.id.floating_icon_close);
        assertNull(onScreen(R.id.floating_icon_icon));
        assertEquals(FloatingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void configurationChangeMovesIcon() {
        // At 600dp wide and 1000dp high, the width becomes the shorter side.
        RuntimeEnvironment.setQualifiers("w600dp-h1000dp");
        // Calling the service's handler directly triggers the relayout.
        service.onConfigurationChanged(app.getResources().getConfiguration());
        // y is now half the new width; at density 1, for example, 600 px gives 300.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels / 2, iconParams().y);
    }
}
