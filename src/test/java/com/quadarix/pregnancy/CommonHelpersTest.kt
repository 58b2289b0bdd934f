package com.quadarix.pregnancy

import android.content.Context
import android.content.ContextWrapper
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.quadarix.common.codezfox.extension.bodyOrError
import com.quadarix.common.codezfox.extension.isSuccessfulOrError
import com.quadarix.common.codezfox.extension.set
import com.quadarix.common.codezfox.extension.showLongMessage
import com.quadarix.common.codezfox.extension.showMessage
import com.quadarix.common.codezfox.extension.showMessageDialog
import com.quadarix.common.codezfox.extension.showToastMessage
import com.quadarix.pregnancy.mvp.list.ListFragment
import com.quadarix.pregnancy.mvp.list.ListPresenterView
import com.quadarix.pregnancy.mvp.list.`ListPresenterView$$State`
import com.quadarix.pregnancy.mvp.list.model.ListItem
import com.quadarix.pregnancy.mvp.list.model.ListModel
import com.quadarix.pregnancy.mvp.main.TabScreens
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CommonHelpersTest {

    // A to-do list view that is also a Context, recording the commands it receives
    private class RecordingView(base: Context) : ContextWrapper(base), ListPresenterView {
        val calls = mutableListOf<String>()
        override fun showModel(model: ListModel) { calls += "showModel" }
        override fun showProgressBar() { calls += "showProgressBar" }
        override fun showContent() { calls += "showContent" }
        override fun showMessageWithReloadButton(message: String, callback: () -> Unit) { calls += "showMessageWithReloadButton" }
        override fun showBigMessage(message: String) { calls += "showBigMessage" }
        override fun showBigMessage(message: Int) { calls += "showBigMessage" }
        override fun showApplicationBar(show: Boolean) { calls += "showApplicationBar" }
        override fun setupApplicationBar(title: String, backButtonEnabled: Boolean, rightImage: Int?) { calls += "setupApplicationBar" }
        override fun setupApplicationBarNew(
            textCenter: String?, bigText: String?, backButtonEnabled: Boolean,
            rightImageEnabled: Boolean, searchBarEnabled: Boolean, favCheckBoxAppBarEnabled: Boolean
        ) { calls += "setupApplicationBarNew" }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun messagesReachTheUserThroughTheScreensViewState() {
        pregnantFor(70)
        val activity = launch()
        activity.tap(TabScreens.ListScreen)
        // Commands sent through the presenter's view state reach the ListFragment that is on
        // screen.
        val state = (activity.screen as ListFragment).presenter.viewState

        state.showMessage("Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        state.showLongMessage("Saved for later")
        assertEquals("Saved for later", ShadowToast.getTextOfLatestToast())
        // showLongMessage uses the long toast duration.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        state.showMessage(R.string.try_again)
        // A string resource id is resolved to its text before it is shown.
        assertEquals("Try again", ShadowToast.getTextOfLatestToast())

        var confirmed = false
        state.showMessageDialog("Week 10") { confirmed = true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Week 10", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button runs the callback. idle() runs what the click posts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(confirmed)
    }

    @Test
    fun messagesGoThroughAContextViewAndNowhereWithoutAView() {
        // No view is attached to this view state, so messages go nowhere: no toast and no dialog
        // appear.
        val state = `ListPresenterView$$State`()
        state.showMessage("Nobody sees this")
        assertNull(ShadowToast.getLatestToast())
        state.showMessageDialog("Nobody sees this", R.string.network_error_dialog_OK, negativeButton = R.string.try_again)
        assertNull(ShadowDialog.getLatestDialog())

        // Once a view that is a Context is attached, the same call does show a toast.
        val view = RecordingView(app)
        state.attachView(view)
        state.showMessage("Hello")
        assertEquals("Hello", ShadowToast.getTextOfLatestToast())
        // A message sent through the view state is short, while showToastMessage called directly
        // on the view is long.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)

        view.showToastMessage("Direct")
        assertEquals("Direct", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun laterProgressCommandReplacesEarlierOnesAndIsReappliedToNewViews() {
        val state = `ListPresenterView$$State`()
        // All four commands are sent before any view is attached.
        state.showModel(ListModel(arrayListOf(), arrayListOf()))
        state.showProgressBar()
        state.showMessageWithReloadButton("Offline") {}
        state.showContent()

        val first = RecordingView(app)
        state.attachView(first)
        // On attach, the model is replayed. Of the progress, reload and content commands, only the
        // last one, showContent, is replayed.
        assertEquals(listOf("showModel", "showContent"), first.calls)

        // A view that is already attached receives a new command straight away.
        state.showProgressBar()
        assertEquals("showProgressBar", first.calls.last())
        val second = RecordingView(app)
        state.attachView(second)
        // The later showProgressBar replaces showContent for any view that attaches afterwards.
        assertEquals(listOf("showModel", "showProgressBar"), second.calls)
    }

    @Test
    fun responsesGiveTheirBodyOrThrowTheHttpError() {
        val ok = Response.success("week 10")
        val notFound = Response.error<String>(404, ResponseBody.create(null, "missing"))

        assertEquals("week 10", ok.bodyOrError())
        assertTrue(ok.isSuccessfulOrError())
        // The thrown HttpException carries the response's status code.
        assertEquals(404, assertThrows(HttpException::class.java) { notFound.bodyOrError() }.code())
        assertEquals(404, assertThrows(HttpException::class.java) { notFound.isSuccessfulOrError() }.code())

        @Suppress("UNCHECKED_CAST")
        val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> notFound } as Call<String>
        assertThrows(HttpException::class.java) { call.bodyOrError() }
    }

    @Test
    fun setReplacesAnEqualElementInPlaceElseAppends() {
        // The replacement equals the first element but is a separate object.
        val list = mutableListOf(ListItem("Vitamins"), ListItem("Walk"))
        val replacement = ListItem("Vitamins")

        list.set(replacement)
        list.set(ListItem("Doctor"))

        // assertSame proves the element at index 0 was swapped for the new object. An element with
        // no equal, such as "Doctor", is appended.
        assertSame(replacement, list[0])
        assertEquals(listOf("Vitamins", "Walk", "Doctor"), list.map { it.content })
    }
}
