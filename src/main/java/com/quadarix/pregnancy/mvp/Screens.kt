/*
 * Maps each navigation destination to a Cicerone SupportAppScreen whose getFragment builds a new
 * fragment on every call. Screens that need data take it through their constructor and put it into
 * the fragment's arguments Bundle under fixed string keys. Those keys are the only link to the
 * receiving fragment, so renaming one on either side breaks the hand-off. Screens itself holds no
 * state and only groups the nested screen classes.
 */
package com.quadarix.pregnancy.mvp

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quadarix.pregnancy.model.Seance
import com.quadarix.pregnancy.model.Weight
import com.quadarix.pregnancy.mvp.advice.AdviceFragment
import com.quadarix.pregnancy.mvp.advice.AdviceUtils
import com.quadarix.pregnancy.mvp.adviceDetails.AdviceDetailsFragment
import com.quadarix.pregnancy.mvp.contraction.ContractionTimerFragment
import com.quadarix.pregnancy.mvp.counterImpulse.ImpulseCounterFragment
import com.quadarix.pregnancy.mvp.counters.CountersFragment
import com.quadarix.pregnancy.mvp.determineTime.DetermineTimeFragment
import com.quadarix.pregnancy.mvp.impulses.ImpulsesFragment
import com.quadarix.pregnancy.mvp.information.InformationFragment
import com.quadarix.pregnancy.mvp.list.ListFragment
import com.quadarix.pregnancy.mvp.main.TabBarFragment
import com.quadarix.pregnancy.mvp.main.TabContainerFragment
import com.quadarix.pregnancy.mvp.main.TabScreens
import com.quadarix.pregnancy.mvp.notifications.TurnOnNotificationsFragment
import com.quadarix.pregnancy.mvp.settings.SettingsFragment
import com.quadarix.pregnancy.mvp.test.TestFragment
import com.quadarix.pregnancy.mvp.weightEdit.WeightEditFragment
import com.quadarix.pregnancy.mvp.weightTracker.WeightTrackerFirstLaunchFragment
import com.quadarix.pregnancy.mvp.weightTracker.WeightTrackerFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class Screens {

  class TabFragmentScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = TabBarFragment()
  }

  /**
   * Argument packing for the tab is left to TabContainerFragment.getNewInstance, which receives
   * the TabScreens value unchanged.
   */
  class TabScreen(private val tabScreen: TabScreens) : SupportAppScreen() {
    override fun getFragment(): Fragment = TabContainerFragment.getNewInstance(tabScreen)
  }

  class CountersScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = CountersFragment()
  }

  class WeightTrackerScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = WeightTrackerFragment()
  }
  class WeightTrackerFirstLaunchScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = WeightTrackerFirstLaunchFragment()
  }

  /**
   * Weight goes into the Bundle through putParcelable, so it must stay Parcelable. The receiving
   * fragment has to read it back under the same "weight" key.
   */
  class WeightEditScreen(private val weight: Weight) : SupportAppScreen() {
    /**
     * The arguments are set inside apply, before the fragment is returned, so they are already
     * present when the router attaches the fragment.
     */
    override fun getFragment(): Fragment = WeightEditFragment().apply {
      arguments = Bundle().apply { putParcelable("weight", weight) }
    }
  }

  class AdviceScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = AdviceFragment()
  }

  /**
   * All three keys come from AdviceUtils, so this screen and the advice details fragment share one
   * source for their names.
   */
  class AdviceDetailsScreen(
    private val position: Int,
    private val type: Int,
    private val text: String = ""
  ) : SupportAppScreen() {
    /**
     * Because text has a default, the TEXT key is always written, even when a caller passes only
     * position and type.
     */
    override fun getFragment(): Fragment = AdviceDetailsFragment().apply {
      arguments = Bundle().apply {
        putInt(AdviceUtils.POSITION, position)
        putString(AdviceUtils.TEXT, text)
        putInt(AdviceUtils.TYPE, type)
      }
    }
  }

  class InformationScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = InformationFragment()
  }

  class SettingsScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = SettingsFragment()
  }

  class TestScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = TestFragment()
  }

  class TurnOnNotificationsScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = TurnOnNotificationsFragment()
  }

  class ImpulseCounterScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = ImpulseCounterFragment()
  }

  class ListScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = ListFragment()
  }

  /**
   * The Seance travels the same way as Weight above, as a Parcelable under the key "seance".
   */
  class ImpulsesScreen(private val seance: Seance) : SupportAppScreen() {
    override fun getFragment(): Fragment = ImpulsesFragment().apply {
      arguments = Bundle().apply { putParcelable("seance", seance) }
    }
  }

  class ContractionTimerScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = ContractionTimerFragment()
  }

  class DetermineTimeScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = DetermineTimeFragment()
  }

  /**
   * Declares only a TAG string for implementing classes to provide.
   */
  interface NamedScreen {
    val TAG: String
  }
}
