/*
 * Inflates the given layout with the parent's context without attaching it, and offers empty bind
 * hooks for subclasses to override.
 */
package com.quadarix.pregnancy.views

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractViewHolder<T> (parent: ViewGroup, idLayout: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(idLayout, parent, false)) {

    open fun onBindViewHolder(item: T) {
    }

    open fun onBindViewHolder() {
    }
}
