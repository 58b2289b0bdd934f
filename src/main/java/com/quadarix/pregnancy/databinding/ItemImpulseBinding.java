/*
 * Binds a row layout from R.layout.item_impulse holding three text views for an interval, a number
 * and a time. inflate builds the row and passes it to bind, which finds the three TextViews by id
 * and constructs the binding only when all exist. Otherwise bind throws, naming the first missing
 * id.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pregnancy.R;

public final class ItemImpulseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interval;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView time;

  /**
   * Private; bind calls it only after all three lookups return non-null.
   */
  private ItemImpulseBinding(@NonNull LinearLayout rootView, @NonNull TextView interval,
      @NonNull TextView number, @NonNull TextView time) {
    this.rootView = rootView;
    this.interval = interval;
    this.number = number;
    this.time = time;
  }

  /**
   * Exposes the row root as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImpulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImpulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the row root as the returned view; parent only sets layout params.
    View root = inflater.inflate(R.layout.item_impulse, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImpulseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Order is interval, number, time; if interval is found but number is not, id holds
    // R.id.number when the block exits.
    missingId: {
      id = R.id.interval;
      TextView interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new ItemImpulseBinding((LinearLayout) rootView, interval, number, time);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
