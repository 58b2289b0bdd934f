/*
 * Binds a list row layout from R.layout.item_group_list_item, with a right-hand image, a top
 * divider and a name text. inflate creates the row and passes it to bind, which finds all three
 * children by id before building the binding. The divider is typed only as View, so any view class
 * in the layout satisfies it.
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

public final class ItemGroupListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rightImage;

  /**
   * Plain View, so callers can change properties such as visibility but nothing type-specific.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvName;

  /**
   * Private; instances are created only by bind after all three lookups succeed.
   */
  private ItemGroupListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rightImage, @NonNull View topDivider, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rightImage = rightImage;
    this.topDivider = topDivider;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row root; parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.item_group_list_item, parent, false);
    // Attaching by hand requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Three lookups in order; for example, if rightImage is found but topDivider is not, id holds
    // R.id.topDivider when the block exits.
    missingId: {
      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Assumes the row root is a RelativeLayout, as the cast requires.
      return new ItemGroupListItemBinding((RelativeLayout) rootView, rightImage, topDivider,
          tvName);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
