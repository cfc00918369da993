/*
 * Gives typed access to the views of the activity_create_scheduler_telegram layout. Its fields
 * match the SMS variant plus one more button, tgBot. Either inflate overload inflates the layout,
 * attaches it to a parent only when asked, and passes the root to bind. bind looks up nineteen
 * child views by id in a fixed order and builds the binding only when every lookup succeeds. It
 * throws as soon as one view is missing, naming that view's resource in the message.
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

/**
 * The constructor is private and called only from bind. Every instance therefore carries all
 * nineteen views, held in final fields that never change.
 */
public final class ActivityCreateSchedulerTelegramBinding implements ViewBinding {
  /**
   * Holds the top-level view of the layout, exposed through getRoot. bind casts the view it
   * receives to LinearLayout, so the layout root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the following four Switch fields each hold the switch with the matching id. Each is
   * assigned only after bind confirms the lookup found it.
   */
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

  /**
   * Holds the personal-account EditText, shared in name with the SMS binding. It is looked up
   * sixth, after the five switches.
   */
  @NonNull
  public final EditText etPersonalAccount;

  @NonNull
  public final LinearLayout instructLl;

  @NonNull
  public final LinearLayout llMainBlock;

  /**
   * Holds llPersonal, a container separate from llUser. Both must be present for bind to succeed.
   */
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
   * Holds tgBot, the one view this binding has beyond the SMS one. It is looked up after spnTime
   * and before tvLinkToInstructMosRu.
   */
  @NonNull
  public final Button tgBot;

  @NonNull
  public final Button tvLinkToInstructMosRu;

  @NonNull
  public final TextView tvNameOfUserField;

  @NonNull
  public final EditText tvUserSchedule;

  /**
   * Stores the twenty references directly. bind has already checked each child view for null
   * before calling here.
   */
  private ActivityCreateSchedulerTelegramBinding(@NonNull LinearLayout rootView,
      @NonNull Switch chkColdWater, @NonNull Switch chkElectro, @NonNull Switch chkGas,
      @NonNull Switch chkHeat, @NonNull Switch chkHotWater,
      @NonNull EditText etPersonalAccount, @NonNull LinearLayout instructLl,
      @NonNull LinearLayout llMainBlock, @NonNull LinearLayout llPersonal,
      @NonNull LinearLayout llUser, @NonNull Button saveBtn, @NonNull Spinner spnDay,
      @NonNull Spinner spnFraction, @NonNull Spinner spnTemplate, @NonNull Spinner spnTime,
      @NonNull Button tgBot, @NonNull Button tvLinkToInstructMosRu,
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
    this.tgBot = tgBot;
    this.tvLinkToInstructMosRu = tvLinkToInstructMosRu;
    this.tvNameOfUserField = tvNameOfUserField;
    this.tvUserSchedule = tvUserSchedule;
  }

  /**
   * Returns the LinearLayout given to bind. Each call on an instance returns the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without layout params from a container.
   */
  @NonNull
  public static ActivityCreateSchedulerTelegramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSchedulerTelegramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it. false
    // defers attaching until the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_create_scheduler_telegram, parent, false);
    // When this flag is true, parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSchedulerTelegramBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id in 'id'.
    int id;
    // The first failed lookup ends the block, and nothing after it runs. If tgBot and
    // tvUserSchedule were both missing, only tgBot would appear in the message.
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

      // A layout meant for the SMS binding has no tgBot, so binding it with this class stops here.
      id = R.id.tgBot;
      Button tgBot = ViewBindings.findChildViewById(rootView, id);
      if (tgBot == null) {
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

      // Reached only when all nineteen child views were found. Casting the root requires a
      // LinearLayout and throws ClassCastException for any other type.
      return new ActivityCreateSchedulerTelegramBinding((LinearLayout) rootView, chkColdWater,
          chkElectro, chkGas, chkHeat, chkHotWater, etPersonalAccount, instructLl, llMainBlock,
          llPersonal, llUser, saveBtn, spnDay, spnFraction, spnTemplate, spnTime, tgBot,
          tvLinkToInstructMosRu, tvNameOfUserField, tvUserSchedule);
    }
    // Converts the id to its package:id/name form, e.g. "com.belvitix.monitoring:id/tgBot", so the
    // exception identifies the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so bind keeps its @NonNull promise. Callers receive
    // either a full binding or this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
