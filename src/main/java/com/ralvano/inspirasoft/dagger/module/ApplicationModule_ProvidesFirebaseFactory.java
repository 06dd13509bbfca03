/*
 * Supplies FirebaseAnalytics by calling ApplicationModule.providesFirebase() on each get(). The
 * component wraps this factory in DoubleCheck, so it yields one instance per component, and a null
 * result raises a NullPointerException with a message.
 */
package com.ralvano.inspirasoft.dagger.module;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link FirebaseAnalytics} instances.
 */
public final class ApplicationModule_ProvidesFirebaseFactory implements Factory<FirebaseAnalytics> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesFirebaseFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return Preconditions.checkNotNull(
        module.providesFirebase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalytics> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesFirebaseFactory(module);
  }
}
