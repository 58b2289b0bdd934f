/*
 * Runs inside an Anko async block and posts every visited position, both ends included, to the UI
 * thread. The fragment's lock flag stays true while it runs.
 */
package com.quadarix.pregnancy.mvp.advice

import com.quadarix.pregnancy.databinding.FragmentAdviceBinding
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

// Steps the shown week one position at a time towards the target, pausing between steps
internal class WeekStepper(
  private val fragment: AdviceFragment,
  private val currentPosition: Int,
  private val newPosition: Int,
  private val delay: Long
) : Function1<AnkoAsyncContext<FragmentAdviceBinding>, Unit> {
  override fun invoke(context: AnkoAsyncContext<FragmentAdviceBinding>) {
    fragment.lock = true
    fragment.oldCurrent = currentPosition
    fragment.oldNew = newPosition
    var i = currentPosition
    // For example, 2 to 5 shows 2, 3, 4 and 5. Equal positions take the else branch and show that
    // position once.
    if (currentPosition < newPosition) {
      while (i <= newPosition) {
        // i is copied into a val so that each posted lambda keeps its own step's value and does
        // not see the later i.
        val position = i
        context.uiThread { fragment.setContent(position); fragment.setText(position) }
        Thread.sleep(delay)
        if (i == newPosition) {
          break
        }
        i++
      }
    } else {
      while (newPosition <= i) {
        val position = i
        context.uiThread { fragment.setContent(position); fragment.setText(position) }
        Thread.sleep(delay)
        if (i == newPosition) {
          break
        }
        i--
      }
    }
    fragment.lock = false
  }
}
