/*
 * Binds the fragment_confirm_availability layout, wrapping each of its three include tags in its
 * own binding class and holding the toolbar directly. bind finds each include's view by its
 * include id, passes it straight to that layout's binding bind, and moves to the next id only
 * after that call returns. The constructor runs once the toolbar is also found. The first id not
 * found is reported by name in a NullPointerException.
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

public final class FragmentConfirmAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatesCommonLayoutBinding availabilityInclude;

  @NonNull
  public final IncludeBottomToolbarBinding includeBottomToolbar;

  @NonNull
  public final ViewgroupRegistrationTitleBinding layoutCommonTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentConfirmAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatesCommonLayoutBinding availabilityInclude,
      @NonNull IncludeBottomToolbarBinding includeBottomToolbar,
      @NonNull ViewgroupRegistrationTitleBinding layoutCommonTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.availabilityInclude = availabilityInclude;
    this.includeBottomToolbar = includeBottomToolbar;
    this.layoutCommonTitle = layoutCommonTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it
    // create fitting layout params; the addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_confirm_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmAvailabilityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.availability_include;
      // Looked up as a plain View because the include tag's id is given to the included layout's
      // root; its concrete type is left to the nested binding.
      View availabilityInclude = ViewBindings.findChildViewById(rootView, id);
      if (availabilityInclude == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so its outcome is settled before
      // include_bottom_toolbar is even searched for.
      DatesCommonLayoutBinding binding_availabilityInclude = DatesCommonLayoutBinding.bind(availabilityInclude);

      id = R.id.include_bottom_toolbar;
      View includeBottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomToolbar == null) {
        break missingId;
      }
      IncludeBottomToolbarBinding binding_includeBottomToolbar = IncludeBottomToolbarBinding.bind(includeBottomToolbar);

      id = R.id.layout_common_title;
      View layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_layoutCommonTitle = ViewgroupRegistrationTitleBinding.bind(layoutCommonTitle);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The nested binding objects are stored rather than their raw views, and the root must be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentConfirmAvailabilityBinding((ConstraintLayout) rootView,
          binding_availabilityInclude, binding_includeBottomToolbar, binding_layoutCommonTitle,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
