/*
 * Binds one Week row. Its number, stroke, filled backgrounds and labels all take the colour that
 * AdviceUtils holds for the row's adapter position. The "current" marker shows only on the row
 * whose position equals AdviceUtils.currentWeek, and a tap passes the item and its position to the
 * callback.
 */
package com.quadarix.pregnancy.mvp.advice.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.databinding.ItemWeekBinding
import com.quadarix.pregnancy.model.Week
import com.quadarix.pregnancy.mvp.advice.AdviceUtils
import com.quadarix.pregnancy.views.AbstractViewHolder
import me.codezfox.extension.invisible
import me.codezfox.extension.onClick
import me.codezfox.extension.visible

class WeekViewHolder(
    parent: ViewGroup,
    private val callback: (item: Week, position: Int) -> Unit
) :
    AbstractViewHolder<Week>(parent, R.layout.item_week) {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_week
    }

    private val binding = ItemWeekBinding.bind(itemView)

    override fun onBindViewHolder(item: Week) {
        super.onBindViewHolder(item)

        itemView.apply {

            // The colour is looked up by adapter position, not by week number. AdviceUtils.colors
            // must be set and hold an entry for this position before binding, or the !! throws.
            val color = AdviceUtils.colors?.get(adapterPosition)!!

            binding.numberTV.text = item.number.toString()
            binding.numberTV.setTextColor(color)

            (binding.strokeLayout.background.mutate() as GradientDrawable).setStroke(3, color)

            (binding.currentDayLayout.background.mutate() as GradientDrawable).setColor(color)
            (binding.chosenLayout.background.mutate() as GradientDrawable).setColor(color)

            binding.weekCurrent.setTextColor(color)
            binding.week.setTextColor(color)

            if (adapterPosition == AdviceUtils.currentWeek) {
                binding.weekCurrent.visible()
                binding.currentDayLayout.visible()
                // On the current week the number turns white, because it sits on currentDayLayout
                // filled with the same colour.
                binding.numberTV.setTextColor(Color.WHITE)
            } else {
                // Rows are recycled, so the marker must be hidden again on every non-current row,
                // or it would remain from an earlier bind.
                invisible(binding.weekCurrent, binding.currentDayLayout)
            }

            // A new listener is set on each bind, and adapterPosition is read when the click
            // happens, not when the row is bound.
            onClick {
                callback.invoke(item, adapterPosition)
            }

        }
    }
}
