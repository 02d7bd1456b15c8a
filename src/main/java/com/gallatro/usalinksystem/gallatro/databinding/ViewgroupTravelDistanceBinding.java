/*
 * Binds the viewgroup_travel_distance layout, a ConstraintLayout holding a map view, a miles
 * NumberPicker, a scroll view, a text view and two included sub-layouts. bind does not keep the
 * included views raw: it wraps each one in its own binding class, so callers reach the next-button
 * and title views through includeNextBtnLayout and includeTravelEventTitle. The inflate overloads
 * create the tree and end in bind. bind walks the ids in a fixed order and stops at the first one
 * it cannot find.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupTravelDistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included next-button layout, built by ProRegCommonNextButtonBinding.bind on the
   * root of the include.
   */
  @NonNull
  public final ProRegCommonNextButtonBinding includeNextBtnLayout;

  /**
   * Binding of the included title layout, built the same way through
   * ViewgroupRegistrationTitleBinding.bind.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeTravelEventTitle;

  /**
   * Only referenced here. This class passes no lifecycle calls to the map view, which the MapView
   * API expects its owner to forward.
   */
  @NonNull
  public final MapView mapViewTravelDistanceEvent;

  @NonNull
  public final NumberPicker pickerMiles;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MaterialTextView textViewTravelDistanceEvent;

  private ViewgroupTravelDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProRegCommonNextButtonBinding includeNextBtnLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeTravelEventTitle,
      @NonNull MapView mapViewTravelDistanceEvent, @NonNull NumberPicker pickerMiles,
      @NonNull ScrollView scroll, @NonNull MaterialTextView textViewTravelDistanceEvent) {
    this.rootView = rootView;
    this.includeNextBtnLayout = includeNextBtnLayout;
    this.includeTravelEventTitle = includeTravelEventTitle;
    this.mapViewTravelDistanceEvent = mapViewTravelDistanceEvent;
    this.pickerMiles = pickerMiles;
    this.scroll = scroll;
    this.textViewTravelDistanceEvent = textViewTravelDistanceEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupTravelDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupTravelDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is done only by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.viewgroup_travel_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupTravelDistanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.include_next_btn_layout;
      // The include is found as a plain View by its include id, then handed to the nested binding
      // on the next step.
      View includeNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNextBtnLayout == null) {
        break missingId;
      }
      // The nested bind runs at once and throws its own NullPointerException if a view inside the
      // include is missing. Such a failure names the inner id, and no lookup after this line is
      // reached.
      ProRegCommonNextButtonBinding binding_includeNextBtnLayout = ProRegCommonNextButtonBinding.bind(includeNextBtnLayout);

      id = R.id.include_travel_event_title;
      View includeTravelEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTravelEventTitle == null) {
        break missingId;
      }
      // As with the button include, a missing view inside the title include fails here, before the
      // map, picker, scroll and text view are looked up.
      ViewgroupRegistrationTitleBinding binding_includeTravelEventTitle = ViewgroupRegistrationTitleBinding.bind(includeTravelEventTitle);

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

      // The root must be a ConstraintLayout for this cast. The two include fields receive the
      // nested bindings, not the raw views found above.
      return new ViewgroupTravelDistanceBinding((ConstraintLayout) rootView,
          binding_includeNextBtnLayout, binding_includeTravelEventTitle,
          mapViewTravelDistanceEvent, pickerMiles, scroll, textViewTravelDistanceEvent);
    }
    // Only the ids checked directly in this method reach here; failures inside the includes were
    // already thrown by the nested bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
