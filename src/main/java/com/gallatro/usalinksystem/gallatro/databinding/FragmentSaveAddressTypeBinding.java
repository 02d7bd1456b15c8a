/*
 * Gives typed access to the views of the fragment_save_address_type layout, most of which are
 * included sub-layouts: three selection-circle includes for home, work and custom addresses, a
 * bottom toolbar include, a registration title include, and a MaterialToolbar. bind finds each
 * include's root by id and wraps it with that include's own binding class, so callers reach inner
 * views through nested bindings. The inflate overloads inflate the layout and hand its root to
 * bind, and a missing view at either level ends in an exception.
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

public final class FragmentSaveAddressTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three fields share IncludeGenericSelectionCircleBinding; each wraps a different included
   * instance found by its own id, so their child views are separate.
   */
  @NonNull
  public final IncludeGenericSelectionCircleBinding customAddress;

  @NonNull
  public final IncludeGenericSelectionCircleBinding homeAddress;

  @NonNull
  public final IncludeBottomToolbarBinding includeBottomToolbar;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final IncludeGenericSelectionCircleBinding workAddress;

  private FragmentSaveAddressTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeGenericSelectionCircleBinding customAddress,
      @NonNull IncludeGenericSelectionCircleBinding homeAddress,
      @NonNull IncludeBottomToolbarBinding includeBottomToolbar,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull MaterialToolbar toolbar,
      @NonNull IncludeGenericSelectionCircleBinding workAddress) {
    this.rootView = rootView;
    this.customAddress = customAddress;
    this.homeAddress = homeAddress;
    this.includeBottomToolbar = includeBottomToolbar;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.toolbar = toolbar;
    this.workAddress = workAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveAddressTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings({"NullableProblems", "CheckResult"})
  @NonNull
  public static FragmentSaveAddressTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent while
    // keeping it detached until the addView below.
    View root = inflater.inflate(R.layout.fragment_save_address_type, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"CheckResult", "NullableProblems"})
  @NonNull
  public static FragmentSaveAddressTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // For example, if custom_address and home_address resolve but include_bottom_toolbar does not,
    // id still holds R.id.include_bottom_toolbar when the block is left, so that name is reported
    // and the two circle bindings already built are dropped.
    missingId: {
      id = R.id.custom_address;
      View customAddress = ViewBindings.findChildViewById(rootView, id);
      if (customAddress == null) {
        break missingId;
      }
      // Each include is bound from its own root view, found by the id given to the include in this
      // layout.
      IncludeGenericSelectionCircleBinding binding_customAddress = IncludeGenericSelectionCircleBinding.bind(customAddress);

      id = R.id.home_address;
      View homeAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeAddress == null) {
        break missingId;
      }
      IncludeGenericSelectionCircleBinding binding_homeAddress = IncludeGenericSelectionCircleBinding.bind(homeAddress);

      id = R.id.include_bottom_toolbar;
      View includeBottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomToolbar == null) {
        break missingId;
      }
      IncludeBottomToolbarBinding binding_includeBottomToolbar = IncludeBottomToolbarBinding.bind(includeBottomToolbar);

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.work_address;
      View workAddress = ViewBindings.findChildViewById(rootView, id);
      if (workAddress == null) {
        break missingId;
      }
      IncludeGenericSelectionCircleBinding binding_workAddress = IncludeGenericSelectionCircleBinding.bind(workAddress);

      // Only the nested bindings, not the bare include roots, are kept; the root must be a
      // ConstraintLayout for the cast.
      return new FragmentSaveAddressTypeBinding((ConstraintLayout) rootView, binding_customAddress,
          binding_homeAddress, binding_includeBottomToolbar, binding_includeRegistrationTitle,
          toolbar, binding_workAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
