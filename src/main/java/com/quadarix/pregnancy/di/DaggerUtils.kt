package com.quadarix.pregnancy.di

import com.quadarix.pregnancy.app.App
import com.quadarix.pregnancy.di.app.AppComponent
import com.quadarix.pregnancy.di.app.DaggerAppComponent
import com.quadarix.pregnancy.di.app.RepositoryModule

object DaggerUtils {

    private lateinit var component: AppComponent

    val appComponent: AppComponent
        get() = component

    fun buildComponents(app: App) {
        component = DaggerAppComponent.builder()
            .repositoryModule(RepositoryModule(app))
            .build()
    }
}
