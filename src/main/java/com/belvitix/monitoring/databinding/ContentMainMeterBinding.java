/*
 * Wraps the content_main_meter layout, whose root is a SwipeRefreshLayout, and exposes its
 * buttons, text views, linear layouts and recycler as typed fields. Callers either go through one
 * of the two inflate overloads, both of which end in bind, or call bind on a root they have
 * already inflated. bind looks up each child by ID and reuses the root itself as the
 * swipeRefreshLayout field. Instead of returning a partial binding, it throws and names the first
 * ID that is missing.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ContentMainMeterBinding implements ViewBinding {
    /**
     * This is the same object as swipeRefreshLayout, because both are set from the view passed to
     * bind.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final Button addMetersInputBtn;

    @NonNull
    public final Button addObjectBtn;

    @NonNull
    public final TextView balance;

    @NonNull
    public final LinearLayout blockedBalanceLl;

    @NonNull
    public final LinearLayout blockedLl;

    @NonNull
    public final LinearLayout emptyMetersLl;

    @NonNull
    public final LinearLayout emptyObjectLl;

    @NonNull
    public final RecyclerView meterRecycler;

    @NonNull
    public final TextView objectIsBlocked;

    @NonNull
    public final Button payBtnBalance;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvEmptyMeters;

    @NonNull
    public final TextView tvEmptyObject;

    private ContentMainMeterBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull Button addMetersInputBtn, @NonNull Button addObjectBtn, @NonNull TextView balance,
            @NonNull LinearLayout blockedBalanceLl, @NonNull LinearLayout blockedLl,
            @NonNull LinearLayout emptyMetersLl, @NonNull LinearLayout emptyObjectLl,
            @NonNull RecyclerView meterRecycler, @NonNull TextView objectIsBlocked,
            @NonNull Button payBtnBalance, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvEmptyMeters, @NonNull TextView tvEmptyObject) {
        this.rootView = rootView;
        this.addMetersInputBtn = addMetersInputBtn;
        this.addObjectBtn = addObjectBtn;
        this.balance = balance;
        this.blockedBalanceLl = blockedBalanceLl;
        this.blockedLl = blockedLl;
        this.emptyMetersLl = emptyMetersLl;
        this.emptyObjectLl = emptyObjectLl;
        this.meterRecycler = meterRecycler;
        this.objectIsBlocked = objectIsBlocked;
        this.payBtnBalance = payBtnBalance;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvEmptyMeters = tvEmptyMeters;
        this.tvEmptyObject = tvEmptyObject;
    }

    /**
     * The return type is narrowed to SwipeRefreshLayout, so callers can use the root's own methods
     * without casting it.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainMeterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes have no container to build layout
        // params from, and the view is not attached anywhere; the caller must add it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainMeterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. Parent is still given
        // so that the root's layout params are built for it, and the view is then added explicitly
        // below.
        View root = inflater.inflate(R.layout.content_main_meter, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMainMeterBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still naming the view that was not
        // found. For example, if meterRecycler is missing, the first seven lookups pass, id stays
        // R.id.meterRecycler, and the error names that ID.
        missingId: {
            id = R.id.addMetersInputBtn;
            Button addMetersInputBtn = ViewBindings.findChildViewById(rootView, id);
            if (addMetersInputBtn == null) {
                break missingId;
            }

            id = R.id.addObjectBtn;
            Button addObjectBtn = ViewBindings.findChildViewById(rootView, id);
            if (addObjectBtn == null) {
                break missingId;
            }

            id = R.id.balance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.blockedBalanceLl;
            LinearLayout blockedBalanceLl = ViewBindings.findChildViewById(rootView, id);
            if (blockedBalanceLl == null) {
                break missingId;
            }

            id = R.id.blockedLl;
            LinearLayout blockedLl = ViewBindings.findChildViewById(rootView, id);
            if (blockedLl == null) {
                break missingId;
            }

            id = R.id.emptyMetersLl;
            LinearLayout emptyMetersLl = ViewBindings.findChildViewById(rootView, id);
            if (emptyMetersLl == null) {
                break missingId;
            }

            id = R.id.emptyObjectLl;
            LinearLayout emptyObjectLl = ViewBindings.findChildViewById(rootView, id);
            if (emptyObjectLl == null) {
                break missingId;
            }

            id = R.id.meterRecycler;
            RecyclerView meterRecycler = ViewBindings.findChildViewById(rootView, id);
            if (meterRecycler == null) {
                break missingId;
            }

            id = R.id.objectIsBlocked;
            TextView objectIsBlocked = ViewBindings.findChildViewById(rootView, id);
            if (objectIsBlocked == null) {
                break missingId;
            }

            id = R.id.payBtnBalance;
            Button payBtnBalance = ViewBindings.findChildViewById(rootView, id);
            if (payBtnBalance == null) {
                break missingId;
            }

            // The root is cast rather than looked up by ID. A root that is not a
            // SwipeRefreshLayout throws ClassCastException here, but only after the ten earlier
            // lookups have passed, so a missing child is reported before a wrong root type.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tvEmptyMeters;
            TextView tvEmptyMeters = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMeters == null) {
                break missingId;
            }

            id = R.id.tvEmptyObject;
            TextView tvEmptyObject = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyObject == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so getRoot() and swipeRefreshLayout
            // return the same view.
            return new ContentMainMeterBinding((SwipeRefreshLayout) rootView, addMetersInputBtn,
                    addObjectBtn, balance, blockedBalanceLl, blockedLl, emptyMetersLl,
                    emptyObjectLl, meterRecycler, objectIsBlocked, payBtnBalance, swipeRefreshLayout,
                    tvEmptyMeters, tvEmptyObject);
        }
        // Reached only through a break; the numeric ID is resolved to its resource name so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
