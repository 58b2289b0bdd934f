/*
 * Binds the weight-tracker screen layout to typed, non-null fields. inflate builds the tree from
 * R.layout.fragment_weight_tracker and hands its root to bind. bind looks up sixteen child views
 * by id and passes them, with the root, to the private constructor. Callers can also call bind
 * directly on a tree inflated elsewhere. A missing child stops binding with an exception naming
 * its id, so a partly filled binding is never returned.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pregnancy.R;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot, while the public
 * final fields give direct access to each child.
 */
public final class FragmentWeightTrackerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its RelativeLayout type depends on the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final RelativeLayout buttonAdd;

  /**
   * Chart view from the hellocharts library; bind requires it like every other child, so a layout
   * without it cannot be bound.
   */
  @NonNull
  public final LineChartView chart;

  @NonNull
  public final TextView chartHeader;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout headerText2;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final RecyclerView rvWeight;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvWeight1;

  @NonNull
  public final EditText weightCurrent;

  @NonNull
  public final ImageView weightIcon;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; it stores references and does no lookups itself.
   */
  private FragmentWeightTrackerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull RelativeLayout appbarLayout,
      @NonNull FloatingActionButton back, @NonNull RelativeLayout buttonAdd,
      @NonNull LineChartView chart, @NonNull TextView chartHeader, @NonNull TextView headerText,
      @NonNull RelativeLayout headerText2, @NonNull ImageView img,
      @NonNull RelativeLayout imgLayout, @NonNull RecyclerView rvWeight, @NonNull NestedScrollView sv,
      @NonNull TextView tv1, @NonNull TextView tvWeight1, @NonNull EditText weightCurrent,
      @NonNull ImageView weightIcon) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarLayout = appbarLayout;
    this.back = back;
    this.buttonAdd = buttonAdd;
    this.chart = chart;
    this.chartHeader = chartHeader;
    this.headerText = headerText;
    this.headerText2 = headerText2;
    this.img = img;
    this.imgLayout = imgLayout;
    this.rvWeight = rvWeight;
    this.sv = sv;
    this.tv1 = tv1;
    this.tvWeight1 = tvWeight1;
    this.weightCurrent = weightCurrent;
    this.weightIcon = weightIcon;
  }

  /**
   * Returns the root handed to bind, already narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container-specific layout params are built and the view stays
   * detached.
   */
  @NonNull
  public static FragmentWeightTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view, and makes inflate return the layout's own root rather than
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_weight_tracker, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightTrackerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view that was not found,
    // skipping the constructor. For example, if appbar and appbarLayout are found but back is not,
    // id equals R.id.back when control reaches the throw below.
    missingId: {
      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      RelativeLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      FloatingActionButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      RelativeLayout buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartHeader;
      TextView chartHeader = ViewBindings.findChildViewById(rootView, id);
      if (chartHeader == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.headerText2;
      RelativeLayout headerText2 = ViewBindings.findChildViewById(rootView, id);
      if (headerText2 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.rvWeight;
      RecyclerView rvWeight = ViewBindings.findChildViewById(rootView, id);
      if (rvWeight == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvWeight1;
      TextView tvWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight1 == null) {
        break missingId;
      }

      id = R.id.weightCurrent;
      EditText weightCurrent = ViewBindings.findChildViewById(rootView, id);
      if (weightCurrent == null) {
        break missingId;
      }

      id = R.id.weight_icon;
      ImageView weightIcon = ViewBindings.findChildViewById(rootView, id);
      if (weightIcon == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new FragmentWeightTrackerBinding((RelativeLayout) rootView, appbar, appbarLayout, back,
          buttonAdd, chart, chartHeader, headerText, headerText2, img, imgLayout, rvWeight, sv, tv1,
          tvWeight1, weightCurrent, weightIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
