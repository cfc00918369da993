/*
 * Binds the activity_create_scheduler_mosru layout, which has a LinearLayout root, a water switch,
 * a personal-account field, day, fraction and time spinners, two buttons and container layouts.
 * inflate creates the tree and passes the root to bind. bind resolves each child by id and returns
 * the filled binding, or throws, naming the first id it could not find.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityCreateSchedulerMosruBinding implements ViewBinding {
  /**
   * The LinearLayout the layout starts from; getRoot returns it, and all the other fields are
   * views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch chkWater;

  @NonNull
  public final EditText etPersonalAccount;

  @NonNull
  public final LinearLayout instructLl;

  @NonNull
  public final LinearLayout llMainBlock;

  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Spinner spnDay;

  @NonNull
  public final Spinner spnFraction;

  @NonNull
  public final Spinner spnTime;

  /**
   * A Button in spite of the tv prefix; TextView methods still apply, as Button extends TextView.
   */
  @NonNull
  public final Button tvLinkToInstructMosRu;

  /**
   * Called only by bind once all ten views are known to be non-null; it stores them unchanged.
   */
  private ActivityCreateSchedulerMosruBinding(@NonNull LinearLayout rootView,
      @NonNull Switch chkWater, @NonNull EditText etPersonalAccount,
      @NonNull LinearLayout instructLl, @NonNull LinearLayout llMainBlock,
      @NonNull LinearLayout llPersonal, @NonNull Button saveBtn, @NonNull Spinner spnDay,
      @NonNull Spinner spnFraction, @NonNull Spinner spnTime,
      @NonNull Button tvLinkToInstructMosRu) {
    this.rootView = rootView;
    this.chkWater = chkWater;
    this.etPersonalAccount = etPersonalAccount;
    this.instructLl = instructLl;
    this.llMainBlock = llMainBlock;
    this.llPersonal = llPersonal;
    this.saveBtn = saveBtn;
    this.spnDay = spnDay;
    this.spnFraction = spnFraction;
    this.spnTime = spnTime;
    this.tvLinkToInstructMosRu = tvLinkToInstructMosRu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root is left unattached and without
   * container layout params.
   */
  @NonNull
  public static ActivityCreateSchedulerMosruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSchedulerMosruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it create suitable layout params, while false defers
    // attaching to the step below.
    View root = inflater.inflate(R.layout.activity_create_scheduler_mosru, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the ten ids in a fixed order, chkWater first and tvLinkToInstructMosRu last, and stops
   * at the first missing one.
   */
  @NonNull
  public static ActivityCreateSchedulerMosruBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chkWater;
      Switch chkWater = ViewBindings.findChildViewById(rootView, id);
      if (chkWater == null) {
        break missingId;
      }

      id = R.id.etPersonalAccount;
      EditText etPersonalAccount = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalAccount == null) {
        break missingId;
      }

      id = R.id.instructLl;
      LinearLayout instructLl = ViewBindings.findChildViewById(rootView, id);
      if (instructLl == null) {
        break missingId;
      }

      id = R.id.llMainBlock;
      LinearLayout llMainBlock = ViewBindings.findChildViewById(rootView, id);
      if (llMainBlock == null) {
        break missingId;
      }

      id = R.id.llPersonal;
      LinearLayout llPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llPersonal == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.spnDay;
      Spinner spnDay = ViewBindings.findChildViewById(rootView, id);
      if (spnDay == null) {
        break missingId;
      }

      id = R.id.spnFraction;
      Spinner spnFraction = ViewBindings.findChildViewById(rootView, id);
      if (spnFraction == null) {
        break missingId;
      }

      id = R.id.spnTime;
      Spinner spnTime = ViewBindings.findChildViewById(rootView, id);
      if (spnTime == null) {
        break missingId;
      }

      id = R.id.tvLinkToInstructMosRu;
      Button tvLinkToInstructMosRu = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToInstructMosRu == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new ActivityCreateSchedulerMosruBinding((LinearLayout) rootView, chkWater,
          etPersonalAccount, instructLl, llMainBlock, llPersonal, saveBtn, spnDay, spnFraction,
          spnTime, tvLinkToInstructMosRu);
    }
    // With etPersonalAccount absent, id was set to its value just before the break, and this
    // yields com.belvitix.monitoring:id/etPersonalAccount.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that a returned binding never carries a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
