/*
 * Registers one cell type so that each Week item in the list is drawn by a WeekViewHolder built
 * from the item_week layout. The click callback given to the adapter is passed unchanged to every
 * holder it creates.
 */
package com.quadarix.pregnancy.mvp.advice.adapter

import android.view.ViewGroup
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.model.Week
import com.quadarix.pregnancy.views.AbstractViewHolder
import com.quadarix.pregnancy.views.CoolAdapter

class WeekAdapter(val callback: (item: Week, position: Int) -> Unit) : CoolAdapter() {

    init {
        registerCell(
            Week::class.java,
            R.layout.item_week,
            object : CoolAdapter.BindInterface {
                override fun createViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): AbstractViewHolder<Any> {
                    // The cast widens the Week-typed holder to the Any-typed holder that the
                    // registration interface must return.
                    return WeekViewHolder(parent, callback = callback) as AbstractViewHolder<Any>
                }

            }
        )
    }
}
