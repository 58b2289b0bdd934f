/*
 * Produces the LocalCiceroneHolder by delegating get, through provideInstance and the static
 * proxy, to LocalNavigationModule's provider method. No instance is kept here, so each get calls
 * the module again. DaggerAppComponent wraps this factory in DoubleCheck, which makes one holder
 * shared by all TabContainerFragment injections. A null return becomes a NullPointerException.
 */
package com.quadarix.pregnancy.di.app;

import com.quadarix.pregnancy.mvp.base.subnavigation.LocalCiceroneHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalNavigationModule_ProvideLocalNavigationHolderFactory implements Factory<LocalCiceroneHolder> {
  private final LocalNavigationModule module;

  public LocalNavigationModule_ProvideLocalNavigationHolderFactory(LocalNavigationModule module) {
    this.module = module;
  }

  @Override
  public LocalCiceroneHolder get() {
    return provideInstance(module);
  }

  public static LocalCiceroneHolder provideInstance(LocalNavigationModule module) {
    return proxyProvideLocalNavigationHolder(module);
  }

  public static LocalNavigationModule_ProvideLocalNavigationHolderFactory create(LocalNavigationModule module) {
    return new LocalNavigationModule_ProvideLocalNavigationHolderFactory(module);
  }

  public static LocalCiceroneHolder proxyProvideLocalNavigationHolder(LocalNavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalNavigationHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
