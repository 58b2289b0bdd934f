package com.quadarix.pregnancy.mvp.advice

import com.quadarix.pregnancy.model.Week
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AdviceFragmentAdapterClosure(fragment: Any) :
  FunctionReferenceImpl(2, fragment, AdviceFragment::class.java,
      "onWeekClick", "onWeekClick(Lcom/quadarix/pregnancy/model/Week;I)V", 0),
        Function2<Week, Int, Unit> {
  override fun invoke(week: Week, position: Int) =
    (receiver as AdviceFragment).onWeekClick(week, position)
}
