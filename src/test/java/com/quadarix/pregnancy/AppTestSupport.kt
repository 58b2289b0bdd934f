package com.quadarix.pregnancy

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.model.PregnancyTimeModel
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.main.TabBarFragment
import com.quadarix.pregnancy.mvp.main.TabScreens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Drives the app the way a user does: the real App, RootActivity and its screens under Robolectric.

val prefs: IPreferencesRepository get() = DaggerUtils.appComponent.providePreferenceRepository()

/**
 * Runs every task already queued on the main looper. Tests call this after each step so that
 * posted navigation and UI updates have happened before anything is checked.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

// A pregnancy that began this many days ago, set up as after the first launch
fun pregnantFor(days: Int) {
    // The Int days value is multiplied by a Long, so the product is a Long and large values cannot
    // overflow. For example, 70 days is 6,048,000,000 ms.
    prefs.savePregnancyTime(PregnancyTimeModel(System.currentTimeMillis() - days * DateUtils.DAY_IN_MILLIS))
    // Agreeing and clearing the first-launch flag makes the app skip its first-run screens on
    // launch.
    prefs.setIsAgree(true)
    prefs.setIsFirstLaunch(false)
}

/**
 * setup() takes the activity through create, start and resume. The idle() afterwards lets the
 * screen that the activity posts get attached.
 */
fun launch(): RootActivity = Robolectric.buildActivity(RootActivity::class.java).setup().get().also { idle() }

val RootActivity.tabBar: TabBarFragment
    get() = supportFragmentManager.findFragmentById(R.id.ftc_container) as TabBarFragment

// Taps a tab of the tab bar
fun RootActivity.tap(tab: TabScreens) {
    // The tab's ordinal is used as the menu item id. The bar's menu ids must therefore follow the
    // order of TabScreens.
    findViewById<BottomNavigationView>(R.id.bnv).selectedItemId = tab.ordinal
    idle()
}

// The screen shown: inside the visible tab when the tab bar is up, else the activity's own
val RootActivity.screen: Fragment
    get() {
        val top = supportFragmentManager.findFragmentById(R.id.ftc_container)!!
        if (top !is TabBarFragment) return top
        // Tabs that are not shown are expected to be hidden, not removed. If no tab is visible,
        // first() throws.
        val tab = top.childFragmentManager.fragments.first { it.isVisible }
        return tab.childFragmentManager.findFragmentById(R.id.ftc_container)!!
    }

fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

fun Fragment.click(id: Int) {
    find<View>(id).performClick()
    idle()
}

fun Fragment.text(id: Int) = find<TextView>(id).text.toString()

// Idles the main looper until work done in the background shows (at most 5 s)
fun waitFor(condition: () -> Boolean) {
    // The loop stops when the condition holds or when 5000 ms have passed.
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) idle()
    // Checking once more after the loop makes a timeout fail on the last state.
    assertTrue(condition())
}

// The system's answer to the notifications permission request, returned to the activity that asked
fun RootActivity.answerPermission(result: Int) {
    // These extra names are the ones used by the system's permission request intent and its
    // result.
    val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    val permission = android.Manifest.permission.POST_NOTIFICATIONS
    val request = shadowOf(this).nextStartedActivityForResult.intent
    // The request must ask for exactly one permission, POST_NOTIFICATIONS.
    assertEquals(listOf(permission), request.getStringArrayExtra(names)!!.toList())
    // The grant is made before the result is delivered, so a permission check inside the result
    // callback already sees it.
    if (result == PERMISSION_GRANTED) shadowOf(application).grantPermissions(permission)
    val answer = Intent().putExtra(names, arrayOf(permission))
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result))
    shadowOf(this).receiveResult(request, Activity.RESULT_OK, answer)
    idle()
}

// Swipes the row to the left until its delete button shows, then taps the button
fun RecyclerView.swipeAndDelete(position: Int) {
    // Lets pending layout settle so that the row at this position has a view holder.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    val y = (row.top + row.bottom) / 2f
    // The touch starts 10 dp inside the row's right edge.
    val x = row.right - 10 * resources.displayMetrics.density
    val down = SystemClock.uptimeMillis()
    // Every event shares one down time, so the down, moves and up form a single gesture.
    fun touch(action: Int, atX: Float) =
        MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, atX, y, 0).let {
            dispatchTouchEvent(it)
            it.recycle()
        }
    // The list is drawn during and after the swipe so that code run while drawing also takes part.
    val canvas = Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
    touch(MotionEvent.ACTION_DOWN, x)
    // There are ten moves of width/20 each, ending half the list width to the left. For example,
    // on a 1000 px wide list the touch ends 500 px left of where it began.
    for (step in 1..10) touch(MotionEvent.ACTION_MOVE, x - step * width / 20f)
    draw(canvas)
    touch(MotionEvent.ACTION_UP, x - width / 2f)
    // One second lets the row settle after release.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    draw(canvas)
    // A tap at the starting x lands on the button that the swipe uncovered.
    touch(MotionEvent.ACTION_DOWN, x)
    touch(MotionEvent.ACTION_UP, x)
    idle()
}
