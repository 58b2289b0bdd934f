/*
 * Runs a timed session that counts impulses and keeps the list of past seances stored in
 * preferences. When the view is created, the saved seances are read, sorted newest first and bound
 * to the list, and then initTimer wires the start and stop buttons to a LinearTimer built by
 * createTimer. The first press of the start button opens a seance at the top of the list, and each
 * later press adds an Impulse and updates that row directly through its view holder. Stopping,
 * reaching ten impulses, leaving the screen or deleting the running row all go through the stop
 * button's handler, and the timer finishing takes its own path; both save the list through
 * saveImpulses at most once per seance.
 */
package com.quadarix.pregnancy.mvp.counterImpulse

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.analytics.AnalyticsUtils
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.databinding.FragmentCounterImpulseBinding
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.model.Impulse
import com.quadarix.pregnancy.model.Seance
import com.quadarix.pregnancy.model.SeancesModel
import com.quadarix.pregnancy.mvp.Screens
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.counterImpulse.adapter.SeancesAdapter
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.utils.DateTimeUtils
import com.quadarix.pregnancy.views.SwipeController
import com.quadarix.pregnancy.views.SwipeControllerActions
import io.github.krtkush.lineartimer.LinearTimer
import java.util.Calendar
import java.util.concurrent.TimeUnit
import me.codezfox.extension.invisible
import me.codezfox.extension.onClick
import me.codezfox.extension.visible

class ImpulseCounterFragment: BaseMvpFragment() {

    /**
     * Set to null in onDestroyView, and every use is a safe call, so UI work does nothing once the
     * view is gone.
     */
    private var binding: FragmentCounterImpulseBinding? = null
    private val prefs: IPreferencesRepository = DaggerUtils.appComponent.providePreferenceRepository()

    /**
     * Replaced by a new timer after every stop or finish, so the next start counts from full
     * duration.
     */
    private var timer: LinearTimer?= null
    private var impulses = 0
    private var seancesModel: SeancesModel?= null
    /**
     * Becomes true once the timer has run its whole duration; after that, each start builds a
     * fresh timer before starting it.
     */
    private var timerEnd = false
    /**
     * Newest first, and while timerWorks is true, index 0 is the running seance; saveImpulses and
     * the row updates depend on this.
     */
    private var sortedSeances: ArrayList<Seance>?= null
    private var dateTimeBegin = 0L
    /**
     * Holds the time of the previous impulse, or the start time before the first one, so each
     * Impulse stores the gap since the last press.
     */
    private var lastTimeForInterval = 0L
    private var impulsesList: ArrayList<Impulse>?= null
    /**
     * Decides whether a start press begins a seance or counts an impulse.
     */
    private var timerWorks = false
    /**
     * Stops a second save when both the stop handler and animationComplete run for the same
     * seance.
     */
    private var impulsesSaved = false
    private val adapter = SeancesAdapter(SeanceClickListener(this))
    var seance: Seance?= null
    /**
     * Turned off for one save when the running row is deleted; saveImpulses turns it back on.
     */
    private var showToast = true

    /**
     * Two hours: 3 600 000 ms per hour × 2 = 7 200 000 ms.
     */
    val time: Long = 3600000L * 2

    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCounterImpulseBinding.inflate(inflater, parent, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { bind ->
            super.onViewCreated(view, savedInstanceState)
            (activity as RootActivity).track(AnalyticsUtils.IMPULSE_COUNTER_SCREEN)
            bind.back.onClick {
                onBackPressed()
            }
            bind.info.onClick {
                if (timerWorks) {
                    bind.stopButton.callOnClick()
                    timerWorks = false
                }
                router?.navigateTo(Screens.InformationScreen())
            }
            // These fields stay on the fragment instance when its view is recreated, so they are
            // reset here.
            timerWorks = false
            timerEnd = false
            bind.sv.isNestedScrollingEnabled = false
            seancesModel = prefs.readSeanceModel()
            // Copied into a mutable list so the running seance can be inserted at index 0.
            sortedSeances =
                ArrayList(seancesModel!!.seances.sortedWith(SeanceNewestFirstComparator()))
            adapter.insertData(sortedSeances!!)
            bind.rvSeances.adapter = adapter
            bind.rvSeances.layoutManager = LinearLayoutManager(context)
            addSwipe()
            // Called after the list is set up, because the start handler writes into
            // sortedSeances.
            initTimer()
        }
    }

    override fun onDestroyView() {
        // The session ends with its screen, so the timer does not tick on without a view
        if (timerWorks) binding?.stopButton?.callOnClick()
        super.onDestroyView()
        binding = null
    }

    /**
     * If there is no binding, it returns null and no buttons are wired.
     */
    private fun initTimer(): Unit? = binding?.let { bind ->
            bind.timerView.setCircleRadiusInDp(67)
            createTimer()
            bind.buttonStartTimer.onClick {
                if (!timerWorks) {
                    impulsesSaved = false
                    // Each seance gets a fresh list, so the impulses of earlier seances are left
                    // unchanged.
                    impulsesList = ArrayList()
                    impulses = 0
                    bind.stopLayout.visible()
                    bind.preStartLayout.invisible()
                    timerWorks = true
                    // Must run before the Seance is built, because it sets dateTimeBegin and the
                    // first interval base.
                    setTimeBegin()
                    if (timerEnd) {
                        createTimer()
                    }
                    timer?.startTimer()
                    bind.tvImpulseText.text = getString(R.string.impulse_counter_impulse)
                    // The running seance is shown at the top of the list
                    seance = Seance(dateTimeBegin,System.currentTimeMillis() - dateTimeBegin, impulsesList!!)
                    sortedSeances?.add(0, seance!!)
                    adapter.insertData(sortedSeances!!)
                } else {
                    impulses++
                    val time = System.currentTimeMillis()
                    // For example, a start at 10 000 and a press at 13 500 give Impulse(13 500, 3
                    // 500); a next press at 15 000 gives a gap of 1 500.
                    impulsesList?.add(Impulse(time, time - lastTimeForInterval))
                    if (seance != null) {
                        seance!!.impulses = impulsesList!!
                    }
                    // Only a bound row is updated; if row 0 is scrolled off, the data still
                    // changes but no text is set.
                    val viewHolder = bind.rvSeances?.findViewHolderForAdapterPosition(0)
                    viewHolder?.itemView?.findViewById<TextView>(R.id.count)?.text = impulsesList?.size.toString()
                    lastTimeForInterval = time
                    bind.tvImpulses.visible()
                    bind.tvImpulses.text =
                        getString(R.string.impulse_counter_count, impulses)
                    // The seance ends automatically after ten impulses
                    if (impulsesList != null && impulsesList!!.size == 10) {
                        // The stop handler saves the seance; the long toast then explains the
                        // automatic finish.
                        bind.stopButton.callOnClick()
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.impulse_counter_finish_alert_message),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            bind.stopButton.onClick {
                if (timerWorks) {
                    // Pausing alone would resume from the same point, so a new timer is built
                    // below.
                    timer?.pauseTimer()
                    timerWorks = false
                }
                impulses = 0
                bind.stopLayout.invisible()
                bind.preStartLayout.visible()

                createTimer()
                bind.tvImpulses.invisible()
                if (!impulsesSaved) {
                    impulsesSaved = true
                    saveImpulses()
                }
                // getTime(0) gives "00:00:00".
                bind.timeLeft?.text = getTime(0)
                bind.tvImpulseText.text = getString(R.string.impulse_counter_start)
            }
        }

    private fun createTimer(): Unit? = binding?.let { bind ->
            timer = LinearTimer.Builder()
                .linearTimerView(bind.timerView)
                .duration(time)
                .timerListener(object : LinearTimer.TimerListener {
                    // Runs when the full duration elapses; it follows the stop handler's steps but
                    // without pausing.
                    override fun animationComplete() {
                        timerWorks = false
                        timerEnd = true

                        createTimer()

                        if (!impulsesSaved) {
                            impulsesSaved = true
                            saveImpulses()
                        }
                        bind.tvImpulseText.text = getString(R.string.impulse_counter_start)
                        bind.tvImpulses.invisible()
                        bind.stopLayout.invisible()
                        bind.preStartLayout.visible()
                    }

                    override fun onTimerReset() {}

                    override fun timerTick(tickUpdateInMillis: Long) {
                        // The remaining time is shown as the duration minus the tick value.
                        bind.timeLeft?.text = getTime(time - tickUpdateInMillis)
                        val viewHolder = bind.rvSeances?.findViewHolderForAdapterPosition(0)
                        // The running row's duration is refreshed on each tick from dateTimeBegin,
                        // not from the timer.
                        viewHolder?.itemView?.findViewById<TextView>(R.id.duration)?.text =
                            DateTimeUtils.getDurationFromMillis(
                                context!!,
                                System.currentTimeMillis() - dateTimeBegin
                            )
                    }
                })
                .build()
        }

    /**
     * Formats milliseconds as hours, minutes and seconds; for example, 5 025 000 ms gives 1 h, 83
     * − 60 = 23 min and 5025 − 4980 = 45 s, so "01:23:45".
     */
    private fun getTime(timeLeft: Long): String {
        return String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(timeLeft),
            TimeUnit.MILLISECONDS.toMinutes(timeLeft) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeft)),
            TimeUnit.MILLISECONDS.toSeconds(timeLeft) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeft))
        )
    }

    private fun saveImpulses() {
        // The seance at index 0 gets its final duration at save time, and then the whole list is
        // written back.
        sortedSeances?.get(0)?.duration = System.currentTimeMillis() - dateTimeBegin
        prefs.saveSeanceModel(SeancesModel(sortedSeances!!))
        if (showToast) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.impulse_counter_finish_alert_title),
                Toast.LENGTH_SHORT
            ).show()
        }
        showToast = true
    }

    /**
     * The displayed start time comes from a separate Calendar read, with two-digit padding, so
     * 9:05 shows as "09" and "05".
     */
    private fun setTimeBegin() {
        dateTimeBegin = System.currentTimeMillis()
        lastTimeForInterval = dateTimeBegin
        val calendar = Calendar.getInstance()
        val hours = calendar[Calendar.HOUR_OF_DAY].toString().padStart(2, '0')
        val min = calendar[Calendar.MINUTE].toString().padStart(2, '0')
        binding?.timeBegin?.text = getString(R.string.time_format, hours, min)
    }

    /**
     * Called through SeanceClickListener from the adapter; a running seance is stopped and saved
     * before navigating.
     */
    internal fun onClickSeance(seance: Seance) {
        if (timerWorks) {
            binding?.stopButton?.callOnClick()
            timerWorks = false
        }
        router?.navigateTo(Screens.ImpulsesScreen(seance))
    }

    private fun removeItem(position: Int) {
        // Deleting the live seance stops it first, saving it without the toast, and the removal
        // below then saves the list without it.
        if (position == 0 && timerWorks) {
            showToast = false
            binding?.stopButton?.callOnClick()
        }
        sortedSeances?.removeAt(position)
        adapter.insertData(sortedSeances!!)
        prefs.saveSeanceModel(SeancesModel(sortedSeances!!))
    }

    private fun addSwipe() {
        // A right action on a swiped row deletes it at that adapter position.
        val swipeController = SwipeController(context, object : SwipeControllerActions() {
            override fun onRightClicked(position: Int) {
                super.onRightClicked(position)
                removeItem(position)
            }
        })
        val itemTouchhelper = ItemTouchHelper(swipeController)
        itemTouchhelper.attachToRecyclerView(binding?.rvSeances)
    }

    override fun onResume() {
        super.onResume()
        // The bottom bar is shown again and the layout is drawn under a transparent status bar
        // each time the screen resumes.
        activity?.findViewById<View>(R.id.bottomAppBar)?.isVisible = true
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    override fun onBackPressed(): Boolean {
        // The running seance is stopped and saved before the screen is left.
        if (timerWorks) {
            binding?.stopButton?.callOnClick()
            timerWorks = false
        }
        return super.onBackPressed()
    }
}
