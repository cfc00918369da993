/*
 * Binds the tab_5_adapter layout, which exposes a text label and a radio button. Both inflate
 * overloads lead into bind, which finds the two views by id in order and throws, naming the id, if
 * either is absent. Instances are built only by bind, so every field is non-null.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class Tab5AdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name keeps the id's spelling objectAdress.
   */
  @NonNull
  public final TextView objectAdress;

  /**
   * A RadioButton, so callers get checked-state methods directly without a cast.
   */
  @NonNull
  public final RadioButton singleListItemCheckButton;

  private Tab5AdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView objectAdress,
      @NonNull RadioButton singleListItemCheckButton) {
    this.rootView = rootView;
    this.objectAdress = objectAdress;
    this.singleListItemCheckButton = singleListItemCheckButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tab5AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tab5AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The file name here is tab_5_adapter, with an extra underscore compared with tab5_move, which
    // matters when renaming layouts.
    View root = inflater.inflate(R.layout.tab_5_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tab5AdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.objectAdress;
      TextView objectAdress = ViewBindings.findChildViewById(rootView, id);
      if (objectAdress == null) {
        break missingId;
      }

      id = R.id.single_list_item_check_button;
      RadioButton singleListItemCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (singleListItemCheckButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new Tab5AdapterBinding((LinearLayout) rootView, objectAdress,
          singleListItemCheckButton);
    }
    // id holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
