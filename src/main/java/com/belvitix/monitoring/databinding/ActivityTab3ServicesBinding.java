/*
 * Binds the activity_tab3_services layout, a RelativeLayout root with a Button, a LinearLayout, a
 * TextView and a RecyclerView, to a holder exposing each as a non-null final field. inflate builds
 * the view tree and hands its root to bind. bind resolves the four children by ID, and any one
 * that is absent stops construction with an exception.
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

public final class ActivityTab3ServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button connectTariffBtn;

  @NonNull
  public final LinearLayout noTariffsLL;

  @NonNull
  public final TextView noTariffsTv;

  @NonNull
  public final RecyclerView servicesRecycler;

  private ActivityTab3ServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button connectTariffBtn, @NonNull LinearLayout noTariffsLL,
      @NonNull TextView noTariffsTv, @NonNull RecyclerView servicesRecycler) {
    this.rootView = rootView;
    this.connectTariffBtn = connectTariffBtn;
    this.noTariffsLL = noTariffsLL;
    this.noTariffsTv = noTariffsTv;
    this.servicesRecycler = servicesRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // getRoot returns the RelativeLayout given to the constructor, typed narrowly so callers can
    // treat it as a RelativeLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityTab3ServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false in the inflater call, so the parent only supplies layout parameters;
   * attaching is done by addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityTab3ServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab3_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTab3ServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each ID is written to id before its lookup, so a break always leaves the failing view's ID
    // behind. If connectTariffBtn is found but noTariffsLL is not, noTariffsTv and
    // servicesRecycler are never searched, and the exception names noTariffsLL.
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

      id = R.id.noTariffsTv;
      TextView noTariffsTv = ViewBindings.findChildViewById(rootView, id);
      if (noTariffsTv == null) {
        break missingId;
      }

      id = R.id.servicesRecycler;
      RecyclerView servicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecycler == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root has another
      // type.
      return new ActivityTab3ServicesBinding((RelativeLayout) rootView, connectTariffBtn, noTariffsLL,
          noTariffsTv, servicesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
