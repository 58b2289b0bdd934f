/*
 * Wraps the view tree of the fragment_advice_details layout resource, whose root must be a
 * RelativeLayout, in typed references to its views. inflate turns the layout into views and passes
 * the root to bind. bind finds each required child by id in order and throws, naming the id, at
 * the first one missing, so only a complete set reaches the private constructor. The root is
 * exposed both through getRoot and as the bgLayout field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pregnancy.R;

public final class FragmentAdviceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the ids they are found under, except collapseToolbar and mainContent, which
   * come from R.id.collapse_toolbar and R.id.main_content; MyToolbar keeps the capital letter of
   * its id.
   */
  @NonNull
  public final Toolbar MyToolbar;

  @NonNull
  public final FloatingActionButton backButtonMy;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final LinearLayout gradientLayout;

  @NonNull
  public final ImageView imageWho;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppBarLayout myAppbar;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView typeTV;

  @NonNull
  public final TextView weekNumber;

  @NonNull
  public final ImageView who;

  /**
   * Private, so instances come only from bind, with every view already checked non-null.
   */
  private FragmentAdviceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar MyToolbar, @NonNull FloatingActionButton backButtonMy,
      @NonNull RelativeLayout bgLayout, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull LinearLayout gradientLayout, @NonNull ImageView imageWho,
      @NonNull CoordinatorLayout mainContent, @NonNull AppBarLayout myAppbar,
      @NonNull NestedScrollView sv, @NonNull TextView tvMain, @NonNull TextView typeTV,
      @NonNull TextView weekNumber, @NonNull ImageView who) {
    this.rootView = rootView;
    this.MyToolbar = MyToolbar;
    this.backButtonMy = backButtonMy;
    this.bgLayout = bgLayout;
    this.collapseToolbar = collapseToolbar;
    this.gradientLayout = gradientLayout;
    this.imageWho = imageWho;
    this.mainContent = mainContent;
    this.myAppbar = myAppbar;
    this.sv = sv;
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
  public static FragmentAdviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root rather than the
    // parent. Attaching happens below only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_advice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdviceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here with id still set to the missing view, skipping the
    // return.
    missingId: {
      id = R.id.MyToolbar;
      Toolbar MyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (MyToolbar == null) {
        break missingId;
      }

      id = R.id.backButtonMy;
      FloatingActionButton backButtonMy = ViewBindings.findChildViewById(rootView, id);
      if (backButtonMy == null) {
        break missingId;
      }

      // bgLayout is the root itself, cast rather than searched for, so it is the same object
      // getRoot returns. A root of another class throws ClassCastException here, after MyToolbar
      // and backButtonMy have been found.
      RelativeLayout bgLayout = (RelativeLayout) rootView;

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.gradientLayout;
      LinearLayout gradientLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayout == null) {
        break missingId;
      }

      id = R.id.imageWho;
      ImageView imageWho = ViewBindings.findChildViewById(rootView, id);
      if (imageWho == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.myAppbar;
      AppBarLayout myAppbar = ViewBindings.findChildViewById(rootView, id);
      if (myAppbar == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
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

      // Reached only when all twelve lookups found a view; the root is cast again for the rootView
      // parameter.
      return new FragmentAdviceDetailsBinding((RelativeLayout) rootView, MyToolbar, backButtonMy,
          bgLayout, collapseToolbar, gradientLayout, imageWho, mainContent, myAppbar, sv, tvMain,
          typeTV, weekNumber, who);
    }
    // Converts the id held from the failed lookup into its full resource name for the message. For
    // example, a tree without sv yields a name ending in id/sv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
