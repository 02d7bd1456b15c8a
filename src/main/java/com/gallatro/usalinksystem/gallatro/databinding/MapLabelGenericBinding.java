/*
 * Binds the map label layout. inflate() creates the view from R.layout.map_label_generic,
 * optionally adds it to a parent, and passes it to bind(), which looks up two MaterialTextViews by
 * id and keeps them with the root card in public final fields. The root MaterialCardView is stored
 * both as rootView and as mapLabelSecond. If either text view is absent, bind() throws instead of
 * returning a partly filled binding.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class MapLabelGenericBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView mapLabelIcon;

  /**
   * Same object as the root card: bind() casts rootView for this field instead of searching for a
   * child.
   */
  @NonNull
  public final MaterialCardView mapLabelSecond;

  @NonNull
  public final MaterialTextView mapRadiusInMiles;

  private MapLabelGenericBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView mapLabelIcon, @NonNull MaterialCardView mapLabelSecond,
      @NonNull MaterialTextView mapRadiusInMiles) {
    this.rootView = rootView;
    this.mapLabelIcon = mapLabelIcon;
    this.mapLabelSecond = mapLabelSecond;
    this.mapRadiusInMiles = mapRadiusInMiles;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLabelGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLabelGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens on the next
    // lines, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_label_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLabelGenericBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the missing view. For
    // example, if map_label_icon is found but map_radius_in_miles is not, the exception reports
    // map_radius_in_miles.
    missingId: {
      id = R.id.map_label_icon;
      MaterialTextView mapLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapLabelIcon == null) {
        break missingId;
      }

      MaterialCardView mapLabelSecond = (MaterialCardView) rootView;

      id = R.id.map_radius_in_miles;
      MaterialTextView mapRadiusInMiles = ViewBindings.findChildViewById(rootView, id);
      if (mapRadiusInMiles == null) {
        break missingId;
      }

      return new MapLabelGenericBinding((MaterialCardView) rootView, mapLabelIcon, mapLabelSecond,
          mapRadiusInMiles);
    }
    // getResourceName turns the int id into its full resource name, so the message ends with the
    // package name followed by :id/ and the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
