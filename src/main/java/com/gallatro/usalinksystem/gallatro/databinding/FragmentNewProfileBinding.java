/*
 * Binds the profile screen layout that holds a ViewPager2 and a toolbar, and exposes both as final
 * non-null fields of a wrapper rooted in a ConstraintLayout. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up the two children in order and throws if either one is
 * absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentNewProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the pager view is bound here; no adapter or pages are set on it in this class.
   */
  @NonNull
  public final ViewPager2 secondaryProfilePager;

  @NonNull
  public final MaterialToolbar toolbarSecondaryProfile;

  private FragmentNewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 secondaryProfilePager,
      @NonNull MaterialToolbar toolbarSecondaryProfile) {
    this.rootView = rootView;
    this.secondaryProfilePager = secondaryProfilePager;
    this.toolbarSecondaryProfile = toolbarSecondaryProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_profile, parent, false);
    // With attachToParent true and a null parent, this call fails with a NullPointerException, so
    // callers must pass a container whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProfileBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with id holding that child's ID.
    int id;
    // Trace: if secondary_profile_pager is found but toolbar_secondary_profile is not, id still
    // holds R.id.toolbar_secondary_profile when the block is left, and that name goes into the
    // exception.
    missingId: {
      id = R.id.secondary_profile_pager;
      ViewPager2 secondaryProfilePager = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProfilePager == null) {
        break missingId;
      }

      id = R.id.toolbar_secondary_profile;
      MaterialToolbar toolbarSecondaryProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondaryProfile == null) {
        break missingId;
      }

      return new FragmentNewProfileBinding((ConstraintLayout) rootView, secondaryProfilePager,
          toolbarSecondaryProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
