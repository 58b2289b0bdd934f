/*
 * Adapts a ListModel to a swipeable expandable list: categories become group rows, and each inner
 * list of items becomes that group's child rows. Child rows come in two kinds, ordinary checklist
 * entries and an "add" row, told apart by isAddItem. Every row view is inflated anew, and
 * convertView is never read. The add row inserts typed text into the model and refreshes the
 * adapter, while a checkbox toggle writes done straight into its ListItem.
 */
package com.quadarix.pregnancy.mvp.list.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baoyz.expandablelistview.BaseSwipeMenuExpandableListAdapter
import com.baoyz.swipemenulistview.ContentViewWrapper
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.mvp.list.model.GroupItem
import com.quadarix.pregnancy.mvp.list.model.ListItem
import com.quadarix.pregnancy.mvp.list.model.ListModel

import me.codezfox.extension.onClick

class ExpListAdapter(
    val context: Context,
    val listModel: ListModel
) : BaseSwipeMenuExpandableListAdapter() {




    override fun getChildTypeCount(): Int {
        return 2
    }



    /**
     * items is indexed by group, then by child, so it must hold one inner list per category, in
     * the same order as categories.
     */
    override fun getChildType(groupPosition: Int, childPosition: Int): Int {

        val item = listModel.items[groupPosition][childPosition]

        if (item.isAddItem) {
            return 1
        }
        return 0
    }

    override fun getGroupType(groupPosition: Int): Int {
        return 0
    }

    override fun getGroupTypeCount(): Int {
        return 1
    }


    override fun isGroupSwipable(groupPosition: Int): Boolean {
        return false
    }


    override fun isChildSelectable(
        groupPosition: Int,
        childPosition: Int
    ): Boolean {
        return true
    }

    override fun isChildSwipable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }


    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Ids are plain positions, so they shift when items are inserted, and child ids repeat across
     * groups: the first child of every group has id 0.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }


    override fun getChildrenCount(groupPosition: Int): Int {
        return (listModel.items[groupPosition]).size
    }

    override fun getGroupCount(): Int {
        return listModel.categories.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return listModel.categories[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return (listModel.items[groupPosition])[childPosition]
    }


    override fun getChildViewAndReUsable(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): ContentViewWrapper {

        val item = getChild(groupPosition, childPosition) as ListItem

        var view: View

        if (item.isAddItem) {
            view = View.inflate(context, R.layout.item_add_child, null)
            view.tag = this@ExpListAdapter.AddViewHolder(view)
        } else {
            view = View.inflate(context, R.layout.item_child_list_item, null)
            view.tag = this@ExpListAdapter.ViewHolder(view)
        }

        if (item.isAddItem) {
            val holder = view.tag as ExpListAdapter.AddViewHolder

            // The listener captures groupPosition, so the text goes into the group this add row
            // belongs to.
            holder.addButton.onClick {

                val new = holder.editText.text.toString()
                // Blank input is ignored. Otherwise the item is inserted at index size - 1, which
                // needs the add row to be last: for [a, b, add] the index is 2, giving [a, b, new,
                // add]. The inner list must be an ArrayList for the cast to succeed.
                if (!new.isBlank()) {
                    // Insert before the trailing "add" item
                    (listModel.items[groupPosition] as ArrayList<ListItem>).add(
                        listModel.items[groupPosition].size - 1,
                        ListItem(new, false, false)
                    )

                    val imm: InputMethodManager? =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm!!.hideSoftInputFromWindow(holder.addButton.windowToken, 0)

                    // Rebuilding the rows shows the new item as its own child view above the add
                    // row.
                    notifyDataSetChanged()
                }
            }
        } else {
            val holder = view.tag as ExpListAdapter.ViewHolder

            // The strike-through flag is OR-ed in or masked out, so the TextView's other paint
            // flags are kept.
            if (item.done) {
                holder.name.paintFlags = holder.name.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.textGreyTransparent))
            } else {
                holder.name.paintFlags = holder.name.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.textBlack))
            }

            // The checked state is set before the listener is attached, and this freshly inflated
            // view has no listener yet, so this line does not write back to the item.
            holder.doneCheckBox.isChecked = item.done

            holder.name.text = item.content

            // Toggling writes done into the model item and restyles the row in place, without
            // notifying the adapter.
            holder.doneCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                item.done = isChecked
                if (isChecked) {
                    holder.name.paintFlags = holder.name.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.name.setTextColor(ContextCompat.getColor(context, R.color.textGreyTransparent))
                } else {
                    holder.name.paintFlags = holder.name.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    holder.name.setTextColor(ContextCompat.getColor(context, R.color.textBlack))
                }
            }

        }

        return ContentViewWrapper(view, false)
    }



    override fun getGroupViewAndReUsable(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): ContentViewWrapper {

        val view: View

        if (groupPosition == 0) {
            view = View.inflate(context, R.layout.item_group_list_item_first, null)
        } else {
            view = View.inflate(context, R.layout.item_group_list_item, null)
        }

        view.tag = GroupViewHolder(view)
        val holder = view.tag as GroupViewHolder

        // The arrow follows the expanded flag stored in the model rather than the isExpanded
        // argument.
        if (listModel.categories[groupPosition].expanded) {
            holder.rightImage.setImageResource(R.drawable.ar_down)
        } else {
            holder.rightImage.setImageResource(R.drawable.ar_up)
        }

        val item = getGroup(groupPosition) as GroupItem
        holder.name.text = item.name

        return ContentViewWrapper(view, false)

    }

    inner class AddViewHolder(view: View) {
        val addButton: ImageView
        val editText: EditText

        init {
            addButton = view.findViewById(R.id.addButton)
            editText = view.findViewById(R.id.editText)
            view.tag = this
        }
    }

    inner class GroupViewHolder(view: View) {
        var name: TextView
        var rightImage: ImageView

        init {
            name = view.findViewById(R.id.tv_name)
            rightImage = view.findViewById(R.id.rightImage)
            view.tag = this
        }
    }

    inner class ViewHolder(view: View) {
        var name: TextView
        val doneCheckBox: CheckBox


        init {
            name = view.findViewById(R.id.tv_name)
            doneCheckBox = view.findViewById(R.id.doneCheckBox)
            view.tag = this
        }
    }

}
