package com.quadarix.pregnancy

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadarix.pregnancy.model.Impulse
import com.quadarix.pregnancy.model.Seance
import com.quadarix.pregnancy.model.Week
import com.quadarix.pregnancy.model.Weight
import com.quadarix.pregnancy.mvp.advice.AdviceUtils
import com.quadarix.pregnancy.mvp.advice.adapter.WeekAdapter
import com.quadarix.pregnancy.mvp.advice.adapter.WeekViewHolder
import com.quadarix.pregnancy.mvp.counterImpulse.adapter.SeanceViewHolder
import com.quadarix.pregnancy.mvp.counterImpulse.adapter.SeancesAdapter
import com.quadarix.pregnancy.mvp.impulses.adapter.ImpulseViewHolder
import com.quadarix.pregnancy.mvp.impulses.adapter.ImpulsesAdapter
import com.quadarix.pregnancy.mvp.weightTracker.adapter.WeightAdapter
import com.quadarix.pregnancy.mvp.weightTracker.adapter.WeightViewHolder
import com.quadarix.pregnancy.views.CoolAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private fun assertCell(adapter: CoolAdapter, item: Any, layout: Int, holder: Class<*>) {
        adapter.insertData(listOf(item))
        assertEquals(layout, adapter.getItemViewType(0))
        assertTrue(holder.isInstance(adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))))
    }

    @Test
    fun eachAdapterMakesItsRegisteredCellForItsItems() {
        val impulse = Impulse(1_000L, 0L)
        assertCell(WeekAdapter { _, _ -> }, Week(12), R.layout.item_week, WeekViewHolder::class.java)
        assertCell(ImpulsesAdapter(1) {}, impulse, R.layout.item_impulse, ImpulseViewHolder::class.java)
        assertCell(SeancesAdapter {}, Seance(0L, 60_000L, listOf(impulse)), R.layout.item_seance, SeanceViewHolder::class.java)
        assertCell(WeightAdapter(60f, {}, 0L), Weight(62f, 0L), R.layout.item_weight, WeightViewHolder::class.java)
    }

    private fun RecyclerView.lay() {
        val size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        measure(size, size)
        layout(0, 0, 400, 400)
    }

    @Test
    fun weekCellsKeepTheirOwnColourAndOnlyTheCurrentWeekIsMarked() {
        val colors = parent.resources.getIntArray(R.array.colorsBG)
        AdviceUtils.colors = colors
        AdviceUtils.currentWeek = 0
        val adapter = WeekAdapter { _, _ -> }
        val list = RecyclerView(parent.context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        adapter.insertData(listOf(Week(1), Week(2)))
        list.lay()

        AdviceUtils.currentWeek = 1
        adapter.notifyDataSetChanged()
        list.lay()

        val cells = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.currentDayLayout) }
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), cells.map { it.visibility })
        assertEquals(colors.take(2), cells.map { (it.background as GradientDrawable).color!!.defaultColor })
    }

    @Test
    fun kicksAreNumberedByTheAdaptersCurrentCount() {
        val adapter = ImpulsesAdapter(1) {}
        val list = RecyclerView(parent.context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        adapter.insertData(listOf(Impulse(1_000L, 0L)))
        list.lay()

        adapter.count = 2
        adapter.insertData(listOf(Impulse(2_000L, 1_000L), Impulse(1_000L, 0L)))
        list.lay()

        assertEquals(listOf("2", "1"), (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.number).text.toString() })
    }

    @Test
    fun anUnregisteredItemOrViewTypeIsAnError() {
        val adapter = WeekAdapter { _, _ -> }
        adapter.insertData(listOf(Weight(62f, 0L)))

        assertThrows(Exception::class.java) { adapter.getItemViewType(0) }
        val error = assertThrows(Exception::class.java) { adapter.onCreateViewHolder(parent, R.layout.item_weight) }
        assertEquals("No view holder found", error.message)
    }
}
