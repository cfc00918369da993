/*
 * Binds R.layout.app_bar_main_meter, whose CoordinatorLayout root contains an AppBarLayout, a
 * Spinner and a Toolbar. inflate builds the tree and passes it to bind. bind finds the three
 * children by id, then either returns the populated binding or throws, naming the first id not
 * found.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvitix.monitoring.R;

public final class AppBarMainMeterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is not the binding's root: it is the AppBarLayout child whose id is root, while getRoot
   * returns the CoordinatorLayout held in rootView.
   */
  @NonNull
  public final AppBarLayout root;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainMeterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout root,
      @NonNull Spinner spinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.root = root;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, so a null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.app_bar_main_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainMeterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.root;
      AppBarLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a CoordinatorLayout. With any other root type, bind
      // throws ClassCastException even when every child was found.
      return new AppBarMainMeterBinding((CoordinatorLayout) rootView, root, spinner, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
