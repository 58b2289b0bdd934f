/*
 * Holds the app-wide Dagger component. buildComponents must run, with the App, before anything
 * reads appComponent; reading it earlier throws UninitializedPropertyAccessException.
 */
package com.quadarix.pregnancy.di

import com.quadarix.pregnancy.app.App
import com.quadarix.pregnancy.di.app.AppComponent
import com.quadarix.pregnancy.di.app.DaggerAppComponent
import com.quadarix.pregnancy.di.app.RepositoryModule

object DaggerUtils {

    lateinit var appComponent: AppComponent
        private set

    fun buildComponents(app: App) {
        appComponent = DaggerAppComponent.builder()
            .repositoryModule(RepositoryModule(app))
            .build()
    }
}
