/*
 * Keeps typed references to the count, dateTime and duration text views of the item_seance layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which can also take an
 * existing view. bind resolves the three ids in that order and builds the binding only when all
 * are found; otherwise it throws, naming the first missing id.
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

public final class ItemSeanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView duration;

  private ItemSeanceBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView dateTime, @NonNull TextView duration) {
    this.rootView = rootView;
    this.count = count;
    this.dateTime = dateTime;
    this.duration = duration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate without attaching, so the parent can still supply layout parameters.
   * It then attaches with addView only when asked, which requires a non-null parent.
   */
  @NonNull
  public static ItemSeanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeanceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // If count and dateTime resolve but duration is null, the break leaves id at R.id.duration and
    // the message names that id.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      return new ItemSeanceBinding((LinearLayout) rootView, count, dateTime, duration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
