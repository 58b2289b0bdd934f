/*
 * Holds typed references to the views of the settings layout, whose root is a NestedScrollView.
 * The inflate overloads build R.layout.fragment_settings into a view tree and hand its root to
 * bind. bind looks up each required child by id and passes them, with the root, to the private
 * constructor. A caller therefore gets either a fully populated instance or an exception naming
 * the first id that could not be found, and every public field is final and set once.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pregnancy.R;

/**
 * Field names follow the layout ids in camel case, so id img_app1 becomes imgApp1. scrollView and
 * the private rootView refer to the same object.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView app1;

  @NonNull
  public final TextView app2;

  @NonNull
  public final TextView app3;

  @NonNull
  public final RelativeLayout application1;

  @NonNull
  public final RelativeLayout application2;

  @NonNull
  public final RelativeLayout determineTimeButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imgApp1;

  @NonNull
  public final ImageView imgApp2;

  @NonNull
  public final ImageView imgApp3;

  @NonNull
  public final RelativeLayout metricSystemButton;

  @NonNull
  public final CheckBox metricSystemCheckBox;

  @NonNull
  public final RelativeLayout notificationsButton;

  @NonNull
  public final CheckBox notificationsCheckBox;

  @NonNull
  public final RelativeLayout privacyButton;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout supportButton;

  @NonNull
  public final RelativeLayout supportLayout;

  @NonNull
  public final TextView supportText;

  /**
   * Private, so instances come only from bind. It stores its arguments without checking them,
   * because bind has already rejected every null lookup.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView, @NonNull TextView app1,
      @NonNull TextView app2, @NonNull TextView app3, @NonNull RelativeLayout application1,
      @NonNull RelativeLayout application2, @NonNull RelativeLayout determineTimeButton,
      @NonNull TextView header, @NonNull ImageView imgApp1, @NonNull ImageView imgApp2,
      @NonNull ImageView imgApp3, @NonNull RelativeLayout metricSystemButton,
      @NonNull CheckBox metricSystemCheckBox, @NonNull RelativeLayout notificationsButton,
      @NonNull CheckBox notificationsCheckBox, @NonNull RelativeLayout privacyButton,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout supportButton,
      @NonNull RelativeLayout supportLayout, @NonNull TextView supportText) {
    this.rootView = rootView;
    this.app1 = app1;
    this.app2 = app2;
    this.app3 = app3;
    this.application1 = application1;
    this.application2 = application2;
    this.determineTimeButton = determineTimeButton;
    this.header = header;
    this.imgApp1 = imgApp1;
    this.imgApp2 = imgApp2;
    this.imgApp3 = imgApp3;
    this.metricSystemButton = metricSystemButton;
    this.metricSystemCheckBox = metricSystemCheckBox;
    this.notificationsButton = notificationsButton;
    this.notificationsCheckBox = notificationsCheckBox;
    this.privacyButton = privacyButton;
    this.scrollView = scrollView;
    this.supportButton = supportButton;
    this.supportLayout = supportLayout;
    this.supportText = supportText;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than the parent. When a parent is given, layout params are still derived from it, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the id is written into id, so when a lookup returns null and the labeled
    // block is left, id names exactly the missing view. Views are checked in field order, and the
    // first miss ends the search.
    missingId: {
      id = R.id.app1;
      TextView app1 = ViewBindings.findChildViewById(rootView, id);
      if (app1 == null) {
        break missingId;
      }

      id = R.id.app2;
      TextView app2 = ViewBindings.findChildViewById(rootView, id);
      if (app2 == null) {
        break missingId;
      }

      id = R.id.app3;
      TextView app3 = ViewBindings.findChildViewById(rootView, id);
      if (app3 == null) {
        break missingId;
      }

      id = R.id.application1;
      RelativeLayout application1 = ViewBindings.findChildViewById(rootView, id);
      if (application1 == null) {
        break missingId;
      }

      id = R.id.application2;
      RelativeLayout application2 = ViewBindings.findChildViewById(rootView, id);
      if (application2 == null) {
        break missingId;
      }

      id = R.id.determineTimeButton;
      RelativeLayout determineTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (determineTimeButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_app1;
      ImageView imgApp1 = ViewBindings.findChildViewById(rootView, id);
      if (imgApp1 == null) {
        break missingId;
      }

      id = R.id.img_app2;
      ImageView imgApp2 = ViewBindings.findChildViewById(rootView, id);
      if (imgApp2 == null) {
        break missingId;
      }

      id = R.id.img_app3;
      ImageView imgApp3 = ViewBindings.findChildViewById(rootView, id);
      if (imgApp3 == null) {
        break missingId;
      }

      id = R.id.metricSystemButton;
      RelativeLayout metricSystemButton = ViewBindings.findChildViewById(rootView, id);
      if (metricSystemButton == null) {
        break missingId;
      }

      id = R.id.metricSystemCheckBox;
      CheckBox metricSystemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (metricSystemCheckBox == null) {
        break missingId;
      }

      id = R.id.notificationsButton;
      RelativeLayout notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.notificationsCheckBox;
      CheckBox notificationsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      RelativeLayout privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      // This cast runs after the privacyButton check, so a missing earlier id is reported before a
      // wrong root type. A root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.supportButton;
      RelativeLayout supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.supportLayout;
      RelativeLayout supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.supportText;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null.
      return new FragmentSettingsBinding((NestedScrollView) rootView, app1, app2, app3,
          application1, application2, determineTimeButton, header, imgApp1, imgApp2, imgApp3,
          metricSystemButton, metricSystemCheckBox, notificationsButton, notificationsCheckBox,
          privacyButton, scrollView, supportButton, supportLayout, supportText);
    }
    // Reached only through a break. For example, if app1 and app2 are found but app3 is not, id
    // still holds R.id.app3. getResourceName turns it into its full package:id/app3 form, and the
    // thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
