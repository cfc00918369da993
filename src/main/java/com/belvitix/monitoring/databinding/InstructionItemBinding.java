/*
 * Binds the instruction_item layout, a LinearLayout root with an icon and a title. The root also
 * serves as rootLlItem. inflate builds the tree and bind looks up the two children, casting the
 * root for the third field, and throws, naming the first missing child.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class InstructionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconItem;

  /**
   * Refers to the same LinearLayout as rootView, exposed under its layout id.
   */
  @NonNull
  public final LinearLayout rootLlItem;

  @NonNull
  public final TextView titleItem;

  private InstructionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconItem,
      @NonNull LinearLayout rootLlItem, @NonNull TextView titleItem) {
    this.rootView = rootView;
    this.iconItem = iconItem;
    this.rootLlItem = rootLlItem;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; attaching is done separately when requested.
    View root = inflater.inflate(R.layout.instruction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iconItem then titleItem, and the first one not found decides the reported id.
    missingId: {
      id = R.id.iconItem;
      ImageView iconItem = ViewBindings.findChildViewById(rootView, id);
      if (iconItem == null) {
        break missingId;
      }

      // The root is rootLlItem, so it is cast instead of looked up; the child search starts below
      // the root and would not return it. The cast sits between the two lookups, so a root that is
      // not a LinearLayout throws ClassCastException before titleItem is checked.
      LinearLayout rootLlItem = (LinearLayout) rootView;

      id = R.id.titleItem;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      // rootView and rootLlItem receive the same object, and either field reaches the root layout.
      return new InstructionItemBinding((LinearLayout) rootView, iconItem, rootLlItem, titleItem);
    }
    // Gives the failing id its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
