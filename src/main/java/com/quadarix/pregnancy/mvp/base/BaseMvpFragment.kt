/*
 * Wraps each subclass's content view in a shared base layout that holds an app bar, a content
 * container, a progress bar and a message area. It switches among these in response to Moxy view
 * commands. onCreateView asks the subclass for its view and inflates the base binding, then
 * onViewCreated places that view in the container and shows it. Every show method first calls
 * hideAll, so only one of container, progress bar or message area is visible at a time. Back
 * navigation goes through the router taken from the parent fragment or the activity. The binding
 * is cleared in onDestroyView, so later calls do nothing.
 */
package com.quadarix.pregnancy.mvp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.MvpAppCompatFragment
import com.quadarix.common.interfaces.BackButtonListener
import com.quadarix.common.interfaces.RouterProvider
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.databinding.FragmentBaseLayoutBinding
import com.quadarix.pregnancy.mvp.main.TabBarFragment
import com.quadarix.pregnancy.mvp.main.TabScreens

import me.codezfox.extension.gone
import me.codezfox.extension.onClick
import me.codezfox.extension.visible
import me.codezfox.extension.visibleOrGone

import ru.terrakok.cicerone.Router

abstract class BaseMvpFragment: MvpAppCompatFragment(), IBaseMvpFragment, BackButtonListener {

    // Subclasses return their content view; it is placed into the base layout's container.
    open fun provideYourFragmentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    private var viewToAttach: View? = null

    private var binding: FragmentBaseLayoutBinding? = null

    private var tabListener: ((TabScreens) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The subclass view is only kept here and is added to the container in onViewCreated.
        viewToAttach = provideYourFragmentView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentBaseLayoutBinding.inflate(inflater.cloneInContext(activity), container, false)
        return binding!!.root
    }

    fun addViewToHeader(view: View) {
        binding?.appbarId?.toolbarContainer?.addView(view)
    }

    fun clearHeader() {
        binding?.appbarId?.toolbarContainer?.removeAllViews()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewToAttach?.let { binding?.container?.addView(it) }
        showContent()
    }

    // Hears the tab bar's tab changes until this view is destroyed
    fun addOnChangeTabListener(listener: (TabScreens) -> Unit) {
        // Stored so onDestroyView can unregister it. The unsafe cast needs the grandparent
        // fragment to be a TabBarFragment and throws if it is missing or of another type.
        tabListener = listener
        (parentFragment?.parentFragment as TabBarFragment).addOnChangeTabListener(listener)
    }

    override fun onDestroyView() {
        // Uses a safe cast here, so teardown skips unregistering when no TabBarFragment is
        // reachable. This runs before the fields are cleared.
        tabListener?.let { (parentFragment?.parentFragment as? TabBarFragment)?.removeOnChangeTabListener(it) }
        super.onDestroyView()
        viewToAttach = null
        binding = null
    }

    override fun setupApplicationBar(title: String, backButtonEnabled: Boolean, rightImage: Int?) {
        binding?.appbarId?.run {
            if (!backButtonEnabled)
                toolbar.navigationIcon = null
            // The click listener is set whether or not the icon was cleared, and it exits through
            // the router.
            toolbar.setNavigationOnClickListener { onBackButtonNavClicked() }
            tvTitle.text = title
            rightTextToolbarButton.gone()
        }
    }



    // Does nothing.
    fun setupApplicationBar(title: String, backButtonEnabled: Boolean, rightText: String) {
    }

    override fun setupApplicationBarNew(
        textCenter: String?, bigText: String?,
        backButtonEnabled: Boolean,
        rightImageEnabled: Boolean,
        searchBarEnabled: Boolean,
        favCheckBoxAppBarEnabled: Boolean
    ) {

        // Only the back button and the favourite checkbox are toggled here; the remaining flags do
        // not change any view in this method.
        binding?.appbarId?.run {
            backButton.visibleOrGone(backButtonEnabled)
            favCheckBoxAppBar.visibleOrGone(favCheckBoxAppBarEnabled)

            textCenter?.let {
                centerTextView.text = it
            }

            backButton.onClick {
                onBackButtonNavClicked()
            }

        }
    }
    override fun showBigMessage(message: String) {
        binding?.apply {
            hideAll()
            messageWrapper.visibleOrGone(true)
            messageTV.text = message
            // The message area is shown without a button, unlike in showMessageWithReloadButton.
            buttonBT.gone()
       }
    }

    override fun showBigMessage(message: Int) {
        showBigMessage(getString(message))
    }

    /**
     * Wires the same callback to both the right icon and the right text button. It returns null
     * when there is no binding, meaning before onCreateView or after onDestroyView, and Unit
     * otherwise.
     */
    fun setOnRighIconClicked(callback: () -> Unit): Unit? {
        return binding?.appbarId?.run {
            icRight.onClick {
                callback()
            }

            rightTextToolbarButton.onClick {
                callback()
            }
        }

    }

    fun onBackButtonNavClicked() {
        router?.exit()
    }

    /**
     * Each state method calls this first so that the state it shows ends up as the only one
     * visible.
     */
    private fun hideAll() {
        binding?.apply {
            container.visibleOrGone(false)
            progressBar.visibleOrGone(false)
            messageWrapper.visibleOrGone(false)
        }
    }

    override fun showProgressBar() {
        hideAll()
        binding?.progressBar?.visibleOrGone(true)
    }

    override fun showContent() {
        hideAll()
        binding?.container?.visibleOrGone(true)
    }

    override fun showMessageWithReloadButton(message: String, callback: () -> Unit) {

        binding?.apply {
            hideAll()
            messageWrapper.visibleOrGone(true)
            messageTV.text = message
            buttonBT.visible()
            buttonBT.text = getString(R.string.try_again)
            buttonBT.onClick { callback() }
        }
    }

    override fun showApplicationBar(show: Boolean) {
        binding?.applicationHeaderContainer?.visibleOrGone(show)
    }

    /**
     * A RouterProvider parent fragment takes precedence over a RouterProvider activity. When
     * neither provides a router this is null, and router?.exit() then does nothing.
     */
    val router: Router? get() {
        (parentFragment as? RouterProvider)?.let { return it.router }
        (activity as? RouterProvider)?.let { return it.router }

        return null
    }
    /**
     * Always reports the back press as handled, even when there is no router to exit.
     */
    override fun onBackPressed(): Boolean {
        router?.exit()
        return true
    }
}
