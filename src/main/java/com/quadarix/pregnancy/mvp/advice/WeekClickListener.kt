/*
 * Forwards a week click and its position to AdviceFragment.onWeekClick unchanged.
 */
package com.quadarix.pregnancy.mvp.advice

import com.quadarix.pregnancy.model.Week

internal class WeekClickListener(private val fragment: AdviceFragment) :
        Function2<Week, Int, Unit> {
  override fun invoke(week: Week, position: Int) =
    fragment.onWeekClick(week, position)
}
