/*
 * Binds a layout holding an add button and a message text view, exposing each as a typed field.
 * Inflating leads into bind, which finds the button and the text by id and treats the root itself
 * as bannerLayerLl. As a result, two of the four references point to one LinearLayout.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class NoObjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addObjectBtn;

  /**
   * Refers to the root view, not a separate child, so changes made through it affect the whole
   * item.
   */
  @NonNull
  public final LinearLayout bannerLayerLl;

  @NonNull
  public final TextView tvEmptyObject;

  private NoObjectItemBinding(@NonNull LinearLayout rootView, @NonNull Button addObjectBtn,
      @NonNull LinearLayout bannerLayerLl, @NonNull TextView tvEmptyObject) {
    this.rootView = rootView;
    this.addObjectBtn = addObjectBtn;
    this.bannerLayerLl = bannerLayerLl;
    this.tvEmptyObject = tvEmptyObject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attaching to the explicit addView, which throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.no_object_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoObjectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.addObjectBtn;
      Button addObjectBtn = ViewBindings.findChildViewById(rootView, id);
      if (addObjectBtn == null) {
        break missingId;
      }

      // No search is made for this view. The cast fails with ClassCastException when rootView is
      // not a LinearLayout.
      LinearLayout bannerLayerLl = (LinearLayout) rootView;

      id = R.id.tvEmptyObject;
      TextView tvEmptyObject = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyObject == null) {
        break missingId;
      }

      return new NoObjectItemBinding((LinearLayout) rootView, addObjectBtn, bannerLayerLl,
          tvEmptyObject);
    }
    // Reached only through a break, with id naming the first absent view, either addObjectBtn or
    // tvEmptyObject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
