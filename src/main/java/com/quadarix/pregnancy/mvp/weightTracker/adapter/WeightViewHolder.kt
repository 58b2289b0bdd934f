/*
 * Binds one Weight row: the date, the weight in the chosen unit, the change from the pre-pregnancy
 * weight and the pregnancy week. A tap on the row passes its item to the callback. Weights are
 * kept in kilograms and converted to pounds only for display.
 */
package com.quadarix.pregnancy.mvp.weightTracker.adapter

import android.view.ViewGroup
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.databinding.ItemWeightBinding
import com.quadarix.pregnancy.model.Weight
import com.quadarix.pregnancy.utils.DateTimeUtils
import com.quadarix.pregnancy.utils.MetricUtils
import com.quadarix.pregnancy.views.AbstractViewHolder
import me.codezfox.extension.onClick

class WeightViewHolder(
    private val weightBeforePregnancy: Float,
    parent: ViewGroup,
    private val callback: (Weight) -> Unit,
    private val beginPregnancy: Long,
    private val prefs: IPreferencesRepository
) : AbstractViewHolder<Weight>(parent, VIEW_TYPE) {

    private val binding: ItemWeightBinding = ItemWeightBinding.bind(itemView)

    override fun onBindViewHolder(item: Weight) {
        super.onBindViewHolder(item)
        with(itemView) {
            binding.dateTime.text=DateTimeUtils.getNowOrDayMonth(
                context,
                item.date
            )
            binding.weight.text=context.getString(R.string.weight_format_float,
                if (prefs.isMetricSystem()) item.weight else MetricUtils.transformWeightKilogramToLbFloat(item.weight), MetricUtils.unit(context)
            )
            // The difference is taken in kilograms before any conversion, e.g. 68.0 - 62.5 = 5.5,
            // shown with the positive format.
            val increase=item.weight-weightBeforePregnancy
            // A difference of exactly zero falls into the else branch and uses the negative format
            // string.
            if (increase>0){
                binding.increase.text=context.getString(R.string.weight_format_2_float,
                    if (prefs.isMetricSystem()) increase else MetricUtils.transformWeightKilogramToLbFloat(increase), MetricUtils.unit(context)
                )
            }else{
                binding.increase.text=context.getString(R.string.weight_format_2_float_negative,
                    if (prefs.isMetricSystem()) increase else MetricUtils.transformWeightKilogramToLbFloat(increase), MetricUtils.unit(context)
                )
            }

            binding.week.text=(DateTimeUtils.getWeekFromBeginPregnancy(beginPregnancy,item.date)+1).toString()

            // Inside with(itemView), so the listener is set on the whole row; it is replaced on
            // every bind, so the callback gets the current item.
            onClick {
                callback(item)
            }
        }
    }

    companion object {
        /**
         * The view type is the layout resource id itself, matching the layout WeightAdapter
         * registers.
         */
        const val VIEW_TYPE = R.layout.item_weight
    }
}
