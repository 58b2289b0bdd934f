/*
 * Acts as a view callback that switches the advice review banner to its second prompt by swapping
 * its image and text, then wiring both answer buttons. Either answer hides the banner, asks the
 * fragment to change a layout height and calls onReviewClosed.
 */
package com.quadarix.pregnancy.mvp.advice

import android.view.View
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.databinding.FragmentAdviceBinding
import com.quadarix.pregnancy.utils.Utils
import me.codezfox.extension.gone
import me.codezfox.extension.onClick

internal class ShowSecondReviewPrompt(
  private val binding: FragmentAdviceBinding,
  private val fragment: AdviceFragment
  ) : Function1<View, Unit> {
    override fun invoke(view: View) {
      with(binding) {
        placeForImage.setImageResource(R.drawable.pens_3)
        reviewText.setText(R.string.review_3)
        buttonYes.onClick {
          // Only the Yes answer sends an email first. context!! throws if the fragment has no
          // context when the button is pressed.
          Utils.sendEmail(fragment.context!!, fragment.getString(R.string.email))
          reviewLayout.gone()
          fragment.changeTempLayoutHeight()
          fragment.onReviewClosed()
        }
        buttonNo.onClick {
          reviewLayout.gone()
          fragment.changeTempLayoutHeight()
          fragment.onReviewClosed()
        }
      }
    }
  }
