/*
 * Injects RootActivity's router_m field from a Provider of Router. create wraps the provider, and
 * injectMembers fetches one Router per call and assigns it directly. This direct assignment needs
 * the field to be visible in this package.
 */
package com.quadarix.pregnancy.mvp.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {
  private final Provider<Router> router_mProvider;

  public RootActivity_MembersInjector(Provider<Router> router_mProvider) {
    this.router_mProvider = router_mProvider;
  }

  public static MembersInjector<RootActivity> create(Provider<Router> router_mProvider) {
    return new RootActivity_MembersInjector(router_mProvider);
  }

  @Override
  public void injectMembers(RootActivity instance) {
    injectRouter_m(instance, router_mProvider.get());
  }

  public static void injectRouter_m(RootActivity instance, Router router_m) {
    instance.router_m = router_m;
  }
}
