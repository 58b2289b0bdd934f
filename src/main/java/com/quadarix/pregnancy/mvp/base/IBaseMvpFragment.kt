/*
 * Declares the view commands that BaseMvpFragment implements, each annotated with a Moxy strategy
 * that decides how it is replayed to a reattached view. The app-bar commands use
 * AddToEndSingleStrategy, so only the latest call of each is kept. The five screen-state commands
 * share the PROGRESS tag. Both showBigMessage overloads use Moxy's AddToEndSingleStrategy, which
 * drops earlier queued commands carrying that tag. The other three state commands use
 * AddToEndSingleByTagStateStrategy.
 */
package com.quadarix.pregnancy.mvp.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quadarix.common.codezfox.moxy.AddToEndSingleByTagStateStrategy

/**
 * This tag is shared by every screen-state command below, tying their replay to one another.
 */
private const val PROGRESS = "progress"

interface IBaseMvpFragment: MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    abstract fun setupApplicationBar(
        title: String,
        backButtonEnabled: Boolean,
        rightImage: Int?,
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupApplicationBarNew(
        textCenter: String?, bigText: String?,
        backButtonEnabled: Boolean,
        rightImageEnabled: Boolean,
        searchBarEnabled: Boolean,
        favCheckBoxAppBarEnabled: Boolean
    )


    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showApplicationBar(show: Boolean)

    @StateStrategyType(tag = PROGRESS, value = AddToEndSingleStrategy::class)
    fun showBigMessage(message: Int)

    @StateStrategyType(tag = PROGRESS, value = AddToEndSingleStrategy::class)
    fun showBigMessage(message: String)


    @StateStrategyType(tag = PROGRESS, value = AddToEndSingleByTagStateStrategy::class)
    fun showContent()

    @StateStrategyType(tag = PROGRESS, value = AddToEndSingleByTagStateStrategy::class)
    fun showMessageWithReloadButton(message: String, callback: () -> Unit)

    @StateStrategyType(tag = PROGRESS, value = AddToEndSingleByTagStateStrategy::class)
    fun showProgressBar()

}
