/*
 * Checks the to-do tab, an expandable list with swipe menus, by reading the rows the list has laid
 * out. Clicking a group expands it into its items and an add row, and checking an item strikes its
 * name through. A blank entry is refused, and a swipe menu button deletes an item. All these edits
 * are still there after the activity is destroyed and a new one is launched. The helpers see only
 * rows on screen, so expanded lists are compared with take(7).
 */
package com.quadarix.pregnancy

import android.graphics.Paint
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.baoyz.expandablelistview.SwipeMenuExpandableListView
import com.baoyz.swipemenulistview.SwipeMenuLayout
import com.quadarix.pregnancy.mvp.list.ListFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.main.TabScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodoListTest {

    /**
     * Taps the list tab each time, so this also works on a freshly launched activity.
     */
    private fun RootActivity.todoList(): SwipeMenuExpandableListView {
        tap(TabScreens.ListScreen)
        return (screen as ListFragment).find(R.id.expandableListView)
    }

    /**
     * Only laid-out children are included, so rows scrolled out of view are missing and index 0 is
     * the row at firstVisiblePosition.
     */
    private val SwipeMenuExpandableListView.rowViews: List<View>
        get() = (0 until childCount).map { getChildAt(it) }

    // What each visible row shows: its name, "[x] name" for a checked item, "+" for the add row
    private val SwipeMenuExpandableListView.rows: List<String>
        get() = rowViews.map { row ->
            val name = row.findViewById<TextView>(R.id.tv_name)
            val box = row.findViewById<CheckBox>(R.id.doneCheckBox)
            // The add row is the only one without tv_name; groups have no checkbox, so they always
            // show their bare name.
            when {
                name == null -> "+"
                box != null && box.isChecked -> "[x] ${name.text}"
                else -> name.text.toString()
            }
        }

    /**
     * Throws NoSuchElementException when no visible row has that name.
     */
    private fun SwipeMenuExpandableListView.row(name: String): View =
        rowViews.first { it.findViewById<TextView>(R.id.tv_name)?.text == name }

    private fun SwipeMenuExpandableListView.clickRow(name: String) {
        val row = row(name)
        // performItemClick takes the list position, not the child index, so firstVisiblePosition
        // is added; the row id passed is 0.
        performItemClick(row, firstVisiblePosition + indexOfChild(row), 0)
        idle()
    }

    private fun SwipeMenuExpandableListView.add(text: String) {
        // The add row is found by its EditText; the text is set directly and the button pressed,
        // with no keyboard action involved.
        val row = rowViews.first { it.findViewById<EditText>(R.id.editText) != null }
        row.findViewById<EditText>(R.id.editText).setText(text)
        row.findViewById<View>(R.id.addButton).performClick()
        idle()
    }

    @Test
    fun todoListIsEditedAndKeptUntilTheNextStart() {
        pregnantFor(70)
        val controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        idle()
        val list = controller.get().todoList()
        assertEquals(listOf("Documents", "Hospital bag", "Baby things", "Before the birth"), list.rows)

        list.clickRow("Documents")
        assertEquals(
            listOf("Documents", "Passport", "Medical insurance", "Pregnancy records", "Birth plan", "+", "Hospital bag"),
            list.rows.take(7)
        )

        // Clicks the checkbox itself, not the row, to mark the item done.
        list.row("Passport").findViewById<CheckBox>(R.id.doneCheckBox).performClick()
        val passport = list.row("Passport").findViewById<TextView>(R.id.tv_name)
        assertTrue(passport.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)

        // Three spaces go in first; the expected list below has no blank item, so whitespace-only
        // text is not added.
        list.add("   ")
        list.add("Tickets")
        (list.row("Medical insurance") as SwipeMenuLayout).run {
            // The menu is opened in code rather than by a swipe, and its first button removes the
            // item.
            openMenu()
            menuView.getChildAt(0).performClick()
        }
        idle()
        val edited = listOf("Documents", "[x] Passport", "Pregnancy records", "Birth plan", "Tickets", "+", "Hospital bag")
        assertEquals(edited, list.rows.take(7))

        // A second click collapses the group again.
        list.clickRow("Documents")
        assertEquals(listOf("Documents", "Hospital bag", "Baby things", "Before the birth"), list.rows)

        // Takes the first activity through pause, stop and destroy before a new launch, so the
        // rows below cannot come from the old views.
        controller.pause().stop().destroy()

        val again = launch().todoList()
        // The group comes back collapsed, while its items keep the check, the deletion and the
        // addition.
        assertEquals(listOf("Documents", "Hospital bag", "Baby things", "Before the birth"), again.rows)
        again.clickRow("Documents")
        assertEquals(edited, again.rows.take(7))
    }
}
