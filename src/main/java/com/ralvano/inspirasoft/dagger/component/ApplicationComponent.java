/*
 * Declares the dependency graph for the app's screens. Three modules supply the objects, and each
 * inject method takes one activity or fragment and fills its injected members from that graph. A
 * screen type not listed here cannot be injected through this component.
 */
package com.ralvano.inspirasoft.dagger.component;

import com.ralvano.inspirasoft.dagger.module.ApiModule;
import com.ralvano.inspirasoft.dagger.module.ApplicationModule;
import com.ralvano.inspirasoft.dagger.module.DatabaseModule;
import com.ralvano.inspirasoft.ui.activity.BottomBarActivity;
import com.ralvano.inspirasoft.ui.activity.MainActivity;
import com.ralvano.inspirasoft.ui.activity.SplashActivity;
import com.ralvano.inspirasoft.ui.activity.WebViewActivity;
import com.ralvano.inspirasoft.ui.fragment.AboutFragment;
import com.ralvano.inspirasoft.ui.fragment.AccountFragment;
import com.ralvano.inspirasoft.ui.fragment.BrowseFragment;
import com.ralvano.inspirasoft.ui.fragment.CategoryFragment;
import com.ralvano.inspirasoft.ui.fragment.EventListingFragment;
import com.ralvano.inspirasoft.ui.fragment.GroupFragment;
import com.ralvano.inspirasoft.ui.fragment.SearchFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The Singleton scope lets the modules' Singleton-annotated providers keep one instance per
 * component, so screens injected from the same component share those objects.
 */
@Singleton
@Component(modules = { ApplicationModule.class, ApiModule.class, DatabaseModule.class })
public interface ApplicationComponent {
    void inject(SplashActivity activity);

    void inject(BottomBarActivity activity);

    void inject(MainActivity activity);

    void inject(BrowseFragment fragment);

    void inject(AboutFragment fragment);

    void inject(GroupFragment fragment);

    void inject(CategoryFragment fragment);

    void inject(EventListingFragment listingFragment);

    void inject(SearchFragment searchFragment);

    void inject(WebViewActivity webViewActivity);

    void inject(AccountFragment fragment);

}
