/*
 * Binds password_input_layout, a ConstraintLayout holding three included input-field groups and
 * one included title group. inflate creates the tree and passes it to bind. bind finds each
 * include root by its own id and wraps it in the matching nested binding, so the three
 * ViewgroupInputFieldGenericBinding fields stay distinct although they share one type. Lookups run
 * in the order confirm-new password, confirm password, password, then title. The first absent
 * include is named in a NullPointerException, and the ones after it are not checked.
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

public final class PasswordInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These three fields share one binding type but each wraps a different include root, so the same
   * field names inside them refer to different views.
   */
  @NonNull
  public final ViewgroupInputFieldGenericBinding includeConfirmNewPasswordInput;

  @NonNull
  public final ViewgroupInputFieldGenericBinding includeConfirmPasswordInput;

  @NonNull
  public final ViewgroupInputFieldGenericBinding includePasswordInput;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  private PasswordInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewgroupInputFieldGenericBinding includeConfirmNewPasswordInput,
      @NonNull ViewgroupInputFieldGenericBinding includeConfirmPasswordInput,
      @NonNull ViewgroupInputFieldGenericBinding includePasswordInput,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle) {
    this.rootView = rootView;
    this.includeConfirmNewPasswordInput = includeConfirmNewPasswordInput;
    this.includeConfirmPasswordInput = includeConfirmPasswordInput;
    this.includePasswordInput = includePasswordInput;
    this.includeRegistrationTitle = includeRegistrationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives correct layout params without attaching; attaching by
    // hand needs a non-null parent.
    View root = inflater.inflate(R.layout.password_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordInputLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Only the include root is matched here, as a plain View; its inner views are looked up by
      // the nested bind.
      View includeConfirmNewPasswordInput;
      id = R.id.include_confirm_new_password_input;
      includeConfirmNewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (includeConfirmNewPasswordInput == null) {
        break missingId;
      }
      // Each nested bind searches only under its own include root, so the same child ids inside
      // the three input groups do not clash.
      ViewgroupInputFieldGenericBinding binding_includeConfirmNewPasswordInput = ViewgroupInputFieldGenericBinding.bind(includeConfirmNewPasswordInput);

      id = R.id.include_confirm_password_input;
      View includeConfirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (includeConfirmPasswordInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericBinding binding_includeConfirmPasswordInput = ViewgroupInputFieldGenericBinding.bind(includeConfirmPasswordInput);

      id = R.id.include_password_input;
      View includePasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (includePasswordInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericBinding binding_includePasswordInput = ViewgroupInputFieldGenericBinding.bind(includePasswordInput);

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PasswordInputLayoutBinding((ConstraintLayout) rootView,
          binding_includeConfirmNewPasswordInput, binding_includeConfirmPasswordInput,
          binding_includePasswordInput, binding_includeRegistrationTitle);
    }
    // id holds the include id whose lookup failed. For example, if the password include is absent,
    // the message names include_password_input and the title include is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
