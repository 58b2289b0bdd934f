/*
 * Adapts RepositoryModule's preference repository method to the Factory interface. get goes
 * through provideInstance to the static proxy, which calls the module and throws a
 * NullPointerException if it returned null. This class does not cache, so the single
 * IPreferencesRepository the component hands out comes from the DoubleCheck wrapper applied in
 * DaggerAppComponent.
 */
package com.quadarix.pregnancy.di.app;

import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidePreferenceRepositoryFactory implements Factory<IPreferencesRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidePreferenceRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IPreferencesRepository get() {
    return provideInstance(module);
  }

  public static IPreferencesRepository provideInstance(RepositoryModule module) {
    return proxyProvidePreferenceRepository(module);
  }

  public static RepositoryModule_ProvidePreferenceRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidePreferenceRepositoryFactory(module);
  }

  public static IPreferencesRepository proxyProvidePreferenceRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.providePreferenceRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
