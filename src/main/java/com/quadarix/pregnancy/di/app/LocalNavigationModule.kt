/*
 * Provides one LocalCiceroneHolder per component, so every tab container injected from it shares
 * the same map of per-tab Cicerones.
 */
package com.quadarix.pregnancy.di.app

import com.quadarix.pregnancy.mvp.base.subnavigation.LocalCiceroneHolder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LocalNavigationModule {

    @Provides
    @Singleton
    fun provideLocalNavigationHolder(): LocalCiceroneHolder = LocalCiceroneHolder()
}
