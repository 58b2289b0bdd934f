/*
 * Binds the item_week layout to final fields so callers reach its views without their own lookups.
 * The root is a RelativeLayout holding nested RelativeLayouts, two week text views, a number text
 * view and a SquareGridItem. Both inflate overloads inflate the layout and hand the root to bind.
 * bind resolves the eight child ids in a fixed order and constructs the binding only when every
 * one is present. A missing id stops the lookups at that point and becomes a NullPointerException
 * carrying that id's resource name.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pregnancy.R;
import com.quadarix.pregnancy.views.SquareGridItem;

public final class ItemWeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chosenLayout;

  @NonNull
  public final RelativeLayout currentDayLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView numberTV;

  /**
   * bind receives this view typed as the app's SquareGridItem, so the view under this id in the
   * layout has to be of that class.
   */
  @NonNull
  public final SquareGridItem squareItem;

  @NonNull
  public final RelativeLayout strokeLayout;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView weekCurrent;

  private ItemWeekBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout chosenLayout,
      @NonNull RelativeLayout currentDayLayout, @NonNull RelativeLayout imageLayout,
      @NonNull TextView numberTV, @NonNull SquareGridItem squareItem,
      @NonNull RelativeLayout strokeLayout, @NonNull TextView week, @NonNull TextView weekCurrent) {
    this.rootView = rootView;
    this.chosenLayout = chosenLayout;
    this.currentDayLayout = currentDayLayout;
    this.imageLayout = imageLayout;
    this.numberTV = numberTV;
    this.squareItem = squareItem;
    this.strokeLayout = strokeLayout;
    this.week = week;
    this.weekCurrent = weekCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The single-argument overload arrives here with a null parent and false, so the layout is built
   * detached and without layout parameters taken from a parent.
   */
  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id set to its
    // own id, so a layout lacking both week and weekCurrent reports only week.
    missingId: {
      id = R.id.chosenLayout;
      RelativeLayout chosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (chosenLayout == null) {
        break missingId;
      }

      id = R.id.currentDayLayout;
      RelativeLayout currentDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentDayLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.numberTV;
      TextView numberTV = ViewBindings.findChildViewById(rootView, id);
      if (numberTV == null) {
        break missingId;
      }

      id = R.id.squareItem;
      SquareGridItem squareItem = ViewBindings.findChildViewById(rootView, id);
      if (squareItem == null) {
        break missingId;
      }

      id = R.id.strokeLayout;
      RelativeLayout strokeLayout = ViewBindings.findChildViewById(rootView, id);
      if (strokeLayout == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.weekCurrent;
      TextView weekCurrent = ViewBindings.findChildViewById(rootView, id);
      if (weekCurrent == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a root of any other class fails here with a
      // ClassCastException even when every child was found.
      return new ItemWeekBinding((RelativeLayout) rootView, chosenLayout, currentDayLayout,
          imageLayout, numberTV, squareItem, strokeLayout, week, weekCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
