/*
 * Wraps an inflated layout whose LinearLayout root holds ten required buttons, exposed as public
 * final fields. Both inflate overloads inflate the layout detached and pass the root to bind. Bind
 * looks up the ten buttons in declaration order and builds the binding only after every one is
 * found. If any is absent, bind throws a NullPointerException naming the first missing ID, so
 * callers can use each field without null checks.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class SheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button absGraph;

  @NonNull
  public final Button clearTask;

  @NonNull
  public final Button closeValve;

  @NonNull
  public final Button copyInfo;

  @NonNull
  public final Button deleteMeter;

  @NonNull
  public final Button graph;

  @NonNull
  public final Button mainEvents;

  @NonNull
  public final Button mainGraph;

  @NonNull
  public final Button openValve;

  @NonNull
  public final Button sensorInfo;

  /**
   * Private; the only caller is bind, which passes the ten buttons in the same order as the
   * fields.
   */
  private SheetBinding(@NonNull LinearLayout rootView, @NonNull Button absGraph,
      @NonNull Button clearTask, @NonNull Button closeValve, @NonNull Button copyInfo,
      @NonNull Button deleteMeter, @NonNull Button graph, @NonNull Button mainEvents,
      @NonNull Button mainGraph, @NonNull Button openValve, @NonNull Button sensorInfo) {
    this.rootView = rootView;
    this.absGraph = absGraph;
    this.clearTask = clearTask;
    this.closeValve = closeValve;
    this.copyInfo = copyInfo;
    this.deleteMeter = deleteMeter;
    this.graph = graph;
    this.mainEvents = mainEvents;
    this.mainGraph = mainGraph;
    this.openValve = openValve;
    this.sensorInfo = sensorInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, which may be null, is used by the inflater only for layout parameters; with
   * attachToParent true the root is added by addView afterwards, and a null parent then fails.
   */
  @NonNull
  public static SheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // The single id variable is overwritten before each lookup, so at any break it holds the ID
    // just tried; with graph and sensorInfo both absent, graph is reported because it is looked up
    // sixth and sensorInfo tenth.
    missingId: {
      id = R.id.absGraph;
      Button absGraph = ViewBindings.findChildViewById(rootView, id);
      if (absGraph == null) {
        break missingId;
      }

      id = R.id.clearTask;
      Button clearTask = ViewBindings.findChildViewById(rootView, id);
      if (clearTask == null) {
        break missingId;
      }

      id = R.id.closeValve;
      Button closeValve = ViewBindings.findChildViewById(rootView, id);
      if (closeValve == null) {
        break missingId;
      }

      id = R.id.copyInfo;
      Button copyInfo = ViewBindings.findChildViewById(rootView, id);
      if (copyInfo == null) {
        break missingId;
      }

      id = R.id.deleteMeter;
      Button deleteMeter = ViewBindings.findChildViewById(rootView, id);
      if (deleteMeter == null) {
        break missingId;
      }

      id = R.id.graph;
      Button graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.mainEvents;
      Button mainEvents = ViewBindings.findChildViewById(rootView, id);
      if (mainEvents == null) {
        break missingId;
      }

      id = R.id.mainGraph;
      Button mainGraph = ViewBindings.findChildViewById(rootView, id);
      if (mainGraph == null) {
        break missingId;
      }

      id = R.id.openValve;
      Button openValve = ViewBindings.findChildViewById(rootView, id);
      if (openValve == null) {
        break missingId;
      }

      id = R.id.sensorInfo;
      Button sensorInfo = ViewBindings.findChildViewById(rootView, id);
      if (sensorInfo == null) {
        break missingId;
      }

      // Every lookup has succeeded by here; the cast still requires the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new SheetBinding((LinearLayout) rootView, absGraph, clearTask, closeValve, copyInfo,
          deleteMeter, graph, mainEvents, mainGraph, openValve, sensorInfo);
    }
    // Runs only after a break, turning the missing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
