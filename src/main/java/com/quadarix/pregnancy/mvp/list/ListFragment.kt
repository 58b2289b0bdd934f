/*
 * Shows the to-do list as a swipeable expandable list backed by a ListModel that ListPresenter
 * reads from preferences. After the view is created, initViews sets up the swipe menus; the
 * presenter then calls showModel, which builds the adapter and listeners over that model. Deleting
 * a child or toggling a group changes the model in place, and onPause hands that same model back
 * to the presenter for saving, so nothing is saved before showModel has run.
 */
package com.quadarix.pregnancy.mvp.list

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.ViewGroup
import com.baoyz.expandablelistview.SwipeMenuExpandableCreator
import com.baoyz.swipemenulistview.SwipeMenu
import com.baoyz.swipemenulistview.SwipeMenuItem
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.analytics.AnalyticsUtils
import com.quadarix.pregnancy.databinding.FragmentListBinding
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.list.adapter.ExpListAdapter
import com.quadarix.pregnancy.mvp.list.model.ListItem
import com.quadarix.pregnancy.mvp.list.model.ListModel
import com.quadarix.pregnancy.mvp.main.RootActivity
import org.jetbrains.anko.dimen

class ListFragment : BaseMvpFragment(), ListPresenterView {

    @InjectPresenter
    lateinit var presenter: ListPresenter

    private var binding: FragmentListBinding? = null

    private var listModel: ListModel? = null

    @ProvidePresenter
    fun providePresenter() = ListPresenter()

    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentListBinding.inflate(inflater, parent, false).apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as RootActivity).track(AnalyticsUtils.TO_DO_LIST_SCREEN)
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * binding?.run skips the setup when no view is bound; the function's result is not used.
     */
    private fun initViews() = binding?.run {
        val creator = object : SwipeMenuExpandableCreator {
            override fun createGroup(menu: SwipeMenu) {}

            override fun createChild(menu: SwipeMenu) {
                // Child rows of view type 0 get the delete item and rows of type 1 get an empty
                // menu; the type is whatever the adapter reports for that child.
                when (menu.viewType) {
                    0 -> createDeleteMenu(menu)
                    1 -> nothing(menu)
                }
            }

            private fun nothing(menu: SwipeMenu) {
            }

            private fun createDeleteMenu(menu: SwipeMenu) {
                val deleteItem = SwipeMenuItem(context)
                deleteItem.setBackground(ColorDrawable(Color.TRANSPARENT))
                // The width is a dimension resource converted to pixels by the anko dimen helper.
                deleteItem.width = requireActivity().dimen(R.dimen.height_exp_list_swipe_menu)
                deleteItem.setIcon(R.drawable.no)
                deleteItem.setTitle(R.string.list_delete)
                menu.addMenuItem(deleteItem)
            }
        }

        expandableListView.setMenuCreator(creator)
        expandableListView.setGroupIndicator(null)
        expandableListView.isNestedScrollingEnabled = false
    }

    override fun showModel(model: ListModel) {
        binding?.apply {
            listModel = model
            // context!! throws if the fragment is detached when the model arrives.
            val adapter = ExpListAdapter(context!!, model)
            expandableListView.setAdapter(adapter)
            // group and child index into model.items, and the cast assumes each group's list is an
            // ArrayList; returning false lets the swipe menu close after the click.
            expandableListView.setOnMenuItemClickListener { group, child, _, index ->
                // The first swipe menu item removes the child from its group
                if (index == 0) {
                    (model.items[group] as ArrayList<ListItem>).removeAt(child)
                    adapter.notifyDataSetChanged()
                }
                false
            }
            // Returning false lets the list expand or collapse the group itself, so the flag
            // stores the state after the click: a collapsed group gets expanded = true.
            expandableListView.setOnGroupClickListener { parent, _, groupPosition, _ ->
                listModel?.categories?.get(groupPosition)?.expanded =
                    !parent?.isGroupExpanded(groupPosition)!!
                adapter.notifyDataSetChanged()
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The light-status-bar flag makes the status icons dark, and the layout flags let content
        // draw under the transparent bar.
        activity?.window?.decorView?.systemUiVisibility =
            SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    override fun onPause() {
        super.onPause()
        // Saving on each pause writes deletions and expanded flags to preferences; before
        // showModel runs there is no model to save.
        if (listModel != null) {
            presenter.saveModel(listModel!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
