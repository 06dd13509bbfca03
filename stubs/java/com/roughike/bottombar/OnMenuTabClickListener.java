/*
 * Stand-in for the listener of com.roughike:bottom-bar, which no registry serves.
 */
package com.roughike.bottombar;

import android.support.annotation.IdRes;

public interface OnMenuTabClickListener {
    void onMenuTabSelected(@IdRes int menuItemId);

    void onMenuTabReSelected(@IdRes int menuItemId);
}
