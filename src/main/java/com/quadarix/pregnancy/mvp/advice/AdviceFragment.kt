/*
 * Shows a week-by-week pregnancy advice screen: a horizontal week picker, an embryo picture over a
 * per-week gradient, size figures, and three optional advice cards. The week index comes from the
 * stored pregnancy start date and is clamped to the picker's range. On view creation the assets,
 * JSON and string arrays are loaded once into the fragment's lists. The view is then filled for
 * that index, and the picker's change, scroll and click callbacks refill it as the user moves.
 * Every view helper goes through the nullable binding, so it does nothing once the view is
 * destroyed.
 */
package com.quadarix.pregnancy.mvp.advice

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.GsonBuilder
import com.quadarix.common.codezfox.extension.ToastRunnable
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.analytics.AnalyticsUtils
import com.quadarix.pregnancy.databinding.FragmentAdviceBinding
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.model.EmbryoText
import com.quadarix.pregnancy.model.Week
import com.quadarix.pregnancy.mvp.Screens
import com.quadarix.pregnancy.mvp.advice.adapter.WeekAdapter
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.utils.DateTimeUtils
import com.quadarix.pregnancy.utils.MetricUtils
import com.quadarix.pregnancy.utils.Utils
import java.io.IOException
import java.util.ArrayList
import kotlin.math.abs
import me.codezfox.extension.gone
import me.codezfox.extension.invisible
import me.codezfox.extension.onClick
import me.codezfox.extension.visible
import org.jetbrains.anko.dimen
import org.jetbrains.anko.doAsync

class AdviceFragment : BaseMvpFragment() {

    /**
     * Also read again by setPosition and setProgressBar, so a changed start date is picked up when
     * they rerun.
     */
    private val prefs = DaggerUtils.appComponent.providePreferenceRepository()

    /**
     * Index of the week in view; it is shared by the picker listeners, the card click handlers and
     * the refresh code.
     */
    private var position: Int = 0

    /**
     * Sets the initial capacity of gradients, and getList builds weeks 1 until n, giving 41 picker
     * items.
     */
    private val n = 42

    private val adapter = WeekAdapter(WeekClickListener(this))

    private var binding: FragmentAdviceBinding? = null
    private val gradients = ArrayList<GradientDrawable>(n)

    /**
     * Together with oldCurrent and oldNew, this gates the scroll listener: a WeekStepper is
     * started only while lock is false and the reported positions differ from these saved ones.
     */
    @Volatile
    internal var lock = false
    internal var oldCurrent = 0
    internal var oldNew = 0

    private val drawablesEmbryo = ArrayList<Drawable>()
    private var textsEmbryo: Array<EmbryoText>? = null

    private var textsChild: Array<String>? = null //advice for baby's health
    private var textsMother: Array<String>? = null //advice for mother
    private var textsTip: Array<String>? = null //tip

    private var colors: IntArray? = null

    override fun provideYourFragmentView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAdviceBinding.inflate(inflater, parent, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPosition()
    }

    private fun setPosition() {
        // The clamp below keeps position inside the picker's items, while AdviceUtils.currentWeek
        // keeps the unclamped number. For example, a week number of 45 gives position 41 but
        // currentWeek 45.
        val weekNumber = DateTimeUtils.getWeekOfPregnancy(prefs.readPregnancyTime().beginPregnancy)
        position = when {
            weekNumber > 41 -> 41
            weekNumber < 0 -> 1
            else -> weekNumber
        }
        AdviceUtils.currentWeek = weekNumber
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            super.onViewCreated(view, savedInstanceState)

            (activity as RootActivity).track(AnalyticsUtils.TIPS_SCREEN)

            scrollView.isNestedScrollingEnabled = false
            // This must come before setData, which sizes gradients from colors and dereferences it
            // with !!.
            colors = resources.getIntArray(R.array.colorsBG)
            AdviceUtils.colors = colors

            // The order here matters. showReview sets the visibility of reviewLayout, and
            // changeTempLayoutHeight reads it later. setData fills the lists that setText,
            // setAdvices and setContent index.
            showReview()
            setProgressBar()
            setData()
            setText(position)
            setAdvices(position)
            setContent(position)
            image.setImageDrawable(drawablesEmbryo[position])

            if (position == 0) {
                image.scaleX = 0.7f
                image.scaleY = 0.7f

            }
            adapter.insertData(getList())
            weeksRV.adapter = adapter
            weeksRV.scrollToPosition(position)

            setScaleIV(position)
            initViews()
            gone(termLayout)
            changeTempLayoutHeight()

            // Only the advice cards and the spacer change here; the picture and size figures are
            // updated through WeekStepper from the scroll listener.
            weeksRV.addOnItemChangedListener { _, pos ->
                position = pos
                setAdvices(position)
                changeTempLayoutHeight()
            }

            weeksRV.addScrollListener { _, currentPosition, newPosition, _, _ ->
                if (!lock) {
                    if (oldCurrent != currentPosition || oldNew != newPosition) {
                        doAsync(
                            null,
                            WeekStepper(
                                this@AdviceFragment,
                                currentPosition,
                                newPosition,
                                40L
                            )
                        )
                    }
                }
            }

            // The size text is redrawn on every tab change. The full rebuild runs only when
            // AdviceUtils.dateIsChanged is set, and the flag is cleared afterwards so the rebuild
            // happens once per date change. setData keeps the lists it already has, because it
            // only loads lists that are empty.
            addOnChangeTabListener {
                    setText(position)
                    if (AdviceUtils.dateIsChanged) {

                        setPosition()
                        setProgressBar()
                        setData()
                        setText(position)
                        setAdvices(position)
                        setContent(position)
                        adapter.insertData(getList())
                        weeksRV.adapter = adapter
                        weeksRV.scrollToPosition(position)
                        setScaleIV(position)

                        AdviceUtils.dateIsChanged = false
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The condition reads as: current week, or else all three advice texts are empty, because &&
     * binds tighter than ||. In that case the term block is shown; otherwise the spacer height is
     * chosen from whether the review banner is visible.
     */
    internal fun changeTempLayoutHeight() =
        binding?.also { mBinding ->
            // отображаем текущий срок
            if (position == AdviceUtils.currentWeek
                || textsChild?.get(position).isNullOrEmpty()
                && textsMother?.get(position).isNullOrEmpty()
                && textsTip?.get(position).isNullOrEmpty()
            ) {
                visible(mBinding.termLayout)
                if (mBinding.reviewLayout.visibility == View.VISIBLE) {
                    visible(mBinding.tempLayout)
                    mBinding.tempLayout.layoutParams.height =
                        requireActivity().dimen(R.dimen.temp_layout_h_1)
                } else {
                    gone(mBinding.tempLayout)
                }
            } else {
                gone(mBinding.termLayout)
                visible(mBinding.tempLayout)
                if (mBinding.reviewLayout.visibility == View.VISIBLE) {
                    mBinding.tempLayout.layoutParams.height =
                        requireActivity().dimen(R.dimen.temp_layout_h_3)
                } else {
                    mBinding.tempLayout.layoutParams.height =
                        requireActivity().dimen(R.dimen.temp_layout_h_2)
                }
            }
        }

    /**
     * Configures the picker's fling and transform behaviour and attaches the card click handlers;
     * it is called once from onViewCreated.
     */
    private fun initViews() = binding?.apply {
        weeksRV.setOverScrollEnabled(true)
        weeksRV.setSlideOnFling(true)
        weeksRV.setOffscreenItems(50)

        weeksRV.setSlideOnFlingThreshold(500)

        // These two values are captured by the transformer lambda and outlive each call. The text
        // colour is taken once while an item is centred and then reused for items drawn
        // off-centre.
        var color: Int = 0
        var colorSaved = false

        weeksRV.setClampTransformProgressAfter(2)

        // Inside this lambda, position is the item's offset from the centre and shadows the
        // fragment field. An offset of 0 gives currentPos 1, and an offset of 1 or more gives 0 or
        // less.
        weeksRV
            .setItemTransformer { view, position ->
                val textView =
                    view.findViewById<TextView>(R.id.numberTV)
                val circle =
                    view.findViewById<RelativeLayout>(R.id.chosenLayout)
                val week = view.findViewById<TextView>(R.id.week)
                val tvCurrentDay = view.findViewById<TextView>(R.id.weekCurrent)
                val imageView =
                    view.findViewById<RelativeLayout>(R.id.currentDayLayout)
                val currentPos = 1 - abs(position)
                // For example, an offset of 0.2 gives currentPos 0.8. That counts as centred, so
                // the item gets white text, a visible circle and scale 0.8 + 0.3 × 0.8 = 1.04.
                if (currentPos > 0.75) {
                    if (!colorSaved) {
                        // The colour is indexed by the number shown in the item minus one, so week
                        // "1" uses colors[0].
                        color = colors!![Integer.parseInt(textView.text.toString()) - 1]

                        colorSaved = true
                    }

                    textView.setTextColor(Color.WHITE)

                    visible(circle)
                    if (tvCurrentDay.visibility != View.VISIBLE) {
                        visible(week)
                    }
                } else {
                    if (colorSaved) {
                        // The saved colour is released only in the band just outside the centred
                        // zone, so the next centred item stores its own colour.
                        if (currentPos <= 0.75 && currentPos > 0.5) {
                            colorSaved = false
                        }
                    }

                    if (imageView.visibility == View.VISIBLE) {
                        textView.setTextColor(Color.WHITE) // Белый цвет текущей недели
                    } else {
                        textView.setTextColor(color)
                    }

                    invisible(circle)
                    invisible(week)
                }

                // The scale runs from 1.1 for the centred item down to 0.8 one item away. Beyond
                // that it keeps shrinking, because currentPos becomes negative.
                view.scaleX = 0.8f + 0.3f * currentPos
                view.scaleY = 0.8f + 0.3f * currentPos
            }

        // Each handler reads the fragment's position when tapped, not when attached; a missing
        // text array sends an empty string.
        cvBaby.onClick { goToDetailsScreen(AdviceUtils.TYPE_BABY, textsChild?.get(position) ?: "") }
        showChildButton.onClick { goToDetailsScreen(AdviceUtils.TYPE_BABY, textsChild?.get(position) ?: "") }
        cvMother.onClick { goToDetailsScreen(AdviceUtils.TYPE_MOTHER, textsMother?.get(position) ?: "") }
        showMotherAdviceButton.onClick { goToDetailsScreen(AdviceUtils.TYPE_MOTHER, textsMother?.get(position) ?: "") }
        cvTip.onClick { goToDetailsScreen(AdviceUtils.TYPE_TIP, textsTip?.get(position) ?: "") }
        showTipButton.onClick { goToDetailsScreen(AdviceUtils.TYPE_TIP, textsTip?.get(position) ?: "") }
    }

    private fun goToDetailsScreen(type: Int, text: String) {
        router?.navigateTo(Screens.AdviceDetailsScreen(position, type, text))
    }

    private fun setData() {
        //fill array of BG colors
        if (gradients.isEmpty()) {
            // colors is set in onViewCreated before this call. Each gradient fades from the week's
            // colour at the top into white.
            for (i in 0 until colors?.size!!) {
                //color for certain week
                gradients.add(
                    i, GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            colors!![i],
                            Color.WHITE,
                            Color.WHITE
                        )
                    )
                )
            }
        }

        //load embryo drawables from assets
        if (drawablesEmbryo.isEmpty()) {
            // This loads embryo_1 to embryo_40, so index 0 holds embryo_1. A file that fails to
            // load is skipped, and every later drawable then shifts down one index.
            for (i in 1 until 41) {
                try {
                    val stream = activity?.assets?.open("embryo/embryo_$i.png")
                    val drawable = Drawable.createFromResourceStream(
                        context!!.resources,
                        null,
                        stream,
                        null
                    )
                    stream?.close()
                    if (drawable != null) {
                        drawablesEmbryo.add(drawable)
                        //duplicate drawables.
                        if (i == 40) {
                            drawablesEmbryo.add(drawable)
                            drawablesEmbryo.add(drawable)
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }

            }
        }

        //fill the array of param text
        if (textsEmbryo.isNullOrEmpty()) {

            val weeks = loadJSONFromAsset()

            // On a read failure a toast is posted to the UI thread and textsEmbryo stays null, so
            // setText then returns without changing anything.
            if (weeks == null) {
                activity?.runOnUiThread(
                    ToastRunnable(
                        this@AdviceFragment,
                        R.string.alert_error
                    )
                )
            } else {
                val gson = GsonBuilder().create()
                textsEmbryo = gson.fromJson(weeks, Array<EmbryoText>::class.java)
            }
        }

        val res = context?.resources

        //advices for mother, articles for baby and tips

        if (textsChild.isNullOrEmpty()) {
            textsChild = res?.getStringArray(R.array.article_baby_week)
        }

        if (textsMother.isNullOrEmpty()) {
            textsMother = res?.getStringArray(R.array.article_mother_week)
        }

        if (textsTip.isNullOrEmpty()) {
            textsTip = res?.getStringArray(R.array.article_tip_week)
        }
    }

    internal fun setContent(week: Int) {
        // The bound is checked against gradients only. drawablesEmbryo is assumed to be at least
        // as long.
        if (!gradients.indices.contains(week)) {
            return
        }

        binding?.scrollView?.background = gradients[week]
        binding?.image?.setImageDrawable(drawablesEmbryo[week])
        setScaleIV(week)
    }

    private fun setAdvices(week: Int) = binding?.run {

        //show advice for current week
        if (textsChild.isNullOrEmpty() || week !in textsChild!!.indices) return@run

        if (textsChild?.get(week).isNullOrEmpty()) {
            gone(adviceBabyLayout)
        } else {
            visible(adviceBabyLayout)
            textChild.text = textsChild?.get(week)
        }

        if (textsMother?.get(week).isNullOrEmpty()) {
            gone(motherAdviceLayout)
        } else {
            visible(motherAdviceLayout)
            textMother.text = textsMother?.get(week)
        }

        if (textsTip?.get(week).isNullOrEmpty()) {
            gone(tipLayout)
        } else {
            visible(tipLayout)
            textTip.text = textsTip?.get(week)
        }
    }

    //choose scale for imageView depending on size pictures embryo
    private fun setScaleIV(week: Int) = binding?.apply {
        // The picture grows in four bands of week index, from 0.7 up to full size. An index
        // outside 0..43 leaves the current scale unchanged.
        when (week) {
            in 0..8 -> {
                image?.scaleX = 0.7f
                image?.scaleY = 0.7f
            }
            in 9..13 -> {
                image?.scaleX = 0.8f
                image?.scaleY = 0.8f
            }
            in 14..26 -> {
                image?.scaleX = 0.9f
                image?.scaleY = 0.9f
            }
            in 27..43 -> {
                image?.scaleX = 1f
                image?.scaleY = 1f
            }
        }
    }

    internal fun setText(position: Int) = binding?.run {
        // This returns with the views untouched when the JSON failed to load or the index has no
        // entry.
        if (textsEmbryo.isNullOrEmpty() || position !in textsEmbryo!!.indices) return@run

        // A missing weight hides both figures, even if a height is present.
        if (textsEmbryo?.get(position)?.weight == null) {
            weightHeightLayout?.visibility = View.GONE
        } else {
            weightHeightLayout?.visibility = View.VISIBLE
            if (prefs.isMetricSystem()) {
                weight?.text = getString(
                    R.string.weight_gr,
                    textsEmbryo?.get(position)?.weight,
                    getString(R.string.gr)
                )
                height?.text = getString(
                    R.string.height_sm,
                    textsEmbryo?.get(position)?.height,
                    getString(R.string.sm)
                )
            } else {
                // The stored values may use a decimal comma, which is turned into a dot before
                // conversion. A missing height becomes an empty string.
                val heightInch: String =
                    textsEmbryo?.get(position)?.height?.replace(",", ".")
                        ?.let { heightStr -> MetricUtils.transformHeightCentimeterToInch(heightStr) } ?: ""
                height?.text = getString(R.string.height_sm, heightInch, getString(R.string.dm))
                // The !! cannot fail here, because a null weight already took the branch above.
                val weightGrString: String = textsEmbryo?.get(position)?.weight?.replace(",", ".")!!
                val weightLb = MetricUtils.transformWeightGramToLb(weightGrString)
                weight?.text =
                    getString(R.string.weight_gr, weightLb, getString(R.string.unit_weight_lb))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The fullscreen layout flags let content extend under the now transparent status bar.
        activity?.findViewById<View>(R.id.bottomAppBar)?.visibility = View.VISIBLE

        //We make status bar transparent and draw its background ourselves
        activity?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    internal fun onWeekClick(week: Week, position: Int) {
        // Only the scroll is started here; the picker's item-change and scroll listeners then
        // update the screen.
        binding?.weeksRV?.smoothScrollToPosition(position)
    }

    private fun getList(): ArrayList<Week> {
        val list = ArrayList<Week>()
        for (i in 1 until n) {
            list.add(Week(i))
        }
        return list
    }

    private fun loadJSONFromAsset(): String? = try {
        val stream = activity?.assets?.open("json/baby_info.json")

        val size = stream?.available()

        // The whole asset is read in one call, using available() as its size, and then decoded as
        // UTF-8. Only an IOException is turned into null.
        val buffer = ByteArray(size!!)

        stream?.read(buffer)

        stream?.close()

        String(buffer, charset("UTF-8"))
    } catch (ex: IOException) {
        ex.printStackTrace()
        null
    }

    private fun setProgressBar() = binding?.apply {
        val timePregnancyModel = prefs.readPregnancyTime()

        val beginPregnancy = timePregnancyModel.beginPregnancy
        // The due date is fixed at 280 days after the start. For example, 140 days elapsed gives
        // percent 0.5, progress 50, currentWeek 20 and trimester 2.
        val endPregnancy = beginPregnancy + 280 * DateUtils.DAY_IN_MILLIS

        val duration = endPregnancy - beginPregnancy
        val elapsed = System.currentTimeMillis() - beginPregnancy
        val percent = (elapsed.toDouble()) / duration.toDouble()

        termProgressBar.progress = (100 * percent).toInt()
        // The listener consumes every touch event, so the user cannot drag the bar.
        termProgressBar.setOnTouchListener { v, event -> true }

        val currentWeek = (40 * percent).toInt()

        // A negative elapsed time or a week past 42 gives trimester 0, which hides the label.
        val trimester: Int = when (currentWeek) {
            in 0..12 -> 1
            in 13..26 -> 2
            in 27..42 -> 3
            else -> 0
        }

        if (trimester == 0) {
            invisible(trimesterTV)
        } else {
            trimesterTV.text = getString(R.string.trimester, trimester)
        }

        dateOfBirthTV.text = getString(
            R.string.date_of_birth,
            getString(R.string.choose_terms_date_of_birth),
            DateTimeUtils.getDayMonth(endPregnancy)
        )

        termTV.text = DateTimeUtils.getWeeksAndDaysPlural(
            context!!,
            DateTimeUtils.daysBetween(System.currentTimeMillis(), beginPregnancy)
        ).capitalize()

        timeLeftTV.text = getString(
            R.string.end_time,
            DateTimeUtils.getWeeksAndDaysPlural(
                context!!,
                DateTimeUtils.daysBetween(endPregnancy, System.currentTimeMillis())
            )
        )
    }

    private fun showReview() = binding?.apply {

        // The banner appears only when the launch count is a positive multiple of 3 (3, 6, 9…) and
        // the stored feedback version is not 18.
        if (prefs.getLaunchCount() <= 0 || prefs.getLaunchCount() % 3 != 0
            || (prefs.getAppVersionWhenSendFeedback() == 18)
        ) {
            gone(tempLayout)
            gone(reviewLayout)
            return@apply
        }

        visible(tempLayout)
        visible(reviewLayout)

        buttonYes.onClick {
            // Storing 18 makes the check above hide the banner on later launches.
            prefs.setAppVersionWhenSendFeedback(18)
            Utils.openInPlayMarket(context!!, "com.quadarix.pregnancy")
            gone(reviewLayout)
            // The spacer height depends on whether the banner is visible, so it is recalculated
            // after the banner is hidden.
            changeTempLayoutHeight()
            onReviewClosed()
        }

        buttonNo.onClick(ShowSecondReviewPrompt(this, this@AdviceFragment))
    }

    internal fun onReviewClosed() {
        (activity as RootActivity).track(AnalyticsUtils.CLOSE_FEEDBACK_WINDOW)
    }
}
