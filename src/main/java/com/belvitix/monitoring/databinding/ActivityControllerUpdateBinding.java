/*
 * Binds the activity_controller_update layout to an object with direct references to ten views:
 * four buttons, a RecyclerView, two LinearLayouts and three TextViews. inflate inflates the layout
 * and forwards its root to bind, which looks each view up in turn and calls the private
 * constructor only once every lookup has returned a view. The first lookup that fails aborts bind
 * with a NullPointerException naming that id, so no instance exists with a null field. The root
 * has to be a LinearLayout for the final cast to succeed.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityControllerUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBeginUpdate;

  @NonNull
  public final Button btnCancelUpdate;

  @NonNull
  public final Button btnUpdate;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView firmwaresRecycler;

  @NonNull
  public final LinearLayout instructLl;

  @NonNull
  public final TextView newFirmwareLabel;

  @NonNull
  public final LinearLayout newFirmwareLl;

  @NonNull
  public final TextView newFirmwareTv;

  @NonNull
  public final TextView noAvailaibleFirmwaresTv;

  /**
   * Declared as a Button even though its name begins with tv; the view under R.id.tvLinkToInstruct
   * must be a Button for bind's typed assignment to succeed.
   */
  @NonNull
  public final Button tvLinkToInstruct;

  private ActivityControllerUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBeginUpdate, @NonNull Button btnCancelUpdate, @NonNull Button btnUpdate,
      @NonNull RecyclerView firmwaresRecycler, @NonNull LinearLayout instructLl,
      @NonNull TextView newFirmwareLabel, @NonNull LinearLayout newFirmwareLl,
      @NonNull TextView newFirmwareTv, @NonNull TextView noAvailaibleFirmwaresTv,
      @NonNull Button tvLinkToInstruct) {
    this.rootView = rootView;
    this.btnBeginUpdate = btnBeginUpdate;
    this.btnCancelUpdate = btnCancelUpdate;
    this.btnUpdate = btnUpdate;
    this.firmwaresRecycler = firmwaresRecycler;
    this.instructLl = instructLl;
    this.newFirmwareLabel = newFirmwareLabel;
    this.newFirmwareLl = newFirmwareLl;
    this.newFirmwareTv = newFirmwareTv;
    this.noAvailaibleFirmwaresTv = noAvailaibleFirmwaresTv;
    this.tvLinkToInstruct = tvLinkToInstruct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControllerUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControllerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; the parent only sets its
    // layout parameters, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_controller_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControllerUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and a break leaves id at the first one that returned null.
    missingId: {
      id = R.id.btnBeginUpdate;
      Button btnBeginUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnBeginUpdate == null) {
        break missingId;
      }

      id = R.id.btnCancelUpdate;
      Button btnCancelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpdate == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.firmwaresRecycler;
      RecyclerView firmwaresRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firmwaresRecycler == null) {
        break missingId;
      }

      id = R.id.instructLl;
      LinearLayout instructLl = ViewBindings.findChildViewById(rootView, id);
      if (instructLl == null) {
        break missingId;
      }

      // The resource ids new_firmware_label and new_firmwareTv below map to the camel-case fields
      // newFirmwareLabel and newFirmwareTv; the other ids match their field names.
      id = R.id.new_firmware_label;
      TextView newFirmwareLabel = ViewBindings.findChildViewById(rootView, id);
      if (newFirmwareLabel == null) {
        break missingId;
      }

      id = R.id.newFirmwareLl;
      LinearLayout newFirmwareLl = ViewBindings.findChildViewById(rootView, id);
      if (newFirmwareLl == null) {
        break missingId;
      }

      id = R.id.new_firmwareTv;
      TextView newFirmwareTv = ViewBindings.findChildViewById(rootView, id);
      if (newFirmwareTv == null) {
        break missingId;
      }

      id = R.id.noAvailaibleFirmwaresTv;
      TextView noAvailaibleFirmwaresTv = ViewBindings.findChildViewById(rootView, id);
      if (noAvailaibleFirmwaresTv == null) {
        break missingId;
      }

      id = R.id.tvLinkToInstruct;
      Button tvLinkToInstruct = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToInstruct == null) {
        break missingId;
      }

      // All ten views were found; rootView is cast to LinearLayout here.
      return new ActivityControllerUpdateBinding((LinearLayout) rootView, btnBeginUpdate,
          btnCancelUpdate, btnUpdate, firmwaresRecycler, instructLl, newFirmwareLabel, newFirmwareLl,
          newFirmwareTv, noAvailaibleFirmwaresTv, tvLinkToInstruct);
    }
    // Converts the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
