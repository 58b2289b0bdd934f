/*
 * Integer codes naming three limits: last menstruation, date of birth and date of conception.
 */
package com.quadarix.pregnancy.mvp.determineTime

class LimitUtils {

    companion object {
        const val LIMIT_LAST_MENSTRUATION = 1
        const val LIMIT_DATE_OF_BIRTH = 2
        const val LIMIT_DATE_OF_CONCEPTION = 3
    }
}
