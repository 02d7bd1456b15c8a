/*
 * Binds the fragment_profile_settings layout, a ConstraintLayout root, to typed fields for its two
 * required views. inflate creates the layout and passes its root to bind. bind looks each id up in
 * order and throws a NullPointerException naming the first missing one, or otherwise returns a
 * binding whose fields are non-null.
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
import com.gallatro.usalinksystem.gallatro.R;

/**
 * Fields are final and are set only by the private constructor that bind calls.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * The root is returned by getRoot. bind casts the passed view to ConstraintLayout, so the
   * layout's outer element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewProfileSettings;

  @NonNull
  public final MaterialToolbar toolbarProfileSettings;

  private FragmentProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewProfileSettings,
      @NonNull MaterialToolbar toolbarProfileSettings) {
    this.rootView = rootView;
    this.recyclerViewProfileSettings = recyclerViewProfileSettings;
    this.toolbarProfileSettings = toolbarProfileSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching, and the addView below attaches only on
    // request.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      // This id is also bound in the profile layout. The lookup searches only below this rootView.
      id = R.id.recycler_view_profile_settings;
      RecyclerView recyclerViewProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProfileSettings == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_settings;
      MaterialToolbar toolbarProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileSettings == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new FragmentProfileSettingsBinding((ConstraintLayout) rootView,
          recyclerViewProfileSettings, toolbarProfileSettings);
    }
    // If toolbar_profile_settings is absent, id equals R.id.toolbar_profile_settings after the
    // first lookup succeeded, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
