/*
 * Binds a small layout whose only required child is the objectAdress text view, giving it and the
 * LinearLayout root as typed fields. Inflation ends in bind, which makes a single lookup and
 * throws when it fails.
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

public final class ObjectSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView objectAdress;

  private ObjectSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView objectAdress) {
    this.rootView = rootView;
    this.objectAdress = objectAdress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.object_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectSpinnerBinding bind(@NonNull View rootView) {
    // With one view to find, a plain null check takes the place of the labeled block the other
    // bindings use. The id is written out twice, once for the search and once for the message.
    TextView objectAdress = ViewBindings.findChildViewById(rootView, R.id.objectAdress);
    if (objectAdress == null) {
      String missingId;
      missingId = rootView.getResources().getResourceName(R.id.objectAdress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ObjectSpinnerBinding((LinearLayout) rootView, objectAdress);
  }
}
