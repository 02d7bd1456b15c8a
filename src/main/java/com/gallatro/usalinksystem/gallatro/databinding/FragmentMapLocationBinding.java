/*
 * Gives typed access to the map location screen: a MapView, a title row, two address text lines,
 * and a miles row with its text. Instances come only from the static methods. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves all eight children by ID
 * before calling the private constructor. If any one of them is absent, no instance is made and
 * bind throws instead.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentMapLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutAddressLines;

  @NonNull
  public final MaterialTextView locationFirstLineAddress;

  /**
   * Only the MapView reference is kept here, and nothing in this class forwards lifecycle calls to
   * it, so whoever holds the binding has to do that.
   */
  @NonNull
  public final MapView locationMapView;

  @NonNull
  public final MaterialTextView locationSecondLineAddress;

  @NonNull
  public final LinearLayout milesLayout;

  @NonNull
  public final MaterialTextView milesTxt;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final LinearLayout titleLayout;

  private FragmentMapLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayoutAddressLines,
      @NonNull MaterialTextView locationFirstLineAddress, @NonNull MapView locationMapView,
      @NonNull MaterialTextView locationSecondLineAddress, @NonNull LinearLayout milesLayout,
      @NonNull MaterialTextView milesTxt, @NonNull MaterialTextView title,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.linearLayoutAddressLines = linearLayoutAddressLines;
    this.locationFirstLineAddress = locationFirstLineAddress;
    this.locationMapView = locationMapView;
    this.locationSecondLineAddress = locationSecondLineAddress;
    this.milesLayout = milesLayout;
    this.milesTxt = milesTxt;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, which is the view callers display
    // or attach.
    return rootView;
  }

  @NonNull
  public static FragmentMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater resolve the root's layout params
    // against parent without adding it. The add happens on the next lines, and only when asked.
    View root = inflater.inflate(R.layout.fragment_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapLocationBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with id holding that child's ID.
    int id;
    // Each step stores the ID in id before the lookup, so when the block is left early, id still
    // names the view that was missing.
    missingId: {
      id = R.id.linear_layout_address_lines;
      LinearLayout linearLayoutAddressLines = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddressLines == null) {
        break missingId;
      }

      id = R.id.location_first_line_address;
      MaterialTextView locationFirstLineAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationFirstLineAddress == null) {
        break missingId;
      }

      id = R.id.location_map_view;
      MapView locationMapView = ViewBindings.findChildViewById(rootView, id);
      if (locationMapView == null) {
        break missingId;
      }

      id = R.id.location_second_line_address;
      MaterialTextView locationSecondLineAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationSecondLineAddress == null) {
        break missingId;
      }

      id = R.id.miles_layout;
      LinearLayout milesLayout = ViewBindings.findChildViewById(rootView, id);
      if (milesLayout == null) {
        break missingId;
      }

      id = R.id.miles_txt;
      MaterialTextView milesTxt = ViewBindings.findChildViewById(rootView, id);
      if (milesTxt == null) {
        break missingId;
      }

      // The lookup returns the first match in child order, so this ID must be unique within the
      // layout for title to be the intended text.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root of the layout is a ConstraintLayout.
      return new FragmentMapLocationBinding((ConstraintLayout) rootView, linearLayoutAddressLines,
          locationFirstLineAddress, locationMapView, locationSecondLineAddress, milesLayout,
          milesTxt, title, titleLayout);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/miles_txt. It
    // throws Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
