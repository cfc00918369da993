/*
 * Binds the activity_tab1_payment layout, whose root is a RelativeLayout, to a holder with a
 * Button, a LinearLayout, two TextViews and a RecyclerView. inflate creates the view tree and
 * passes the root to bind. bind resolves all five children by ID before it builds the holder, or
 * throws with the name of the first one it cannot find.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityTab1PaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button connectTariffBtn;

  @NonNull
  public final LinearLayout noTariffsLL;

  @NonNull
  public final TextView noTariffsLink;

  @NonNull
  public final TextView noTariffsTv;

  @NonNull
  public final RecyclerView tariffsRecycler;

  private ActivityTab1PaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button connectTariffBtn, @NonNull LinearLayout noTariffsLL,
      @NonNull TextView noTariffsLink, @NonNull TextView noTariffsTv,
      @NonNull RecyclerView tariffsRecycler) {
    this.rootView = rootView;
    this.connectTariffBtn = connectTariffBtn;
    this.noTariffsLL = noTariffsLL;
    this.noTariffsLink = noTariffsLink;
    this.noTariffsTv = noTariffsTv;
    this.tariffsRecycler = tariffsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTab1PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTab1PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab1_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id is updated before each one. For example, if
   * connectTariffBtn, noTariffsLL and noTariffsLink are found but noTariffsTv is not, the block
   * breaks with id equal to R.id.noTariffsTv, and tariffsRecycler is never searched.
   */
  @NonNull
  public static ActivityTab1PaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.connectTariffBtn;
      Button connectTariffBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectTariffBtn == null) {
        break missingId;
      }

      id = R.id.noTariffsLL;
      LinearLayout noTariffsLL = ViewBindings.findChildViewById(rootView, id);
      if (noTariffsLL == null) {
        break missingId;
      }

      id = R.id.noTariffsLink;
      TextView noTariffsLink = ViewBindings.findChildViewById(rootView, id);
      if (noTariffsLink == null) {
        break missingId;
      }

      id = R.id.noTariffsTv;
      TextView noTariffsTv = ViewBindings.findChildViewById(rootView, id);
      if (noTariffsTv == null) {
        break missingId;
      }

      id = R.id.tariffsRecycler;
      RecyclerView tariffsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tariffsRecycler == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException, rather than the missing-view
      // exception, if the layout's root has another type.
      return new ActivityTab1PaymentBinding((RelativeLayout) rootView, connectTariffBtn, noTariffsLL,
          noTariffsLink, noTariffsTv, tariffsRecycler);
    }
    // The resource name makes the message identify the missing view by its layout ID instead of by
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
