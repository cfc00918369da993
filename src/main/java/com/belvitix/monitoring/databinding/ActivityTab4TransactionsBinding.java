/*
 * Binds the activity_tab4_transactions layout, a RelativeLayout root holding a LinearLayout, a
 * TextView and a RecyclerView, to a holder with one field per child. Both inflate overloads create
 * the view tree and pass the root to bind. bind is the single place that looks up the children,
 * and it either returns a complete holder or throws naming the first view it cannot find.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityTab4TransactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noTariffsLL;

  @NonNull
  public final TextView noTariffsTv;

  @NonNull
  public final RecyclerView transactionsRecycler;

  private ActivityTab4TransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout noTariffsLL, @NonNull TextView noTariffsTv,
      @NonNull RecyclerView transactionsRecycler) {
    this.rootView = rootView;
    this.noTariffsLL = noTariffsLL;
    this.noTariffsTv = noTariffsTv;
    this.transactionsRecycler = transactionsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTab4TransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTab4TransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView call below does that, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tab4_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTab4TransactionsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The three lookups run in field order. If noTariffsLL and noTariffsTv are found but
    // transactionsRecycler is not, the block breaks with id equal to R.id.transactionsRecycler,
    // and the constructor is never reached.
    missingId: {
      id = R.id.noTariffsLL;
      LinearLayout noTariffsLL = ViewBindings.findChildViewById(rootView, id);
      if (noTariffsLL == null) {
        break missingId;
      }

      id = R.id.noTariffsTv;
      TextView noTariffsTv = ViewBindings.findChildViewById(rootView, id);
      if (noTariffsTv == null) {
        break missingId;
      }

      id = R.id.transactionsRecycler;
      RecyclerView transactionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionsRecycler == null) {
        break missingId;
      }

      return new ActivityTab4TransactionsBinding((RelativeLayout) rootView, noTariffsLL, noTariffsTv,
          transactionsRecycler);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the
    // NullPointerException names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
