/*
 * Records each list-screen view command in Moxy's view state and forwards it to every attached
 * view, so a view that attaches later is sent the stored commands again. Each interface method
 * builds a command object holding its arguments, passes it to mViewCommands.beforeApply, calls the
 * same method on each view in mViews, then calls afterApply. Each inner command class passes a tag
 * and a strategy class to ViewCommand, and the strategy decides which earlier stored commands a
 * new one replaces. Several command classes pass the same tag, "progress".
 */
package com.quadarix.pregnancy.mvp.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quadarix.common.codezfox.moxy.AddToEndSingleByTagStateStrategy
import com.quadarix.pregnancy.mvp.list.model.ListModel

class `ListPresenterView$$State` : MvpViewState<ListPresenterView>(), ListPresenterView {


    override fun showProgressBar() {

        val command = ShowProgressBarCommand()
        // The command is recorded before the check for views, so it is stored even when no view is
        // attached and can be replayed to the next view that attaches.
        mViewCommands.beforeApply(command)

        // With no attached views the method returns early, so afterApply is skipped, but the
        // command recorded by beforeApply stays in the state.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgressBar()
        }
        // afterApply runs only after every attached view has received the call, which gives the
        // strategy a chance to adjust the stored queue after delivery.
        mViewCommands.afterApply(command)
    }

    override fun showContent() {

        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showContent()
        }
        mViewCommands.afterApply(command)
    }

    override fun setupApplicationBar(title: String, backButtonEnabled: Boolean, rightImage: Int?) {

        // All three arguments are captured, including a null rightImage, so a replay rebuilds the
        // same bar.
        val command = SetupApplicationBarCommand(title, backButtonEnabled, rightImage)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setupApplicationBar(title, backButtonEnabled, rightImage)
        }
        mViewCommands.afterApply(command)
    }

    override fun showApplicationBar(show: Boolean) {

        val command = ShowApplicationBarCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showApplicationBar(show)
        }
        mViewCommands.afterApply(command)
    }

    override fun showMessageWithReloadButton(message: String, callback: () -> Unit) {

        // The callback lambda is kept inside the stored command, so a replay hands the same
        // callback to a newly attached view.
        val command = ShowMessageWithReloadButtonCommand(message, callback)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showMessageWithReloadButton(message, callback)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBigMessage(message: String) {

        val command = ShowBigMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showBigMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBigMessage(message: Int) {

        // The Int overload has its own command class, ShowBigMessage1Command.
        // AddToEndSingleStrategy replaces earlier commands by class, so a String message and an
        // Int message can both sit in the queue at once.
        val command = ShowBigMessage1Command(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showBigMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showModel(model: ListModel) {

        // The command keeps a reference to the ListModel, not a copy, so a later replay shows the
        // model as it is at that time.
        val command = ShowModelCommand(model)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showModel(model)
        }
        mViewCommands.afterApply(command)

    }

    /**
     * Нужно создать отдельный класс для каждой команды.
     */
    inner class ShowProgressBarCommand : ViewCommand<ListPresenterView>("progress", AddToEndSingleByTagStateStrategy::class.java) {
        /**
         * apply is the replay path: Moxy calls it on a newly attached view for each stored
         * command, repeating the call the outer method made directly.
         */
        override fun apply(view: ListPresenterView) {
            view.showProgressBar()
        }
    }

    /**
     * This class uses the same "progress" tag and strategy class as ShowProgressBarCommand and
     * ShowMessageWithReloadButtonCommand.
     */
    inner class ShowContentCommand : ViewCommand<ListPresenterView>("progress", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ListPresenterView) {
            view.showContent()
        }
    }

    inner class SetupApplicationBarCommand(val title: String, val backButtonEnabled: Boolean, val rightImage: Int?) : ViewCommand<ListPresenterView>("setupApplicationBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListPresenterView) {
            view.setupApplicationBar(title, backButtonEnabled, rightImage)
        }
    }

    inner class ShowApplicationBarCommand(val show: Boolean) : ViewCommand<ListPresenterView>("showApplicationBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListPresenterView) {
            view.showApplicationBar(show)
        }
    }

    inner class ShowMessageWithReloadButtonCommand(val message: String, val callback: () -> Unit) : ViewCommand<ListPresenterView>("progress", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ListPresenterView) {
            view.showMessageWithReloadButton(message, callback)
        }
    }

    /**
     * Both big-message commands pass the "progress" tag but use AddToEndSingleStrategy rather than
     * the tag-based strategy.
     */
    inner class ShowBigMessageCommand(val message: String) : ViewCommand<ListPresenterView>("progress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListPresenterView) {
            view.showBigMessage(message)
        }
    }

    inner class ShowBigMessage1Command(val message: Int) : ViewCommand<ListPresenterView>("progress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListPresenterView) {
            view.showBigMessage(message)
        }
    }

    inner class ShowModelCommand(val model: ListModel) : ViewCommand<ListPresenterView>("showModel", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ListPresenterView) {
            view.showModel(model)
        }
    }


    override fun setupApplicationBarNew(textCenter: String?, bigText: String?, backButtonEnabled: Boolean, rightImageEnabled: Boolean, searchBarEnabled: Boolean, favCheckBoxAppBarEnabled: Boolean) {

        // The new-style bar setup has its own command class and tag, so storing it does not
        // displace a stored setupApplicationBar command, and the reverse also holds.
        val command = SetupApplicationBarNewCommand(textCenter, bigText, backButtonEnabled, rightImageEnabled, searchBarEnabled, favCheckBoxAppBarEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setupApplicationBarNew(textCenter, bigText, backButtonEnabled, rightImageEnabled, searchBarEnabled, favCheckBoxAppBarEnabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command carries all six values. textCenter and bigText may be null and are passed
     * through unchanged.
     */
    inner class SetupApplicationBarNewCommand(
        val textCenter: String?,
        val bigText: String?,
        val backButtonEnabled: Boolean,
        val rightImageEnabled: Boolean,
        val searchBarEnabled: Boolean,
        val favCheckBoxAppBarEnabled: Boolean
    ) : ViewCommand<ListPresenterView>("setupApplicationBarNew", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListPresenterView) {
            view.setupApplicationBarNew(textCenter, bigText, backButtonEnabled, rightImageEnabled, searchBarEnabled, favCheckBoxAppBarEnabled)
        }
    }




}
