/*
 * Drives a RecyclerView from a flat list of arbitrary objects, picking each row's layout by the
 * object's class. Subclasses call registerCell to map a class to a layout id and a holder factory.
 * getItemViewType returns that layout id as the view type, onCreateViewHolder finds the factory by
 * it, and binding passes the item to the holder.
 */
package com.quadarix.pregnancy.views

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.Hashtable

abstract class CoolAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val data = ArrayList<Any>()
    private val cellInfoMap = Hashtable<Class<out Any>, CellInfo>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only returns AbstractViewHolder instances.
        onBindViewHolder(holder as AbstractViewHolder<Any>, i)
    }

    protected fun registerCell(
        objectClass: Class<out Any>,
        layoutId: Int,
        bindInterface: BindInterface,
    ) {
        val info = CellInfo(bindInterface, layoutId)
        // Registering the same class again replaces its earlier entry.
        cellInfoMap[objectClass] = info
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<Any> {
        // The view type is a layout id, so the first entry found with that id supplies the
        // factory.
        for ((_, value) in cellInfoMap) {
            if (value.layoutId == viewType) {
                return value.bindInterface.createViewHolder(parent, viewType)
            }
        }
        throw Exception("No view holder found")
    }

    override fun getItemCount(): Int {
        return data.size
    }

    open fun onBindViewHolder(holder: AbstractViewHolder<Any>, position: Int) {
        holder.onBindViewHolder(getItemAt(position))
    }

    protected fun getItemAt(position: Int): Any {
        return data[position]
    }

    protected fun getCellInfo(someModel: Any): CellInfo? {
        for ((key, value) in cellInfoMap) {
            // isInstance also matches subclasses, so an item of a subtype of a registered class
            // still finds a cell.
            if (key.isInstance(someModel)) {
                return value
            }
        }
        return null
    }

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        // Throws if no registered class matches the item.
        return getCellInfo(item)!!.layoutId
    }

    open fun insertData(list: List<Any>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    open fun addData(list: List<Any>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    open fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    fun updateItem(item: Any) {
        // indexOf compares with equals and yields the first match.
        val index = data.indexOf(item)
        notifyItemChanged(index)
    }

    open fun remove(i: Int) {
        data.removeAt(i)
        notifyItemRemoved(i)
    }

    open fun addItem(item: Any) {
        data.add(item)
        notifyItemInserted(data.size - 1)
    }

    interface BindInterface {

        fun createViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<Any>
    }

    class CellInfo(val bindInterface: BindInterface, val layoutId: Int)
}
