/*
 * A pair of weight and height texts, either of which may be absent.
 */
package com.quadarix.pregnancy.model

data class EmbryoText(
    val weight: String?,
    val height: String?
)
