/*
 * Binds the activity_objects layout, a LinearLayout root with a FloatingActionButton and a
 * RecyclerView, to typed fields. inflate builds the views and passes the root to bind. bind finds
 * both children by id and returns a complete binding or throws naming the missing one.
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

public final class ActivityObjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView objectsRecycler;

  /**
   * Private, so instances come only from bind once both children were found.
   */
  private ActivityObjectsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView objectsRecycler) {
    this.rootView = rootView;
    this.fab = fab;
    this.objectsRecycler = objectsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent afterwards, so parent must then be
   * non-null.
   */
  @NonNull
  public static ActivityObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_objects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectsBinding bind(@NonNull View rootView) {
    // Set before each lookup; if fab is absent the error names fab and objectsRecycler is never
    // searched.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.objectsRecycler;
      RecyclerView objectsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (objectsRecycler == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root throws ClassCastException after
      // both lookups succeeded.
      return new ActivityObjectsBinding((LinearLayout) rootView, fab, objectsRecycler);
    }
    // Reached only by a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
