/*
 * Implements AppComponent by holding one cached provider per dependency and handing those objects
 * out through its accessor and inject methods. Builder collects the three modules, and build fills
 * in defaults and rejects a missing RepositoryModule. The constructor then runs initialize to wrap
 * each module factory. Because every provider is wrapped in DoubleCheck, the first request creates
 * the object. Later requests, from the accessors or from injection into RootActivity,
 * TabBarFragment and TabContainerFragment, receive that same instance for the life of this
 * component.
 */
package com.quadarix.pregnancy.di.app;

import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository;
import com.quadarix.pregnancy.mvp.base.subnavigation.LocalCiceroneHolder;
import com.quadarix.pregnancy.mvp.main.RootActivity;
import com.quadarix.pregnancy.mvp.main.RootActivity_MembersInjector;
import com.quadarix.pregnancy.mvp.main.TabBarFragment;
import com.quadarix.pregnancy.mvp.main.TabBarFragment_MembersInjector;
import com.quadarix.pregnancy.mvp.main.TabContainerFragment;
import com.quadarix.pregnancy.mvp.main.TabContainerFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Router> provideRouter$pregnancy_releaseProvider;

  private Provider<NavigatorHolder> provideNavigatorHolder$pregnancy_releaseProvider;

  private Provider<LocalCiceroneHolder> provideLocalNavigationHolderProvider;

  private Provider<IPreferencesRepository> providePreferenceRepositoryProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck memoizes each factory, so RootActivity and TabBarFragment, for example, receive
   * the identical Router object rather than two separate ones. The factories capture the modules
   * the builder holds at this moment, so changing the builder after build does not affect this
   * component.
   */
  private void initialize(final Builder builder) {
    this.provideRouter$pregnancy_releaseProvider = DoubleCheck.provider(AppModule_ProvideRouter$pregnancy_releaseFactory.create(builder.appModule));
    this.provideNavigatorHolder$pregnancy_releaseProvider = DoubleCheck.provider(AppModule_ProvideNavigatorHolder$pregnancy_releaseFactory.create(builder.appModule));
    this.provideLocalNavigationHolderProvider = DoubleCheck.provider(LocalNavigationModule_ProvideLocalNavigationHolderFactory.create(builder.localNavigationModule));
    this.providePreferenceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePreferenceRepositoryFactory.create(builder.repositoryModule));
  }

  @Override
  public Router provideRouter() {
    return provideRouter$pregnancy_releaseProvider.get();
  }

  @Override
  public NavigatorHolder provideNavigatorHolder() {
    return provideNavigatorHolder$pregnancy_releaseProvider.get();
  }

  @Override
  public void inject(RootActivity activity) {
    injectRootActivity(activity);
  }

  @Override
  public void inject(TabContainerFragment fragment) {
    injectTabContainerFragment(fragment);
  }

  @Override
  public void inject(TabBarFragment fragment) {
    injectTabBarFragment(fragment);
  }

  @Override
  public IPreferencesRepository providePreferenceRepository() {
    return providePreferenceRepositoryProvider.get();
  }

  /**
   * Each inject helper sets a single member through its MembersInjector, taking the value from a
   * cached provider, and returns the instance it was given.
   */
  private RootActivity injectRootActivity(RootActivity instance) {
    RootActivity_MembersInjector.injectRouter_m(instance, provideRouter$pregnancy_releaseProvider.get());
    return instance;
  }

  private TabContainerFragment injectTabContainerFragment(TabContainerFragment instance) {
    TabContainerFragment_MembersInjector.injectCiceroneHolder(instance, provideLocalNavigationHolderProvider.get());
    return instance;
  }

  private TabBarFragment injectTabBarFragment(TabBarFragment instance) {
    TabBarFragment_MembersInjector.injectM_router(instance, provideRouter$pregnancy_releaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private RepositoryModule repositoryModule;

    private LocalNavigationModule localNavigationModule;

    private Builder() {
    }

    /**
     * AppModule and LocalNavigationModule are created with no-argument constructors when absent.
     * RepositoryModule has no default, so calling build without repositoryModule fails with an
     * IllegalStateException naming that class.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (localNavigationModule == null) {
        this.localNavigationModule = new LocalNavigationModule();
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns this for chaining. Calling
     * a setter twice keeps the later module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder localNavigationModule(LocalNavigationModule localNavigationModule) {
      this.localNavigationModule = Preconditions.checkNotNull(localNavigationModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
