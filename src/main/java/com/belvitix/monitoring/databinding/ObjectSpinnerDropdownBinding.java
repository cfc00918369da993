/*
 * Binds a layout holding a bottomLine view and the objectAdress text view under a LinearLayout
 * root. Either inflate overload builds the tree and calls bind. bind finds bottomLine first and
 * objectAdress second, throwing a NullPointerException that names the first missing one; the
 * returned binding keeps all three references.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ObjectSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView objectAdress;

  private ObjectSpinnerDropdownBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView objectAdress) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.objectAdress = objectAdress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout parameters from parent. addView does any attaching and throws
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.object_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectSpinnerDropdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With bottomLine present but objectAdress absent, id holds R.id.objectAdress at the break, so
    // the message reports that name.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.objectAdress;
      TextView objectAdress = ViewBindings.findChildViewById(rootView, id);
      if (objectAdress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after both
      // children were found.
      return new ObjectSpinnerDropdownBinding((LinearLayout) rootView, bottomLine, objectAdress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
