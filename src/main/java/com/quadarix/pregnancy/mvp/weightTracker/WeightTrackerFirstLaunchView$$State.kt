/*
 * Stands between the presenter and its attached views by wrapping every view call in a command
 * object, handing it to the Moxy command queue, then forwarding it to each attached view. The
 * queue keeps commands according to their strategy, so a view that attaches later, or reattaches
 * after recreation, gets the kept commands replayed through each command's apply. Every method
 * follows the same order of beforeApply, then fan-out, then afterApply. Each inner command class
 * mirrors one view method and carries its arguments so it can be replayed.
 */
package com.quadarix.pregnancy.mvp.weightTracker

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quadarix.common.codezfox.moxy.AddToEndSingleByTagStateStrategy

open class `WeightTrackerFirstLaunchView$$State`: MvpViewState<WeightTrackerFirstLaunchView>(), WeightTrackerFirstLaunchView {

    /**
     * The command is queued before the empty check so the call survives while no view is attached.
     * With no views the method returns early and afterApply is skipped, which leaves the command
     * for replay on the next attach.
     */
    override fun initViews() {
        val viewCommand = InitViewsCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initViews()
        }

        // afterApply gives the strategy a chance to drop the command once it has been delivered;
        // AddToEndSingleStrategy leaves it queued.
        mViewCommands.afterApply(viewCommand)
    }

    override fun showProgressBar() {
        val viewCommand = ShowProgressBarCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgressBar()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The callback lambda is stored in the queued command, so it stays referenced for as long as
     * the command remains in the queue.
     */
    override fun showMessageWithReloadButton(message: String, callback: () -> Unit) {
        val viewCommand = ShowMessageWithReloadButtonCommand(message, callback)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessageWithReloadButton(message, callback)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showBigMessage(message: String) {
        val viewCommand = ShowBigMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showBigMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * This Int overload is wrapped in ShowBigMessage1Command, a different class from the String
     * version's command. Since AddToEndSingleStrategy replaces by command class, a String message
     * and an Int message can both stay queued and both replay.
     */
    override fun showBigMessage(message: Int) {
        val viewCommand = ShowBigMessage1Command(message)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showBigMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showContent() {
        val viewCommand = ShowContentCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showContent()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showApplicationBar(show: Boolean) {
        val viewCommand = ShowApplicationBarCommand(show)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showApplicationBar(show)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * rightImage may be null and is passed through unchanged to every view and into the queued
     * command.
     */
    override fun setupApplicationBar(title: String, backButtonEnabled: Boolean, rightImage: Int?) {
        val viewCommand = SetupApplicationBarCommand(title, backButtonEnabled, rightImage)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setupApplicationBar(title, backButtonEnabled, rightImage)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setupApplicationBarNew(textCenter: String?, bigText: String?, backButtonEnabled: Boolean, rightImageEnabled: Boolean, searchBarEnabled: Boolean, favCheckBoxAppBarEnabled: Boolean) {
        val viewCommand = SetupApplicationBarNewCommand(textCenter, bigText, backButtonEnabled, rightImageEnabled, searchBarEnabled, favCheckBoxAppBarEnabled)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setupApplicationBarNew(textCenter, bigText, backButtonEnabled, rightImageEnabled, searchBarEnabled, favCheckBoxAppBarEnabled)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Uses the tag initViews with AddToEndSingleStrategy, matching the annotation on the view
     * interface, so repeated calls leave only the latest one queued.
     */
    inner class InitViewsCommand : ViewCommand<WeightTrackerFirstLaunchView>("initViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WeightTrackerFirstLaunchView) {
            view.initViews()
        }
    }

    /**
     * The progress, reload-message and content commands all carry the tag progress with the by-tag
     * strategy, so that strategy sees all three under one tag.
     */
    inner class ShowProgressBarCommand : ViewCommand<WeightTrackerFirstLaunchView>("progress", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: WeightTrackerFirstLaunchView) {
            view.showProgressBar()
        }
    }

    inner class ShowMessageWithReloadButtonCommand(val message: String, val callback: () -> Unit) : ViewCommand<WeightTrackerFirstLaunchView>("progress", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: WeightTrackerFirstLaunchView) {
            view.showMessageWithReloadButton(message, callback)
        }
    }

    /**
     * Also tagged progress, but under AddToEndSingleStrategy, which matches on command class
     * rather than tag, so the tag plays no part in which earlier commands this one replaces.
     */
    inner class ShowBigMessageCommand(val message: String) : ViewCommand<WeightTrackerFirstLaunchView>("progress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WeightTrackerFirstLaunchView) {
            view.showBigMessage(message)
        }
    }

    inner class ShowBigMessage1Command(val message: Int) : ViewCommand<WeightTrackerFirstLaunchView>("progress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WeightTrackerFirstLaunchView) {
            view.showBigMessage(message)
        }
    }

    inner class ShowContentCommand : ViewCommand<WeightTrackerFirstLaunchView>("progress", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: WeightTrackerFirstLaunchView) {
            view.showContent()
        }
    }

    inner class ShowApplicationBarCommand(val show: Boolean) : ViewCommand<WeightTrackerFirstLaunchView>("showApplicationBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WeightTrackerFirstLaunchView) {
            view.showApplicationBar(show)
        }
    }

    inner class SetupApplicationBarCommand(val title: String, val backButtonEnabled: Boolean, val rightImage: Int?) : ViewCommand<WeightTrackerFirstLaunchView>("setupApplicationBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WeightTrackerFirstLaunchView) {
            view.setupApplicationBar(title, backButtonEnabled, rightImage)
        }
    }

    /**
     * All six arguments are held as fields so a replayed command rebuilds the same app bar; the
     * nullable texts are passed on as null.
     */
    inner class SetupApplicationBarNewCommand(val textCenter: String?, val bigText: String?, val backButtonEnabled: Boolean, val rightImageEnabled : Boolean, val searchBarEnabled: Boolean, val favCheckBoxAppBarEnabled: Boolean) : ViewCommand<WeightTrackerFirstLaunchView>("setupApplicationBarNew", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WeightTrackerFirstLaunchView) {
            view.setupApplicationBarNew(textCenter, bigText, backButtonEnabled, rightImageEnabled, searchBarEnabled, favCheckBoxAppBarEnabled)
        }
    }
}
