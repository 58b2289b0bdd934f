/*
 * Singleton Dagger component built from the app, local-navigation and repository modules. Its
 * provide methods give callers the global Cicerone Router, the NavigatorHolder and the preferences
 * repository without injection. Its inject methods fill fields of the root activity and of two tab
 * fragments.
 */
package com.quadarix.pregnancy.di.app

import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.main.TabBarFragment
import com.quadarix.pregnancy.mvp.main.TabContainerFragment
import dagger.Component
import javax.inject.Singleton
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Singleton
@Component(modules = [AppModule::class, LocalNavigationModule::class, RepositoryModule::class])
interface AppComponent {
    fun provideRouter(): Router
    fun provideNavigatorHolder(): NavigatorHolder
    fun providePreferenceRepository(): IPreferencesRepository
    fun inject(activity: RootActivity)
    fun inject(fragment: TabContainerFragment)
    fun inject(fragment: TabBarFragment)
}
