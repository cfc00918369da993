/*
 * Binds the activity_access layout: a LinearLayout root with a RecyclerView and a floating action
 * button. inflate creates the view tree and passes it to bind, which finds both children by id. A
 * missing child raises NullPointerException naming its resource.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvitix.monitoring.R;

/**
 * Both public views are found under the root by bind, the only place that constructs this class.
 */
public final class ActivityAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accessRecycler;

  @NonNull
  public final FloatingActionButton fab;

  private ActivityAccessBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accessRecycler, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.accessRecycler = accessRecycler;
    this.fab = fab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; addView attaches the root afterwards
    // when asked.
    View root = inflater.inflate(R.layout.activity_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.accessRecycler;
      RecyclerView accessRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accessRecycler == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityAccessBinding((LinearLayout) rootView, accessRecycler, fab);
    }
    // id holds whichever lookup failed, accessRecycler or fab, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
