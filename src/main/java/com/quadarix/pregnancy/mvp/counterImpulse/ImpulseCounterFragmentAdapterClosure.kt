package com.quadarix.pregnancy.mvp.counterImpulse

import com.quadarix.pregnancy.model.Seance

internal class ImpulseCounterFragmentAdapterClosure(private val receiver: ImpulseCounterFragment) :
    ((Seance) -> Unit) {
    override
    operator fun invoke(seance: Seance) =
        receiver.onClickSeance(seance)
}
