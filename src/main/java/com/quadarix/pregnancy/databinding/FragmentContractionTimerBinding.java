/*
 * Wraps the fragment_contraction_timer view tree in an object whose final fields point at its
 * eight required child views, each found once by id. inflate creates the tree, optionally attaches
 * it, then defers to bind. bind looks up each child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; otherwise it builds the binding through
 * the private constructor. The root is cast to RelativeLayout, so any other root type fails with
 * ClassCastException.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pregnancy.R;

public final class FragmentContractionTimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final RelativeLayout buttonWeightTracker;

  @NonNull
  public final CardView goToApp;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tv1;

  /**
   * Reached only from bind once all eight lookups returned non-null views, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private FragmentContractionTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addButton, @NonNull RelativeLayout buttonWeightTracker,
      @NonNull CardView goToApp, @NonNull ImageView img, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.buttonWeightTracker = buttonWeightTracker;
    this.goToApp = goToApp;
    this.img = img;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractionTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot generate layout params for the root, so the root's
    // layout attributes take no effect until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contraction_timer, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractionTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when several views are missing, the exception names only the
    // earliest one; addButton is checked before tv1, for instance.
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.buttonWeightTracker;
      RelativeLayout buttonWeightTracker = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeightTracker == null) {
        break missingId;
      }

      id = R.id.goToApp;
      CardView goToApp = ViewBindings.findChildViewById(rootView, id);
      if (goToApp == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The same rootView that every lookup searched becomes the binding's root, cast to the
      // layout's top-level RelativeLayout type.
      return new FragmentContractionTimerBinding((RelativeLayout) rootView, addButton,
          buttonWeightTracker, goToApp, img, text1, text2, text3, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
