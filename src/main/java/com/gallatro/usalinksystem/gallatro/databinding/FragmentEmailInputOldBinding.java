/*
 * Binds R.layout.fragment_email_input_old, a screen made of five included layouts plus a switch
 * and a toolbar. bind walks the ids in a fixed order; each included layout is found as a plain
 * View and then handed to its own binding's bind, so the public include fields hold nested binding
 * objects rather than views. Both inflate overloads end in bind, and the constructor is private,
 * so every instance comes from a complete lookup.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentEmailInputOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the include_bank_img view; holds that included layout's binding, not the View
   * itself.
   */
  @NonNull
  public final ViewGroupBankAccountBinding includeBankImg;

  /**
   * Same binding type as includeEmailInput; the two are told apart only by their ids,
   * include_confirm_email_input and include_email_input.
   */
  @NonNull
  public final ViewgroupInputFieldGenericBinding includeConfirmEmailInput;

  @NonNull
  public final ViewgroupInputFieldGenericBinding includeEmailInput;

  @NonNull
  public final ProRegCommonNextButtonBinding includeNextBtnLayout;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final SwitchMaterial switchEmailInput;

  @NonNull
  public final MaterialToolbar toolbarProfileSettings;

  private FragmentEmailInputOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewGroupBankAccountBinding includeBankImg,
      @NonNull ViewgroupInputFieldGenericBinding includeConfirmEmailInput,
      @NonNull ViewgroupInputFieldGenericBinding includeEmailInput,
      @NonNull ProRegCommonNextButtonBinding includeNextBtnLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull SwitchMaterial switchEmailInput, @NonNull MaterialToolbar toolbarProfileSettings) {
    this.rootView = rootView;
    this.includeBankImg = includeBankImg;
    this.includeConfirmEmailInput = includeConfirmEmailInput;
    this.includeEmailInput = includeEmailInput;
    this.includeNextBtnLayout = includeNextBtnLayout;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.switchEmailInput = switchEmailInput;
    this.toolbarProfileSettings = toolbarProfileSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailInputOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailInputOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is added to parent by hand below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_email_input_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailInputOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups run in field order; the first null one breaks out with id still set to it, so
    // if include_email_input and the toolbar are both absent the message names
    // include_email_input.
    missingId: {
      id = R.id.include_bank_img;
      View includeBankImg = ViewBindings.findChildViewById(rootView, id);
      if (includeBankImg == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so if it throws, the later ids are never
      // checked.
      ViewGroupBankAccountBinding binding_includeBankImg = ViewGroupBankAccountBinding.bind(includeBankImg);

      id = R.id.include_confirm_email_input;
      View includeConfirmEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (includeConfirmEmailInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericBinding binding_includeConfirmEmailInput = ViewgroupInputFieldGenericBinding.bind(includeConfirmEmailInput);

      id = R.id.include_email_input;
      View includeEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (includeEmailInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericBinding binding_includeEmailInput = ViewgroupInputFieldGenericBinding.bind(includeEmailInput);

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

      id = R.id.switch_email_input;
      // Unlike the includes above, the switch and toolbar are used directly as found, with no
      // nested binding.
      SwitchMaterial switchEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailInput == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_settings;
      MaterialToolbar toolbarProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileSettings == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even after all lookups succeeded.
      return new FragmentEmailInputOldBinding((ConstraintLayout) rootView, binding_includeBankImg,
          binding_includeConfirmEmailInput, binding_includeEmailInput,
          binding_includeNextBtnLayout, binding_includeRegistrationTitle, switchEmailInput,
          toolbarProfileSettings);
    }
    // getResourceName gives the readable package:type/name form of the failing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
