/*
 * Turns the fragment_apointment_empty layout into a typed holder: inflate builds the view tree and
 * passes its root to bind, which finds the toolbar and the included empty-search block and stores
 * them in final fields. The included block is wrapped in its own
 * LayoutGenericEmptySearchTabBinding, so its children are reached through that nested object. The
 * constructor is private and bind throws before construction if a required view is absent, so
 * every public field of a returned instance is non-null.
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

public final class FragmentApointmentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutGenericEmptySearchTabBinding layoutGenericEmptySearch;

  @NonNull
  public final MaterialToolbar toolbarAppointment;

  private FragmentApointmentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGenericEmptySearchTabBinding layoutGenericEmptySearch,
      @NonNull MaterialToolbar toolbarAppointment) {
    this.rootView = rootView;
    this.layoutGenericEmptySearch = layoutGenericEmptySearch;
    this.toolbarAppointment = toolbarAppointment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApointmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params, so the
    // returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApointmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done by
    // hand below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_apointment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApointmentEmptyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup and read after the block. A break therefore leaves the
    // id of the failed lookup in place, while a full pass returns from inside the block.
    missingId: {
      id = R.id.layout_generic_empty_search;
      View layoutGenericEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenericEmptySearch == null) {
        break missingId;
      }
      // The included view gets its own binding here. Any exception that nested bind throws
      // propagates unchanged out of this method.
      LayoutGenericEmptySearchTabBinding binding_layoutGenericEmptySearch = LayoutGenericEmptySearchTabBinding.bind(layoutGenericEmptySearch);

      id = R.id.toolbar_appointment;
      MaterialToolbar toolbarAppointment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAppointment == null) {
        break missingId;
      }

      return new FragmentApointmentEmptyBinding((ConstraintLayout) rootView,
          binding_layoutGenericEmptySearch, toolbarAppointment);
    }
    // getResourceName turns the integer id left by the break into its full package:type/entry
    // resource name, so the message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
