/*
 * Binds one Impulse into an item_impulse row: a display number worked out from the current total
 * and the row's position, the formatted time and interval, and a click that passes the item to the
 * callback. The total is read through the count lambda at each bind, so the adapter can change it
 * without recreating holders.
 */
package com.quadarix.pregnancy.mvp.impulses.adapter

import android.view.ViewGroup
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.databinding.ItemImpulseBinding
import com.quadarix.pregnancy.model.Impulse
import com.quadarix.pregnancy.utils.DateTimeUtils
import com.quadarix.pregnancy.views.AbstractViewHolder
import me.codezfox.extension.onClick

class ImpulseViewHolder(
    parent: ViewGroup,
    private val count: () -> Int,
    private val callback: (impulse: Impulse) -> Unit
) : AbstractViewHolder<Impulse>(
    parent,
    VIEW_TYPE
) {
    companion object {
        const val VIEW_TYPE = R.layout.item_impulse
    }

    private val binding = ItemImpulseBinding.bind(itemView)

    /**
     * With count() returning 5, the row at position 0 shows 5 and the row at position 4 shows 1.
     */
    override fun onBindViewHolder(item: Impulse) {
        super.onBindViewHolder(item)

        // Impulses are numbered from newest to oldest
        binding.number.text = (count() - adapterPosition).toString()
        binding.time.text = DateTimeUtils.getTimeFromMillis(itemView.context, item.time)
        binding.interval.text = DateTimeUtils.getDurationFromMillis(itemView.context, item.interval)
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        itemView.onClick { callback(item) }
    }
}
