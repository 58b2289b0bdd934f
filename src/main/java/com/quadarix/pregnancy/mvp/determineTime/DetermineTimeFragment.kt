/*
 * Lets the user fix the pregnancy term from any one of four inputs (last menstruation date, due
 * date, obstetric term in weeks and days, or conception date) and derives the other three from it.
 * Every input funnels into the single beginPregnancy calendar: a date picker callback or the term
 * dialog sets beginPregnancy, then fillEditTexts recomputes and displays the remaining fields from
 * it. myCalendar is a shared scratch calendar that setDate and fillEditTexts write and setText
 * formats, so it must hold the wanted date right before each setText call. The resume button stays
 * disabled until some field has text and the rules checkbox is checked, and pressing it persists
 * everything through saveInfo before navigating.
 */
package com.quadarix.pregnancy.mvp.determineTime

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.quadarix.common.codezfox.extension.ToastRunnable
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.analytics.AnalyticsUtils
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.databinding.FragmentDetermineTimeBinding
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.model.PregnancyTimeModel
import com.quadarix.pregnancy.mvp.Screens
import com.quadarix.pregnancy.mvp.advice.AdviceUtils
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.utils.DateTimeUtils
import com.quadarix.pregnancy.utils.HtmlUtils
import com.quadarix.pregnancy.utils.TextListener
import com.quadarix.pregnancy.views.InputFilterMinMax
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import me.codezfox.extension.gone
import me.codezfox.extension.onClick
import me.codezfox.extension.visible

@SuppressLint("SetTextI18n")
class DetermineTimeFragment : BaseMvpFragment() {
    /**
     * Created in provideYourFragmentView and cleared in onDestroyView; every access goes through
     * binding?, so picker or dialog callbacks arriving after the view is gone skip the view
     * updates.
     */
    private var binding: FragmentDetermineTimeBinding? = null

    private val TAG = "DetermineTimeFragment"

    private val prefs: IPreferencesRepository = DaggerUtils.appComponent.providePreferenceRepository()

    /**
     * Scratch calendar shared by setDate, setText and fillEditTexts; its time of day is never
     * reset, so only its date part matters for display.
     */
    private var myCalendar: Calendar = Calendar.getInstance()
    /**
     * The picked date becomes the last-menstruation calendar as a clone, so later reuse of
     * myCalendar by fillEditTexts cannot change it; this field is then skipped when the others are
     * refilled.
     */
    private val lastMenstruationCallback = DatePickerDialog.OnDateSetListener { dialogInterface, year, month, dayOfMonth ->
        setDate(year, month, dayOfMonth)
        calendarLastMenstruation = myCalendar.clone() as Calendar

        binding?.etLastMenstruation?.let {
            setText(it)
        }

        calendarLastMenstruation?.let {
            // The last menstruation date is taken directly as the start of pregnancy.
            beginPregnancy.timeInMillis = it.timeInMillis
        }
        fillEditTexts(fillLastMenstruation = false, fillDateOfBirth = true, fillObstetricTerm = true, fillDateOfConception = true)
    }

    private val dateOfBirthCallback = DatePickerDialog.OnDateSetListener { dialogInterface, year, month, dayOfMonth ->
        setDate(year, month, dayOfMonth)
        calendarDateOfBirth = myCalendar.clone() as Calendar

        binding?.etDateOfBirth?.let {
            setText(it)
        }

        calendarDateOfBirth?.let {
            // The due date lies 40 weeks after the start: 280 days, or 24,192,000,000 ms. The L
            // suffix keeps the product in Long, since it exceeds the Int maximum of 2,147,483,647.
            beginPregnancy.timeInMillis = it.timeInMillis - 40 * 7 * 24 * 60 * 60 * 1000L
        }
        fillEditTexts(fillLastMenstruation = true, fillDateOfBirth = false, fillObstetricTerm = true, fillDateOfConception = true)
    }

    private val dateOfConceptionCallback = DatePickerDialog.OnDateSetListener { dialogInterface, year, month, dayOfMonth ->
        setDate(year, month, dayOfMonth)
        calendarDateOfConception = myCalendar.clone() as Calendar

        binding?.etDateOfConception?.let {
            setText(it)
        }

        calendarDateOfConception?.let {
            // Conception is counted 2 weeks after the start. 1,209,600,000 ms still fits in Int,
            // so no L suffix is needed here.
            beginPregnancy.timeInMillis = it.timeInMillis - 2 * 7 * 24 * 60 * 60 * 1000
        }
        fillEditTexts(fillLastMenstruation = true, fillDateOfBirth = true, fillObstetricTerm = true, fillDateOfConception = false)
    }

    /**
     * Declared after the callbacks that use it; this is fine because the lambdas only read it when
     * invoked, after construction has finished.
     */
    private val beginPregnancy = Calendar.getInstance()
    private var calendarLastMenstruation: Calendar? = null
    private var calendarDateOfBirth: Calendar? = null
    private var calendarDateOfConception: Calendar? = null
    /**
     * Obstetric term parts; null until restored from preferences, entered in the dialog or
     * recomputed by fillEditTexts.
     */
    private var week: Int? = null
    private var day: Int? = null
    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDetermineTimeBinding.inflate(
            inflater, parent, false
        )

        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            super.onViewCreated(view, savedInstanceState)
            (activity as RootActivity).track(AnalyticsUtils.CHOOSE_TERMS_SCREEN)

            scrollView.isNestedScrollingEnabled = false

            // Starts disabled; only the checkbox listener or the text listener below can enable
            // it.
            buttonResume.isEnabled = false
            rlResume.isEnabled = false
            buttonResume.onClick {
                // Saves before navigating, so the next screen or the screen behind sees the new
                // term.
                saveInfo()

                prefs.setIsAgree(true)

                if (prefs.isFirstLaunch()) {
                    router?.navigateTo(Screens.TurnOnNotificationsScreen())
                } else {
                    // Not the first launch, so the user came here to edit: flag the date as
                    // changed and go back.
                    AdviceUtils.dateIsChanged = true
                    onBackPressed()
                }
            }

            checkBoxRules.setOnCheckedChangeListener { button, isChecked ->
                if (checkET()) {
                    buttonResume.isEnabled = isChecked
                    rlResume.isEnabled = isChecked
                }
            }
            HtmlUtils.addHtmlTextToTextView(
                rulesText, getString(R.string.I_agree, getString(R.string.choose_terms_i_agree),
                    getString(R.string.choose_terms_privacy_policy_link1),
                    getString(R.string.choose_terms_privacy_policy_link2))
            )

            // Users who already agreed get the checkbox hidden and pre-checked, so the text
            // listener alone can enable the button.
            if(prefs.isAgree()) {
                checkBoxRulesLayout.gone()
                checkBoxRules.isChecked = true
                tv1.text = getString(R.string.choose_terms_save)
            }

            if (prefs.isFirstLaunch()) {
                subHeader.visible()
                subHeader1.visible()
                // On first launch the checkbox layout is shown even if the branch above hid it.
                checkBoxRulesLayout.visible()
                backButtonLayout.visibility = View.GONE
                imageTop.visibility = View.VISIBLE
            } else {
                // Restores the stored start and term. fillEditTexts with fillObstetricTerm = true
                // then recomputes week and day from beginPregnancy, replacing the values just
                // read.
                beginPregnancy.timeInMillis = prefs.readPregnancyTime().beginPregnancy
                week = prefs.readPregnancyTime().obstetricTermWeek
                day = prefs.readPregnancyTime().obstetricTermDay

                fillEditTexts(fillLastMenstruation = true, fillDateOfBirth = true, fillObstetricTerm = true, fillDateOfConception = true)
                subHeader.gone()
                subHeader1.gone()
                backButtonLayout.visibility = View.VISIBLE
                backButtonLayout.onClick { onBackPressed() }
                imageTop.visibility = View.GONE
            }

            // отключить возможность вручную вводить цифры в полях
            etLastMenstruation.showSoftInputOnFocus = false
            etDateOfBirth.showSoftInputOnFocus = false
            etObstetricTerm.showSoftInputOnFocus = false
            etDateOfConception.showSoftInputOnFocus = false

            // отключить возможность вручную вводить цифры в полях (для клавиатуры)
            etLastMenstruation.setOnFocusChangeListener { view, hasFocus -> if (hasFocus) etLastMenstruation.callOnClick() }
            // Focus (for example from the keyboard's next action) is turned into a click, so the
            // picker or dialog opens instead of text entry.
            etDateOfBirth.setOnFocusChangeListener { view, hasFocus -> if (hasFocus) etDateOfBirth.callOnClick() }
            etObstetricTerm.setOnFocusChangeListener { view, hasFocus -> if (hasFocus) etObstetricTerm.callOnClick() }
            etDateOfConception.setOnFocusChangeListener { view, hasFocus -> if (hasFocus) etDateOfConception.callOnClick() }

            cal1.onClick(OpenLastMenstruationPicker(this))
            cal2.onClick(OpenDateOfBirthPicker(this))
            cal3.onClick(OpenObstetricTermDialog(this))
            cal4.onClick(OpenDateOfConceptionPicker(this))

            etLastMenstruation.onClick {
                // The picker opens on the field's current date, or today when nothing is set yet.
                openDatePicker(lastMenstruationCallback, LimitUtils.LIMIT_LAST_MENSTRUATION, calendarLastMenstruation)
            }
            etDateOfBirth.onClick {
                openDatePicker(dateOfBirthCallback, LimitUtils.LIMIT_DATE_OF_BIRTH, calendarDateOfBirth)
            }
            etObstetricTerm.onClick {
                openObstetricTermDialog()
            }
            etDateOfConception.onClick {
                openDatePicker(dateOfConceptionCallback, LimitUtils.LIMIT_DATE_OF_CONCEPTION, calendarDateOfConception)
            }

            lastMenstruation.onClick(FocusLastMenstruation(this))
            dateOfBirth.onClick(FocusDateOfBirth(this))
            obstetricTerm.onClick(FocusObstetricTerm(this))
            dateOfConception.onClick(FocusDateOfConception(this))

            // Runs on every text change in any of the four fields, including the programmatic
            // setText calls from fillEditTexts. It enables the button only while the checkbox is
            // checked and disables it once every field is empty.
            TextListener {
                if (checkET()) {
                    if(checkBoxRules.isChecked) {
                        rlResume.isEnabled = true
                        buttonResume.isEnabled = true
                    }
                } else {
                    rlResume.isEnabled = false
                    buttonResume.isEnabled = false
                }
            }.run {
                etLastMenstruation.addTextChangedListener(this)
                etDateOfBirth.addTextChangedListener(this)
                etObstetricTerm.addTextChangedListener(this)
                etDateOfConception.addTextChangedListener(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold the destroyed view tree.
        binding = null
    }

    /**
     * True when at least one field has text; false when there is no binding.
     */
    private fun checkET(): Boolean {
        binding?.apply {
            return etLastMenstruation.text.toString().isNotEmpty()
                    || etDateOfBirth.text.toString().isNotEmpty()
                    || etObstetricTerm.text.toString().isNotEmpty()
                    || etDateOfConception.text.toString().isNotEmpty()
        }
        return false
    }

    /**
     * Min and max dates are set relative to today. Calendar normalizes out-of-range values, so in
     * March, MONTH − 11 lands on April of the previous year. Last menstruation then allows about
     * 11 months back up to today. Date of birth allows 2 months back to 11 months ahead.
     * Conception allows 11 months plus 2 weeks back to 2 weeks ahead.
     */
    private fun openDatePicker(callBack: DatePickerDialog.OnDateSetListener, limit: Int = 0, defaultDate: Calendar?) {
        val cal = defaultDate ?: Calendar.getInstance()
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        when (limit) {
            0 -> {
                // никаких лимитов
            }
            LimitUtils.LIMIT_LAST_MENSTRUATION -> {
                minDate.set(Calendar.MONTH, minDate.get(Calendar.MONTH) - 11)
            }
            LimitUtils.LIMIT_DATE_OF_BIRTH -> {
                minDate.set(Calendar.MONTH, minDate.get(Calendar.MONTH) - 2)
                maxDate.set(Calendar.MONTH, maxDate.get(Calendar.MONTH) + 11)
            }
            LimitUtils.LIMIT_DATE_OF_CONCEPTION -> {
                minDate.set(Calendar.MONTH, minDate.get(Calendar.MONTH) - 11)
                minDate.set(Calendar.WEEK_OF_YEAR, minDate.get(Calendar.WEEK_OF_YEAR) - 2)
                maxDate.set(Calendar.WEEK_OF_YEAR, maxDate.get(Calendar.WEEK_OF_YEAR) + 2)
            }
        }
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        DatePickerDialog.Builder(
            callBack,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        ).setAccentColor(ContextCompat.getColor(context!!, R.color.BabyGradientLight)) // color of button
            .setMinDate(minDate)
            .setMaxDate(maxDate)
            .build()
            .show(childFragmentManager, TAG)
    }

    private fun openObstetricTermDialog() {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(getString(R.string.choose_terms_obstetric_term))

        val dialogLayout = LayoutInflater.from(context)
            .inflate(R.layout.dialog_obstetric_term, view as ViewGroup?, false)
        // These locals shadow the week and day fields, hence the this@DetermineTimeFragment
        // qualifier wherever the fields are meant.
        val week = dialogLayout.findViewById<View>(R.id.week) as EditText
        val day = dialogLayout.findViewById<View>(R.id.day) as EditText

        this@DetermineTimeFragment.week?.let {
            week.setText(it.toString())
        }
        this@DetermineTimeFragment.day?.let {
            day.setText(it.toString())
        }

        // InputFilterMinMax gets the bounds 1–42 for weeks and 1–7 for days.
        week.filters = arrayOf<InputFilter>(InputFilterMinMax(1, 42))
        day.filters = arrayOf<InputFilter>(InputFilterMinMax(1, 7))

        builder.setView(dialogLayout)

        builder.setPositiveButton(android.R.string.ok) { dialog, which ->
            if (week.text.toString().isNotEmpty()) {
                dialog.dismiss()
                this@DetermineTimeFragment.week = week.text.toString().toInt()
                this@DetermineTimeFragment.day = if (day.text.toString().isNotEmpty()) day.text.toString()
                    .toInt() else 0

                binding?.etObstetricTerm?.setText(getString(R.string.choose_terms_week_days, this@DetermineTimeFragment.week, this@DetermineTimeFragment.day))

                // The start is set back from now by the whole term. Example: week 10, day 3 gives
                // 73 days, which is 6,307,200,000 ms before now. The toLong() keeps the product in
                // Long.
                this@DetermineTimeFragment.week?.let { week ->
                    this@DetermineTimeFragment.day?.let { day ->
                        beginPregnancy.timeInMillis = System.currentTimeMillis() - (week.toLong() * 7 + day) * 24 * 3600 * 1000
                    }
                }
                // The term field was just set from the dialog, so it is skipped; the three date
                // fields are derived from the new start.
                fillEditTexts(fillLastMenstruation = true, fillDateOfBirth = true, fillObstetricTerm = false, fillDateOfConception = true)
            } else {
                // With no week entered, nothing is stored and a toast asks for week and day.
                activity?.runOnUiThread(ToastRunnable(this@DetermineTimeFragment, R.string.choose_terms_specify_week_day))
            }
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, which -> dialog.cancel() }
        builder.show()

    }

    /**
     * Formats myCalendar rather than any argument, so the caller must load the wanted date into
     * myCalendar first.
     */
    private fun setText(et: EditText) {
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        et.setText(sdf.format(myCalendar.time))
    }

    /**
     * Each enabled block derives its value from beginPregnancy, stores it in the field's calendar
     * and, for dates, goes through myCalendar to show it. A missing calendar is created so that
     * saveInfo records it. The flag left false is the one the user just entered, which keeps that
     * input from being overwritten.
     */
    private fun fillEditTexts(
        fillLastMenstruation: Boolean,
        fillDateOfBirth: Boolean,
        fillObstetricTerm: Boolean,
        fillDateOfConception: Boolean
    ) {
        if(fillLastMenstruation) {
            myCalendar.timeInMillis = beginPregnancy.timeInMillis
            if (calendarLastMenstruation == null) {
                calendarLastMenstruation = Calendar.getInstance()
            }
            calendarLastMenstruation?.let {
                it.timeInMillis = beginPregnancy.timeInMillis
            }
            binding?.etLastMenstruation?.let {
                setText(it)
            }
        }
        if(fillDateOfBirth) {
            // Due date = start + 280 days, matching the subtraction in dateOfBirthCallback.
            myCalendar.timeInMillis = beginPregnancy.timeInMillis + 40 * 7 * 24 * 60 * 60 * 1000L
            if (calendarDateOfBirth == null) {
                calendarDateOfBirth = Calendar.getInstance()
            }
            calendarDateOfBirth?.let {
                it.timeInMillis = beginPregnancy.timeInMillis + 40 * 7 * 24 * 60 * 60 * 1000L
            }
            binding?.etDateOfBirth?.let {
                setText(it)
            }
        }
        if(fillObstetricTerm) {
            // Days between now and the start, split into weeks and days. Example: 45 days gives
            // week 6, day 3. Up to 6 days (zero included) leave week at 0 with the days as they
            // are.
            val passedDays = DateTimeUtils.daysBetween(System.currentTimeMillis(), beginPregnancy.timeInMillis)
            var weekPeriod = 0
            var days = passedDays

            if (days > 6) {
                weekPeriod = days / 7
                days %= 7
            }
            this@DetermineTimeFragment.week = weekPeriod
            this@DetermineTimeFragment.day = days
            binding?.etObstetricTerm?.setText(DateTimeUtils.getWeeksAndDays(context!!, passedDays))
        }
        if(fillDateOfConception) {
            // Conception = start + 14 days, matching the subtraction in dateOfConceptionCallback.
            myCalendar.timeInMillis = beginPregnancy.timeInMillis + 2 * 7 * 24 * 60 * 60 * 1000
            if (calendarDateOfConception == null) {
                calendarDateOfConception = Calendar.getInstance()
            }
            calendarDateOfConception?.let {
                it.timeInMillis = beginPregnancy.timeInMillis + 2 * 7 * 24 * 60 * 60 * 1000
            }
            binding?.etDateOfConception?.let {
                setText(it)
            }
        }
    }

    /**
     * Passes the start to RootActivity and stores all values; calendars that were never set are
     * saved as null.
     */
    private fun saveInfo() {
        (activity as RootActivity).sendDate(beginPregnancy.timeInMillis)
        prefs.savePregnancyTime(
            PregnancyTimeModel(
                beginPregnancy = beginPregnancy.timeInMillis,
                lastMenstruation = calendarLastMenstruation?.timeInMillis,
                dateOfBirth = calendarDateOfBirth?.timeInMillis,
                obstetricTermWeek = week,
                obstetricTermDay = day,
                dateOfConception = calendarDateOfConception?.timeInMillis
            )
        )
    }

    /**
     * Only year, month and day change; the hour and minute that myCalendar already had are kept,
     * so derived dates carry that time of day.
     */
    private fun setDate(year: Int, month: Int, day: Int) {
        myCalendar.set(Calendar.YEAR, year)
        myCalendar.set(Calendar.MONTH, month)
        myCalendar.set(Calendar.DAY_OF_MONTH, day)
    }

    override fun onResume() {
        super.onResume()
        // Lays the content out behind the status bar with dark status icons; a color of 0 makes
        // the bar fully transparent.
        val orientation = activity?.window?.decorView
        orientation?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity?.window?.statusBarColor = 0
    }
}
