/*
 * Wraps the view tree of the fragment_advice_details_old layout resource, whose root must be a
 * RelativeLayout, in typed references to six child views and the root. inflate builds the views,
 * and bind checks each required id in turn, throwing with the id's name at the first one absent.
 * As a result, a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pregnancy.R;

public final class FragmentAdviceDetailsOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageView, so any ImageView subclass found under R.id.backButtonMy is accepted.
   */
  @NonNull
  public final ImageView backButtonMy;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final LinearLayout gradientLayout;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView typeTV;

  @NonNull
  public final TextView weekNumber;

  @NonNull
  public final ImageView who;

  private FragmentAdviceDetailsOldBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButtonMy, @NonNull RelativeLayout bgLayout,
      @NonNull LinearLayout gradientLayout, @NonNull TextView tvMain, @NonNull TextView typeTV,
      @NonNull TextView weekNumber, @NonNull ImageView who) {
    this.rootView = rootView;
    this.backButtonMy = backButtonMy;
    this.bgLayout = bgLayout;
    this.gradientLayout = gradientLayout;
    this.tvMain = tvMain;
    this.typeTV = typeTV;
    this.weekNumber = weekNumber;
    this.who = who;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdviceDetailsOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdviceDetailsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root for bind; adding it to
    // parent is a separate step taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_advice_details_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdviceDetailsOldBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id naming the absent view, so the throw below
    // reports the first missing one in the order written.
    missingId: {
      id = R.id.backButtonMy;
      ImageView backButtonMy = ViewBindings.findChildViewById(rootView, id);
      if (backButtonMy == null) {
        break missingId;
      }

      // bgLayout is the root cast directly, so it and getRoot refer to one object.
      RelativeLayout bgLayout = (RelativeLayout) rootView;

      id = R.id.gradientLayout;
      LinearLayout gradientLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayout == null) {
        break missingId;
      }

      id = R.id.tvMain;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.typeTV;
      TextView typeTV = ViewBindings.findChildViewById(rootView, id);
      if (typeTV == null) {
        break missingId;
      }

      id = R.id.weekNumber;
      TextView weekNumber = ViewBindings.findChildViewById(rootView, id);
      if (weekNumber == null) {
        break missingId;
      }

      id = R.id.who;
      ImageView who = ViewBindings.findChildViewById(rootView, id);
      if (who == null) {
        break missingId;
      }

      return new FragmentAdviceDetailsOldBinding((RelativeLayout) rootView, backButtonMy, bgLayout,
          gradientLayout, tvMain, typeTV, weekNumber, who);
    }
    // For example, if who is the only view absent, all earlier checks pass, id equals R.id.who,
    // and the message ends in id/who.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
