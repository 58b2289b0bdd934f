/*
 * Registers a single cell type with CoolAdapter, so Seance items use the item_seance layout. Each
 * such item is bound by a SeanceViewHolder that receives the adapter's callback, and the holder is
 * cast to AbstractViewHolder<Any> to fit the generic bind interface.
 */
package com.quadarix.pregnancy.mvp.counterImpulse.adapter

import android.view.ViewGroup

import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.model.Seance
import com.quadarix.pregnancy.views.AbstractViewHolder
import com.quadarix.pregnancy.views.CoolAdapter

class SeancesAdapter(
    val callback: (Seance) -> Unit
) : CoolAdapter() {
    init {
        registerCell(
            objectClass = Seance::class.java,
            layoutId = R.layout.item_seance,
            bindInterface = object : BindInterface {

                override
                fun createViewHolder(parent: ViewGroup, viewType: Int) =
                    SeanceViewHolder(parent, callback) as AbstractViewHolder<Any>
            }
        )
    }
}
