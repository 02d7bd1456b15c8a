/*
 * Gives typed, final access to the views of the fragment_state_selection layout: a root
 * ConstraintLayout, two nested bindings for included sub-layouts and a NumberPicker. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * in a fixed order and either returns a complete instance or throws, naming the first id it could
 * not find.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentStateSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the included layout's own children are reached
   * through this object.
   */
  @NonNull
  public final ProRegCommonNextButtonBinding includeNextBtnLayout;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final NumberPicker pickerState;

  private FragmentStateSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProRegCommonNextButtonBinding includeNextBtnLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull NumberPicker pickerState) {
    this.rootView = rootView;
    this.includeNextBtnLayout = includeNextBtnLayout;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.pickerState = pickerState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params that suit it, but
    // attaching is done separately below, so with attachToParent true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_state_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed;
    // e.g. if include_registration_title is absent, the message names that id even though the next
    // button was found.
    missingId: {
      id = R.id.include_next_btn_layout;
      View includeNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNextBtnLayout == null) {
        break missingId;
      }
      ProRegCommonNextButtonBinding binding_includeNextBtnLayout = ProRegCommonNextButtonBinding.bind(includeNextBtnLayout);

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.picker_state;
      NumberPicker pickerState = ViewBindings.findChildViewById(rootView, id);
      if (pickerState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentStateSelectionBinding((ConstraintLayout) rootView,
          binding_includeNextBtnLayout, binding_includeRegistrationTitle, pickerState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
