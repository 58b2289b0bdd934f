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
            model = Seance::class.java,
            modelLayoutId = R.layout.item_seance,
            bindInterface = object : BindInterface<Seance, AbstractViewHolder<Seance>>() {

                override
                fun createViewHolder(parent: ViewGroup, viewType: Int) =
                    SeanceViewHolder(parent, callback)
            }
        )
    }
}
