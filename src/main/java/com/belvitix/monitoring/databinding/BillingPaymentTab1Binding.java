/*
 * Binds R.layout.billing_payment_tab1, a LinearLayout holding a Button and four TextViews. The
 * inflate overloads build that tree and pass it to bind, which resolves the children by id. The
 * resulting public fields let callers set the texts and wire the button without further lookups.
 * bind returns a complete binding or throws; it never returns a partial one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class BillingPaymentTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * The root view again, exposed under its layout id. It is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView tariffBalance;

  @NonNull
  public final TextView tariffDescription;

  @NonNull
  public final TextView tariffName;

  @NonNull
  public final TextView tariffReceiver;

  private BillingPaymentTab1Binding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull LinearLayout rootLl, @NonNull TextView tariffBalance,
      @NonNull TextView tariffDescription, @NonNull TextView tariffName,
      @NonNull TextView tariffReceiver) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.rootLl = rootLl;
    this.tariffBalance = tariffBalance;
    this.tariffDescription = tariffDescription;
    this.tariffName = tariffName;
    this.tariffReceiver = tariffReceiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingPaymentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingPaymentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_payment_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingPaymentTab1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnPay;
      // btnPay is checked before the root is cast. If the button is missing, the
      // NullPointerException is thrown before any ClassCastException from a wrong root type could
      // be.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // The root needs no search, so this step can never break out of the block.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.tariffBalance;
      TextView tariffBalance = ViewBindings.findChildViewById(rootView, id);
      if (tariffBalance == null) {
        break missingId;
      }

      id = R.id.tariffDescription;
      TextView tariffDescription = ViewBindings.findChildViewById(rootView, id);
      if (tariffDescription == null) {
        break missingId;
      }

      id = R.id.tariffName;
      TextView tariffName = ViewBindings.findChildViewById(rootView, id);
      if (tariffName == null) {
        break missingId;
      }

      id = R.id.tariffReceiver;
      TextView tariffReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tariffReceiver == null) {
        break missingId;
      }

      // All four looked-up TextViews and the Button were found. rootView and rootLl both hold the
      // same view.
      return new BillingPaymentTab1Binding((LinearLayout) rootView, btnPay, rootLl, tariffBalance,
          tariffDescription, tariffName, tariffReceiver);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
