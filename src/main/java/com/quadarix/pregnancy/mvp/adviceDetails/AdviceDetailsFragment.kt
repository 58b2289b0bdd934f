/*
 * Shows the full text of one advice article. The week position, the article text and the type are
 * read from the fragment arguments. The type selects the analytics event, the background colours,
 * the header gradient, the back icon, the app bar height and the header image. The host's bottom
 * app bar is hidden when the view is created and again on each resume. A back press plays a hide
 * animation and hides the view before the base class handles it.
 */
package com.quadarix.pregnancy.mvp.adviceDetails

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.analytics.AnalyticsUtils
import com.quadarix.pregnancy.databinding.FragmentAdviceDetailsBinding
import com.quadarix.pregnancy.mvp.advice.AdviceUtils
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import me.codezfox.extension.onClick
import java.io.InputStream

class AdviceDetailsFragment : BaseMvpFragment() {

    /**
     * Set in provideYourFragmentView and cleared in onDestroyView, so no view references are held
     * once the view is gone.
     */
    private var binding: FragmentAdviceDetailsBinding? = null

    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAdviceDetailsBinding.inflate(inflater, parent, false)
        return binding?.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hidden before the base class builds the view; onResume repeats this each time the
        // fragment becomes active again.
        activity?.findViewById<View?>(R.id.bottomAppBar)?.visibility = View.GONE
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.apply {
            super.onViewCreated(view, savedInstanceState)
            // the fragment's root view, not the parameter
            this@AdviceDetailsFragment.view?.visibility = View.INVISIBLE
            view.startAnimation( AnimationUtils.loadAnimation(context, R.anim.animation))
            this@AdviceDetailsFragment.view?.visibility = View.VISIBLE

            backButtonMy.onClick {
                onBackPressed()
            }

            // POSITION is a zero-based week index, shown as position+1. The arguments must be set,
            // or position is null and the !! below throws. A missing key reads as 0.
            val position = arguments?.getInt(AdviceUtils.POSITION)
            val text = arguments?.getString(AdviceUtils.TEXT)
            val type = arguments?.getInt(AdviceUtils.TYPE)

            weekNumber.text = getString(R.string.article_week_number, position!!+1)

            // Any other type keeps the layout's default colours, labels and image, but the article
            // text is still set below.
            when(type){
                AdviceUtils.TYPE_BABY -> {
                    (activity as RootActivity).track(AnalyticsUtils.TIP_DETAILS_SCREEN_BABY)
                    bgLayout.setBackgroundResource(R.color.bgBaby)
                    tvMain.setBackgroundResource(R.color.bgBaby)
                    sv.setBackgroundResource(R.color.bgBaby)
                    typeTV.text = getString(R.string.article_baby)

                    gradientLayout.setBackgroundResource(R.drawable.gradient_baby_details)
                    backButtonMy.setImageResource(R.drawable.back_baby)
                    // 250dp is converted to pixels for the screen density. The mother and tip
                    // headers use 330dp and 170dp.
                    myAppbar.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250f, resources.displayMetrics).toInt()
                    // position is smart-cast to Int here because the position!! above already
                    // proved it non-null.
                    setImageBaby(position)
                }
                AdviceUtils.TYPE_MOTHER -> {
                    (activity as RootActivity).track(AnalyticsUtils.TIP_DETAILS_SCREEN_MOTHER)
                    bgLayout.setBackgroundResource(R.color.bgMother)
                    tvMain.setBackgroundResource(R.color.bgMother)
                    sv.setBackgroundResource(R.color.bgMother)
                    typeTV.text = getString(R.string.article_mother)

                    gradientLayout.setBackgroundResource(R.drawable.gradient_mother_details)
                    backButtonMy.setImageResource(R.drawable.back_mother)
                    myAppbar.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330f, resources.displayMetrics).toInt()
                    // Ten-week bands choose the mother picture. For example, position 15 (week 16)
                    // falls in 10..19 and shows mother_2. Positions outside 0..42 keep the
                    // layout's image.
                    if (position in 0..9)
                        imageWho.setImageResource(R.drawable.mother_1)
                    else if (position in 10..19)
                        imageWho.setImageResource(R.drawable.mother_2)
                    else if (position in 20..29)
                        imageWho.setImageResource(R.drawable.mother_3)
                    else if (position in 30..42)
                        imageWho.setImageResource(R.drawable.mother_4)
                }
                AdviceUtils.TYPE_TIP -> {
                    (activity as RootActivity).track(AnalyticsUtils.TIP_DETAILS_SCREEN_TIPS)
                    bgLayout.setBackgroundResource(R.color.bgTip)
                    tvMain.setBackgroundResource(R.color.bgTip)
                    sv.setBackgroundResource(R.color.bgTip)
                    // The tip title comes from a string array indexed by the zero-based position,
                    // so the array needs an entry for every position passed in.
                    typeTV.text = context?.resources?.getStringArray(R.array.article_tip_title_week)?.get(position)

                    gradientLayout.setBackgroundResource(R.drawable.gradient_tip_details)
                    backButtonMy.setImageResource(R.drawable.back_tip_2)
                    myAppbar.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 170f, resources.displayMetrics).toInt()
                }
            }

            tvMain.text = text

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Loads the embryo picture for a zero-based position from the app assets. The file index is
     * the week number, so position 9 reads embryo/embryo_10.png.
     */
    private fun setImageBaby(number: Int) {

        var number2 = number + 1

        // Weeks 41 and 42 reuse the week 40 picture.
        if (number2 == 41 || number2 == 42) number2 = 40

        // Any failure to open or decode the asset is caught and printed, so the rest of the screen
        // is still shown.
        try {
            val inputstream: InputStream? = activity?.assets?.open("embryo/embryo_$number2.png")

            binding?.imageWho?.setImageDrawable(Drawable.createFromResourceStream(context!!.resources, null, inputstream, null))
            inputstream?.close()

        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * Maps a position to a uniform scale for the header image: 0.5 for 0..8 and 0.6 for 9..13.
     * Because the first matching branch wins, 13 gets 0.6, and 14..43 get 0.7. Other values leave
     * the scale unchanged.
     */
    private fun setScaleIV(number: Int){
        binding?.apply {
            when (number) {
                in 0..8 -> {
                    imageWho.scaleX = 0.5f
                    imageWho.scaleY = 0.5f
                }
                in 9..13 -> {
                    imageWho.scaleX = 0.6f
                    imageWho.scaleY = 0.6f
                }
                in 13..30 -> {
                    imageWho.scaleX = 0.7f
                    imageWho.scaleY = 0.7f
                }
                in 31..43 -> {
                    imageWho.scaleX = 0.7f
                    imageWho.scaleY = 0.7f
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.findViewById<View?>(R.id.bottomAppBar)?.visibility = View.GONE
    }

    /**
     * Starts the hide animation and sets the view GONE before the base class handles back, and
     * always reports the press as consumed.
     */
    override fun onBackPressed(): Boolean {
        val myAnim = AnimationUtils.loadAnimation(context, R.anim.animation_hide)
        view?.startAnimation(myAnim)
        view?.visibility = View.GONE
        super.onBackPressed()
        return true
    }
}
