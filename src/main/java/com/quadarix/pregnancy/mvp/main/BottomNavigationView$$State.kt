/*
 * Records each BottomNavigationView call as a command and forwards it to the attached views, so
 * Moxy can replay the latest state to views that attach later. Every override follows the same
 * order: build the command, pass it to mViewCommands.beforeApply, return when no view is attached,
 * call each view, then call afterApply. All five commands use AddToEndSingleStrategy, which keeps
 * one queued command of each kind at the end of the queue.
 */
package com.quadarix.pregnancy.mvp.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `BottomNavigationView$$State` : MvpViewState<BottomNavigationView>(), BottomNavigationView {
    override fun navigateToTab(tabScreens: TabScreens, openRoot: Boolean) {
        val command = NavigateToTabCommand(tabScreens, openRoot)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, but beforeApply has already queued the command, so a
        // view that attaches later still receives it.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.navigateToTab(tabScreens, openRoot)
        }

        // Lets the strategy adjust the queue once every attached view has run the call.
        mViewCommands.afterApply(command)
    }

    override fun setUserLogined(logined: Boolean) {
        val command = SetUserLoginedCommand(logined)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setUserLogined(logined)
        }

        mViewCommands.afterApply(command)
    }

    override fun setMenuScreen(tabScreens: TabScreens) {
        val command = SetMenuScreenCommand(tabScreens)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setMenuScreen(tabScreens)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Add and remove are separate command kinds, so both can stay queued. For example, add(L1),
     * remove(L1), add(L2) leaves the queue as [remove L1, add L2]. A new view therefore replays
     * remove L1 and then add L2, and only the newest added listener is restored.
     */
    override fun addOnChangeTabListener(listener: (TabScreens) -> Unit) {
        val command = AddOnChangeTabListenerCommand(listener)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.addOnChangeTabListener(listener)
        }

        mViewCommands.afterApply(command)
    }

    override fun removeOnChangeTabListener(listener: (TabScreens) -> Unit) {
        val command = RemoveOnChangeTabListenerCommand(listener)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.removeOnChangeTabListener(listener)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the call's arguments so apply can repeat the call on views that attach after it was
     * queued. The string is the command's tag.
     */
    inner class NavigateToTabCommand(
            val tabScreens: TabScreens,
            val openRoot: Boolean)
        : ViewCommand<BottomNavigationView>("navigateToTab", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomNavigationView) = view.navigateToTab(tabScreens, openRoot)
    }

    inner class SetUserLoginedCommand(val logined: Boolean)
        : ViewCommand<BottomNavigationView>("setUserLogined", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomNavigationView) = view.setUserLogined(logined)
    }

    inner class SetMenuScreenCommand(val tabScreens: TabScreens)
        : ViewCommand<BottomNavigationView>("setMenuScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomNavigationView) = view.setMenuScreen(tabScreens)
    }

    inner class AddOnChangeTabListenerCommand(val listener: (TabScreens) -> Unit)
        : ViewCommand<BottomNavigationView>("addOnChangeTabListener", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomNavigationView) = view.addOnChangeTabListener(listener)
    }

    inner class RemoveOnChangeTabListenerCommand(val listener: (TabScreens) -> Unit)
        : ViewCommand<BottomNavigationView>("removeOnChangeTabListener", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomNavigationView) = view.removeOnChangeTabListener(listener)
    }
}
