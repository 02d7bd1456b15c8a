/*
 * Gives typed access to the views of the past_location_item layout, whose root is a LinearLayout.
 * inflate builds the layout, optionally adds it to a parent and passes the root to bind, or
 * callers call bind on a root they already hold. bind looks up four required children in a fixed
 * order, stops at the first absent one and reports its resource name, and otherwise hands every
 * view to the private constructor. pastLocationLayout is the root object itself, not a separate
 * child.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class PastLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView addressSecondTitle;

  @NonNull
  public final MaterialTextView addressTitle;

  @NonNull
  public final MaterialCheckBox checkboxSelectFavoriteLocation;

  @NonNull
  public final MaterialTextView favoriteTitle;

  @NonNull
  public final LinearLayout pastLocationLayout;

  /**
   * Private, so every instance comes from bind, after each view has passed its null check.
   */
  private PastLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView addressSecondTitle, @NonNull MaterialTextView addressTitle,
      @NonNull MaterialCheckBox checkboxSelectFavoriteLocation,
      @NonNull MaterialTextView favoriteTitle, @NonNull LinearLayout pastLocationLayout) {
    this.rootView = rootView;
    this.addressSecondTitle = addressSecondTitle;
    this.addressTitle = addressTitle;
    this.checkboxSelectFavoriteLocation = checkboxSelectFavoriteLocation;
    this.favoriteTitle = favoriteTitle;
    this.pastLocationLayout = pastLocationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no parent to build layout params from, so the root's
    // layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.past_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastLocationItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id lives outside the labeled block so that after a break it still holds the id whose lookup
    // came back null.
    missingId: {
      id = R.id.address_second_title;
      // findChildViewById searches only below the root and returns the first match in child order;
      // the result is cast to MaterialTextView here, so a view with this id but another class
      // throws ClassCastException rather than being reported as missing.
      MaterialTextView addressSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSecondTitle == null) {
        break missingId;
      }

      id = R.id.address_title;
      MaterialTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.checkbox_select_favorite_location;
      MaterialCheckBox checkboxSelectFavoriteLocation = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectFavoriteLocation == null) {
        break missingId;
      }

      id = R.id.favorite_title;
      MaterialTextView favoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTitle == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, so this field and getRoot() return the same
      // object; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout pastLocationLayout = (LinearLayout) rootView;

      return new PastLocationItemBinding((LinearLayout) rootView, addressSecondTitle, addressTitle,
          checkboxSelectFavoriteLocation, favoriteTitle, pastLocationLayout);
    }
    // Example: if favorite_title is absent, the first three lookups succeed, id holds
    // R.id.favorite_title at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
