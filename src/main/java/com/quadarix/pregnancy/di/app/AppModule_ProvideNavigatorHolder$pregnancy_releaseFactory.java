/*
 * Supplies the NavigatorHolder by calling the AppModule method each time get is asked, with no
 * caching of its own. The component wraps this factory in DoubleCheck to keep one instance. A null
 * from the module becomes a NullPointerException with the message given in the proxy method.
 */
package com.quadarix.pregnancy.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class AppModule_ProvideNavigatorHolder$pregnancy_releaseFactory implements Factory<NavigatorHolder> {
  private final AppModule module;

  public AppModule_ProvideNavigatorHolder$pregnancy_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return provideInstance(module);
  }

  public static NavigatorHolder provideInstance(AppModule module) {
    return proxyProvideNavigatorHolder$pregnancy_release(module);
  }

  public static AppModule_ProvideNavigatorHolder$pregnancy_releaseFactory create(AppModule module) {
    return new AppModule_ProvideNavigatorHolder$pregnancy_releaseFactory(module);
  }

  public static NavigatorHolder proxyProvideNavigatorHolder$pregnancy_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigatorHolder$pregnancy_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
