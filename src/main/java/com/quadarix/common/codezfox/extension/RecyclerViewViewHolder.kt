/*
 * Lets view holder code reach its item view's Context and Resources directly.
 */
package com.quadarix.common.codezfox.extension

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context get() = this.itemView.context
val RecyclerView.ViewHolder.resources: Resources get() = context.resources
