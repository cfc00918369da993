/*
 * Holds direct references to the views of R.layout.stats_item, so callers can read and set them
 * without their own ID lookups. Either inflate overload builds the tree and passes it to bind.
 * bind finds icon, ivCopy, name and value by ID and throws a NullPointerException naming the first
 * one that is absent. The root must be a LinearLayout, because it fills both rootView and rootLl,
 * so those two fields always hold the same object.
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

public final class StatsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView value;

  private StatsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivCopy, @NonNull TextView name, @NonNull LinearLayout rootLl,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivCopy = ivCopy;
    this.name = name;
    this.rootLl = rootLl;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for it.
    // Attaching is left to the check below, so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.stats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup happens here: rootLl is the root cast directly. A root that is not a
      // LinearLayout throws ClassCastException before value is searched for.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new StatsItemBinding((LinearLayout) rootView, icon, ivCopy, name, rootLl, value);
    }
    // Reached only through a break, with id still holding the failed lookup's ID. For example, it
    // holds R.id.ivCopy when ivCopy is absent, and getResourceName turns that into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
