/*
 * Binds location_suggestion_item, a LinearLayout with address and country MaterialTextViews. bind
 * resolves text_view_address, then text_view_country, and returns a binding holding both plus the
 * root. Otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class LocationSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView textViewAddress;

  @NonNull
  public final MaterialTextView textViewCountry;

  /**
   * Both text views share a type, so swapping the two arguments compiles but puts the country view
   * in textViewAddress and the reverse.
   */
  private LocationSuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView textViewAddress, @NonNull MaterialTextView textViewCountry) {
    this.rootView = rootView;
    this.textViewAddress = textViewAddress;
    this.textViewCountry = textViewCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the item's own LinearLayout instead of parent so bind gets it;
    // attaching by hand requires a non-null parent.
    View root = inflater.inflate(R.layout.location_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSuggestionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.text_view_address;
      MaterialTextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.text_view_country;
      MaterialTextView textViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountry == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LocationSuggestionItemBinding((LinearLayout) rootView, textViewAddress,
          textViewCountry);
    }
    // Example: if text_view_address resolves and text_view_country does not, id holds
    // R.id.text_view_country and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
