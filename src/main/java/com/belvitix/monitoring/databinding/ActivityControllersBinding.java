/*
 * Binds the activity_controllers layout, a LinearLayout root holding a plain View, a RecyclerView
 * and a FloatingActionButton. inflate leads to bind, which finds the three views in order and
 * builds the instance only if none is missing; otherwise it throws a NullPointerException naming
 * the first absent id.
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

public final class ActivityControllersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.bottomLineView satisfies bind.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final RecyclerView controllerRecycler;

  @NonNull
  public final FloatingActionButton fab;

  private ActivityControllersBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLineView, @NonNull RecyclerView controllerRecycler,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.controllerRecycler = controllerRecycler;
    this.fab = fab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControllersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControllersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself; attachToParent true adds it to parent below, and
    // parent then must not be null.
    View root = inflater.inflate(R.layout.activity_controllers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControllersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup so the error path after the block knows which one
    // failed.
    missingId: {
      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.controllerRecycler;
      RecyclerView controllerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (controllerRecycler == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityControllersBinding((LinearLayout) rootView, bottomLineView,
          controllerRecycler, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
