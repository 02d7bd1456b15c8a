/*
 * Gives typed references to the three views of fragment_past_locations: a title text view, a
 * RecyclerView and a toolbar. inflate builds the layout and passes its root to bind. bind looks
 * each view up by id and throws naming the first id it cannot find, so a binding that is returned
 * has no null fields.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentPastLocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView makeFavoriteTitle;

  /**
   * Only located here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView pastLocationsRv;

  @NonNull
  public final MaterialToolbar toolbarLocations;

  private FragmentPastLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView makeFavoriteTitle, @NonNull RecyclerView pastLocationsRv,
      @NonNull MaterialToolbar toolbarLocations) {
    this.rootView = rootView;
    this.makeFavoriteTitle = makeFavoriteTitle;
    this.pastLocationsRv = pastLocationsRv;
    this.toolbarLocations = toolbarLocations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentPastLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_past_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastLocationsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run title, list, toolbar; if make_favorite_title is missing, the exception names it
    // and the other two ids are never looked up.
    missingId: {
      id = R.id.make_favorite_title;
      MaterialTextView makeFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (makeFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.past_locations_rv;
      RecyclerView pastLocationsRv = ViewBindings.findChildViewById(rootView, id);
      if (pastLocationsRv == null) {
        break missingId;
      }

      id = R.id.toolbar_locations;
      MaterialToolbar toolbarLocations = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLocations == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three ids were found.
      return new FragmentPastLocationsBinding((ConstraintLayout) rootView, makeFavoriteTitle,
          pastLocationsRv, toolbarLocations);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
