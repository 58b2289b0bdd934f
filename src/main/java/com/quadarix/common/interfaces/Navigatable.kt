/*
 * Navigation contract keyed by screen name strings, with optional Bundle data and a nullable back
 * target.
 */
package com.quadarix.common.interfaces

import android.os.Bundle

interface Navigatable {
    fun navigateTo(screen: String, data: Bundle? = null)
    fun replaceBy(screen: String)
    fun backTo(screen: String?)
    fun exit()
}
