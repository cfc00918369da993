/*
 * Wraps the activity_create_scheduler_email layout, rooted in a LinearLayout: five switches, a
 * personal-account field, a user schedule field and its label, day, fraction, template and time
 * spinners, two buttons and container layouts. Callers get an instance from inflate, which builds
 * the tree and hands the root to bind, or call bind directly on a view they already have. bind
 * fills every field by id lookup under the root and either returns a complete binding or throws,
 * naming the first absent id. Nothing changes after construction.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityCreateSchedulerEmailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and cast to LinearLayout in bind; the eighteen public
   * views are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch chkColdWater;

  @NonNull
  public final Switch chkElectro;

  @NonNull
  public final Switch chkGas;

  @NonNull
  public final Switch chkHeat;

  @NonNull
  public final Switch chkHotWater;

  @NonNull
  public final EditText etPersonalAccount;

  @NonNull
  public final LinearLayout instructLl;

  @NonNull
  public final LinearLayout llMainBlock;

  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Spinner spnDay;

  @NonNull
  public final Spinner spnFraction;

  @NonNull
  public final Spinner spnTemplate;

  @NonNull
  public final Spinner spnTime;

  /**
   * A Button, although the name begins with tv; code that needs a TextView can still use it,
   * because Button is a TextView subclass.
   */
  @NonNull
  public final Button tvLinkToInstructMosRu;

  @NonNull
  public final TextView tvNameOfUserField;

  /**
   * An EditText despite the tv prefix, so its text can be edited, unlike tvNameOfUserField, which
   * is a plain TextView.
   */
  @NonNull
  public final EditText tvUserSchedule;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityCreateSchedulerEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Switch chkColdWater, @NonNull Switch chkElectro, @NonNull Switch chkGas,
      @NonNull Switch chkHeat, @NonNull Switch chkHotWater, @NonNull EditText etPersonalAccount,
      @NonNull LinearLayout instructLl, @NonNull LinearLayout llMainBlock,
      @NonNull LinearLayout llPersonal, @NonNull LinearLayout llUser, @NonNull Button saveBtn,
      @NonNull Spinner spnDay, @NonNull Spinner spnFraction, @NonNull Spinner spnTemplate,
      @NonNull Spinner spnTime, @NonNull Button tvLinkToInstructMosRu,
      @NonNull TextView tvNameOfUserField, @NonNull EditText tvUserSchedule) {
    this.rootView = rootView;
    this.chkColdWater = chkColdWater;
    this.chkElectro = chkElectro;
    this.chkGas = chkGas;
    this.chkHeat = chkHeat;
    this.chkHotWater = chkHotWater;
    this.etPersonalAccount = etPersonalAccount;
    this.instructLl = instructLl;
    this.llMainBlock = llMainBlock;
    this.llPersonal = llPersonal;
    this.llUser = llUser;
    this.saveBtn = saveBtn;
    this.spnDay = spnDay;
    this.spnFraction = spnFraction;
    this.spnTemplate = spnTemplate;
    this.spnTime = spnTime;
    this.tvLinkToInstructMosRu = tvLinkToInstructMosRu;
    this.tvNameOfUserField = tvNameOfUserField;
    this.tvUserSchedule = tvUserSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a null parent and no attaching: the root comes back detached, with no layout
   * params from any container.
   */
  @NonNull
  public static ActivityCreateSchedulerEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSchedulerEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to produce layout params for the root; attaching is left to the
    // check below so it happens at most once.
    View root = inflater.inflate(R.layout.activity_create_scheduler_email, parent, false);
    // A null parent combined with attachToParent true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that contains these ids; bind can be used on a tree that was inflated
   * elsewhere, as long as the root is a LinearLayout.
   */
  @NonNull
  public static ActivityCreateSchedulerEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Checks run from chkColdWater to tvUserSchedule; a failed check skips the rest, so when
    // several views are missing only the first in this order is named.
    missingId: {
      id = R.id.chkColdWater;
      Switch chkColdWater = ViewBindings.findChildViewById(rootView, id);
      if (chkColdWater == null) {
        break missingId;
      }

      id = R.id.chkElectro;
      Switch chkElectro = ViewBindings.findChildViewById(rootView, id);
      if (chkElectro == null) {
        break missingId;
      }

      id = R.id.chkGas;
      Switch chkGas = ViewBindings.findChildViewById(rootView, id);
      if (chkGas == null) {
        break missingId;
      }

      id = R.id.chkHeat;
      Switch chkHeat = ViewBindings.findChildViewById(rootView, id);
      if (chkHeat == null) {
        break missingId;
      }

      id = R.id.chkHotWater;
      Switch chkHotWater = ViewBindings.findChildViewById(rootView, id);
      if (chkHotWater == null) {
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

      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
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

      id = R.id.spnTemplate;
      Spinner spnTemplate = ViewBindings.findChildViewById(rootView, id);
      if (spnTemplate == null) {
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

      id = R.id.tvNameOfUserField;
      TextView tvNameOfUserField = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfUserField == null) {
        break missingId;
      }

      id = R.id.tvUserSchedule;
      EditText tvUserSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSchedule == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the cast then fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityCreateSchedulerEmailBinding((LinearLayout) rootView, chkColdWater,
          chkElectro, chkGas, chkHeat, chkHotWater, etPersonalAccount, instructLl, llMainBlock,
          llPersonal, llUser, saveBtn, spnDay, spnFraction, spnTemplate, spnTime,
          tvLinkToInstructMosRu, tvNameOfUserField, tvUserSchedule);
    }
    // Converts the id left over from the failed step into a readable name; with spnTemplate absent
    // it gives com.belvitix.monitoring:id/spnTemplate.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the missing view as a NullPointerException means bind never returns an object with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
