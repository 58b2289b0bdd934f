/*
 * Shows a notification layout with the action bar hidden, and its resume button opens
 * RootActivity.
 */
package com.quadarix.pregnancy.mvp.notifications

import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.MvpAppCompatActivity
import com.quadarix.pregnancy.databinding.ActivityNotificationBinding
import com.quadarix.pregnancy.mvp.main.RootActivity
import me.codezfox.extension.onClick

class NotificationActivity: MvpAppCompatActivity() {
    private var binding:ActivityNotificationBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        supportActionBar?.hide()
        binding?.buttonResume?.onClick {
            startActivity(Intent(this, RootActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK clears the current task, this activity included, so
                // RootActivity becomes the only screen and back cannot return here.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }
}
