/*
 * Binds the tab1_send_data layout, whose root is a RelativeLayout, to a FloatingActionButton fab
 * and a RecyclerView schedulerRecycler. Callers can inflate through either overload or pass an
 * existing tree to bind. Every path ends in bind, which checks fab before schedulerRecycler and
 * throws a NullPointerException naming whichever is found absent first.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvitix.monitoring.R;

public final class Tab1SendDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView schedulerRecycler;

  private Tab1SendDataBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView schedulerRecycler) {
    this.rootView = rootView;
    this.fab = fab;
    this.schedulerRecycler = schedulerRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tab1SendDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tab1SendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand rather than by the inflater, so the value returned here is
    // always the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.tab1_send_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tab1SendDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.schedulerRecycler;
      RecyclerView schedulerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (schedulerRecycler == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new Tab1SendDataBinding((RelativeLayout) rootView, fab, schedulerRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
