/*
 * Checks under Robolectric that a launch with a null argument opens the browse screen, with its
 * category tiles and a bar of tabs, and shows the toolbar. It also checks that start-up removes a
 * search term and start date left in the default shared preferences. The shared activity, launch,
 * shown and title come from AppHarness.
 */
package com.ralvano.inspirasoft.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvano.inspirasoft.AppHarness;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.common.PreferenceKeys;
import com.ralvano.inspirasoft.ui.fragment.BrowseFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppHarness {

    @Test
    public void launcherOpensBrowseWithItsTilesAndTheBottomBar() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Stores a stale search term and start date before the launch, so the last two asserts can
        // prove that start-up removes them; apply() updates the in-memory preferences at once, so
        // the values are there before launch.
        preferences.edit().putString(PreferenceKeys.KEY_SEARCH_TERM_STRING, "old").putString(PreferenceKeys.KEY_START_DATE_STRING, "1/2/2030").apply();

        launch(null);

        assertTrue(shown() instanceof BrowseFragment);
        assertEquals("Browse", title());
        List<String> texts = new ArrayList<>();
        // Walks the whole decor view rather than the fragment, so text outside it counts too, such
        // as the toolbar and the tabs of the bar below the content.
        collect(activity.getWindow().getDecorView(), texts);
        // containsAll ignores order and any extra texts; the collected list is the failure
        // message, so a miss shows what was actually on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "What's Hot", "Sports", "Concerts", "Theater", "Venues", "Browse", "Search", "About")));
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        assertNull(preferences.getString(PreferenceKeys.KEY_SEARCH_TERM_STRING, null));
        assertNull(preferences.getString(PreferenceKeys.KEY_START_DATE_STRING, null));
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false for a view whose own visibility or any ancestor's is not VISIBLE, so
        // hidden text cannot satisfy the check and hidden subtrees are not searched.
        if (!view.isShown()) return;
        // String.valueOf turns a null text into "null" instead of throwing.
        if (view instanceof TextView) texts.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
