/*
 * Supplies the view state for the first-launch weight tracker presenter; each getViewState call
 * builds a new command-queueing state object.
 */
package com.quadarix.pregnancy.mvp.weightTracker

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `WeightTrackerFirstLaunchPresenter$$ViewStateProvider` : ViewStateProvider() {

        override fun getViewState(): MvpViewState<out MvpView> {
            return `WeightTrackerFirstLaunchView$$State`()
        }
}
