/*
 * Holds typed references to the views of the bottom_menu_main_meters layout after that layout has
 * been placed inside a container supplied by the caller. inflate adds the layout's views straight
 * into the given parent and then passes that parent to bind, so the parent itself becomes the
 * binding's root. bind looks up every required child by ID and either builds the binding with all
 * eleven views or throws, naming the first ID it could not find.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

import java.util.Objects;

/**
 * Every view field is final and is set once in the private constructor, so an instance exists only
 * when all eleven lookups have succeeded.
 */
public final class BottomMenuMainMetersBinding implements ViewBinding {
    /**
     * This is the view handed to bind and is never looked up by ID, so it can be any View,
     * including a container that does not come from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout bottomMenu;

    @NonNull
    public final LinearLayout bottomMenuFirstLl;

    @NonNull
    public final LinearLayout bottomMenuFourthLl;

    @NonNull
    public final ImageButton bottomMenuIcon;

    @NonNull
    public final LinearLayout bottomMenuThirdLl;

    @NonNull
    public final ImageButton firstIcon;

    @NonNull
    public final ImageButton journalIcon;

    @NonNull
    public final LinearLayout lLbottom;

    @NonNull
    public final TextView mainBottomDate;

    @NonNull
    public final TextView mainBottomDate2Stroke;

    @NonNull
    public final ImageButton sendToMosRu;

    private BottomMenuMainMetersBinding(@NonNull View rootView, @NonNull LinearLayout bottomMenu,
            @NonNull LinearLayout bottomMenuFirstLl, @NonNull LinearLayout bottomMenuFourthLl,
            @NonNull ImageButton bottomMenuIcon, @NonNull LinearLayout bottomMenuThirdLl,
            @NonNull ImageButton firstIcon, @NonNull ImageButton journalIcon,
            @NonNull LinearLayout lLbottom, @NonNull TextView mainBottomDate,
            @NonNull TextView mainBottomDate2Stroke, @NonNull ImageButton sendToMosRu) {
        this.rootView = rootView;
        this.bottomMenu = bottomMenu;
        this.bottomMenuFirstLl = bottomMenuFirstLl;
        this.bottomMenuFourthLl = bottomMenuFourthLl;
        this.bottomMenuIcon = bottomMenuIcon;
        this.bottomMenuThirdLl = bottomMenuThirdLl;
        this.firstIcon = firstIcon;
        this.journalIcon = journalIcon;
        this.lLbottom = lLbottom;
        this.mainBottomDate = mainBottomDate;
        this.mainBottomDate2Stroke = mainBottomDate2Stroke;
        this.sendToMosRu = sendToMosRu;
    }

    /**
     * After inflate this returns the caller's parent, not a view created from this layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No overload accepts a missing parent, because the layout's views are added into an existing
     * container; a null parent fails at once with a NullPointerException whose message is
     * "parent", before anything is inflated.
     */
    @NonNull
    public static BottomMenuMainMetersBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the new views to parent, which is why bind searches
        // parent rather than the view this call returns.
        inflater.inflate(R.layout.bottom_menu_main_meters, parent);
        return bind(parent);
    }

    @NonNull
    public static BottomMenuMainMetersBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block while id still holds the ID that was not
        // found; reaching the return means every view exists. For example, if bottomMenuIcon is
        // absent, the first three lookups succeed, id is left as R.id.bottomMenuIcon and the later
        // lookups never run.
        missingId: {
            id = R.id.bottomMenu;
            // findChildViewById returns null when no view under rootView has this ID; a view that
            // has the ID but a different type fails the cast on assignment instead of taking the
            // break.
            LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }

            id = R.id.bottomMenuFirstLl;
            LinearLayout bottomMenuFirstLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuFirstLl == null) {
                break missingId;
            }

            id = R.id.bottomMenuFourthLl;
            LinearLayout bottomMenuFourthLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuFourthLl == null) {
                break missingId;
            }

            id = R.id.bottomMenuIcon;
            ImageButton bottomMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuIcon == null) {
                break missingId;
            }

            id = R.id.bottomMenuThirdLl;
            LinearLayout bottomMenuThirdLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuThirdLl == null) {
                break missingId;
            }

            id = R.id.firstIcon;
            ImageButton firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.journalIcon;
            ImageButton journalIcon = ViewBindings.findChildViewById(rootView, id);
            if (journalIcon == null) {
                break missingId;
            }

            id = R.id.lLbottom;
            LinearLayout lLbottom = ViewBindings.findChildViewById(rootView, id);
            if (lLbottom == null) {
                break missingId;
            }

            id = R.id.mainBottomDate;
            TextView mainBottomDate = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomDate == null) {
                break missingId;
            }

            id = R.id.mainBottomDate2Stroke;
            TextView mainBottomDate2Stroke = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomDate2Stroke == null) {
                break missingId;
            }

            id = R.id.sendToMosRu;
            ImageButton sendToMosRu = ViewBindings.findChildViewById(rootView, id);
            if (sendToMosRu == null) {
                break missingId;
            }

            return new BottomMenuMainMetersBinding(rootView, bottomMenu, bottomMenuFirstLl,
                    bottomMenuFourthLl, bottomMenuIcon, bottomMenuThirdLl, firstIcon, journalIcon,
                    lLbottom, mainBottomDate, mainBottomDate2Stroke, sendToMosRu);
        }
        // Reached only through a break; getResourceName turns the recorded numeric ID into its
        // package:type/name form, so the message identifies the missing entry by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
