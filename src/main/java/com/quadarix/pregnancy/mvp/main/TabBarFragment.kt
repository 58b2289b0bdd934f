/*
 * Hosts a bottom navigation bar with one item per TabScreens value and swaps tab fragments inside
 * ab_container as items are picked. setUserLogined rebuilds the menu and selects the starting tab.
 * Every selection, whether tapped or set in code, goes through the bar's listener to
 * setupMenuItem, which swaps icons, and then to selectTab, which adds, shows or hides child
 * fragments tagged by tab name and notifies the tab listeners. The navigateToHome flag is shared
 * state: it is cleared around selections made in code, so that re-selecting a tab sends it back to
 * its root only on a user tap. Back presses go first to the visible tab fragment and then to the
 * presenter.
 */
package com.quadarix.pregnancy.mvp.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.core.view.forEach

import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quadarix.common.interfaces.BackButtonListener
import com.quadarix.common.interfaces.INavigatableToHome
import com.quadarix.common.interfaces.RouterProvider
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.databinding.ActivityBottomNavigationNewBinding
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.mvp.Screens

import javax.inject.Inject

import ru.terrakok.cicerone.Router

class TabBarFragment : MvpAppCompatFragment(), BottomNavigationView, RouterProvider, BackButtonListener {

    @Inject
    lateinit var m_router: Router
    override val router: Router get() = m_router

    /**
     * Injection runs in the constructor, so m_router is set before createBottomNavigationPresenter
     * reads router.
     */
    init {
        DaggerUtils.appComponent.inject(this)
    }

    @InjectPresenter
    lateinit var presenter: BottomNavigationPresenter

    private val prefs: IPreferencesRepository = DaggerUtils.appComponent.providePreferenceRepository()
    /**
     * Keys are enum ordinals because menu items are added with the ordinal as their id; for
     * example, id 2 maps to CountersScreen.
     */
    private val menuItemsMap = hashMapOf<Int, TabScreens>().apply {
        TabScreens.values().forEach {
            put(it.ordinal, it)
        }
    }
    private var binding: ActivityBottomNavigationNewBinding? = null
    /**
     * Called with the new tab only after selectTab actually switches fragments, not when the same
     * tab is picked again.
     */
    var currentTabsChangeListeners = arrayListOf<(TabScreens)->Unit>()
    /**
     * Read by the bar's listener and passed on as selectTab's doublePressed, so true means the
     * selection came from a user tap.
     */
    var navigateToHome = true

    @ProvidePresenter
    fun createBottomNavigationPresenter(): BottomNavigationPresenter = BottomNavigationPresenter(this.router)

    override fun addOnChangeTabListener(listener: (TabScreens) -> Unit) {
        currentTabsChangeListeners.add(listener)
    }

    override fun removeOnChangeTabListener(listener: (TabScreens) -> Unit) {
        currentTabsChangeListeners.remove(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityBottomNavigationNewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setUserLogined(logined: Boolean) {
        initViews(logined)
    }

    private fun initViews(userLogined: Boolean) = binding?.apply {
        val menuItems = TabScreens.values()

        // A null tint list stops the bar from recolouring icons, so the plain and selected
        // drawables show their own colours.
        bnv.itemIconTintList = null
        // Clearing first means repeated calls rebuild the menu instead of appending duplicate
        // items.
        bnv.menu.clear()

        menuItems.forEach {
            bnv.menu.add(0, it.ordinal, 0, it.tabText).setIcon(it.icon)
        }

        bnv.setOnNavigationItemSelectedListener {
            setupMenuItem(it, navigateToHome)
            // Returning true lets the bar mark the item as checked.
            true
        }
        // After a weight notification, the counters tab opens once, and the flag is cleared so
        // later rebuilds fall back to the last tab.
        if (prefs.afterWeightNotification()) {
            setMenuScreen(presenter.countersMenuItem)
            prefs.setAfterWeightNotification(false)
        } else {
            setMenuScreen(presenter.currentMenuItem)
        }
    }

    /**
     * Toggles checkability on every item; setTabSelection uses it to show no checked item when no
     * menu item is given.
     */
    fun com.google.android.material.bottomnavigation.BottomNavigationView.setCheckable(isCheckable: Boolean) {
        menu.forEach {
            it.isCheckable = isCheckable
        }
    }

    override fun setMenuScreen(tabScreens: TabScreens) {
        setTabSelectionWithountToHomeNavigation(tabScreens.ordinal)
    }

    private fun setupMenuItem(menuItem: MenuItem?, tabBarCliced: Boolean) {
        setTabSelection(menuItem)
        menuItem?.let {
            // The !! throws for any item id that is not an ordinal; all items added in initViews
            // satisfy this.
            val tabItem = menuItemsMap[it.itemId]!!
            selectTab(tabItem, tabBarCliced)
        }
    }

    /**
     * Restores the plain icon on the item the bar still reports as selected, then gives the new
     * item its selected icon.
     */
    private fun setTabSelection(menuItem: MenuItem?) =
        binding?.apply {
            getItemByIndex(bnv, bnv.selectedItemId)?.let {
                val tabItem = menuItemsMap[it.itemId]!!
                it.setIcon(tabItem.icon)
            }
            menuItem?.let {
                val tabItem = menuItemsMap[it.itemId]!!
                it.setIcon(tabItem.selectedIcon)
            }

            if (menuItem == null) {
                bnv.setCheckable(false)
            } else {
                bnv.setCheckable(true)
            }
        }

    override fun navigateToTab(tabScreens: TabScreens, openRoot: Boolean) {
        setMenuScreen(tabScreens)
    }

    /**
     * Matches by item id, not by position, and returns null when no item has that id.
     */
    private fun getItemByIndex(
        bottomNavigationView: com.google.android.material.bottomnavigation.BottomNavigationView,
        @IdRes resource: Int
    ): MenuItem? {
        for (i in 0 until bottomNavigationView.menu.size()) {
            val item = bottomNavigationView.menu.getItem(i)
            if (item.itemId == resource) {
                return item
            }
        }
        return null
    }

    private fun selectTab(tab: TabScreens, doublePressed: Boolean) {
        // Stored in the presenter so that a later initViews restores this tab.
        presenter.currentMenuItem = tab

        val currentFragment = childFragmentManager.fragments.firstOrNull { it.isVisible }
        val newFragment = childFragmentManager.findFragmentByTag(tab.name)
        // The same tab was chosen again. Only a user tap on a fragment that can navigate home
        // resets it, and in that case no transaction runs and no listener fires.
        if (currentFragment != null
            && newFragment != null
            && currentFragment == newFragment
        ) {
            if (currentFragment == newFragment
                && currentFragment is INavigatableToHome
                && doublePressed
            ) {
                currentFragment.navigateToHome()
            }
            return
        }

        val transaction = childFragmentManager.beginTransaction()
        // The first visit creates the tab fragment under its enum name, so findFragmentByTag finds
        // it on later visits; a newly added fragment is shown by default.
        if (newFragment == null) {
            transaction.add(R.id.ab_container, Screens.TabScreen(tab).fragment, tab.name)
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment)
        }
        if (newFragment != null) {
            transaction.show(newFragment)
        }
        // commitNow applies the change synchronously, so listeners and the next visible-fragment
        // lookup see the new tab.
        transaction.commitNow()
        currentTabsChangeListeners.forEach { it(tab) }
    }

    override fun onBackPressed(): Boolean {
        val currentFragment = childFragmentManager.fragments.firstOrNull { it.isVisible }
        if (currentFragment != null
            && currentFragment is BackButtonListener
            && currentFragment.onBackPressed()
        ) {
            return true
        }
        // Reached when the visible fragment does not consume the press; the method always reports
        // it as handled.
        presenter.onBackPressed()
        return true
    }

    // Programmatic selection must not trigger the "navigate to home" behaviour of a repeated tab tap
    private fun setTabSelectionWithountToHomeNavigation(@IdRes id: Int) {
        navigateToHome = false
        binding?.bnv?.selectedItemId = id
        // Setting selectedItemId runs the selection listener within that assignment, so the flag
        // can be restored right after.
        navigateToHome = true
    }

    /**
     * Has the same effect as the weight-notification branch of initViews, for callers outside the
     * view setup.
     */
    fun openCounters() {
        setMenuScreen(presenter.countersMenuItem)
        prefs.setAfterWeightNotification(false)
    }
}
