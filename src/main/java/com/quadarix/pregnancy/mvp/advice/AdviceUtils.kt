/*
 * Holds the advice type codes, the Bundle keys used by AdviceDetailsScreen, and mutable fields
 * shared across the process through the companion object.
 */
package com.quadarix.pregnancy.mvp.advice

class AdviceUtils {

  companion object {
    const val TYPE_BABY = 1
    const val TYPE_MOTHER = 2
    const val TYPE_TIP = 3
    const val POSITION = "position"
    const val TYPE = "type"
    const val TEXT = "text"
    var colors: IntArray? = null
    var dateIsChanged = false
    var currentWeek = 0
  }
}
