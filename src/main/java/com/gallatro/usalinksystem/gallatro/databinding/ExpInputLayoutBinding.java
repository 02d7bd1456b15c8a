/*
 * Binds the tree inflated from exp_input_layout, which has three included sub-layouts: an input
 * field, a next-button block and a title, each reached through its own binding. inflate builds the
 * tree from the resource and hands it to bind, and bind can also be called on a tree created
 * elsewhere. The private constructor fills every field once, so a binding that bind returns always
 * has all three parts.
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

import com.gallatro.usalinksystem.gallatro.R;

public final class ExpInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewgroupInputFieldGenericBinding includeExpInput;

  @NonNull
  public final ProRegCommonNextButtonBinding includeNextBtnLayout;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  private ExpInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewgroupInputFieldGenericBinding includeExpInput,
      @NonNull ProRegCommonNextButtonBinding includeNextBtnLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle) {
    this.rootView = rootView;
    this.includeExpInput = includeExpInput;
    this.includeNextBtnLayout = includeNextBtnLayout;
    this.includeRegistrationTitle = includeRegistrationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the caller is left to place the
    // returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching is done by addView
    // below so that bind always receives the layout root. Attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.exp_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpInputLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id kept for the error message.
    int id;
    // Ids are tried in the order input, next button, title. The first one not found leaves id set
    // to that value, which the message after the block reports.
    missingId: {
      id = R.id.include_exp_input;
      View includeExpInput = ViewBindings.findChildViewById(rootView, id);
      if (includeExpInput == null) {
        break missingId;
      }
      // Binding the include checks the sub-layout's own children, so a broken input field
      // sub-layout fails inside that bind rather than here.
      ViewgroupInputFieldGenericBinding binding_includeExpInput = ViewgroupInputFieldGenericBinding.bind(includeExpInput);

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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ExpInputLayoutBinding((ConstraintLayout) rootView, binding_includeExpInput,
          binding_includeNextBtnLayout, binding_includeRegistrationTitle);
    }
    // The numeric id is turned back into its resource name so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
