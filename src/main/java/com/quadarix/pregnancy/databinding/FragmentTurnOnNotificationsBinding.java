/*
 * Gives typed access to the notification prompt layout, rooted at a RelativeLayout with two
 * RelativeLayouts, two ImageViews and a TextView under it. inflate builds
 * R.layout.fragment_turn_on_notifications without attaching it and adds it to the parent only on
 * request. It then passes the root to bind, which resolves each child by id. bind either returns a
 * complete instance or throws an exception naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pregnancy.R;

public final class FragmentTurnOnNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonResumeWithout;

  @NonNull
  public final ImageView rightI;

  @NonNull
  public final ImageView rightI2;

  @NonNull
  public final RelativeLayout turnOnNotifications;

  @NonNull
  public final TextView tv1;

  /**
   * Stores its arguments unchecked; only bind calls it, after every lookup has succeeded.
   */
  private FragmentTurnOnNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonResumeWithout, @NonNull ImageView rightI,
      @NonNull ImageView rightI2, @NonNull RelativeLayout turnOnNotifications,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.buttonResumeWithout = buttonResumeWithout;
    this.rightI = rightI;
    this.rightI2 = rightI2;
    this.turnOnNotifications = turnOnNotifications;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnOnNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnOnNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind expects. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_turn_on_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnOnNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id whose view was not found.
    // Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.buttonResumeWithout;
      RelativeLayout buttonResumeWithout = ViewBindings.findChildViewById(rootView, id);
      if (buttonResumeWithout == null) {
        break missingId;
      }

      id = R.id.rightI;
      ImageView rightI = ViewBindings.findChildViewById(rootView, id);
      if (rightI == null) {
        break missingId;
      }

      id = R.id.rightI2;
      ImageView rightI2 = ViewBindings.findChildViewById(rootView, id);
      if (rightI2 == null) {
        break missingId;
      }

      id = R.id.turnOnNotifications;
      RelativeLayout turnOnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (turnOnNotifications == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all five
      // children were found.
      return new FragmentTurnOnNotificationsBinding((RelativeLayout) rootView, buttonResumeWithout,
          rightI, rightI2, turnOnNotifications, tv1);
    }
    // Reached only via break. For example, if buttonResumeWithout and rightI resolve but rightI2
    // does not, id is R.id.rightI2, and the message ends with its full package:id/rightI2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
