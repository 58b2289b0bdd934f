/*
 * Keeps at most one command per tag in a view's state. An incoming command replaces every stored
 * command with the same tag and is added at the end, so a re-attached view replays the latest
 * command of each tag.
 */
package com.quadarix.common.codezfox.moxy

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

class AddToEndSingleByTagStateStrategy : StateStrategy {

    override fun <View : MvpView> beforeApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>,
    ) {
        currentState.removeAll { it.tag == incomingCommand.tag }
        currentState.add(incomingCommand)
    }

    override fun <View : MvpView> afterApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>,
    ) {
        // the command stays in the state
    }
}
