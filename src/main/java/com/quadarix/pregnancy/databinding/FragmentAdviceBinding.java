/*
 * Wraps the view tree of the fragment_advice layout resource in an object that holds a typed,
 * non-null reference to each view it needs. The static inflate methods turn the layout into views
 * and pass the root to bind. bind looks up every required child by resource id in a fixed order
 * and passes them to the private constructor. If any lookup comes back null, bind stops and throws
 * with the name of the missing id, so a returned instance has every field set. The root must be a
 * NestedScrollView, and it is exposed both through getRoot and as the scrollView field.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pregnancy.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class FragmentAdviceBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; bind fills it by casting the root it was
   * given, not by an id lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind fills each public field below from the view whose id has the same name, for example
   * adviceBabyLayout from R.id.adviceBabyLayout, and each field is declared with the exact class
   * the code expects that view to have.
   */
  @NonNull
  public final RelativeLayout adviceBabyLayout;

  @NonNull
  public final RelativeLayout buttonNo;

  @NonNull
  public final RelativeLayout buttonYes;

  @NonNull
  public final CardView cvBaby;

  @NonNull
  public final CardView cvMother;

  @NonNull
  public final CardView cvReview;

  @NonNull
  public final CardView cvTerm;

  @NonNull
  public final CardView cvTip;

  @NonNull
  public final TextView dateOfBirthTV;

  @NonNull
  public final TextView height;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout motherAdviceLayout;

  @NonNull
  public final ImageView placeForImage;

  @NonNull
  public final RelativeLayout reviewLayout;

  @NonNull
  public final TextView reviewText;

  /**
   * This is the same NestedScrollView object as rootView, because bind fills it by casting the
   * root rather than searching for a child.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FloatingActionButton showChildButton;

  @NonNull
  public final FloatingActionButton showMotherAdviceButton;

  @NonNull
  public final FloatingActionButton showTipButton;

  @NonNull
  public final RelativeLayout temp;

  @NonNull
  public final RelativeLayout tempLayout;

  @NonNull
  public final RelativeLayout termLayout;

  @NonNull
  public final AnimateHorizontalProgressBar termProgressBar;

  @NonNull
  public final TextView termTV;

  @NonNull
  public final TextView textChild;

  @NonNull
  public final TextView textMother;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView timeLeftTV;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final TextView trimesterTV;

  @NonNull
  public final DiscreteScrollView weeksRV;

  @NonNull
  public final TextView weight;

  @NonNull
  public final LinearLayout weightHeightLayout;

  /**
   * Private, so that only bind can build an instance, after it has checked every argument for
   * null.
   */
  private FragmentAdviceBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout adviceBabyLayout, @NonNull RelativeLayout buttonNo,
      @NonNull RelativeLayout buttonYes, @NonNull CardView cvBaby, @NonNull CardView cvMother,
      @NonNull CardView cvReview, @NonNull CardView cvTerm, @NonNull CardView cvTip,
      @NonNull TextView dateOfBirthTV, @NonNull TextView height, @NonNull ImageView image,
      @NonNull RelativeLayout imageLayout, @NonNull RelativeLayout motherAdviceLayout,
      @NonNull ImageView placeForImage, @NonNull RelativeLayout reviewLayout,
      @NonNull TextView reviewText, @NonNull NestedScrollView scrollView,
      @NonNull FloatingActionButton showChildButton,
      @NonNull FloatingActionButton showMotherAdviceButton,
      @NonNull FloatingActionButton showTipButton, @NonNull RelativeLayout temp,
      @NonNull RelativeLayout tempLayout, @NonNull RelativeLayout termLayout,
      @NonNull AnimateHorizontalProgressBar termProgressBar, @NonNull TextView termTV,
      @NonNull TextView textChild, @NonNull TextView textMother, @NonNull TextView textTip,
      @NonNull TextView timeLeftTV, @NonNull RelativeLayout tipLayout,
      @NonNull TextView trimesterTV, @NonNull DiscreteScrollView weeksRV,
      @NonNull TextView weight, @NonNull LinearLayout weightHeightLayout) {
    this.rootView = rootView;
    this.adviceBabyLayout = adviceBabyLayout;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.cvBaby = cvBaby;
    this.cvMother = cvMother;
    this.cvReview = cvReview;
    this.cvTerm = cvTerm;
    this.cvTip = cvTip;
    this.dateOfBirthTV = dateOfBirthTV;
    this.height = height;
    this.image = image;
    this.imageLayout = imageLayout;
    this.motherAdviceLayout = motherAdviceLayout;
    this.placeForImage = placeForImage;
    this.reviewLayout = reviewLayout;
    this.reviewText = reviewText;
    this.scrollView = scrollView;
    this.showChildButton = showChildButton;
    this.showMotherAdviceButton = showMotherAdviceButton;
    this.showTipButton = showTipButton;
    this.temp = temp;
    this.tempLayout = tempLayout;
    this.termLayout = termLayout;
    this.termProgressBar = termProgressBar;
    this.termTV = termTV;
    this.textChild = textChild;
    this.textMother = textMother;
    this.textTip = textTip;
    this.timeLeftTV = timeLeftTV;
    this.tipLayout = tipLayout;
    this.trimesterTV = trimesterTV;
    this.weeksRV = weeksRV;
    this.weight = weight;
    this.weightHeightLayout = weightHeightLayout;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to NestedScrollView, so callers can use
   * scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a container
   * itself, and the root gets no layout parameters built from a parent.
   */
  @NonNull
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView. For example, inflate(inflater, container, true) adds the new root to container
   * and still returns a binding for that root, not for container.
   */
  @NonNull
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the inflated root itself
    // rather than the parent. The parent, if given, is still used to create the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that already exists. rootView must be a NestedScrollView and
   * must contain every required child id, otherwise this throws.
   */
  @NonNull
  public static FragmentAdviceBinding bind(@NonNull View rootView) {
    // Set before each search, so that after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, leaving only the
    // throw below. Because the lookups run in the order written, the first missing id in that
    // order is the one reported.
    missingId: {
      id = R.id.adviceBabyLayout;
      // findChildViewById is generic, so the view's class comes from the variable it is assigned
      // to; a view with this id of an unrelated class fails with a ClassCastException rather than
      // a null.
      RelativeLayout adviceBabyLayout = ViewBindings.findChildViewById(rootView, id);
      if (adviceBabyLayout == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      RelativeLayout buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      RelativeLayout buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.cvBaby;
      CardView cvBaby = ViewBindings.findChildViewById(rootView, id);
      if (cvBaby == null) {
        break missingId;
      }

      id = R.id.cvMother;
      CardView cvMother = ViewBindings.findChildViewById(rootView, id);
      if (cvMother == null) {
        break missingId;
      }

      id = R.id.cvReview;
      CardView cvReview = ViewBindings.findChildViewById(rootView, id);
      if (cvReview == null) {
        break missingId;
      }

      id = R.id.cvTerm;
      CardView cvTerm = ViewBindings.findChildViewById(rootView, id);
      if (cvTerm == null) {
        break missingId;
      }

      id = R.id.cvTip;
      CardView cvTip = ViewBindings.findChildViewById(rootView, id);
      if (cvTip == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTV;
      TextView dateOfBirthTV = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTV == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.motherAdviceLayout;
      RelativeLayout motherAdviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (motherAdviceLayout == null) {
        break missingId;
      }

      id = R.id.placeForImage;
      ImageView placeForImage = ViewBindings.findChildViewById(rootView, id);
      if (placeForImage == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      RelativeLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      // The root itself serves as scrollView, so no search is made. This cast throws
      // ClassCastException if the root is not a NestedScrollView, but only after the lookups above
      // have all succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.showChildButton;
      FloatingActionButton showChildButton = ViewBindings.findChildViewById(rootView, id);
      if (showChildButton == null) {
        break missingId;
      }

      id = R.id.showMotherAdviceButton;
      FloatingActionButton showMotherAdviceButton = ViewBindings.findChildViewById(rootView, id);
      if (showMotherAdviceButton == null) {
        break missingId;
      }

      id = R.id.showTipButton;
      FloatingActionButton showTipButton = ViewBindings.findChildViewById(rootView, id);
      if (showTipButton == null) {
        break missingId;
      }

      id = R.id.temp;
      RelativeLayout temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.tempLayout;
      RelativeLayout tempLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.termLayout;
      RelativeLayout termLayout = ViewBindings.findChildViewById(rootView, id);
      if (termLayout == null) {
        break missingId;
      }

      id = R.id.termProgressBar;
      AnimateHorizontalProgressBar termProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (termProgressBar == null) {
        break missingId;
      }

      id = R.id.termTV;
      TextView termTV = ViewBindings.findChildViewById(rootView, id);
      if (termTV == null) {
        break missingId;
      }

      id = R.id.textChild;
      TextView textChild = ViewBindings.findChildViewById(rootView, id);
      if (textChild == null) {
        break missingId;
      }

      id = R.id.textMother;
      TextView textMother = ViewBindings.findChildViewById(rootView, id);
      if (textMother == null) {
        break missingId;
      }

      id = R.id.textTip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.timeLeftTV;
      TextView timeLeftTV = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTV == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.trimesterTV;
      TextView trimesterTV = ViewBindings.findChildViewById(rootView, id);
      if (trimesterTV == null) {
        break missingId;
      }

      id = R.id.weeksRV;
      DiscreteScrollView weeksRV = ViewBindings.findChildViewById(rootView, id);
      if (weeksRV == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightHeightLayout;
      LinearLayout weightHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightHeightLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null. The argument order must
      // match the constructor's parameters, since many share a type and a swap would still
      // compile.
      return new FragmentAdviceBinding((NestedScrollView) rootView, adviceBabyLayout, buttonNo,
          buttonYes, cvBaby, cvMother, cvReview, cvTerm, cvTip, dateOfBirthTV, height, image,
          imageLayout, motherAdviceLayout, placeForImage, reviewLayout, reviewText, scrollView,
          showChildButton, showMotherAdviceButton, showTipButton, temp, tempLayout, termLayout,
          termProgressBar, termTV, textChild, textMother, textTip, timeLeftTV, tipLayout,
          trimesterTV, weeksRV, weight, weightHeightLayout);
    }
    // Turns the numeric id kept from the failed lookup into its full resource name. For example,
    // if cvMother is absent, id still equals R.id.cvMother and the name ends in id/cvMother.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with an exception whose message names the id, instead of returning a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
