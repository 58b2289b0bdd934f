/*
 * Gives typed access to the item_weight layout: a RelativeLayout root with dateTime, increase,
 * week and weight text views and a LinearLayout named l1. Inflation through either inflate
 * overload, and direct binding of an existing view, both finish in bind. bind finds the five
 * children in turn and throws with the first missing id's resource name if any lookup comes back
 * null.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pregnancy.R;

public final class ItemWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView increase;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView weight;

  private ItemWeightBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTime,
      @NonNull TextView increase, @NonNull LinearLayout l1, @NonNull TextView week,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.increase = increase;
    this.l1 = l1;
    this.week = week;
    this.weight = weight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The returned binding's root is in no
   * view hierarchy until the caller adds it.
   */
  @NonNull
  public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup.
    // getResourceName below turns that id into a package:type/entry name for the error message.
    missingId: {
      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.increase;
      TextView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field the constructor sets is
      // non-null, as its annotation states.
      return new ItemWeightBinding((RelativeLayout) rootView, dateTime, increase, l1, week, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
