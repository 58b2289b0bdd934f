/*
 * Static lookup tables that the MVP library queries by class. Presenter classes map to view-state
 * providers, fragment classes map to lists of presenter binders, and strategy classes map to
 * strategy instances. The static initializer fills all three maps once, and nothing in this class
 * writes to them after that. Each lookup is by exact class, so a subclass of a registered type is
 * not found and the call returns null.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.quadarix.common.codezfox.moxy.AddToEndSingleByTagStateStrategy;
import com.quadarix.pregnancy.mvp.list.ListFragment;
import com.quadarix.pregnancy.mvp.list.ListFragment$$PresentersBinder;
import com.quadarix.pregnancy.mvp.list.ListPresenter;
import com.quadarix.pregnancy.mvp.list.ListPresenter$$ViewStateProvider;
import com.quadarix.pregnancy.mvp.main.BottomNavigationPresenter;
import com.quadarix.pregnancy.mvp.main.BottomNavigationPresenter$$ViewStateProvider;
import com.quadarix.pregnancy.mvp.main.TabBarFragment;
import com.quadarix.pregnancy.mvp.main.TabBarFragment$$PresentersBinder;
import com.quadarix.pregnancy.mvp.weightTracker.WeightTrackerFirstLaunchFragment;
import com.quadarix.pregnancy.mvp.weightTracker.WeightTrackerFirstLaunchFragment$$PresentersBinder;
import com.quadarix.pregnancy.mvp.weightTracker.WeightTrackerFirstLaunchPresenter;
import com.quadarix.pregnancy.mvp.weightTracker.WeightTrackerFirstLaunchPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MoxyReflector {

  /**
   * Keyed by presenter class. Values are typed Object and cast to ViewStateProvider when read, so
   * every value put here must implement it.
   */
  private static Map<Class<?>, Object> sViewStateProviders;

  private static Map<Class<?>, List<Object>> sPresenterBinders;

  /**
   * Each strategy class gets one instance that every caller shares. This only works while
   * strategies keep no per-view fields, and AddToEndSingleByTagStateStrategy has none.
   */
  private static Map<Class<?>, Object> sStrategies;

  static {
    sViewStateProviders = new HashMap<>();
    sViewStateProviders.put(BottomNavigationPresenter.class, new BottomNavigationPresenter$$ViewStateProvider());
    sViewStateProviders.put(ListPresenter.class, new ListPresenter$$ViewStateProvider());
    sViewStateProviders.put(WeightTrackerFirstLaunchPresenter.class, new WeightTrackerFirstLaunchPresenter$$ViewStateProvider());

    sPresenterBinders = new HashMap<>();
    sPresenterBinders.put(TabBarFragment.class, Arrays.<Object>asList(new TabBarFragment$$PresentersBinder()));
    sPresenterBinders.put(ListFragment.class, Arrays.<Object>asList(new ListFragment$$PresentersBinder()));
    sPresenterBinders.put(WeightTrackerFirstLaunchFragment.class, Arrays.<Object>asList(new WeightTrackerFirstLaunchFragment$$PresentersBinder()));

    sStrategies = new HashMap<>();
    sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
    sStrategies.put(AddToEndSingleByTagStateStrategy.class, new AddToEndSingleByTagStateStrategy());
    sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
  }

  public static Object getViewState(Class<?> presenterClass) {
    ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
    // A presenter class that is not registered yields null rather than an exception.
    if (viewStateProvider == null) {
      return null;
    }

    return viewStateProvider.getViewState();
  }

  /**
   * Returns the registered list as it is, or null for an unregistered class. Each list registered
   * here holds one binder.
   */
  public static List<Object> getPresenterBinders(Class<?> delegated) {
    return sPresenterBinders.get(delegated);
  }

  public static Object getStrategy(Class<?> strategyClass) {
    return sStrategies.get(strategyClass);
  }
}
