/*
 * Launch screen that starts RootActivity and finishes itself at once, so pressing back from the
 * root does not return here.
 */
package com.quadarix.pregnancy.mvp.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quadarix.pregnancy.mvp.main.RootActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, RootActivity::class.java))
        finish()
    }
}
