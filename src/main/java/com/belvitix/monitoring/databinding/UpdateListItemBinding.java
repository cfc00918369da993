/*
 * Binds the update_list_item layout, a LinearLayout row holding a radio button and a text view.
 * inflate creates the row, and bind checks for both children before building the instance. If
 * either is missing, it throws a NullPointerException that names the missing id.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class UpdateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton singleListItemCheckButton;

  @NonNull
  public final TextView singleListItemText;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private UpdateListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton singleListItemCheckButton, @NonNull TextView singleListItemText) {
    this.rootView = rootView;
    this.singleListItemCheckButton = singleListItemCheckButton;
    this.singleListItemText = singleListItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout parameters apply while the caller
    // decides whether to add the row. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.update_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateListItemBinding bind(@NonNull View rootView) {
    int id;
    // The radio button is looked up first, so if both children are absent the error names
    // single_list_item_check_button.
    missingId: {
      id = R.id.single_list_item_check_button;
      RadioButton singleListItemCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (singleListItemCheckButton == null) {
        break missingId;
      }

      id = R.id.single_list_item_text;
      TextView singleListItemText = ViewBindings.findChildViewById(rootView, id);
      if (singleListItemText == null) {
        break missingId;
      }

      return new UpdateListItemBinding((LinearLayout) rootView, singleListItemCheckButton,
          singleListItemText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
