/*
 * Edits one stored weight measurement, passed in the arguments under "weight", by finding its
 * index in the list read from preferences. The current date and value are shown, with pounds used
 * when the metric system is off. Saving writes the parsed weight and the chosen date back into
 * that list entry, sorts the list by date, stores it and goes back. The date field opens a
 * bottom-sheet picker limited to the span from pregnancy start to today. Two text listeners enable
 * the save controls only while both fields are non-empty.
 */
package com.quadarix.pregnancy.mvp.weightEdit

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.analytics.AnalyticsUtils
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.databinding.FragmentWeightEditBinding
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.model.Weight
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.utils.MetricUtils
import com.quadarix.pregnancy.utils.TextListener
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog
import me.codezfox.extension.onClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WeightEditFragment : BaseMvpFragment() {
    /**
     * Set in provideYourFragmentView and cleared in onDestroyView, so view-bound code must run
     * while the view exists.
     */
    private var binding: FragmentWeightEditBinding? = null
    private var weight: Weight? = null
    /**
     * Position of the edited entry in the stored list, found by equality with indexOf.
     */
    private var index: Int = 0
    private val prefs: IPreferencesRepository = DaggerUtils.appComponent.providePreferenceRepository()
    private val TAG = "WeightEditFragment"

    /**
     * Date being edited: seeded from weight.date, changed by the picker and written on save.
     */
    private var myCalendar = Calendar.getInstance()
    private var minCalendar = Calendar.getInstance()

    /**
     * Updates the calendar before re-rendering the field, so the dateET text listener sees the new
     * date.
     */
    private val newDateCallback = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        setDate(year, month, day)
        binding?.dateET?.setText()
    }

    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWeightEditBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding ?: return

        super.onViewCreated(view, savedInstanceState)

        (activity as RootActivity).track(AnalyticsUtils.WEIGHT_EDIT_SCREEN)

        binding!!.dateET.hint = getString(R.string.edit_weight_tracker_input_date_placeholder)
        binding!!.back.onClick { onBackPressed() }

        // Requires the caller to supply a Weight under "weight"; the !! throws if it is absent.
        weight = arguments?.getParcelable<Weight>("weight")!!

        val measures = prefs.readWeight()!!
        index = measures.measures.indexOf(weight!!)

        // Keeps the keyboard closed so taps on the field open the picker instead.
        binding!!.dateET.showSoftInputOnFocus = false

        // Earliest date the picker allows is the stored pregnancy start.
        minCalendar.timeInMillis = prefs.readPregnancyTime().beginPregnancy
        myCalendar.timeInMillis = weight!!.date
        binding!!.dateET.setText()
        binding!!.dateET.onClick { openDatePicker(newDateCallback) }
        binding!!.dateLayout.onClick { openDatePicker(newDateCallback) }

        // The save state depends on both fields, so each listener checks the other field's text
        // too.
        binding!!.weightET.addTextChangedListener(TextListener { text ->
            val isDateFilled = binding!!.dateET.text.toString().isNotEmpty()
            // Если поле не пустое, даешь возможность сохранить вес
            if (text.isNotEmpty() && isDateFilled) {
                binding!!.rlSave.isEnabled = true
                binding!!.buttonSave.isEnabled = true

            } else {
                binding!!.rlSave.isEnabled = false
                binding!!.buttonSave.isEnabled = false
            }
        })

        binding!!.dateET.addTextChangedListener(TextListener { text ->
            val isWeightFilled = binding!!.weightET.text.toString().isNotEmpty()
            // Если поле не пустое, даешь возможность сохранить вес
            if (text.isNotEmpty() && isWeightFilled) {
                binding!!.rlSave.isEnabled = true
                binding!!.buttonSave.isEnabled = true
            } else {
                binding!!.rlSave.isEnabled = false
                binding!!.buttonSave.isEnabled = false
            }
        })

        // Commas become dots before parsing, so "62,5" parses as 62.5; text that does not parse
        // leaves the click without saving anything.
        binding!!.buttonSave.onClick {
            weight?.weight = if (prefs.isMetricSystem()) {
                binding!!.weightET.text.toString().replace(",", ".").toFloatOrNull() ?: return@onClick
            } else {
                // Outside the metric system the entry is read as pounds and converted before
                // storing.
                MetricUtils.fromLbToKilogram(
                    binding!!.weightET.text.toString().replace(",", ".").toFloatOrNull() ?: return@onClick
                )
            }

            measures.measures[index].weight = weight?.weight!!
            measures.measures[index].date = myCalendar.timeInMillis
            // A changed date can move the entry, so sorting keeps the list in date order.
            if (measures.measures.size > 1) measures.measures.sortBy { it.date }
            prefs.saveWeight(measures)
            println(measures)
            onBackPressed()
        }

        setData()

        // setData also runs from the listener registered here, refreshing the unit-dependent hint
        // and value.
        addOnChangeTabListener {
            setData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setData() {
        binding ?: return
        // Хинт и значение зависят от системы мер
        binding!!.weightET.hint = getString(
            R.string.edit_weight_tracker_input_weight_placeholder,
            MetricUtils.unit(context!!)
        )
        val num = if (prefs.isMetricSystem()) {
            weight?.weight
        } else {
            // Stored weight is converted for display when the metric system is off.
            MetricUtils.transformWeightKilogramToLb(weight?.weight!!).toFloat()
        }
        with(binding!!.weightET) {
            setText(getString(R.string.weight_float, num))
        }
    }

    private fun openDatePicker(listener: DatePickerDialog.OnDateSetListener) {
        // A separate calendar is used, so only the OnDateSetListener callback changes myCalendar.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = myCalendar.timeInMillis
        DatePickerDialog.Builder(
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
            .setAccentColor(ContextCompat.getColor(context!!, R.color.green))
            .setMinDate(minCalendar)
            .setMaxDate(Calendar.getInstance())
            .build()
            .show(childFragmentManager, TAG)
    }

    /**
     * Formats myCalendar as day, abbreviated month and year in the default locale.
     */
    private fun EditText.setText() {
        setText(SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(myCalendar.time))
    }

    /**
     * Only year, month and day change, so the saved timestamp keeps the time of day from the
     * original weight.date.
     */
    private fun setDate(year: Int, month: Int, day: Int) {
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = month
        myCalendar[Calendar.DAY_OF_MONTH] = day
    }

    /**
     * On every resume the bottom bar is shown and the layout extends under a transparent status
     * bar.
     */
    override fun onResume() {
        super.onResume()

        activity?.findViewById<View>(R.id.bottomAppBar)?.visibility = View.VISIBLE
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }
}
