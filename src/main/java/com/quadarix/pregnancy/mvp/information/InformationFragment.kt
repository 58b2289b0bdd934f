/*
 * Shows the information screen: it inflates its binding, reports the screen to analytics through
 * RootActivity, wires the back button, and on each resume shows the bottom app bar and lays the
 * content out under a transparent status bar. The binding is held only from view creation until
 * onDestroyView, so the nullable access makes calls outside that span do nothing.
 */
package com.quadarix.pregnancy.mvp.information

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.analytics.AnalyticsUtils
import com.quadarix.pregnancy.databinding.FragmentInformationBinding
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import me.codezfox.extension.onClick

class InformationFragment : BaseMvpFragment() {

    private var binding: FragmentInformationBinding? = null

    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentInformationBinding.inflate(inflater, parent, false)
        .apply { binding = this }.root

    /**
     * The cast assumes the host is a RootActivity; any other host throws ClassCastException before
     * the view is set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as RootActivity).track(AnalyticsUtils.INFORMATION_SCREEN)
        super.onViewCreated(view, savedInstanceState)

        binding?.back?.onClick {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bar and window flags are set again whenever this screen
        // returns to the front.
        activity?.findViewById<View>(R.id.bottomAppBar)?.isVisible = true
        activity?.window?.decorView?.systemUiVisibility =
            SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy while the fragment
        // itself lives on.
        binding = null
    }
}
