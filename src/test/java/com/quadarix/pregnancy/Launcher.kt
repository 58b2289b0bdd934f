/*
 * Runs the app's startup path under Robolectric and reports what the first real screen holds. The
 * test builds the splash activity, takes the intent it started, and builds that activity with the
 * same intent. It then drains the main looper so queued work such as fragment transactions lands
 * before show walks the view tree and the decor view is drawn into a bitmap. main runs the test
 * through JUnit outside a test runner and exits with 0 on success or 1 on any failure.
 */
package com.quadarix.pregnancy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quadarix.pregnancy.mvp.splash.SplashActivity
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Starts the app the way Android does: the launcher activity, then the activity it opens;
// prints the screen that shows and saves it as target/screen.png.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class Launcher {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity removes and returns the intent the splash passed to startActivity;
        // if the splash started nothing it is null and the next line fails.
        val intent = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val opened = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(opened, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        println("${activity.javaClass.simpleName}:")
        show(screen, 1)
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The relative path resolves against the working directory, and the target directory must
        // already exist or opening the stream throws.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screen.png")
    }

    /**
     * Prints one line for each visible view that has an id name or text, indented two spaces per
     * level, then recurses into children. A view that is not VISIBLE is skipped along with its
     * whole subtree. An unnamed view with no text prints nothing, but its children still print one
     * level deeper.
     */
    private fun show(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        // Ids of zero or below have no resource entry; runCatching turns a lookup that throws for
        // an id the resources lack into null.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Text and hint are joined with " / " after blank ones are dropped, so text "a" with hint
        // "b" prints "a / b" and an empty field prints only its hint.
        val text = (view as? TextView)?.let { listOf(it.text, it.hint).filter { t -> !t.isNullOrBlank() }.joinToString(" / ") }
        if (id != null || !text.isNullOrEmpty()) {
            println("  ".repeat(depth) + listOfNotNull(view.javaClass.simpleName, id?.let { "#$it" }, text?.takeIf { it.isNotEmpty() }?.let { "\"$it\"" }).joinToString(" "))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), depth + 1)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Launcher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
