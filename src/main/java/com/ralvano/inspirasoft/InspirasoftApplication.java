/*
 * Keeps the app-wide dependency graph and the application instance in static fields, which
 * onCreate sets once. Other code reaches the graph through getApplicationComponent and a string
 * resource through getSign. Before onCreate runs, the first returns null and the second throws a
 * NullPointerException.
 */
package com.ralvano.inspirasoft;

import android.app.Application;

import com.ralvano.inspirasoft.dagger.component.ApplicationComponent;
import com.ralvano.inspirasoft.dagger.component.DaggerApplicationComponent;
import com.ralvano.inspirasoft.dagger.module.ApplicationModule;

public class InspirasoftApplication extends Application
{
    private static InspirasoftApplication application;
    private static ApplicationComponent applicationComponent;

    @Override
    public void onCreate()
    {
        super.onCreate();
        application = this;
        applicationComponent = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this)).build();
    }

    public static ApplicationComponent getApplicationComponent()
    {
        return applicationComponent;
    }

    /**
     * The Base64 key that signs the API's JWT, kept in the app's settings.
     */
    public static String getSign()
    {
        return application.getString(R.string.api_sign_key);
    }
}
