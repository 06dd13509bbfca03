/*
 * Base class for Robolectric tests of the whole app. Before each test a new API server starts and
 * its address goes into the API system property, and after the test the server stops. Tests call
 * launch or launchWith first, since the view helpers read the activity field those set. idle,
 * settle and waitFor drive the main looper while requests run.
 */
package com.ralvano.inspirasoft;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvano.inspirasoft.dagger.module.ApiModule;
import com.ralvano.inspirasoft.stub.ApiServer;
import com.ralvano.inspirasoft.ui.activity.MainActivity;
import com.ralvano.inspirasoft.ui.activity.SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as it joins itself, from its launcher, against the API server stand-in on
 * 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected ApiServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws IOException {
        // A new server per test means the counts from requests() cover only this test.
        server = new ApiServer(InspirasoftApplication.getSign());
        System.setProperty(ApiModule.API_URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Starts SplashActivity, then the MainActivity it hands over to, with the link as data.
     */
    protected MainActivity launch(String link) {
        // A null link leaves the intent exactly as SplashActivity built it.
        return launchWith(intent -> {
            if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        });
    }

    protected MainActivity launchWith(Consumer<Intent> intentChange) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        intentChange.accept(intent);
        // The controller is kept so tests can move MainActivity through later lifecycle steps.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper run until the condition holds, while the app's requests complete.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // The loop makes at most 400 tries about 25 ms apart, roughly ten seconds, before the
        // assertion below fails.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Lets the main looper and the app's requests run for half a second.
     */
    protected static void settle() throws InterruptedException {
        // Each of the twenty rounds sleeps for 25 ms before idling, so work posted from background
        // threads during the sleep gets run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            idle();
        }
    }

    /**
     * How many requests the server got whose path and query contain the text.
     */
    protected long requests(String text) {
        // A plain substring match is used, so "page=1" also counts requests containing "page=10".
        return server.requests.stream().filter(request -> request.contains(text)).count();
    }

    protected void click(int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    /**
     * Taps the bottom bar's tab at the position.
     */
    protected void tapTab(int position) {
        ((ViewGroup) ReflectionHelpers.getField(activity, "bottomBar")).getChildAt(position).performClick();
        idle();
    }

    protected Fragment shown() {
        // Returns the fragment now in the activity's container, or null if none has been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_fragment_container);
    }

    protected String text(int textViewId) {
        return String.valueOf(((TextView) activity.findViewById(textViewId)).getText());
    }

    protected String title() {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    /**
     * The texts of the given view in each row of the list, each row bound as the list binds it.
     */
    protected static List<String> rows(RecyclerView list, int textViewId) {
        List<String> texts = new ArrayList<>();
        // count returns -1 when there is no adapter, so the loop adds nothing and an empty list
        // comes back.
        for (int i = 0; i < count(list); i++) {
            View row = bind(list, i).itemView;
            // A textViewId of 0 means the row view is itself the TextView.
            texts.add(String.valueOf(((TextView) (textViewId == 0 ? row : row.findViewById(textViewId))).getText()));
        }
        return texts;
    }

    protected static int count(RecyclerView list) {
        // The value -1 tells a list with no adapter yet apart from one whose adapter is empty.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    protected static void clickRow(RecyclerView list, int position) {
        // The click goes to a freshly bound holder rather than a row on screen, and it still fires
        // the listener the adapter set when binding.
        bind(list, position).itemView.performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Each call creates and binds a new holder, so the result does not depend on scrolling or
        // on which rows the layout has laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    protected static List<String> analytics() {
        // Returns the messages that Robolectric's ShadowLog captured under FirebaseAnalytics' tag,
        // in the order they were logged.
        return ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
