/*
 * Binds the first-launch weight setup layout, whose children include two weight inputs, a
 * notifications checkbox and a save card, to typed fields. inflate creates the tree from
 * R.layout.fragment_weight_tracker_first_launch and passes its root to bind. bind looks up
 * seventeen children in a fixed order and only then calls the private constructor. If any child is
 * absent, bind throws instead of returning, so every field of a returned binding refers to a real
 * view.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pregnancy.R;

/**
 * Holds only view references and does not read or write the widgets' values; any input handling is
 * left to the code that uses the binding.
 */
public final class FragmentWeightTrackerFirstLaunchBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final FloatingActionButton back;

  /**
   * Save control declared as a CardView, so the layout must use a CardView, or a subclass of it,
   * under this id for the typed reference to hold.
   */
  @NonNull
  public final CardView buttonSave;

  @NonNull
  public final RelativeLayout buttonSaveLayout;

  @NonNull
  public final RelativeLayout checkBoxLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final RelativeLayout lastMenstruation;

  /**
   * Typed as CheckBox so callers can read or set its checked state directly.
   */
  @NonNull
  public final CheckBox notificationsWeightCheckBox;

  @NonNull
  public final ImageView rightI;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tv1;

  /**
   * One of two EditText fields; callers read or write the entered text through it, since this
   * class does neither.
   */
  @NonNull
  public final EditText weightBeforePregnancy;

  @NonNull
  public final EditText weightCurrent;

  /**
   * Takes the seventeen children in the same order that bind looks them up; each reference is
   * stored once and never reassigned, as every field is final.
   */
  private FragmentWeightTrackerFirstLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull RelativeLayout appbarLayout,
      @NonNull FloatingActionButton back, @NonNull CardView buttonSave,
      @NonNull RelativeLayout buttonSaveLayout, @NonNull RelativeLayout checkBoxLayout,
      @NonNull TextView headerText, @NonNull ImageView img, @NonNull RelativeLayout imgLayout,
      @NonNull RelativeLayout lastMenstruation, @NonNull CheckBox notificationsWeightCheckBox,
      @NonNull ImageView rightI, @NonNull RelativeLayout rlSave, @NonNull NestedScrollView sv,
      @NonNull TextView tv1, @NonNull EditText weightBeforePregnancy,
      @NonNull EditText weightCurrent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarLayout = appbarLayout;
    this.back = back;
    this.buttonSave = buttonSave;
    this.buttonSaveLayout = buttonSaveLayout;
    this.checkBoxLayout = checkBoxLayout;
    this.headerText = headerText;
    this.img = img;
    this.imgLayout = imgLayout;
    this.lastMenstruation = lastMenstruation;
    this.notificationsWeightCheckBox = notificationsWeightCheckBox;
    this.rightI = rightI;
    this.rlSave = rlSave;
    this.sv = sv;
    this.tv1 = tv1;
    this.weightBeforePregnancy = weightBeforePregnancy;
    this.weightCurrent = weightCurrent;
  }

  /**
   * Gives ViewBinding callers the root in its concrete RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, for callers that place the view themselves.
   */
  @NonNull
  public static FragmentWeightTrackerFirstLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightTrackerFirstLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is this layout's root; when
    // requested, attaching is done below with addView.
    View root = inflater.inflate(R.layout.fragment_weight_tracker_first_launch, parent, false);
    // With attachToParent true, parent is dereferenced, so a null parent is not allowed in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightTrackerFirstLaunchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null, so only the earliest missing id is
    // reported even if several are absent.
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

      id = R.id.buttonSave;
      CardView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSaveLayout;
      RelativeLayout buttonSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxLayout;
      RelativeLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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

      id = R.id.lastMenstruation;
      RelativeLayout lastMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (lastMenstruation == null) {
        break missingId;
      }

      id = R.id.notificationsWeightCheckBox;
      CheckBox notificationsWeightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notificationsWeightCheckBox == null) {
        break missingId;
      }

      id = R.id.rightI;
      ImageView rightI = ViewBindings.findChildViewById(rootView, id);
      if (rightI == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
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

      id = R.id.weightBeforePregnancy;
      EditText weightBeforePregnancy = ViewBindings.findChildViewById(rootView, id);
      if (weightBeforePregnancy == null) {
        break missingId;
      }

      id = R.id.weightCurrent;
      EditText weightCurrent = ViewBindings.findChildViewById(rootView, id);
      if (weightCurrent == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; another root type
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentWeightTrackerFirstLaunchBinding((RelativeLayout) rootView, appbar,
          appbarLayout, back, buttonSave, buttonSaveLayout, checkBoxLayout, headerText, img,
          imgLayout, lastMenstruation, notificationsWeightCheckBox, rightI, rlSave, sv, tv1,
          weightBeforePregnancy, weightCurrent);
    }
    // Runs only after a break out of the block above; id then holds the resource id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
