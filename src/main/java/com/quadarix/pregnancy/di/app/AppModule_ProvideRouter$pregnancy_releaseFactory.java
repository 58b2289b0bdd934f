/*
 * Wraps AppModule's router method as a Factory: create builds one around a module, and get
 * forwards through provideInstance to the static proxy. The proxy rejects a null result with a
 * NullPointerException. Every get reaches the module again; the single shared Router comes from
 * the component's DoubleCheck wrapper.
 */
package com.quadarix.pregnancy.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Router;

public final class AppModule_ProvideRouter$pregnancy_releaseFactory implements Factory<Router> {
  private final AppModule module;

  public AppModule_ProvideRouter$pregnancy_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return provideInstance(module);
  }

  public static Router provideInstance(AppModule module) {
    return proxyProvideRouter$pregnancy_release(module);
  }

  public static AppModule_ProvideRouter$pregnancy_releaseFactory create(AppModule module) {
    return new AppModule_ProvideRouter$pregnancy_releaseFactory(module);
  }

  public static Router proxyProvideRouter$pregnancy_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRouter$pregnancy_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
