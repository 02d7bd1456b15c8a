/*
 * Keeps direct references to the fourteen child views of the fragment_distance_edit layout, among
 * them a map, a number picker and a toggle group of two buttons. Inflating goes through bind,
 * which looks up each id in turn and constructs the binding only when all fourteen are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find. The binding
 * only holds the views and sets no listeners, values or state on them.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentDistanceEditBinding implements ViewBinding {
    /**
     * Private root, reachable through getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnEvent;

    @NonNull
    public final MaterialButton btnRegular;

    @NonNull
    public final MaterialButtonToggleGroup btnToggleGroup;

    /**
     * Typed as plain View, so the lookup for this id accepts a view of any class.
     */
    @NonNull
    public final View divider;

    /**
     * Found by the same id lookup as the other fields, so the view carrying this id in the layout
     * must be a RelativeLayout or a subclass of it.
     */
    @NonNull
    public final RelativeLayout includeTravelEventTitle;

    /**
     * MapView expects its owner to forward lifecycle calls such as onCreate and onResume to it,
     * and nothing in this binding does that.
     */
    @NonNull
    public final MapView mapViewTravelDistanceEvent;

    @NonNull
    public final NumberPicker pickerMiles;

    @NonNull
    public final RelativeLayout rlCircleDistance;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final MaterialTextView textViewTravelDistanceEvent;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView txtCircle;

    @NonNull
    public final MaterialTextView txtDistance;

    @NonNull
    public final MaterialTextView txtMapFooter;

    /**
     * Private, so instances come only from bind once every lookup has returned non-null. Several
     * parameters share a type, so their order must match the call in bind.
     */
    private FragmentDistanceEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnEvent, @NonNull MaterialButton btnRegular,
            @NonNull MaterialButtonToggleGroup btnToggleGroup, @NonNull View divider,
            @NonNull RelativeLayout includeTravelEventTitle,
            @NonNull MapView mapViewTravelDistanceEvent, @NonNull NumberPicker pickerMiles,
            @NonNull RelativeLayout rlCircleDistance, @NonNull ScrollView scroll,
            @NonNull MaterialTextView textViewTravelDistanceEvent, @NonNull MaterialToolbar toolbar,
            @NonNull MaterialTextView txtCircle, @NonNull MaterialTextView txtDistance,
            @NonNull MaterialTextView txtMapFooter) {
        this.rootView = rootView;
        this.btnEvent = btnEvent;
        this.btnRegular = btnRegular;
        this.btnToggleGroup = btnToggleGroup;
        this.divider = divider;
        this.includeTravelEventTitle = includeTravelEventTitle;
        this.mapViewTravelDistanceEvent = mapViewTravelDistanceEvent;
        this.pickerMiles = pickerMiles;
        this.rlCircleDistance = rlCircleDistance;
        this.scroll = scroll;
        this.textViewTravelDistanceEvent = textViewTravelDistanceEvent;
        this.toolbar = toolbar;
        this.txtCircle = txtCircle;
        this.txtDistance = txtDistance;
        this.txtMapFooter = txtMapFooter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDistanceEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_ attributes from the XML are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDistanceEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the layout root, not the parent. Passing
        // the parent still lets the inflater build matching layout params.
        View root = inflater.inflate(R.layout.fragment_distance_edit, parent, false);
        // A true flag needs a non-null parent; otherwise addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDistanceEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A null lookup breaks out of this block with id still set to that lookup's id. The first
        // missing view in this order is the one reported; for example, btn_event is reported
        // before toolbar if both are absent.
        missingId: {
            id = R.id.btn_event;
            MaterialButton btnEvent = ViewBindings.findChildViewById(rootView, id);
            if (btnEvent == null) {
                break missingId;
            }

            id = R.id.btn_regular;
            MaterialButton btnRegular = ViewBindings.findChildViewById(rootView, id);
            if (btnRegular == null) {
                break missingId;
            }

            id = R.id.btn_toggle_group;
            MaterialButtonToggleGroup btnToggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnToggleGroup == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.include_travel_event_title;
            RelativeLayout includeTravelEventTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTravelEventTitle == null) {
                break missingId;
            }

            id = R.id.mapView_travel_distance_event;
            MapView mapViewTravelDistanceEvent = ViewBindings.findChildViewById(rootView, id);
            if (mapViewTravelDistanceEvent == null) {
                break missingId;
            }

            id = R.id.pickerMiles;
            NumberPicker pickerMiles = ViewBindings.findChildViewById(rootView, id);
            if (pickerMiles == null) {
                break missingId;
            }

            id = R.id.rl_circle_distance;
            RelativeLayout rlCircleDistance = ViewBindings.findChildViewById(rootView, id);
            if (rlCircleDistance == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.textView_travel_distance_event;
            MaterialTextView textViewTravelDistanceEvent = ViewBindings.findChildViewById(rootView, id);
            if (textViewTravelDistanceEvent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_circle;
            MaterialTextView txtCircle = ViewBindings.findChildViewById(rootView, id);
            if (txtCircle == null) {
                break missingId;
            }

            id = R.id.txt_distance;
            MaterialTextView txtDistance = ViewBindings.findChildViewById(rootView, id);
            if (txtDistance == null) {
                break missingId;
            }

            id = R.id.txt_map_footer;
            MaterialTextView txtMapFooter = ViewBindings.findChildViewById(rootView, id);
            if (txtMapFooter == null) {
                break missingId;
            }

            // Reached only if all fourteen views were found; the cast throws ClassCastException if
            // the view passed to bind is not a ConstraintLayout.
            return new FragmentDistanceEditBinding((ConstraintLayout) rootView, btnEvent,
                    btnRegular, btnToggleGroup, divider, includeTravelEventTitle,
                    mapViewTravelDistanceEvent, pickerMiles, rlCircleDistance, scroll,
                    textViewTravelDistanceEvent, toolbar, txtCircle, txtDistance, txtMapFooter);
        }
        // getResourceName returns the full name in package:type/entry form, so the message shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
