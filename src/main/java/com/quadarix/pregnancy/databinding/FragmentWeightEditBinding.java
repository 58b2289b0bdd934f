/*
 * Gives typed access to the weight edit form, rooted at a RelativeLayout with app bar containers,
 * a FloatingActionButton field named back, and a CardView field named buttonSave. It also holds
 * two EditTexts, dateET and weightET, each with its own RelativeLayout container. inflate builds
 * R.layout.fragment_weight_edit, optionally attaches it, and hands the root to bind. bind resolves
 * all thirteen children by id before constructing the binding, or throws naming the first id it
 * could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pregnancy.R;

/**
 * Each public field matches one layout id, and the fields are final, so a binding keeps pointing
 * at the views of the tree it was built from.
 */
public final class FragmentWeightEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final CardView buttonSave;

  @NonNull
  public final ImageView cal1;

  @NonNull
  public final EditText dateET;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView rightI;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final EditText weightET;

  @NonNull
  public final RelativeLayout weightLayout;

  /**
   * Private and unchecked: bind is the only caller, and it passes the constructor only non-null
   * views.
   */
  private FragmentWeightEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull RelativeLayout appbarLayout,
      @NonNull FloatingActionButton back, @NonNull CardView buttonSave, @NonNull ImageView cal1,
      @NonNull EditText dateET, @NonNull RelativeLayout dateLayout, @NonNull TextView headerText,
      @NonNull ImageView rightI, @NonNull RelativeLayout rlSave, @NonNull TextView tv1,
      @NonNull EditText weightET, @NonNull RelativeLayout weightLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarLayout = appbarLayout;
    this.back = back;
    this.buttonSave = buttonSave;
    this.cal1 = cal1;
    this.dateET = dateET;
    this.dateLayout = dateLayout;
    this.headerText = headerText;
    this.rightI = rightI;
    this.rlSave = rlSave;
    this.tv1 = tv1;
    this.weightET = weightET;
    this.weightLayout = weightLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the root instead of the parent.
    // Attaching, when asked, happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weight_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was not found.
    // The checks run in field order, and the first absent view ends them.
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
      // findChildViewById infers its return type from this declaration, so a view of another class
      // under this id throws ClassCastException at the assignment rather than taking the break
      // path.
      FloatingActionButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      CardView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cal1;
      ImageView cal1 = ViewBindings.findChildViewById(rootView, id);
      if (cal1 == null) {
        break missingId;
      }

      id = R.id.dateET;
      EditText dateET = ViewBindings.findChildViewById(rootView, id);
      if (dateET == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.weightET;
      EditText weightET = ViewBindings.findChildViewById(rootView, id);
      if (weightET == null) {
        break missingId;
      }

      id = R.id.weightLayout;
      RelativeLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. A root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new FragmentWeightEditBinding((RelativeLayout) rootView, appbar, appbarLayout, back,
          buttonSave, cal1, dateET, dateLayout, headerText, rightI, rlSave, tv1, weightET,
          weightLayout);
    }
    // Reached only through a break. For example, if every lookup up to tv1 succeeds but weightET
    // is absent, id holds R.id.weightET, and the message ends with its full package:id/weightET
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
