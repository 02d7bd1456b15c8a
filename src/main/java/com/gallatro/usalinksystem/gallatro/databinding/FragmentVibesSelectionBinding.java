/*
 * Wraps the vibes-selection layout's toolbar and its VibesSelection view as typed fields. inflate
 * inflates the layout and passes its root to bind, which checks the toolbar first and then
 * vibes_selection. If either is absent, bind throws a NullPointerException naming the first
 * missing id; otherwise it stores both views with the root.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.bio.VibesSelection;

public final class FragmentVibesSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final VibesSelection vibesSelection;

  private FragmentVibesSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull VibesSelection vibesSelection) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vibesSelection = vibesSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVibesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVibesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs; attaching
    // is done afterwards if requested.
    View root = inflater.inflate(R.layout.fragment_vibes_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVibesSelectionBinding bind(@NonNull View rootView) {
    int id;
    // If the layout has a toolbar but no vibes_selection, id holds R.id.vibes_selection at the
    // break, and the message names that resource.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vibes_selection;
      VibesSelection vibesSelection = ViewBindings.findChildViewById(rootView, id);
      if (vibesSelection == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentVibesSelectionBinding((ConstraintLayout) rootView, toolbar,
          vibesSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
