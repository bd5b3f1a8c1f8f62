/*
 * Launcher screen whose one button opens FloatingPermissionDialog, and which closes every dialog
 * DialogManager tracks for it when it is destroyed. The static bindFloatingMain builds the rows of
 * the floating list from the content.json asset and turns each row tap into a DetailData for the
 * caller's listener.
 */
package com.norlaro.cfxfzbpjpf.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlaro.cfxfzbpjpf.R;
import com.norlaro.cfxfzbpjpf.dialog.DialogManager;
import com.norlaro.cfxfzbpjpf.dialog.FloatingPermissionDialog;
import com.norlaro.cfxfzbpjpf.listener.ItemClickListener;
import com.norlaro.cfxfzbpjpf.model.ContentData;
import com.norlaro.cfxfzbpjpf.model.ContentItem;
import com.norlaro.cfxfzbpjpf.model.DetailData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.activity_main_floating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FloatingPermissionDialog(MainActivity.this).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before super.onDestroy, while the activity is still alive;
        // destroyClosesAllDialogs checks that two open dialogs both end closed.
        DialogManager.getInstance().dismissAll(this);
        super.onDestroy();
    }

    /**
     * Fills the floating main list with the titles of the content asset, text items then image
     * items; a selected item reaches the listener as a DetailData.
     */
    public static void bindFloatingMain(Context context, LayoutInflater inflater, View rootView, final ItemClickListener<DetailData> listener) {
        final ViewGroup list = rootView.findViewById(R.id.floating_main_list);
        ContentData content;
        // The asset stream is closed whether or not parsing succeeds, and an IOException leaves
        // the list empty.
        try (InputStream in = context.getAssets().open("content.json")) {
            content = JSON.parseObject(in, ContentData.class);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Text items come first and image items after them, so pos runs over text items first.
        // With two text items and one image, pos 2 is the image.
        List<ContentItem> items = new ArrayList<>(content.textData);
        items.addAll(content.imgData);
        for (int i = 0; i < items.size(); i++) {
            // Final copies let the anonymous listener capture this row's index and item.
            final int pos = i;
            final ContentItem item = items.get(i);
            // With attachToRoot false the row gets the list's layout params but is added by hand
            // below.
            TextView itemView = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, list, false);
            itemView.setText(item.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a fresh DetailData, mapping the item's desc to description.
                    DetailData data = new DetailData();
                    data.id = item.id;
                    data.title = item.title;
                    data.description = item.desc;
                    listener.onItemSelected(list, pos, data);
                }
            });
            list.addView(itemView);
        }
    }
}
