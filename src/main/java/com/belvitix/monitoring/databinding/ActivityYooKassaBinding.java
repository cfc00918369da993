/*
 * Binds the activity_yoo_kassa layout, a LinearLayout root with an EditText, a Button and two
 * TextViews, to a holder exposing each child as a non-null final field. inflate builds the view
 * tree from the layout and passes the root to bind. bind looks up the four children by ID and
 * throws with the first missing one's name instead of returning a partial holder.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityYooKassaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvTariffInfo;

  private ActivityYooKassaBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull Button payBtn, @NonNull TextView tvPurpose, @NonNull TextView tvTariffInfo) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.payBtn = payBtn;
    this.tvPurpose = tvPurpose;
    this.tvTariffInfo = tvTariffInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYooKassaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached, so that bind always runs on the root, and then attached
   * through addView when asked. That path needs a non-null parent.
   */
  @NonNull
  public static ActivityYooKassaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yoo_kassa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYooKassaBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups run in field order with id set before each one. If etPrice and payBtn are found
    // but tvPurpose is not, the block breaks with id equal to R.id.tvPurpose, tvTariffInfo is
    // never searched, and the exception names tvPurpose.
    missingId: {
      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.payBtn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.tvPurpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tvTariffInfo;
      TextView tvTariffInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffInfo == null) {
        break missingId;
      }

      return new ActivityYooKassaBinding((LinearLayout) rootView, etPrice, payBtn, tvPurpose,
          tvTariffInfo);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
