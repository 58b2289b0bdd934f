/*
 * Shows the impulses of the seance passed in the arguments, newest first, with the seance date and
 * duration in the header. A right swipe action calls removeItem, which rebuilds the adapter,
 * recomputes each remaining impulse's interval and saves the seance model read from preferences.
 * The binding exists from provideYourFragmentView until onDestroyView.
 */
package com.quadarix.pregnancy.mvp.impulses

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.analytics.AnalyticsUtils
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.databinding.FragmentImpulsesBinding
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.model.Impulse
import com.quadarix.pregnancy.model.Seance
import com.quadarix.pregnancy.model.SeancesModel
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.impulses.adapter.ImpulsesAdapter
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.utils.DateTimeUtils
import com.quadarix.pregnancy.views.SwipeController
import com.quadarix.pregnancy.views.SwipeControllerActions
import me.codezfox.extension.onClick

class ImpulsesFragment : BaseMvpFragment() {

    private val prefs: IPreferencesRepository =
        DaggerUtils.appComponent.providePreferenceRepository()
    private var binding: FragmentImpulsesBinding? = null
    /**
     * Read once when the fragment is created. Removals change this in-memory model and then save
     * all of it.
     */
    private val sm: SeancesModel = prefs.readSeanceModel()
    private var seance: Seance? = null
    private var sortedImpulses: ArrayList<Impulse>? = null
    private var adapter: ImpulsesAdapter? = null

    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImpulsesBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            (activity as RootActivity).track(AnalyticsUtils.IMPULSES_SCREEN)
            super.onViewCreated(view, savedInstanceState)
            it.sv.isNestedScrollingEnabled = false
            // The arguments must hold a Seance under the key "seance", or the !! throws.
            seance = arguments?.getParcelable<Seance>("seance")!!

            // The adapter is given the item count when it is built, so removeItem has to build a
            // new one.
            adapter = ImpulsesAdapter(seance?.impulses!!.size, ::onClickImpulse)
            it.headerText.text =
                getString(
                    R.string.impulse_detail_title_date,
                    DateTimeUtils.getDayMonth(seance?.dateTimeBegin!!)
                )
            it.tvDuration.text = DateTimeUtils.getDurationText(context!!, seance?.duration!!)
            // This is a newest-first copy. removeItem uses swipe positions as indexes into this
            // list, so it must keep the adapter's order.
            sortedImpulses = ArrayList(seance?.impulses!!.sortedByDescending { it.time })
            adapter?.insertData(sortedImpulses!!)

            it.back.onClick {
                onBackPressed()
            }

            it.rvImpulses.adapter = adapter
            it.rvImpulses.layoutManager = LinearLayoutManager(context)
            addSwipe()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed views.
        binding = null
    }

    private fun removeItem(position: Int) {
        sortedImpulses?.removeAt(position)
        adapter = ImpulsesAdapter(sortedImpulses!!.size, ::onClickImpulse)
        binding?.rvImpulses?.adapter = adapter
        adapter?.insertData(sortedImpulses!!)

        // Matching on start time finds the seance inside sm that corresponds to the one on screen.
        val seance = sm.seances.firstOrNull { it.dateTimeBegin == seance?.dateTimeBegin }
        seance?.impulses = sortedImpulses!!

        // Each impulse's interval is the gap to the next older impulse, and the oldest impulse's
        // interval is measured from the seance start. For example, a start of 1000 with times 1500
        // and 1200 gives intervals 300 and 200.
        for (i in 0 until sortedImpulses!!.size) {
            val item = sortedImpulses!![i]

            if (i == sortedImpulses!!.size - 1) {
                val diff = item.time - seance?.dateTimeBegin!!
                item.interval = diff
            } else {
                val nextItem = sortedImpulses!![i + 1]
                val diff = item.time - nextItem.time
                item.interval = diff
            }
        }

        // seance.impulses was set to this list above, so the saved model includes the new
        // intervals.
        prefs.saveSeanceModel(sm)
    }

    private fun addSwipe() {
        // The swiped position is used as an index into sortedImpulses.
        val swipeController = SwipeController(context, object : SwipeControllerActions() {
            override fun onRightClicked(position: Int) {
                super.onRightClicked(position)
                removeItem(position)
            }
        })

        val itemTouchhelper = ItemTouchHelper(swipeController)
        itemTouchhelper.attachToRecyclerView(binding?.rvImpulses)
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the bottom bar is shown and content is laid out behind a
        // transparent status bar.
        activity?.findViewById<View>(R.id.bottomAppBar)?.visibility = View.VISIBLE

        activity?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    fun onClickImpulse(impulse: Impulse) {
    }
}
