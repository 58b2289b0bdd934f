/*
 * Typed access to the views of the activity_bottom_navigation_new layout: a LinearLayout root
 * holding two FrameLayouts and a BottomNavigationView. inflate builds the view tree and hands it
 * to bind. bind looks up each child by id and builds the binding only when all three are found.
 * The lookup stops at the first missing id and throws with that id's resource name, so a layout
 * edit that drops or renames an id fails at bind time instead of later.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadarix.pregnancy.R;

public final class ActivityBottomNavigationNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout abContainer;

  @NonNull
  public final BottomNavigationView bnv;

  @NonNull
  public final FrameLayout bottomAppBar;

  private ActivityBottomNavigationNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout abContainer, @NonNull BottomNavigationView bnv,
      @NonNull FrameLayout bottomAppBar) {
    this.rootView = rootView;
    this.abContainer = abContainer;
    this.bnv = bnv;
    this.bottomAppBar = bottomAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomNavigationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the parent only supplies layout params and the
    // call returns this layout's root rather than the parent. Any attaching happens separately
    // afterwards.
    View root = inflater.inflate(R.layout.activity_bottom_navigation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path. id holds the last
    // id tried, which is the one that gets reported.
    missingId: {
      id = R.id.ab_container;
      FrameLayout abContainer = ViewBindings.findChildViewById(rootView, id);
      if (abContainer == null) {
        break missingId;
      }

      id = R.id.bnv;
      BottomNavigationView bnv = ViewBindings.findChildViewById(rootView, id);
      if (bnv == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      FrameLayout bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      return new ActivityBottomNavigationNewBinding((LinearLayout) rootView, abContainer, bnv,
          bottomAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
