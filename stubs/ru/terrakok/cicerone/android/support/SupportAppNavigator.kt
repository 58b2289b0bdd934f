// Stand-in for ru.terrakok.cicerone 5.x's SupportAppNavigator: cicerone 7.1's AppNavigator
// on the given fragment manager and container.
package ru.terrakok.cicerone.android.support

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.androidx.AppNavigator

open class SupportAppNavigator(
    activity: FragmentActivity?,
    fragmentManager: FragmentManager,
    containerId: Int
) : AppNavigator(activity!!, containerId, fragmentManager)
