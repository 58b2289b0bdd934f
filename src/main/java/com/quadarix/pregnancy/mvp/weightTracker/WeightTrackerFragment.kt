/*
 * Shows the user's stored weight measurements as a newest-first list, a current-weight headline
 * and a dated line chart. onViewCreated reads WeightMeasures from preferences once and builds the
 * measures copy that the adapter and swipe-to-delete share. refresh redraws the headline and chart
 * from weightMeasures and runs again on every tab change. removeItem edits measures, writes it
 * back into weightMeasures and saves it. Once onDestroyView clears binding, every binding?.run
 * block does nothing.
 */
package com.quadarix.pregnancy.mvp.weightTracker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.analytics.AnalyticsUtils
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.databinding.FragmentWeightTrackerBinding
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.model.Weight
import com.quadarix.pregnancy.model.WeightMeasures
import com.quadarix.pregnancy.mvp.Screens
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.weightTracker.adapter.WeightAdapter
import com.quadarix.pregnancy.utils.MetricUtils
import com.quadarix.pregnancy.views.SwipeController
import com.quadarix.pregnancy.views.SwipeControllerActions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import lecho.lib.hellocharts.gesture.ContainerScrollType
import lecho.lib.hellocharts.gesture.ZoomType
import lecho.lib.hellocharts.model.Axis
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import me.codezfox.extension.gone
import me.codezfox.extension.invisible
import me.codezfox.extension.onClick
import me.codezfox.extension.visible

class WeightTrackerFragment : BaseMvpFragment() {

    /**
     * Set in provideYourFragmentView and cleared in onDestroyView, so view work after the view is
     * destroyed is skipped rather than touching stale views.
     */
    private var binding: FragmentWeightTrackerBinding? = null

    val prefs: IPreferencesRepository = DaggerUtils.appComponent.providePreferenceRepository()
    var weightMeasures: WeightMeasures? = null
    /**
     * Sorted newest first, matching the adapter's row order, so a swiped row position indexes
     * straight into this list.
     */
    var measures: ArrayList<Weight>? = null
    var adapter: WeightAdapter? = null

    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentWeightTrackerBinding.inflate(inflater, parent, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            // super.onViewCreated sits inside the run block, so it is skipped when binding is
            // null.
            super.onViewCreated(view, savedInstanceState)
            (activity as RootActivity).track(AnalyticsUtils.WEIGHT_TRACKER_SCREEN)
            back.onClick {
                router?.backTo(Screens.CountersScreen())
            }

            sv.isNestedScrollingEnabled = false

            weightMeasures = prefs.readWeight()
            // The !! throws if preferences hold no WeightMeasures or its measures list is null, so
            // a stored object with a list is a precondition.
            measures =
                ArrayList(weightMeasures?.measures?.sortedByDescending { it.date }!!)

            // On a newest-first list, lastOrNull is the oldest entry: for 60 kg in January and 62
            // kg in February it passes 60. If there are no entries, weightBeforePregnancy is
            // passed instead.
            adapter = WeightAdapter(measures!!.lastOrNull()?.weight ?: weightMeasures!!.weightBeforePregnancy,
                { item ->
                    onClickWeight(item)
                }, prefs.readPregnancyTime().beginPregnancy
            )
            adapter?.insertData(measures!!)
            buttonAdd.onClick(AddWeight(this@run, this@WeightTrackerFragment))
            rvWeight.adapter = adapter
            rvWeight.layoutManager = LinearLayoutManager(context)

            addSwipe()
            refresh()
            // Re-runs refresh on each tab change so the unit, headline and chart follow the
            // current settings and data.
            addOnChangeTabListener {
                refresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun refresh() = binding?.run {
        weightCurrent?.hint = getString(
            R.string.weight_tracker_add_weight_placeholder_2,
            getString(if (prefs.isMetricSystem()) R.string.unit_weight_kg else R.string.unit_weight_lb)
        )
        if (!weightMeasures?.measures.isNullOrEmpty()) {
            // The emptiness check above guarantees first() finds an element; sorting by date picks
            // the latest entry whatever the stored order.
            val newestWeight = weightMeasures?.measures?.sortedByDescending { it.date }?.first()?.weight!!

            // Stored weights are treated as kilograms, and they are converted to pounds only for
            // display when the metric setting is off.
            val formattedWeight = if (prefs.isMetricSystem()) {
                newestWeight
            } else {
                MetricUtils.transformWeightKilogramToLb(newestWeight).toFloat()
            }
            tvWeight1?.text = getString(
                R.string.weight_tracker_current_weight,
                getString(R.string.weight_format_float, formattedWeight, MetricUtils.unit(context!!))
            )
        } else {
            tvWeight1?.invisible()
        }

        adapter?.notifyDataSetChanged()

        // Passes the stored list in its stored order; initChart sorts its own copy. The !! throws
        // if the list is null.
        initChart(weightMeasures?.measures!!)
    }

    fun onClickWeight(item: Weight) {
        router?.navigateTo(Screens.WeightEditScreen(item))
    }

    /**
     * X values are cropped timestamps: dropping seven digits turns milliseconds into units of
     * 10,000 seconds, so one day is 8.64 units. The visible range is padded from the 25th of the
     * month before the first entry to the 5th of the month after the last.
     */
    fun initChart(measuresUnsorted: List<Weight>?) = binding?.run {
        if (binding?.chart == null) {
            return@run
        }
        if (measuresUnsorted.isNullOrEmpty()) {
            chartHeader.gone()
            chart.gone()
            return@run
        } else {
            chartHeader.visible()
            chart.visible()
        }

        val measures = measuresUnsorted.sortedBy { it.date }
        val begin: Calendar = Calendar.getInstance()
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        start.timeInMillis = measures.first().date
        // Calendar is lenient here, so moving back from January rolls over to December of the
        // previous year. For a first entry on 10 March, start becomes 25 February.
        start.set(Calendar.MONTH, start.get(Calendar.MONTH) - 1)
        start.set(Calendar.DAY_OF_MONTH, 25)
        begin.timeInMillis = measures.first().date
        begin.set(Calendar.DAY_OF_MONTH, 1)
        end.timeInMillis = measures.last().date
        // For a last entry on 20 May, end becomes 5 June.
        end.set(Calendar.DAY_OF_MONTH, 5)
        end.set(Calendar.MONTH, end.get(Calendar.MONTH) + 1)
        val valueFirst = PointValue(crop(start.timeInMillis).toFloat(), 0f)
        val valueLast = PointValue(crop(end.timeInMillis).toFloat(), 0f)

        // These two points lie at y = 0 on the padded ends and are drawn transparent. They only
        // widen the x range and pull the y axis down to zero.
        val arrayListOfGoneValues = ArrayList<PointValue>().apply {
            add(valueFirst)
            add(valueLast)
        }
        var labels = ArrayList<Float>()
        val months = ArrayList<String>()
        val sdf = SimpleDateFormat("LLLL", Locale.getDefault())
        // Adds one label for the first day of each month, starting at the first entry's month, and
        // stops once begin reaches end's month and year. For March to May data with end in June,
        // it labels March, April and May. At least one label is always added.
        while (true) {
            labels.add(crop(begin.timeInMillis).toFloat())
            months.add(sdf.format(begin.time))
            begin.set(Calendar.MONTH, begin.get(Calendar.MONTH) + 1)
            if (!(end[Calendar.MONTH] != begin[Calendar.MONTH] || end[Calendar.YEAR] != begin[Calendar.YEAR]))
                break
        }
        chart.setInteractive(true)
        chart.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        chart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL)
        val values: MutableList<PointValue> = ArrayList()

        // Each point's y value is in kilograms or pounds according to the current setting, which
        // keeps it consistent with the headline.
        for (measure in measures) {
            val value =
                PointValue(
                    crop(measure.date).toFloat(),
                    if (prefs.isMetricSystem()) measure.weight else MetricUtils.transformWeightKilogramToLbFloat(
                        measure.weight
                    )
                )
            values.add(value)
        }

        val line =
            Line(values).setColor(ContextCompat.getColor(context!!, R.color.green))
                .setCubic(false)
        val lineInvisible =
            Line(arrayListOfGoneValues).setColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.transparent
                )
            ).setCubic(false)

        val lines: MutableList<Line> = ArrayList()
        lines.add(line)
        lines.add(lineInvisible)

        val chartData = LineChartData()
        chartData.lines = lines
        // Each label position is paired with the month name at the same index in months.
        chartData.axisXBottom = Axis.generateAxisFromCollection(labels, months)
        chartData.axisYRight = Axis()

        chart.lineChartData = chartData

    }

    // Shortens a timestamp by dropping its last seven digits
    private fun crop(l: Long) = l.toString().dropLast(7).toLong()

    /**
     * Re-sorts newest first before removing, so the position counts against the same order the
     * adapter shows. The shortened list is then saved to preferences and the screen is redrawn.
     */
    private fun removeItem(position: Int) = binding?.run {
        measures?.sortByDescending { it.date }
        measures?.removeAt(position)
        weightMeasures?.measures = measures!!
        adapter?.insertData(measures!!)
        prefs.saveWeight(weightMeasures!!)
        refresh()
        if(measures!!.isEmpty()){
            tvWeight1.invisible()
        }
    }

    private fun addSwipe() {
        // The right-side button action deletes the swiped row at its adapter position.
        val swipeController = SwipeController(context, object : SwipeControllerActions() {
            override fun onRightClicked(position: Int) {
                super.onRightClicked(position)
                removeItem(position)
            }
        })
        val itemTouchHelper = ItemTouchHelper(swipeController)
        itemTouchHelper.attachToRecyclerView(binding?.rvWeight)
    }

    override fun onResume() {
        super.onResume()

        // Shows the bottom bar and lets the layout extend under a transparent status bar each time
        // the screen resumes.
        activity?.findViewById<View>(R.id.bottomAppBar)?.visibility = View.VISIBLE
        activity?.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        activity?.window?.statusBarColor = Color.TRANSPARENT

    }

    /**
     * Always goes back to the counters screen and returns true so the back press counts as
     * handled.
     */
    override fun onBackPressed(): Boolean {
        router?.backTo(Screens.CountersScreen())
        return true
    }
}
