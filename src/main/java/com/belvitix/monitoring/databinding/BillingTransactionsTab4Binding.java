/*
 * Binds R.layout.billing_transactions_tab4, a LinearLayout root holding six TextViews. The inflate
 * overloads build that tree and hand it to bind. bind casts the root, resolves the six TextViews
 * by id and returns them in a binding. Callers then set their text through the public fields.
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

public final class BillingTransactionsTab4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, held twice: here under its layout id, and in rootView for getRoot.
   */
  @NonNull
  public final LinearLayout rootLl;

  /**
   * Each TextView field is filled by bind from the R.id of exactly the same name.
   */
  @NonNull
  public final TextView tranactionDate;

  @NonNull
  public final TextView tranactionDescription;

  @NonNull
  public final TextView tranactionPrice;

  @NonNull
  public final TextView tranactionStatus;

  @NonNull
  public final TextView transactionService;

  @NonNull
  public final TextView transactionTariff;

  private BillingTransactionsTab4Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLl, @NonNull TextView tranactionDate,
      @NonNull TextView tranactionDescription, @NonNull TextView tranactionPrice,
      @NonNull TextView tranactionStatus, @NonNull TextView transactionService,
      @NonNull TextView transactionTariff) {
    this.rootView = rootView;
    this.rootLl = rootLl;
    this.tranactionDate = tranactionDate;
    this.tranactionDescription = tranactionDescription;
    this.tranactionPrice = tranactionPrice;
    this.tranactionStatus = tranactionStatus;
    this.transactionService = transactionService;
    this.transactionTariff = transactionTariff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingTransactionsTab4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingTransactionsTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create layout params for the root, but attachToRoot is
    // false. The explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.billing_transactions_tab4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingTransactionsTab4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is set or checked.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.tranactionDate;
      TextView tranactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tranactionDate == null) {
        break missingId;
      }

      id = R.id.tranactionDescription;
      TextView tranactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tranactionDescription == null) {
        break missingId;
      }

      id = R.id.tranactionPrice;
      TextView tranactionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tranactionPrice == null) {
        break missingId;
      }

      id = R.id.tranactionStatus;
      TextView tranactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tranactionStatus == null) {
        break missingId;
      }

      id = R.id.transactionService;
      TextView transactionService = ViewBindings.findChildViewById(rootView, id);
      if (transactionService == null) {
        break missingId;
      }

      id = R.id.transactionTariff;
      TextView transactionTariff = ViewBindings.findChildViewById(rootView, id);
      if (transactionTariff == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view. rootView and rootLl receive the same
      // object.
      return new BillingTransactionsTab4Binding((LinearLayout) rootView, rootLl, tranactionDate,
          tranactionDescription, tranactionPrice, tranactionStatus, transactionService,
          transactionTariff);
    }
    // id holds the id whose lookup failed. With only transactionTariff absent, the five earlier
    // lookups pass and the message names transactionTariff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
