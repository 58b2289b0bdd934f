/*
 * One tab's fragment, with its own Cicerone navigation stack inside ftc_container. onCreate
 * injects the holder and fetches the Cicerone keyed by the tab name taken from the arguments,
 * which gives each tab its own router. The navigator is attached only between onResume and
 * onPause. The first onActivityCreated that finds the container empty opens the tab's home screen
 * as a new root. Back presses go to the screen being shown, and otherwise exit through the
 * activity's router.
 */
package com.quadarix.pregnancy.mvp.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.quadarix.common.interfaces.BackButtonListener
import com.quadarix.common.interfaces.INavigatableToHome
import com.quadarix.common.interfaces.RouterProvider
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.mvp.base.subnavigation.LocalCiceroneHolder

import javax.inject.Inject

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen

class TabContainerFragment : Fragment(), RouterProvider, BackButtonListener, INavigatableToHome {

    companion object {
        private const val EXTRA_NAME = "tcf_extra_name"
        private const val TAB_SCREEN_ENUM_INDEX = "TAB_SCREEN_ENUM_INDEX"

        /**
         * Stores both the name, which is the Cicerone key, and the ordinal, which selects the home
         * screen; both are read back lazily from the arguments.
         */
        fun getNewInstance(tabSceen: TabScreens): TabContainerFragment {
            val fragment = TabContainerFragment()
            val args = Bundle()
            args.putString(EXTRA_NAME, tabSceen.name)
            args.putInt(TAB_SCREEN_ENUM_INDEX, tabSceen.ordinal)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var cicerone: Cicerone<Router>

    @Inject
    lateinit var ciceroneHolder: LocalCiceroneHolder

    private var cachedNavigator: Navigator? = null
    /**
     * Built on first access and cached, so every onResume attaches the same navigator instance.
     */
    val navigator: Navigator
        get() = cachedNavigator ?: SupportAppNavigator(
            activity,
            childFragmentManager,
            R.id.ftc_container,
        ).also { cachedNavigator = it }

    lateinit var router_m: Router


    override val router: Router get() = router_m


    private val containerName: String
        get() = arguments!!.getString(EXTRA_NAME)!!

    private val tabScreen: TabScreens
        get() = TabScreens.values()[arguments!!.getInt(TAB_SCREEN_ENUM_INDEX, -1)]


    private fun getHomeScreen(): SupportAppScreen {
        return tabScreen.screen
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerUtils.appComponent.inject(this)
        cicerone = ciceroneHolder.getCicerone(containerName)
        router_m = cicerone.router
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_tab_container, container, false)

    private fun toHome() {
        // backTo pops the stack down to the home screen, leaving that screen as the current one.
        cicerone.router.backTo(getHomeScreen())
    }

    private fun resetScreen() {
        // newRootChain discards the whole stack and opens the home screen as its root.
        cicerone.router.newRootChain(getHomeScreen())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The container is empty only on a fresh start; after state restore the fragment manager
        // has already brought the screen back, so the stack is left as it is.
        if (childFragmentManager.findFragmentById(R.id.ftc_container) == null) {
            resetScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        cicerone.navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // While no navigator is attached, Cicerone holds router commands and applies them when
        // setNavigator is next called.
        cicerone.navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.ftc_container)
        if (fragment != null
            && fragment is BackButtonListener
            && fragment.onBackPressed()
        ) {
            return true
        } else {
            (activity as RouterProvider).router.exit()
            return true
        }
    }

    override fun navigateToHome() {
        toHome()
    }
}
