/*
 * Registers ProductPaggingViewModel in two Dagger modules: BindsModule maps its class-name string
 * to it in a ViewModel map, and KeyModule adds that same string to a set of strings.
 */
package app.fenvodor.android.Mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductPaggingViewModel_HiltModules {
  private ProductPaggingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.fenvodor.android.Mvvm.viewmodel.ProductPaggingViewModel")
    public abstract ViewModel binds(ProductPaggingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey above exactly, or the set and map entries disagree.
      return "app.fenvodor.android.Mvvm.viewmodel.ProductPaggingViewModel";
    }
  }
}
