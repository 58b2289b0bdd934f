/*
 * Typed access to the application_bar layout: a LinearLayout root whose descendants include a
 * Toolbar, a back button, a title, a centred text, a right icon, a right text button and a
 * favourite check box. bind looks up the eight children by id in a fixed order and builds the
 * binding only when every one is found. The first missing id is reported by resource name in a
 * NullPointerException. inflate always goes through bind, so a binding instance never holds a null
 * view.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pregnancy.R;

public final class ApplicationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView centerTextView;

  @NonNull
  public final CheckBox favCheckBoxAppBar;

  @NonNull
  public final ImageView icRight;

  @NonNull
  public final TextView rightTextToolbarButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each view exists.
   */
  private ApplicationBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView centerTextView, @NonNull CheckBox favCheckBoxAppBar,
      @NonNull ImageView icRight, @NonNull TextView rightTextToolbarButton,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.centerTextView = centerTextView;
    this.favCheckBoxAppBar = favCheckBoxAppBar;
    this.icRight = icRight;
    this.rightTextToolbarButton = rightTextToolbarButton;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params and the call
    // returns this layout's root. The optional attach follows.
    View root = inflater.inflate(R.layout.application_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before its lookup, so on a break the error path reports exactly the
    // id that was not found. The lookups follow the fields' alphabetical order, so when several
    // ids are missing, the alphabetically first one is reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.centerTextView;
      TextView centerTextView = ViewBindings.findChildViewById(rootView, id);
      if (centerTextView == null) {
        break missingId;
      }

      id = R.id.favCheckBoxAppBar;
      CheckBox favCheckBoxAppBar = ViewBindings.findChildViewById(rootView, id);
      if (favCheckBoxAppBar == null) {
        break missingId;
      }

      id = R.id.icRight;
      ImageView icRight = ViewBindings.findChildViewById(rootView, id);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.rightTextToolbarButton;
      TextView rightTextToolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (rightTextToolbarButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ApplicationBarBinding((LinearLayout) rootView, backButton, centerTextView,
          favCheckBoxAppBar, icRight, rightTextToolbarButton, toolbar, toolbarContainer, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
