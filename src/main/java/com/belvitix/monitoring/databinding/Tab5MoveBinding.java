/*
 * Binds the tab5_move layout, a list plus a save button. The inflate overloads create the tree and
 * pass its root to bind, which finds both views by id and constructs the binding, or throws naming
 * the first missing id.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class Tab5MoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is taken; adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button saveBtn;

  private Tab5MoveBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tab5MoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tab5MoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.tab5_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tab5MoveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both views were found.
      return new Tab5MoveBinding((LinearLayout) rootView, recycler, saveBtn);
    }
    // Turns the failed id, recycler or saveBtn, into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
