/*
 * Collects the views of the activity_create_object2 layout into one object: the address, city and
 * number edit fields, two spinners, guidelines, labels and the create button, each in a public
 * final field. Both inflate overloads build the view tree from the layout and pass its root to
 * bind. bind looks up each required id under that root and either builds the binding through the
 * private constructor or throws, naming the first id it could not find. getRoot returns the
 * ScrollView that everything else sits inside.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityCreateObject2Binding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and reached only through getRoot; bind casts it to
   * ScrollView, and every public field below is a view found under it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText adress;

  @NonNull
  public final EditText city;

  @NonNull
  public final Guideline constraintBottom;

  @NonNull
  public final Guideline constraintEnd;

  @NonNull
  public final Guideline constraintStart;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final EditText number;

  @NonNull
  public final Spinner object;

  @NonNull
  public final LinearLayout objectLl;

  @NonNull
  public final TextView regText;

  /**
   * Although named like a root, this ConstraintLayout is a child found by id under the ScrollView;
   * it is not the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLl;

  @NonNull
  public final TextView spnObject;

  @NonNull
  public final TextView spnTimeZone;

  @NonNull
  public final Spinner timeZone;

  @NonNull
  public final LinearLayout timeZoneLl;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor just stores them.
   */
  private ActivityCreateObject2Binding(@NonNull ScrollView rootView, @NonNull EditText adress,
      @NonNull EditText city, @NonNull Guideline constraintBottom, @NonNull Guideline constraintEnd,
      @NonNull Guideline constraintStart, @NonNull Button createBtn, @NonNull EditText number,
      @NonNull Spinner object, @NonNull LinearLayout objectLl, @NonNull TextView regText,
      @NonNull ConstraintLayout rootLl, @NonNull TextView spnObject, @NonNull TextView spnTimeZone,
      @NonNull Spinner timeZone, @NonNull LinearLayout timeZoneLl, @NonNull TextView tvAdress,
      @NonNull TextView tvCity, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.adress = adress;
    this.city = city;
    this.constraintBottom = constraintBottom;
    this.constraintEnd = constraintEnd;
    this.constraintStart = constraintStart;
    this.createBtn = createBtn;
    this.number = number;
    this.object = object;
    this.objectLl = objectLl;
    this.regText = regText;
    this.rootLl = rootLl;
    this.spnObject = spnObject;
    this.spnTimeZone = spnTimeZone;
    this.timeZone = timeZone;
    this.timeZoneLl = timeZoneLl;
    this.tvAdress = tvAdress;
    this.tvCity = tvCity;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place it.
   */
  @NonNull
  public static ActivityCreateObject2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateObject2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false stops
    // the inflater from attaching it, so attaching happens at most once, below.
    View root = inflater.inflate(R.layout.activity_create_object2, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, adress first and tv_number last, and stops at the first one
   * absent, so only that one is reported even when several are missing.
   */
  @NonNull
  public static ActivityCreateObject2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The block ends either at the return or at a break, so the code after it runs only when a
    // lookup has failed.
    missingId: {
      id = R.id.adress;
      EditText adress = ViewBindings.findChildViewById(rootView, id);
      if (adress == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.constraint_bottom;
      Guideline constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.constraint_end;
      Guideline constraintEnd = ViewBindings.findChildViewById(rootView, id);
      if (constraintEnd == null) {
        break missingId;
      }

      id = R.id.constraint_start;
      Guideline constraintStart = ViewBindings.findChildViewById(rootView, id);
      if (constraintStart == null) {
        break missingId;
      }

      id = R.id.createBtn;
      Button createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.object;
      Spinner object = ViewBindings.findChildViewById(rootView, id);
      if (object == null) {
        break missingId;
      }

      id = R.id.object_ll;
      LinearLayout objectLl = ViewBindings.findChildViewById(rootView, id);
      if (objectLl == null) {
        break missingId;
      }

      id = R.id.reg_text;
      TextView regText = ViewBindings.findChildViewById(rootView, id);
      if (regText == null) {
        break missingId;
      }

      id = R.id.rootLl;
      ConstraintLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.spnObject;
      TextView spnObject = ViewBindings.findChildViewById(rootView, id);
      if (spnObject == null) {
        break missingId;
      }

      id = R.id.spn_timeZone;
      TextView spnTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spnTimeZone == null) {
        break missingId;
      }

      id = R.id.timeZone;
      Spinner timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      id = R.id.time_zone_ll;
      LinearLayout timeZoneLl = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneLl == null) {
        break missingId;
      }

      id = R.id.tvAdress;
      TextView tvAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ScrollView, for
      // example the root of some other layout.
      return new ActivityCreateObject2Binding((ScrollView) rootView, adress, city,
          constraintBottom, constraintEnd, constraintStart, createBtn, number, object, objectLl,
          regText, rootLl, spnObject, spnTimeZone, timeZone, timeZoneLl, tvAdress, tvCity,
          tvNumber);
    }
    // Turns the numeric id into its full resource name, so the message names a view: with city
    // absent it reads com.belvitix.monitoring:id/city rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException instead of producing a partly filled binding, so
    // every public field is non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
