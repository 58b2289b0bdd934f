/*
 * Inflates or wraps the fragment_base_layout view tree and gathers its required child views into
 * one immutable object, so callers reach each view through a typed field instead of repeated id
 * lookups. Both inflate methods end in bind. bind looks up every required child under the root,
 * hands the appbarId subtree to ApplicationBarBinding.bind, and only then calls the private
 * constructor. A missing child stops binding with a NullPointerException that names its id, and
 * the root must be a RelativeLayout because bind casts it to that type.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pregnancy.R;

public final class FragmentBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding that ApplicationBarBinding.bind built from the view with id appbarId, not
   * that view itself.
   */
  @NonNull
  public final ApplicationBarBinding appbarId;

  @NonNull
  public final LinearLayout applicationHeaderContainer;

  @NonNull
  public final TextView buttonBT;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final LinearLayout messageWrapper;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set exactly once and
   * none is null.
   */
  private FragmentBaseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ApplicationBarBinding appbarId, @NonNull LinearLayout applicationHeaderContainer,
      @NonNull TextView buttonBT, @NonNull RelativeLayout container,
      @NonNull TextView messageTV, @NonNull LinearLayout messageWrapper,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appbarId = appbarId;
    this.applicationHeaderContainer = applicationHeaderContainer;
    this.buttonBT = buttonBT;
    this.container = container;
    this.messageTV = messageTV;
    this.messageWrapper = messageWrapper;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. A non-null parent still supplies layout params for the
    // root, and attaching separately means bind receives the inflated root rather than the parent
    // that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below, so only a full set of views reaches the constructor.
    missingId: {
      id = R.id.appbarId;
      View appbarId = ViewBindings.findChildViewById(rootView, id);
      if (appbarId == null) {
        break missingId;
      }
      ApplicationBarBinding binding_appbarId = ApplicationBarBinding.bind(appbarId);

      id = R.id.applicationHeaderContainer;
      LinearLayout applicationHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicationHeaderContainer == null) {
        break missingId;
      }

      id = R.id.buttonBT;
      TextView buttonBT = ViewBindings.findChildViewById(rootView, id);
      if (buttonBT == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = ViewBindings.findChildViewById(rootView, id);
      if (messageTV == null) {
        break missingId;
      }

      id = R.id.messageWrapper;
      LinearLayout messageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (messageWrapper == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentBaseLayoutBinding((RelativeLayout) rootView, binding_appbarId,
          applicationHeaderContainer, buttonBT, container, messageTV, messageWrapper, progressBar);
    }
    // id still holds the lookup that failed. For example, a missing buttonBT leaves id at
    // R.id.buttonBT, and getResourceName yields the package:type/entry form ending in id/buttonBT.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
