/*
 * Presenter whose only work is telling the view state to initialise the views on first attach.
 */
package com.quadarix.pregnancy.mvp.weightTracker

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

@InjectViewState
class WeightTrackerFirstLaunchPresenter: MvpPresenter<WeightTrackerFirstLaunchView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initViews()
    }
}
