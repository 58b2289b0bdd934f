/*
 * Binds a list row layout, holding a checkbox and a name text, from R.layout.item_child_list_item.
 * inflate builds the row and calls bind, which finds both children by id and constructs the
 * binding only when both are present. Unlike the RelativeLayout bindings, this one roots at a
 * LinearLayout.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadarix.pregnancy.R;

public final class ItemChildListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox doneCheckBox;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the already-checked views; reachable only from bind.
   */
  private ItemChildListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox doneCheckBox, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.doneCheckBox = doneCheckBox;
    this.tvName = tvName;
  }

  /**
   * Returns the row root typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_child_list_item, parent, false);
    // A true attachToParent with a null parent would fail on addView, so callers attaching must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported: doneCheckBox is checked before tv_name.
    missingId: {
      id = R.id.doneCheckBox;
      CheckBox doneCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (doneCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the row's root is not a LinearLayout.
      return new ItemChildListItemBinding((LinearLayout) rootView, doneCheckBox, tvName);
    }
    // Only the first missing id reaches this message, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
