/*
 * Sets TabContainerFragment's ciceroneHolder field from a Provider of LocalCiceroneHolder.
 * injectMembers asks the provider once per call. When the provider is backed by the singleton
 * binding in LocalNavigationModule, every fragment gets the same holder, so a recreated tab finds
 * its earlier Cicerone.
 */
package com.quadarix.pregnancy.mvp.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quadarix.pregnancy.mvp.base.subnavigation.LocalCiceroneHolder;

public final class TabContainerFragment_MembersInjector implements MembersInjector<TabContainerFragment> {
  private final Provider<LocalCiceroneHolder> ciceroneHolderProvider;

  public TabContainerFragment_MembersInjector(Provider<LocalCiceroneHolder> ciceroneHolderProvider) {
    this.ciceroneHolderProvider = ciceroneHolderProvider;
  }

  public static MembersInjector<TabContainerFragment> create(Provider<LocalCiceroneHolder> ciceroneHolderProvider) {
    return new TabContainerFragment_MembersInjector(ciceroneHolderProvider);
  }

  @Override
  public void injectMembers(TabContainerFragment instance) {
    injectCiceroneHolder(instance, ciceroneHolderProvider.get());
  }

  public static void injectCiceroneHolder(TabContainerFragment instance, LocalCiceroneHolder ciceroneHolder) {
    instance.ciceroneHolder = ciceroneHolder;
  }
}
