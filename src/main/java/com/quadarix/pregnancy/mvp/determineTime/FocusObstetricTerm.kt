/*
 * Handler that, invoked with any view, moves input focus to the obstetric-term field of the bound
 * screen.
 */
package com.quadarix.pregnancy.mvp.determineTime

import android.view.View
import com.quadarix.pregnancy.databinding.FragmentDetermineTimeBinding

internal class FocusObstetricTerm(
    private val binding: FragmentDetermineTimeBinding,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        binding.etObstetricTerm.requestFocus()
    }
}
