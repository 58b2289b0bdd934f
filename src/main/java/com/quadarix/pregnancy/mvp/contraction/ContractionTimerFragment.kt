/*
 * Screen with a single action that sends the user to another app's store listing. The binding
 * exists from view creation until onDestroyView, where it is cleared so the fragment does not keep
 * the old view hierarchy. Each resume shows the activity's bottom bar and lays the content out
 * under a transparent status bar.
 */
package com.quadarix.pregnancy.mvp.contraction

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.databinding.FragmentContractionTimerBinding
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.utils.Utils
import me.codezfox.extension.onClick

class ContractionTimerFragment : BaseMvpFragment() {

    private var binding: FragmentContractionTimerBinding? = null

    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentContractionTimerBinding.inflate(inflater, parent, false)
        .apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.goToApp?.onClick {
            // Utils tries the store app first and falls back to the web page when no app handles
            // the store link.
            Utils.openInPlayMarket(context!!, "com.quadarix.contractions")
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.findViewById<View>(R.id.bottomAppBar)?.isVisible = true
        activity?.window?.decorView?.systemUiVisibility =
            SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
