/*
 * Binds the fragment_service_selection layout: a ConstraintLayout root, an included layout wrapped
 * in its own ProRegCommonNextButtonBinding, a RecyclerView and a MaterialToolbar. bind finds the
 * included view, turns it into that nested binding, then finds the remaining children. Any missing
 * id ends in a NullPointerException naming it. linearLayout6 and the root refer to the same view.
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

public final class FragmentServiceSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so code reaches the included layout's children through
   * this field.
   */
  @NonNull
  public final ProRegCommonNextButtonBinding includeNextBtnLayout;

  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final RecyclerView services;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentServiceSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProRegCommonNextButtonBinding includeNextBtnLayout,
      @NonNull ConstraintLayout linearLayout6, @NonNull RecyclerView services,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.includeNextBtnLayout = includeNextBtnLayout;
    this.linearLayout6 = linearLayout6;
    this.services = services;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_service_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_next_btn_layout;
      View includeNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNextBtnLayout == null) {
        break missingId;
      }
      // The found view is passed to ProRegCommonNextButtonBinding.bind before the later lookups,
      // so that binding is built even if services or toolbar turns out to be missing.
      ProRegCommonNextButtonBinding binding_includeNextBtnLayout = ProRegCommonNextButtonBinding.bind(includeNextBtnLayout);

      // The root itself is used here because findChildViewById searches only beneath rootView and
      // would not match it. No id is recorded and no null check is needed, since rootView is
      // non-null.
      ConstraintLayout linearLayout6 = (ConstraintLayout) rootView;

      id = R.id.services;
      RecyclerView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentServiceSelectionBinding((ConstraintLayout) rootView,
          binding_includeNextBtnLayout, linearLayout6, services, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
