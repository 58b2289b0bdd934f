/*
 * Binds a list row layout from R.layout.item_group_list_item_first, a LinearLayout root with a
 * header text, an image inside its own container, a right-hand image and a name text. inflate
 * creates the row and hands it to bind, which resolves five children by id in a fixed order and
 * builds the binding only when all are found. The first missing child stops binding with an
 * exception naming its id.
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

public final class ItemGroupListItemFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Container around the image; kept as a separate reference from imgList so the two can be
   * handled independently.
   */
  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the five children in bind's lookup order and only stores them.
   */
  private ItemGroupListItemFirstBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull RelativeLayout imgLayout, @NonNull ImageView imgList,
      @NonNull ImageView rightImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.header = header;
    this.imgLayout = imgLayout;
    this.imgList = imgList;
    this.rightImage = rightImage;
    this.tvName = tvName;
  }

  /**
   * Returns the root typed as LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means default layout params and a detached row.
   */
  @NonNull
  public static ItemGroupListItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row root as the inflated result, so bind gets the right view.
    View root = inflater.inflate(R.layout.item_group_list_item_first, parent, false);
    // parent is dereferenced when attaching, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListItemFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups stop at the first null; for example, if header and img_layout are found but img_list
    // is not, id holds R.id.img_list after the break.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_list;
      ImageView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five children exist; the cast requires a LinearLayout root.
      return new ItemGroupListItemFirstBinding((LinearLayout) rootView, header, imgLayout, imgList,
          rightImage, tvName);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
