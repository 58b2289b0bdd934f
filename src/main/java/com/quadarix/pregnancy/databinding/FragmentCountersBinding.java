/*
 * Binds the fragment_counters view tree, whose root is a NestedScrollView, into one object with
 * twenty-four final typed view fields so callers can use them without id lookups. inflate creates
 * the tree and passes it to bind. bind resolves twenty-three children by id in a fixed order and
 * fills scrollView from the root. It then either calls the private constructor with every view or
 * throws a NullPointerException naming the first missing id. A root of any type other than
 * NestedScrollView fails the casts in bind with ClassCastException once they are reached.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pregnancy.R;

public final class FragmentCountersBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView rather than a plain View, so getRoot can hand back the scroll
   * container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView addButton2;

  @NonNull
  public final ImageView addButton3;

  @NonNull
  public final RelativeLayout buttonContractionTimer;

  @NonNull
  public final RelativeLayout buttonImpulseCounter;

  @NonNull
  public final RelativeLayout buttonWeightTracker;

  @NonNull
  public final TextView currentWeight;

  @NonNull
  public final TextView currentWeightHeader;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final RelativeLayout imgLayout2;

  @NonNull
  public final RelativeLayout imgLayout3;

  @NonNull
  public final CardView loadInPlayMarketButton;

  @NonNull
  public final TextView plusHeader;

  @NonNull
  public final TextView plusWeight;

  /**
   * Holds the same object as rootView; bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Parameter order must match the argument order in bind exactly. Ten parameters are TextViews
   * and six are RelativeLayouts, so a swapped pair would still compile and quietly bind the wrong
   * view to a field.
   */
  private FragmentCountersBinding(@NonNull NestedScrollView rootView, @NonNull ImageView addButton,
      @NonNull ImageView addButton2, @NonNull ImageView addButton3,
      @NonNull RelativeLayout buttonContractionTimer, @NonNull RelativeLayout buttonImpulseCounter,
      @NonNull RelativeLayout buttonWeightTracker, @NonNull TextView currentWeight,
      @NonNull TextView currentWeightHeader, @NonNull ImageView img, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull RelativeLayout imgLayout,
      @NonNull RelativeLayout imgLayout2, @NonNull RelativeLayout imgLayout3,
      @NonNull CardView loadInPlayMarketButton, @NonNull TextView plusHeader,
      @NonNull TextView plusWeight, @NonNull NestedScrollView scrollView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addButton2 = addButton2;
    this.addButton3 = addButton3;
    this.buttonContractionTimer = buttonContractionTimer;
    this.buttonImpulseCounter = buttonImpulseCounter;
    this.buttonWeightTracker = buttonWeightTracker;
    this.currentWeight = currentWeight;
    this.currentWeightHeader = currentWeightHeader;
    this.img = img;
    this.img2 = img2;
    this.img3 = img3;
    this.imgLayout = imgLayout;
    this.imgLayout2 = imgLayout2;
    this.imgLayout3 = imgLayout3;
    this.loadInPlayMarketButton = loadInPlayMarketButton;
    this.plusHeader = plusHeader;
    this.plusWeight = plusWeight;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * The ViewBinding interface declares getRoot as returning View; this override narrows the return
   * type to NestedScrollView so callers get scroll methods directly.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the returned root is the inflated view rather
    // than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_counters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out of this labeled block with id still set to that view's
    // id, skipping every later lookup and the return.
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addButton2;
      ImageView addButton2 = ViewBindings.findChildViewById(rootView, id);
      if (addButton2 == null) {
        break missingId;
      }

      id = R.id.addButton3;
      ImageView addButton3 = ViewBindings.findChildViewById(rootView, id);
      if (addButton3 == null) {
        break missingId;
      }

      id = R.id.buttonContractionTimer;
      RelativeLayout buttonContractionTimer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContractionTimer == null) {
        break missingId;
      }

      id = R.id.buttonImpulseCounter;
      RelativeLayout buttonImpulseCounter = ViewBindings.findChildViewById(rootView, id);
      if (buttonImpulseCounter == null) {
        break missingId;
      }

      id = R.id.buttonWeightTracker;
      RelativeLayout buttonWeightTracker = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeightTracker == null) {
        break missingId;
      }

      id = R.id.currentWeight;
      TextView currentWeight = ViewBindings.findChildViewById(rootView, id);
      if (currentWeight == null) {
        break missingId;
      }

      id = R.id.currentWeightHeader;
      TextView currentWeightHeader = ViewBindings.findChildViewById(rootView, id);
      if (currentWeightHeader == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      // The layout ids here use underscores (img_layout, img_layout2, img_layout3) while the
      // fields are camel-cased, so the exception message reports the underscore form.
      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_layout2;
      RelativeLayout imgLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout2 == null) {
        break missingId;
      }

      id = R.id.img_layout3;
      RelativeLayout imgLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout3 == null) {
        break missingId;
      }

      id = R.id.loadInPlayMarketButton;
      CardView loadInPlayMarketButton = ViewBindings.findChildViewById(rootView, id);
      if (loadInPlayMarketButton == null) {
        break missingId;
      }

      id = R.id.plusHeader;
      TextView plusHeader = ViewBindings.findChildViewById(rootView, id);
      if (plusHeader == null) {
        break missingId;
      }

      id = R.id.plusWeight;
      TextView plusWeight = ViewBindings.findChildViewById(rootView, id);
      if (plusWeight == null) {
        break missingId;
      }

      // findChildViewById never matches the view it starts from, so the root is taken by cast.
      // This cast runs only after seventeen lookups have succeeded, so a wrong root type is
      // detected late.
      NestedScrollView scrollView = (NestedScrollView) rootView;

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

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // rootView is cast again for the root argument and scrollView carries the same reference, so
      // both fields refer to one view.
      return new FragmentCountersBinding((NestedScrollView) rootView, addButton, addButton2,
          addButton3, buttonContractionTimer, buttonImpulseCounter, buttonWeightTracker,
          currentWeight, currentWeightHeader, img, img2, img3, imgLayout, imgLayout2, imgLayout3,
          loadInPlayMarketButton, plusHeader, plusWeight, scrollView, text1, text2, text3, tv1, tv2,
          tv3);
    }
    // A missing tv3 is reported only after all twenty-two earlier lookups have passed; id is left
    // at R.id.tv3 and the message ends in id/tv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
