/*
 * View contract for the first-launch weight tracker; besides the inherited base fragment calls it
 * adds only initViews, of which the state keeps just the latest call.
 */
package com.quadarix.pregnancy.mvp.weightTracker

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quadarix.pregnancy.mvp.base.IBaseMvpFragment

interface WeightTrackerFirstLaunchView: IBaseMvpFragment {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initViews()
}
