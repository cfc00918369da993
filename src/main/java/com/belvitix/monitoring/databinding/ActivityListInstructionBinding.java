/*
 * Binds the activity_list_instruction layout, a LinearLayout root with one RecyclerView, to typed
 * fields. inflate builds the views and passes the root to bind, which either returns a complete
 * binding or throws.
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

public final class ActivityListInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDetailInstruction;

  /**
   * Private, so instances come only from bind after its null check.
   */
  private ActivityListInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewDetailInstruction) {
    this.rootView = rootView;
    this.recyclerViewDetailInstruction = recyclerViewDetailInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must then
   * be non-null.
   */
  @NonNull
  public static ActivityListInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListInstructionBinding bind(@NonNull View rootView) {
    // With only one required child, a plain null check replaces the labeled block, and the error
    // path names the id directly.
    RecyclerView recyclerViewDetailInstruction = ViewBindings.findChildViewById(rootView,
        R.id.recyclerViewDetailInstruction);
    if (recyclerViewDetailInstruction == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerViewDetailInstruction);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ActivityListInstructionBinding((LinearLayout) rootView,
        recyclerViewDetailInstruction);
  }
}
