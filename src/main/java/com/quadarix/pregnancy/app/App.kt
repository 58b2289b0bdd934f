/*
 * Application subclass with multidex support that builds the Dagger components in
 * attachBaseContext, which runs before onCreate.
 */
package com.quadarix.pregnancy.app

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.quadarix.pregnancy.di.DaggerUtils

class App : MultiDexApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        DaggerUtils.buildComponents(this)
    }
}
