/*
 * Binds one Seance into an item_seance row. Begin time and duration are formatted through
 * DateTimeUtils, the count shown is the size of the impulses list, and a tap on the row goes to
 * the supplied callback.
 */
package com.quadarix.pregnancy.mvp.counterImpulse.adapter

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.databinding.ItemSeanceBinding
import com.quadarix.pregnancy.model.Seance
import com.quadarix.pregnancy.utils.DateTimeUtils
import com.quadarix.pregnancy.views.AbstractViewHolder

import me.codezfox.extension.onClick

class SeanceViewHolder(
    parent: ViewGroup,
    private val callback: (Seance) -> Unit
) : AbstractViewHolder<Seance>(parent, VIEW_TYPE) {

    private val binding = ItemSeanceBinding.bind(itemView)

    companion object {
        // The layout resource id doubles as the view type passed to AbstractViewHolder.
        @LayoutRes
        @JvmField
        val VIEW_TYPE = R.layout.item_seance
    }

    override fun onBindViewHolder(item: Seance) {
        super.onBindViewHolder(item)
        binding.dateTime.text =
            DateTimeUtils.getDateTimeFromMillis(itemView.context, item.dateTimeBegin)
        binding.duration.text =
            DateTimeUtils.getDurationFromMillis(itemView.context, item.duration)
        binding.count.text = item.impulses.size.toString()
        // The handler is set on every bind so it captures the item bound now, not one from an
        // earlier use of this recycled row.
        itemView.onClick {
            callback.invoke(item)
        }
    }
}
