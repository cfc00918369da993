/*
 * Holds the views of the activity_create_scheduler_eirc layout, which has a LinearLayout root:
 * three switches, a personal-account field, day, fraction and time spinners, two buttons and
 * container layouts. inflate builds the tree and passes its root to bind. bind finds each required
 * child by id and constructs the binding, or throws, naming the first missing id. The fields are
 * final and are set once, in the private constructor.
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

public final class ActivityCreateSchedulerEircBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch chkElectro;

  @NonNull
  public final Switch chkHeat;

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
   * Typed and looked up as a Button despite its tv prefix; code that treats it as a TextView still
   * works, since Button extends TextView.
   */
  @NonNull
  public final Button tvLinkToInstructMosRu;

  /**
   * Reachable only from bind, which has already made sure that none of these views is null.
   */
  private ActivityCreateSchedulerEircBinding(@NonNull LinearLayout rootView,
      @NonNull Switch chkElectro, @NonNull Switch chkHeat, @NonNull Switch chkWater,
      @NonNull EditText etPersonalAccount, @NonNull LinearLayout instructLl,
      @NonNull LinearLayout llMainBlock, @NonNull LinearLayout llPersonal, @NonNull Button saveBtn,
      @NonNull Spinner spnDay, @NonNull Spinner spnFraction, @NonNull Spinner spnTime,
      @NonNull Button tvLinkToInstructMosRu) {
    this.rootView = rootView;
    this.chkElectro = chkElectro;
    this.chkHeat = chkHeat;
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
   * Leaves the new root unattached and without parent layout params; the caller decides where it
   * goes.
   */
  @NonNull
  public static ActivityCreateSchedulerEircBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSchedulerEircBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root with the parent's layout params, while
    // false keeps the inflater from adding it, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_create_scheduler_eirc, parent, false);
    // A true flag with a null parent fails here, since addView is called on the parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all twelve ids, from chkElectro to tvLinkToInstructMosRu, in that order, and gives up
   * at the first one not found; later ids are then never checked.
   */
  @NonNull
  public static ActivityCreateSchedulerEircBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chkElectro;
      Switch chkElectro = ViewBindings.findChildViewById(rootView, id);
      if (chkElectro == null) {
        break missingId;
      }

      id = R.id.chkHeat;
      Switch chkHeat = ViewBindings.findChildViewById(rootView, id);
      if (chkHeat == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityCreateSchedulerEircBinding((LinearLayout) rootView, chkElectro, chkHeat,
          chkWater, etPersonalAccount, instructLl, llMainBlock, llPersonal, saveBtn, spnDay,
          spnFraction, spnTime, tvLinkToInstructMosRu);
    }
    // id still holds the value set just before the failed lookup; if saveBtn is absent, the name
    // becomes com.belvitix.monitoring:id/saveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails rather than returning a binding with null fields, so callers can use every field
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
