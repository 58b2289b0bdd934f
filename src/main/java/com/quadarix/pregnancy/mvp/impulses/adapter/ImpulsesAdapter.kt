/*
 * Registers ImpulseViewHolder as the cell for Impulse items in a CoolAdapter, and passes each
 * holder the click callback and live access to the adapter's count.
 */
package com.quadarix.pregnancy.mvp.impulses.adapter

import android.view.ViewGroup
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.model.Impulse
import com.quadarix.pregnancy.views.AbstractViewHolder
import com.quadarix.pregnancy.views.CoolAdapter

class ImpulsesAdapter(
    var count: Int,
    val callback: ((impulse: Impulse) -> Unit)
) : CoolAdapter() {

    init {
        registerCell(Impulse::class.java, R.layout.item_impulse, object : BindInterface {
            override fun createViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): AbstractViewHolder<Any> {
                // The lambda { count } reads the var at each call, so a new count affects later
                // binds of existing and new holders; the unchecked cast lets the typed holder fit
                // the BindInterface return type.
                return ImpulseViewHolder(
                    parent,
                    { count },
                    callback
                ) as AbstractViewHolder<Any>
            }
        })
    }
}
