/*
 * Gives typed access to the ten views of the tab3_update layout, a set of update buttons, a
 * firmware list and several labels and containers. Both inflate overloads funnel into bind, which
 * looks the views up by id one after another and constructs the binding only if all are present. A
 * missing id stops the search and is reported by resource name in a NullPointerException. Once
 * built, the binding holds fixed references and only exposes them.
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

public final class Tab3UpdateBinding implements ViewBinding {
  /**
   * Layout root; getRoot returns it, and bind casts the supplied view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBeginUpdate;

  @NonNull
  public final Button btnCancelUpdate;

  @NonNull
  public final Button btnUpdate;

  /**
   * Only the reference is captured here. No adapter or layout manager is set, so the caller must
   * attach both before the list can show rows.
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

  /**
   * The field keeps the id's spelling, noAvailaibleFirmwaresTv, so searches in the layout must use
   * that spelling.
   */
  @NonNull
  public final TextView noAvailaibleFirmwaresTv;

  /**
   * Typed as a Button despite its tv prefix.
   */
  @NonNull
  public final Button tvLinkToInstruct;

  /**
   * Reachable only from bind, which has already checked each argument for null.
   */
  private Tab3UpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnBeginUpdate,
      @NonNull Button btnCancelUpdate, @NonNull Button btnUpdate,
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
  public static Tab3UpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tab3UpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; with true the inflater would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.tab3_update, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a parent, since a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tab3UpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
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

      // Layout ids here mix styles (new_firmware_label, newFirmwareLl, new_firmwareTv) while the
      // fields use uniform camel case, so edit the layout by id, not by field name.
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

      // If rootView is not a LinearLayout this cast throws ClassCastException, and only after
      // every lookup has passed.
      return new Tab3UpdateBinding((LinearLayout) rootView, btnBeginUpdate, btnCancelUpdate,
          btnUpdate, firmwaresRecycler, instructLl, newFirmwareLabel, newFirmwareLl, newFirmwareTv,
          noAvailaibleFirmwaresTv, tvLinkToInstruct);
    }
    // id is the lookup that just failed; its resource name, such as one ending in id/btnUpdate, is
    // what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
