/*
 * Supplies Moxy with a new BottomNavigationView$$State, which queues and replays the presenter's
 * view commands.
 */
package com.quadarix.pregnancy.mvp.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BottomNavigationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BottomNavigationView$$State`()
}
