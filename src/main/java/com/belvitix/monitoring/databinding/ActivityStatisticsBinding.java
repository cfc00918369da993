/*
 * Wraps the activity_statistics layout, whose root is a LinearLayout holding one required
 * RecyclerView, in a typed holder. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds the RecyclerView and builds the holder, or throws when it is absent.
 * bind can also be called alone on a view tree that already exists.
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

import com.belvitix.monitoring.R;

public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView statsRecycler;

  private ActivityStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView statsRecycler) {
    this.rootView = rootView;
    this.statsRecycler = statsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout
    // parameters without adding the view; the explicit addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      RecyclerView statsRecycler = ViewBindings.findChildViewById(rootView, R.id.statsRecycler);
      // Here id is set only on the failure path, and only just before the break, so the code after
      // the block always sees it assigned.
      if (statsRecycler == null) {
        id = R.id.statsRecycler;
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, if the root is not a
      // LinearLayout.
      return new ActivityStatisticsBinding((LinearLayout) rootView, statsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
