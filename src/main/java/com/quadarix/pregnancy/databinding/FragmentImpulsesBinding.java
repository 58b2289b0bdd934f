/*
 * Binds the fragment_impulses layout's root and seven named descendants to typed fields. inflate
 * builds the view tree and hands its root to bind. bind looks up appbar, appbarLayout, back,
 * headerText, rvImpulses, sv and tvDuration in that order, and constructs the binding only if all
 * of them are found; otherwise it throws with the first missing id's resource name. The
 * RecyclerView and NestedScrollView are only referenced here; no adapter or scroll setup happens
 * in this class.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentImpulsesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView rvImpulses;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvDuration;

  /**
   * The constructor is private so that bind, after checking every lookup, is the only way to build
   * an instance. The argument order in bind must match these parameters, because same-typed views
   * swapped by mistake would still compile.
   */
  private FragmentImpulsesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appbar,
      @NonNull RelativeLayout appbarLayout, @NonNull FloatingActionButton back,
      @NonNull TextView headerText, @NonNull RecyclerView rvImpulses, @NonNull NestedScrollView sv,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarLayout = appbarLayout;
    this.back = back;
    this.headerText = headerText;
    this.rvImpulses = rvImpulses;
    this.sv = sv;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImpulsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentImpulsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root stays the layout root that bind
    // expects, while a non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_impulses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in field order, and the search stops at the first one with no matching
   * descendant.
   */
  @NonNull
  public static FragmentImpulsesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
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

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.rvImpulses;
      RecyclerView rvImpulses = ViewBindings.findChildViewById(rootView, id);
      if (rvImpulses == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new FragmentImpulsesBinding((RelativeLayout) rootView, appbar, appbarLayout, back,
          headerText, rvImpulses, sv, tvDuration);
    }
    // The id left from the failed lookup is turned into its resource name, so the message names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
