/*
 * Defines the list screen's view contract. It adds showModel to IBaseMvpFragment, with the same
 * strategy that ShowModelCommand uses.
 */
package com.quadarix.pregnancy.mvp.list

import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quadarix.common.codezfox.moxy.AddToEndSingleByTagStateStrategy
import com.quadarix.pregnancy.mvp.base.IBaseMvpFragment
import com.quadarix.pregnancy.mvp.list.model.ListModel

interface ListPresenterView : IBaseMvpFragment {

    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class)
    fun showModel(model: ListModel)

}
