/*
 * Declares the calls the bottom-navigation screen accepts. The interface-level
 * AddToEndSingleStrategy covers every method, so the per-method annotations below repeat the same
 * strategy.
 */
package com.quadarix.pregnancy.mvp.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BottomNavigationView : MvpView {
    fun navigateToTab(tabScreens: TabScreens, openRoot: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUserLogined(logined: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMenuScreen(tabScreens: TabScreens)
    fun addOnChangeTabListener(listener: (TabScreens) -> Unit)
    fun removeOnChangeTabListener(listener: (TabScreens) -> Unit)
}
