/*
 * Stand-in for com.roughike:bottom-bar, which no registry serves: a working bar below the
 * activity's content, one tab per menu item, with only the members the app calls.
 */
package com.roughike.bottombar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.MenuRes;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    private static final String STATE_CURRENT_POSITION = "STATE_CURRENT_POSITION";
    private static final int SELECTED_TEXT_COLOR = Color.rgb(0x1A, 0x3D, 0x7C);
    private static final int UNSELECTED_TEXT_COLOR = Color.rgb(0x75, 0x75, 0x75);

    private final List<Integer> itemIds = new ArrayList<>();
    private int currentPosition;
    private OnMenuTabClickListener listener;

    private BottomBar(Context context) {
        super(context);
    }

    /**
     * Puts a new bar below the activity's content; a saved state restores the selected tab.
     */
    public static BottomBar attach(Activity activity, Bundle savedInstanceState) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View activityView = content.getChildAt(0);
        content.removeView(activityView);

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(VERTICAL);
        column.addView(activityView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        BottomBar bottomBar = new BottomBar(activity);
        column.addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addView(column);

        if (savedInstanceState != null) {
            bottomBar.currentPosition = savedInstanceState.getInt(STATE_CURRENT_POSITION);
        }
        return bottomBar;
    }

    /**
     * Tabs here always have fixed, equal widths.
     */
    public void useFixedMode() {
    }

    /**
     * This bar never draws under the navigation bar.
     */
    public void noNavBarGoodness() {
    }

    public void setItems(@MenuRes int menuRes) {
        PopupMenu popupMenu = new PopupMenu(getContext(), this);
        popupMenu.inflate(menuRes);
        Menu menu = popupMenu.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(menu.getItem(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 32, 0, 32);
            tab.setOnClickListener(v -> selectTabAtPosition(position, true));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            itemIds.add(menu.getItem(i).getItemId());
        }
        showSelection();
    }

    /**
     * Reports the selected tab to the new listener at once.
     */
    public void setOnMenuTabClickListener(OnMenuTabClickListener listener) {
        this.listener = listener;
        listener.onMenuTabSelected(itemIds.get(currentPosition));
    }

    /**
     * The animate flag is ignored here and the tab colors switch at once, whereas the library
     * animates the change when the flag is true.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        boolean reselected = position == currentPosition;
        currentPosition = position;
        showSelection();
        if (listener == null) return;
        if (reselected) listener.onMenuTabReSelected(itemIds.get(position));
        else listener.onMenuTabSelected(itemIds.get(position));
    }

    /**
     * This stub paints only this tab's own background, and does so at once; in the library the
     * color becomes the whole bar's background while that tab is selected.
     */
    public void mapColorForTab(int position, int color) {
        getChildAt(position).setBackgroundColor(color);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_POSITION, currentPosition);
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == currentPosition);
            tab.setTextColor(i == currentPosition ? SELECTED_TEXT_COLOR : UNSELECTED_TEXT_COLOR);
        }
    }
}
