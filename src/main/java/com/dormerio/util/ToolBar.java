/*
 * Sets up a screen's toolbar view as a fluent chain. grab must come first, because setDrawer,
 * setTitle and setSecondary look up child views in the toolbar it stores and use its activity.
 * Each call returns this, so the calls can be chained.
 */
package com.dormerio.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dormerio.R;

public class ToolBar {

    private Activity activity;
    private View toolbar;

    public ToolBar grab(Activity activity, View toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        return this;
    }

    public ToolBar setDrawer(final DrawerLayout drawer) {
        toolbar.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer anchored at the end edge of the layout.
                drawer.openDrawer(Gravity.END);
            }
        });
        return this;
    }

    public ToolBar setTitle(String title) {
        ((TextView) toolbar.findViewById(R.id.toolbarTitle)).setText(title);
        return this;
    }

    // A secondary screen: the back control closes it.
    public ToolBar setSecondary() {
        View back = toolbar.findViewById(R.id.back);
        // The back control is shown only when setSecondary is called; otherwise it keeps the
        // visibility set in the layout.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return this;
    }
}
