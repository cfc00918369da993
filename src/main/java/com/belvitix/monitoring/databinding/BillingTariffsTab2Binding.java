/*
 * Binds R.layout.billing_tariffs_tab2, a LinearLayout with a Button and four TextViews. Both
 * inflate overloads end in bind, which finds the five children by id and casts the root. It
 * returns a binding whose public final fields stay fixed for its lifetime. If any of the children
 * is missing from the layout, bind throws instead.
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

public final class BillingTariffsTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, unlike the ImageButton of the same name in BillingServicesTab3Binding. The
   * view at R.id.btnAdd in this layout must be of a matching type.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView tariffDescription;

  @NonNull
  public final TextView tariffEndDt;

  @NonNull
  public final TextView tariffName;

  @NonNull
  public final TextView tariffReceiver;

  private BillingTariffsTab2Binding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout rootLl, @NonNull TextView tariffDescription,
      @NonNull TextView tariffEndDt, @NonNull TextView tariffName,
      @NonNull TextView tariffReceiver) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rootLl = rootLl;
    this.tariffDescription = tariffDescription;
    this.tariffEndDt = tariffEndDt;
    this.tariffName = tariffName;
    this.tariffReceiver = tariffReceiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingTariffsTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingTariffsTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_tariffs_tab2, parent, false);
    // Inflation used attachToRoot false, so the root added here is the same view bind receives.
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingTariffsTab2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, and only after btnAdd is checked. A wrong root
      // type therefore surfaces only once btnAdd has been found.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.tariffDescription;
      TextView tariffDescription = ViewBindings.findChildViewById(rootView, id);
      if (tariffDescription == null) {
        break missingId;
      }

      id = R.id.tariffEndDt;
      TextView tariffEndDt = ViewBindings.findChildViewById(rootView, id);
      if (tariffEndDt == null) {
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

      return new BillingTariffsTab2Binding((LinearLayout) rootView, btnAdd, rootLl,
          tariffDescription, tariffEndDt, tariffName, tariffReceiver);
    }
    // Reached only through a break, so id is the first id in lookup order that had no matching
    // descendant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
