/*
 * Exposes KeyModule.provide() as a Dagger Factory of String through one shared instance from
 * create(); get() simply forwards to the static provide().
 */
package app.fenvodor.android.Mvvm.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlogPaggingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BlogPaggingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module would throw NullPointerException here; the module returns a constant.
    return Preconditions.checkNotNullFromProvides(BlogPaggingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BlogPaggingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlogPaggingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
