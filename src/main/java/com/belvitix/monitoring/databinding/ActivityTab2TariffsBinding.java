/*
 * Binds the activity_tab2_tariffs layout, a RelativeLayout root holding a LinearLayout, a TextView
 * and a RecyclerView, to a holder with one final field per child. The inflate overloads create the
 * view tree and delegate to bind. bind performs the lookups and either returns a fully populated
 * holder or throws.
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

public final class ActivityTab2TariffsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noTariffsLL;

  @NonNull
  public final TextView noTariffsTv;

  @NonNull
  public final RecyclerView tariffsRecycler;

  private ActivityTab2TariffsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout noTariffsLL, @NonNull TextView noTariffsTv,
      @NonNull RecyclerView tariffsRecycler) {
    this.rootView = rootView;
    this.noTariffsLL = noTariffsLL;
    this.noTariffsTv = noTariffsTv;
    this.tariffsRecycler = tariffsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTab2TariffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and then calling addView separately means the root is
   * always passed through bind. The parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityTab2TariffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab2_tariffs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTab2TariffsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The three lookups run in field order with id set before each one. If noTariffsLL is found
    // but noTariffsTv is not, the break leaves id equal to R.id.noTariffsTv, tariffsRecycler is
    // never searched, and the exception names noTariffsTv.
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

      id = R.id.tariffsRecycler;
      RecyclerView tariffsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tariffsRecycler == null) {
        break missingId;
      }

      return new ActivityTab2TariffsBinding((RelativeLayout) rootView, noTariffsLL, noTariffsTv,
          tariffsRecycler);
    }
    // Only the first missing view is reported, by its resource name, even if later ones are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
