/*
 * Lists the bottom bar tabs. Each constant gives a title string, plain and selected icons, and the
 * Cicerone screen that its container opens as home. TabBarFragment uses each constant's ordinal as
 * a menu item id, and TabContainerFragment uses it as an argument index.
 */
package com.quadarix.pregnancy.mvp.main

import androidx.annotation.DrawableRes

import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.mvp.Screens

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The declaration order sets the bar order and the ordinals, so reordering constants changes every
 * item id; the last three parameters default to false, false and null.
 */
enum class TabScreens(val tabText: Int, @DrawableRes val icon: Int,
                      @DrawableRes val selectedIcon: Int,
                      val screen: SupportAppScreen,
                      val userLoginRequired: Boolean = false,
                      val userIsEmployee: Boolean = false,
                      val alternativeNameIfNotLogined: Int? = null) {

    AdviceScreen(
        tabText = R.string.tab_bar_item_tips,
        icon = R.drawable.menu_book,
        selectedIcon = R.drawable.menu_book_act,
        screen = Screens.AdviceScreen()
    ),
    ListScreen(
        tabText = R.string.tab_bar_item_todo_list,
        icon = R.drawable.ic_list,
        selectedIcon = R.drawable.ic_list_act,
        screen = Screens.ListScreen()
    ),
    CountersScreen(
        tabText = R.string.tab_bar_item_counter,
        icon = R.drawable.ic_time,
        selectedIcon = R.drawable.ic_time_act,
        screen = Screens.CountersScreen()
    ),
    SettingsScreen(
        tabText = R.string.tab_bar_item_settings,
        icon = R.drawable.ic_settings,
        selectedIcon = R.drawable.ic_settings_act,
        screen = Screens.SettingsScreen()
    )
}
