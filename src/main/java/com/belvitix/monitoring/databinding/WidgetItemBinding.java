/*
 * Binds the widget_item layout. bind looks up an icon and three text views under the LinearLayout
 * root, and exposes the root twice, as getRoot and as rootLl. A missing child ends the lookup with
 * a NullPointerException naming its id.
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

public final class WidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView, because bind assigns the root itself rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView tvItemText;

  @NonNull
  public final TextView tvVals;

  @NonNull
  public final TextView tvValueText;

  private WidgetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout rootLl, @NonNull TextView tvItemText, @NonNull TextView tvVals,
      @NonNull TextView tvValueText) {
    this.rootView = rootView;
    this.icon = icon;
    this.rootLl = rootLl;
    this.tvItemText = tvItemText;
    this.tvVals = tvVals;
    this.tvValueText = tvValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path can name it.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is needed here, so id is left unchanged and this step cannot trigger the
      // missing-view error. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLl = (LinearLayout) rootView;

      // Lookups run in the order icon, tvItemText, tvVals, tvValueText. If tvVals and tvValueText
      // are both missing, the message names tvVals.
      id = R.id.tvItemText;
      TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      id = R.id.tvVals;
      TextView tvVals = ViewBindings.findChildViewById(rootView, id);
      if (tvVals == null) {
        break missingId;
      }

      id = R.id.tvValueText;
      TextView tvValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvValueText == null) {
        break missingId;
      }

      return new WidgetItemBinding((LinearLayout) rootView, icon, rootLl, tvItemText, tvVals,
          tvValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
