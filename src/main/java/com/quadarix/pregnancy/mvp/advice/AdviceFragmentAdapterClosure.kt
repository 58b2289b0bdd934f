package com.quadarix.pregnancy.mvp.advice

import com.quadarix.pregnancy.model.Week

internal class AdviceFragmentAdapterClosure(private val receiver: Any) :
        Function2<Week, Int, Unit> {
  override fun invoke(week: Week, position: Int) =
    (receiver as AdviceFragment).onWeekClick(week, position)
}
