/*
 * On launch, injects the shared preferences and deletes the saved search term and date range. It
 * then starts MainActivity and finishes itself.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.ralvano.inspirasoft.InspirasoftApplication;
import com.ralvano.inspirasoft.common.PreferenceKeys;

import javax.inject.Inject;

/**
 * Launcher: a new launch starts with no saved search, then hands over to MainActivity.
 */
public class SplashActivity extends AppCompatActivity
{
    @Inject SharedPreferences preferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must run before preferences is read, because the field is null until then.
        InspirasoftApplication.getApplicationComponent().inject(this);
        // apply writes to disk in the background, but the removed keys are already gone from
        // memory for any later read.
        preferences.edit()
                .remove(PreferenceKeys.KEY_SEARCH_TERM_STRING)
                .remove(PreferenceKeys.KEY_START_DATE_STRING)
                .remove(PreferenceKeys.KEY_END_DATE_STRING)
                .apply();
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps this screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
