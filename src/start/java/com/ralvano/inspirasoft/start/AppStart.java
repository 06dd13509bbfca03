/*
 * Runs as a program: main stores the optional link in a system property, runs the one JUnit test,
 * prints any failure traces, then exits with 0 on success and 1 otherwise. The test starts the API
 * server, follows the chain of started activities, and prints the last activity's class, title and
 * visible texts.
 */
package com.ralvano.inspirasoft.start;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvano.inspirasoft.InspirasoftApplication;
import com.ralvano.inspirasoft.dagger.module.ApiModule;
import com.ralvano.inspirasoft.stub.ApiServer;
import com.ralvano.inspirasoft.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric from its launcher, against the API server stand-in on
 * 127.0.0.1, and prints what the screen shows. With a link as argument, MainActivity is started
 * with it as the intent's data.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String LINK_PROPERTY = "inspirasoft.start.link";

    public static void main(String[] args) {
        // JUnit creates the test instance itself, so the link reaches the test through a system
        // property. An empty string means no link.
        System.setProperty(LINK_PROPERTY, args.length > 0 ? args[0] : "");
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(InspirasoftApplication.getSign());
        // This is set before any activity starts, so an API created afterwards uses this server's
        // address.
        System.setProperty(ApiModule.API_URL_PROPERTY, server.url());
        try {
            AppCompatActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Robolectric only records the intent SplashActivity started, naming MainActivity, so
            // it is launched here by hand.
            Intent intent = shadowOf(splash).getNextStartedActivity();
            String link = System.getProperty(LINK_PROPERTY);
            if (!link.isEmpty()) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
            AppCompatActivity activity = start(intent);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // If the launched activity at once started another, that one is launched and printed
            // instead; only one further hop is followed.
            if (next != null) activity = start(next);
            System.out.println("[" + activity.getClass().getSimpleName() + "] " + activity.getSupportActionBar().getTitle());
            print(activity.getWindow().getDecorView());
        } finally {
            // Stopping in finally shuts the server down even when a step throws.
            server.stop();
        }
    }

    private static AppCompatActivity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends AppCompatActivity> type = (Class<? extends AppCompatActivity>) Class.forName(intent.getComponent().getClassName());
        AppCompatActivity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Twenty rounds of a 50 ms sleep followed by running pending main-thread work give
        // background requests about one second to post their results.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    private static void print(View view) {
        // isShown is false when the view or any of its ancestors is hidden, so a hidden subtree is
        // skipped entirely.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("  web page: " + ((WebView) view).getUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
