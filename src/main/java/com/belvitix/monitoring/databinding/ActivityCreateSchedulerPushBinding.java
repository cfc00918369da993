/*
 * Gives typed access to the views of the activity_create_scheduler_push layout, so callers can
 * reach each switch, spinner, button and text field without looking up ids themselves. Control
 * enters through either inflate overload or directly through bind. inflate builds the view tree,
 * optionally adds it to a parent, and then hands the root to bind. bind finds all sixteen child
 * views by id and builds the binding only when every one is present. If any is missing, it throws
 * instead of returning a partial binding.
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
 * The constructor is private, so instances come only from bind. Each one therefore holds all
 * sixteen views, and its references are final and never change after construction.
 */
public final class ActivityCreateSchedulerPushBinding implements ViewBinding {
  /**
   * Holds the outermost view of the layout, returned by getRoot. bind casts the view it receives
   * to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the four Switch fields below each hold the switch with the matching id. bind assigns
   * them only after checking for null, so they are set by the time an instance exists.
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
   * instructLl, llMainBlock and llUser are the three LinearLayout containers of the screen. Like
   * every other field, each must exist in the layout or bind fails.
   */
  @NonNull
  public final LinearLayout instructLl;

  @NonNull
  public final LinearLayout llMainBlock;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final Button saveBtn;

  /**
   * The four spinners are looked up in the order spnDay, spnFraction, spnTemplate, spnTime. That
   * order matters only for deciding which id an error reports.
   */
  @NonNull
  public final Spinner spnDay;

  @NonNull
  public final Spinner spnFraction;

  @NonNull
  public final Spinner spnTemplate;

  @NonNull
  public final Spinner spnTime;

  /**
   * Typed as Button despite its tv prefix. The lookup result is assigned to a Button variable, so
   * the layout element must be a Button or a subclass of one.
   */
  @NonNull
  public final Button tvLinkToInstructMosRu;

  @NonNull
  public final TextView tvNameOfUserField;

  @NonNull
  public final EditText tvUserSchedule;

  /**
   * Stores the references without checking them; bind is the only caller and passes values it has
   * already tested for null.
   */
  private ActivityCreateSchedulerPushBinding(@NonNull LinearLayout rootView,
      @NonNull Switch chkColdWater, @NonNull Switch chkElectro, @NonNull Switch chkGas,
      @NonNull Switch chkHeat, @NonNull Switch chkHotWater, @NonNull LinearLayout instructLl,
      @NonNull LinearLayout llMainBlock, @NonNull LinearLayout llUser, @NonNull Button saveBtn,
      @NonNull Spinner spnDay, @NonNull Spinner spnFraction, @NonNull Spinner spnTemplate,
      @NonNull Spinner spnTime, @NonNull Button tvLinkToInstructMosRu,
      @NonNull TextView tvNameOfUserField, @NonNull EditText tvUserSchedule) {
    this.rootView = rootView;
    this.chkColdWater = chkColdWater;
    this.chkElectro = chkElectro;
    this.chkGas = chkGas;
    this.chkHeat = chkHeat;
    this.chkHotWater = chkHotWater;
    this.instructLl = instructLl;
    this.llMainBlock = llMainBlock;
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

  /**
   * Returns the same LinearLayout that was passed to bind, for use where a single root view is
   * needed, such as an activity's content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created detached and without layout params taken from a parent
   * container.
   */
  @NonNull
  public static ActivityCreateSchedulerPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSchedulerPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that parent, while
    // false keeps the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_create_scheduler_push, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSchedulerPushBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id in 'id'.
    int id;
    // Lookups stop at the first miss. If spnDay and spnTime were both absent, only spnDay would be
    // reported, because the break skips every later lookup.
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

      // Reached only when all sixteen lookups succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCreateSchedulerPushBinding((LinearLayout) rootView, chkColdWater,
          chkElectro, chkGas, chkHeat, chkHotWater, instructLl, llMainBlock, llUser, saveBtn,
          spnDay, spnFraction, spnTemplate, spnTime, tvLinkToInstructMosRu, tvNameOfUserField,
          tvUserSchedule);
    }
    // Turns the numeric id into its full resource name, e.g. "com.belvitix.monitoring:id/spnDay", so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind: a caller gets either a complete binding or
    // this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
