/*
 * Provides the application-wide objects that need the Android Application: its context, the
 * default shared preferences, the FirebaseAnalytics instance and a manager wrapping it. The
 * component requires an instance of this module because the Application can only come in through
 * the constructor.
 */
package com.ralvano.inspirasoft.dagger.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;
import com.ralvano.inspirasoft.dagger.annotations.ForApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    private Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * The ForApplication qualifier is what DatabaseModule's context parameter asks for, so the
     * database helper is built from this application context.
     */
    @Provides
    @Singleton
    @ForApplication
    Context providesApplicationContext() {
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    FirebaseAnalytics providesFirebase() {
        return FirebaseAnalytics.getInstance(application);
    }

    /**
     * Unscoped: each call wraps the given analytics instance in a new manager.
     */
    @Provides
    FirebaseAnalyticsManager providesFirebaseManager(FirebaseAnalytics analytics) {
        return new FirebaseAnalyticsManager(analytics);
    }

}
