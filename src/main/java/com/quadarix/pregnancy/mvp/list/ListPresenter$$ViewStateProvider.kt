/*
 * Gives Moxy a new ListPresenterView$$State whenever it asks for ListPresenter's view state.
 */
package com.quadarix.pregnancy.mvp.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ListPresenterView$$State`()
    }
}
