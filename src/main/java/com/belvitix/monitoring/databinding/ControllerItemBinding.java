/*
 * Gives typed access to the views of one controller_item layout. Its root is a LinearLayout that
 * holds eighteen child views looked up by ID, and the root itself is exposed as rootLl. The
 * inflate overloads create the layout, optionally attach it to a parent, and then pass the new
 * root to bind; bind can also be called directly on a view inflated elsewhere. bind resolves each
 * ID in a fixed order and either builds the binding with every view or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ControllerItemBinding implements ViewBinding {
    /**
     * This is the same view as rootLl, and it is what getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView battery;

    @NonNull
    public final ImageView batteryAlert;

    @NonNull
    public final TextView controllerName;

    @NonNull
    public final TextView errorName;

    @NonNull
    public final TextView lastDt;

    @NonNull
    public final LinearLayout llBottomError;

    @NonNull
    public final LinearLayout llControllerActive;

    @NonNull
    public final ImageView mWifiStrengthImgView;

    @NonNull
    public final TextView nbIotStatus;

    @NonNull
    public final TextView needSetupMessage;

    @NonNull
    public final TextView online;

    @NonNull
    public final TextView period;

    @NonNull
    public final ImageView plugIcon;

    @NonNull
    public final LinearLayout rootLl;

    @NonNull
    public final TextView sn;

    @NonNull
    public final TextView stateName;

    @NonNull
    public final TextView tvControllerActive;

    /**
     * Declared as plain View, so a view of any class carrying this ID satisfies the lookup in
     * bind, and callers get no type-specific methods on it.
     */
    @NonNull
    public final View viewBottomLine;

    @NonNull
    public final TextView wifiSignalTv;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private ControllerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView battery,
            @NonNull ImageView batteryAlert, @NonNull TextView controllerName,
            @NonNull TextView errorName, @NonNull TextView lastDt,
            @NonNull LinearLayout llBottomError, @NonNull LinearLayout llControllerActive,
            @NonNull ImageView mWifiStrengthImgView, @NonNull TextView nbIotStatus,
            @NonNull TextView needSetupMessage, @NonNull TextView online, @NonNull TextView period,
            @NonNull ImageView plugIcon, @NonNull LinearLayout rootLl, @NonNull TextView sn,
            @NonNull TextView stateName, @NonNull TextView tvControllerActive, @NonNull View viewBottomLine,
            @NonNull TextView wifiSignalTv) {
        this.rootView = rootView;
        this.battery = battery;
        this.batteryAlert = batteryAlert;
        this.controllerName = controllerName;
        this.errorName = errorName;
        this.lastDt = lastDt;
        this.llBottomError = llBottomError;
        this.llControllerActive = llControllerActive;
        this.mWifiStrengthImgView = mWifiStrengthImgView;
        this.nbIotStatus = nbIotStatus;
        this.needSetupMessage = needSetupMessage;
        this.online = online;
        this.period = period;
        this.plugIcon = plugIcon;
        this.rootLl = rootLl;
        this.sn = sn;
        this.stateName = stateName;
        this.tvControllerActive = tvControllerActive;
        this.viewBottomLine = viewBottomLine;
        this.wifiSignalTv = wifiSignalTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControllerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControllerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false builds the root's layout params for that
        // parent without attaching it. Attaching is left to the explicit addView below, so a
        // caller can create the view now and add it later.
        View root = inflater.inflate(R.layout.controller_item, parent, false);
        // When attachToParent is true, parent must not be null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id holding the ID that was not found. For example, if
        // needSetupMessage is absent, ten lookups succeed, id stays R.id.needSetupMessage, the
        // later lookups are skipped, and the throw below names that ID.
        missingId: {
            id = R.id.battery;
            // findChildViewById searches only the views under rootView and returns null when none
            // has the ID; a match of the wrong type fails the cast on assignment with a
            // ClassCastException rather than reaching the break.
            TextView battery = ViewBindings.findChildViewById(rootView, id);
            if (battery == null) {
                break missingId;
            }

            id = R.id.batteryAlert;
            ImageView batteryAlert = ViewBindings.findChildViewById(rootView, id);
            if (batteryAlert == null) {
                break missingId;
            }

            id = R.id.controllerName;
            TextView controllerName = ViewBindings.findChildViewById(rootView, id);
            if (controllerName == null) {
                break missingId;
            }

            id = R.id.errorName;
            TextView errorName = ViewBindings.findChildViewById(rootView, id);
            if (errorName == null) {
                break missingId;
            }

            id = R.id.lastDt;
            TextView lastDt = ViewBindings.findChildViewById(rootView, id);
            if (lastDt == null) {
                break missingId;
            }

            id = R.id.llBottomError;
            LinearLayout llBottomError = ViewBindings.findChildViewById(rootView, id);
            if (llBottomError == null) {
                break missingId;
            }

            id = R.id.llControllerActive;
            LinearLayout llControllerActive = ViewBindings.findChildViewById(rootView, id);
            if (llControllerActive == null) {
                break missingId;
            }

            id = R.id.mWifiStrengthImgView;
            ImageView mWifiStrengthImgView = ViewBindings.findChildViewById(rootView, id);
            if (mWifiStrengthImgView == null) {
                break missingId;
            }

            id = R.id.nbIotStatus;
            TextView nbIotStatus = ViewBindings.findChildViewById(rootView, id);
            if (nbIotStatus == null) {
                break missingId;
            }

            id = R.id.needSetupMessage;
            TextView needSetupMessage = ViewBindings.findChildViewById(rootView, id);
            if (needSetupMessage == null) {
                break missingId;
            }

            id = R.id.online;
            TextView online = ViewBindings.findChildViewById(rootView, id);
            if (online == null) {
                break missingId;
            }

            id = R.id.period;
            TextView period = ViewBindings.findChildViewById(rootView, id);
            if (period == null) {
                break missingId;
            }

            id = R.id.plugIcon;
            ImageView plugIcon = ViewBindings.findChildViewById(rootView, id);
            if (plugIcon == null) {
                break missingId;
            }

            // The root is cast rather than looked up by ID. A root that is not a LinearLayout
            // throws ClassCastException here, after the first thirteen lookups have passed but
            // before the remaining five are checked.
            LinearLayout rootLl = (LinearLayout) rootView;

            id = R.id.sn;
            TextView sn = ViewBindings.findChildViewById(rootView, id);
            if (sn == null) {
                break missingId;
            }

            id = R.id.stateName;
            TextView stateName = ViewBindings.findChildViewById(rootView, id);
            if (stateName == null) {
                break missingId;
            }

            id = R.id.tvControllerActive;
            TextView tvControllerActive = ViewBindings.findChildViewById(rootView, id);
            if (tvControllerActive == null) {
                break missingId;
            }

            id = R.id.viewBottomLine;
            // Because this lookup asks only for a View, it cannot fail on type, only on a missing
            // ID.
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            id = R.id.wifiSignalTv;
            TextView wifiSignalTv = ViewBindings.findChildViewById(rootView, id);
            if (wifiSignalTv == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, so getRoot() and rootLl refer to
            // the same LinearLayout.
            return new ControllerItemBinding((LinearLayout) rootView, battery, batteryAlert,
                    controllerName, errorName, lastDt, llBottomError, llControllerActive,
                    mWifiStrengthImgView, nbIotStatus, needSetupMessage, online, period, plugIcon,
                    rootLl, sn, stateName, tvControllerActive, viewBottomLine, wifiSignalTv);
        }
        // Reached only through a break; getResourceName turns the last recorded ID into its
        // package:type/name string, so the message identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
