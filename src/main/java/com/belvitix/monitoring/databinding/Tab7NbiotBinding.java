/*
 * Binds the tab7_nbiot layout, six text fields under a LinearLayout root. The inflate overloads
 * create the view tree and hand its root to bind, which resolves each id in order and stops at the
 * first one not found, throwing a NullPointerException that names it. When every view is present,
 * bind passes them to the private constructor, and the resulting fields never change.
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

public final class Tab7NbiotBinding implements ViewBinding {
  /**
   * Layout root, required to be a LinearLayout and exposed by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the six fields is a TextView, so the binding offers display text only, with no input
   * or click-specific types.
   */
  @NonNull
  public final TextView actual;

  @NonNull
  public final TextView msisdn;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView till;

  @NonNull
  public final TextView traffic;

  /**
   * Private, so a binding exists only after bind has found all six views.
   */
  private Tab7NbiotBinding(@NonNull LinearLayout rootView, @NonNull TextView actual,
      @NonNull TextView msisdn, @NonNull TextView service, @NonNull TextView status,
      @NonNull TextView till, @NonNull TextView traffic) {
    this.rootView = rootView;
    this.actual = actual;
    this.msisdn = msisdn;
    this.service = service;
    this.status = status;
    this.till = till;
    this.traffic = traffic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tab7NbiotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tab7NbiotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.tab7_nbiot, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tab7NbiotBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.actual;
      TextView actual = ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }

      id = R.id.msisdn;
      TextView msisdn = ViewBindings.findChildViewById(rootView, id);
      if (msisdn == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.till;
      TextView till = ViewBindings.findChildViewById(rootView, id);
      if (till == null) {
        break missingId;
      }

      id = R.id.traffic;
      TextView traffic = ViewBindings.findChildViewById(rootView, id);
      if (traffic == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; a non-LinearLayout root throws ClassCastException
      // here.
      return new Tab7NbiotBinding((LinearLayout) rootView, actual, msisdn, service, status, till,
          traffic);
    }
    // id is the last lookup tried, the one that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
