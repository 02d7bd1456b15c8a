/*
 * Binds the views of the new_profile_common_layout resource into one object with typed fields: a
 * ConstraintLayout root holding an included title section, a radio group with its title text, and
 * a scroll view. Both inflate overloads create the view tree and pass it to bind. bind looks up
 * each required child by id and either builds the binding or throws. The included title is wrapped
 * in its own ViewgroupRegistrationTitleBinding, so callers reach its children through that nested
 * object. All fields are final and set once in the private constructor.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class NewProfileCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeNewProfileTitle;

  @NonNull
  public final RadioGroup newProfileRadioGroup;

  @NonNull
  public final ScrollView newProfileScrollView;

  @NonNull
  public final MaterialTextView radioGroupTitle;

  private NewProfileCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewgroupRegistrationTitleBinding includeNewProfileTitle,
      @NonNull RadioGroup newProfileRadioGroup, @NonNull ScrollView newProfileScrollView,
      @NonNull MaterialTextView radioGroupTitle) {
    this.rootView = rootView;
    this.includeNewProfileTitle = includeNewProfileTitle;
    this.newProfileRadioGroup = newProfileRadioGroup;
    this.newProfileScrollView = newProfileScrollView;
    this.radioGroupTitle = radioGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProfileCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProfileCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a non-null parent but attachToRoot false lets the inflater build layout
    // params suited to that parent. Attaching is then done by hand below, so the value returned is
    // always the layout's own root. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.new_profile_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProfileCommonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so a break from any check leaves it naming the first
    // required view not found. For example, if the radio group exists but the scroll view does
    // not, the thrown message names new_profile_scroll_view.
    missingId: {
      View includeNewProfileTitle;
      id = R.id.include_new_profile_title;
      includeNewProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeNewProfileTitle == null) {
        break missingId;
      }
      // The include root is bound at once, so a failure inside the nested bind surfaces before the
      // remaining ids are checked.
      ViewgroupRegistrationTitleBinding binding_includeNewProfileTitle = ViewgroupRegistrationTitleBinding.bind(includeNewProfileTitle);

      id = R.id.new_profile_radio_group;
      RadioGroup newProfileRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (newProfileRadioGroup == null) {
        break missingId;
      }

      id = R.id.new_profile_scroll_view;
      ScrollView newProfileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (newProfileScrollView == null) {
        break missingId;
      }

      id = R.id.radioGroup_title;
      MaterialTextView radioGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // rather than a missing-view error.
      return new NewProfileCommonLayoutBinding((ConstraintLayout) rootView,
          binding_includeNewProfileTitle, newProfileRadioGroup, newProfileScrollView,
          radioGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
