/*
 * Binds a layout made only of two included sections: a title section and a generic input field.
 * Each is wrapped in its own nested binding. inflate creates the tree and passes it to bind. bind
 * finds each include by id, binds it with that include's own bind method, and builds the binding
 * through the private constructor.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class InputTitleProLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  /**
   * Nested binding over the included input field. Its children are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final ViewgroupInputFieldGenericBinding includeTitleInput;

  private InputTitleProLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull ViewgroupInputFieldGenericBinding includeTitleInput) {
    this.rootView = rootView;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.includeTitleInput = includeTitleInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must attach getRoot() to a container itself.
   */
  @NonNull
  public static InputTitleProLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTitleProLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view; attaching
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.input_title_pro_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The title include is checked and bound first, then the input include. A missing include breaks
   * out with id naming it. A missing view inside an include makes that include's bind throw
   * instead, naming the inner id.
   */
  @NonNull
  public static InputTitleProLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.include_title_input;
      View includeTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericBinding binding_includeTitleInput = ViewgroupInputFieldGenericBinding.bind(includeTitleInput);

      // The cast requires the bound tree's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new InputTitleProLayoutBinding((LinearLayout) rootView,
          binding_includeRegistrationTitle, binding_includeTitleInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
