/*
 * Fills TabBarFragment's m_router field. Each injectMembers call asks the provider for a Router,
 * and the static injectM_router assigns it straight to the field, which must therefore be
 * reachable from this package.
 */
package com.quadarix.pregnancy.mvp.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class TabBarFragment_MembersInjector implements MembersInjector<TabBarFragment> {
  private final Provider<Router> m_routerProvider;

  public TabBarFragment_MembersInjector(Provider<Router> m_routerProvider) {
    this.m_routerProvider = m_routerProvider;
  }

  public static MembersInjector<TabBarFragment> create(Provider<Router> m_routerProvider) {
    return new TabBarFragment_MembersInjector(m_routerProvider);
  }

  @Override
  public void injectMembers(TabBarFragment instance) {
    injectM_router(instance, m_routerProvider.get());
  }

  public static void injectM_router(TabBarFragment instance, Router m_router) {
    instance.m_router = m_router;
  }
}
