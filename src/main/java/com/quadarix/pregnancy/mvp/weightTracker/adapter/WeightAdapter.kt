/*
 * Registers Weight items with the item_weight layout so each row is bound by a WeightViewHolder.
 * That holder is built from the adapter's pre-pregnancy weight, click callback, pregnancy start
 * time and preferences.
 */
package com.quadarix.pregnancy.mvp.weightTracker.adapter

import android.view.ViewGroup
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.model.Weight
import com.quadarix.pregnancy.views.AbstractViewHolder
import com.quadarix.pregnancy.views.CoolAdapter

class WeightAdapter(
    val weightBeforePregnancy: Float,
    val callback: (Weight) -> Unit,
    val beginPregnancy: Long
) : CoolAdapter() {
    /**
     * Fetched once here and shared by every holder, which checks the unit setting on each bind.
     */
    private val prefs: IPreferencesRepository = DaggerUtils.appComponent.providePreferenceRepository()
    init {
        registerCell(
            Weight::class.java,
            R.layout.item_weight,
            object : BindInterface {
                @Suppress("UNCHECKED_CAST")
                override fun createViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<Any> {
                    // The cast is needed because the registration interface returns
                    // AbstractViewHolder<Any>.
                    return WeightViewHolder(weightBeforePregnancy, parent, this@WeightAdapter.callback, beginPregnancy,prefs) as AbstractViewHolder<Any>
                }
            }
        )
    }
}
