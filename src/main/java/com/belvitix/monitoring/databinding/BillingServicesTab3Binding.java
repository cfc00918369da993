/*
 * Binds R.layout.billing_services_tab3, a LinearLayout row with an ImageButton, a SwitchCompat and
 * six TextViews. inflate produces the view tree, and bind resolves these eight children by id in
 * the order of the fields. bind either returns a binding or throws for the first child not
 * present. Callers keep the binding and read its fields instead of repeating findViewById.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class BillingServicesTab3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  /**
   * Same object as rootView. bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView serviceCoast;

  @NonNull
  public final TextView serviceCoastType;

  @NonNull
  public final TextView serviceDate;

  @NonNull
  public final TextView serviceName;

  /**
   * The layout must place a SwitchCompat, or a subclass, at this id. The generic lookup result is
   * assigned to this type, so any other view type fails with ClassCastException inside bind.
   */
  @NonNull
  public final SwitchCompat servicePlug;

  @NonNull
  public final TextView serviceStatus;

  @NonNull
  public final TextView serviceTariff;

  private BillingServicesTab3Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull LinearLayout rootLl, @NonNull TextView serviceCoast,
      @NonNull TextView serviceCoastType, @NonNull TextView serviceDate,
      @NonNull TextView serviceName, @NonNull SwitchCompat servicePlug,
      @NonNull TextView serviceStatus, @NonNull TextView serviceTariff) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rootLl = rootLl;
    this.serviceCoast = serviceCoast;
    this.serviceCoastType = serviceCoastType;
    this.serviceDate = serviceDate;
    this.serviceName = serviceName;
    this.servicePlug = servicePlug;
    this.serviceStatus = serviceStatus;
    this.serviceTariff = serviceTariff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingServicesTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingServicesTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. addView below attaches the root when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.billing_services_tab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingServicesTab3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnAdd;
      // This is the first lookup. If it fails, id names btnAdd and the cast of the root below
      // never runs.
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.serviceCoast;
      TextView serviceCoast = ViewBindings.findChildViewById(rootView, id);
      if (serviceCoast == null) {
        break missingId;
      }

      id = R.id.serviceCoastType;
      TextView serviceCoastType = ViewBindings.findChildViewById(rootView, id);
      if (serviceCoastType == null) {
        break missingId;
      }

      id = R.id.serviceDate;
      TextView serviceDate = ViewBindings.findChildViewById(rootView, id);
      if (serviceDate == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.servicePlug;
      SwitchCompat servicePlug = ViewBindings.findChildViewById(rootView, id);
      if (servicePlug == null) {
        break missingId;
      }

      id = R.id.serviceStatus;
      TextView serviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatus == null) {
        break missingId;
      }

      id = R.id.serviceTariff;
      TextView serviceTariff = ViewBindings.findChildViewById(rootView, id);
      if (serviceTariff == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. For a layout missing both serviceDate and
      // serviceStatus, bind leaves earlier at serviceDate, the first of the two in lookup order,
      // and reports that id.
      return new BillingServicesTab3Binding((LinearLayout) rootView, btnAdd, rootLl, serviceCoast,
          serviceCoastType, serviceDate, serviceName, servicePlug, serviceStatus, serviceTariff);
    }
    // The id is converted to its resource name so the exception shows a readable id rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
