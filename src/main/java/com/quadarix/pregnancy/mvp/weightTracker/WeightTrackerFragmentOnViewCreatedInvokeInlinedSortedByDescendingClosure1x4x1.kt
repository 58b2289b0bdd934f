package com.quadarix.pregnancy.mvp.weightTracker

import com.quadarix.pregnancy.model.Weight

class WeightTrackerFragmentOnViewCreatedInvokeInlinedSortedByDescendingClosure1x4x1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as Weight).date, (a as Weight).date)
}
