/*
 * Adapts ImpulseCounterFragment into a plain (Seance) -> Unit callback that passes each invoked
 * seance to its onClickSeance.
 */
package com.quadarix.pregnancy.mvp.counterImpulse

import com.quadarix.pregnancy.model.Seance

internal class SeanceClickListener(private val fragment: ImpulseCounterFragment) :
    ((Seance) -> Unit) {
    override
    operator fun invoke(seance: Seance) =
        fragment.onClickSeance(seance)
}
