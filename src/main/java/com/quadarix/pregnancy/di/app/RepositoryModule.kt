package com.quadarix.pregnancy.di.app

import android.content.Context
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.data.repository.preferences.PreferencesRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule(private val context: Context) {

    @Provides
    @Singleton
    fun providePreferenceRepository(): IPreferencesRepository = PreferencesRepository(context)
}
