/*
 * Wraps the tree inflated from email_input_layout in one object that holds typed references to a
 * switch and four included sub-layouts, and each sub-layout is wrapped by its own binding. A
 * caller gets an instance from inflate, which builds the tree from the layout resource and then
 * passes it to bind, or calls bind directly on a tree that already exists. bind looks each child
 * up once and passes them all to the private constructor, so every public field of a returned
 * binding is set and never changes. If any required child is absent, construction stops with an
 * exception that names that child's resource id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.gallatro.usalinksystem.gallatro.R;

public final class EmailInputLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both email fields have the same generic input binding type, so they can only be told apart by
   * the include id each was found under.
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

  private EmailInputLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewgroupInputFieldGenericBinding includeConfirmEmailInput,
      @NonNull ViewgroupInputFieldGenericBinding includeEmailInput,
      @NonNull ProRegCommonNextButtonBinding includeNextBtnLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull SwitchMaterial switchEmailInput) {
    this.rootView = rootView;
    this.includeConfirmEmailInput = includeConfirmEmailInput;
    this.includeEmailInput = includeEmailInput;
    this.includeNextBtnLayout = includeNextBtnLayout;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.switchEmailInput = switchEmailInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_ attributes are not applied until some container adds it.
   */
  @NonNull
  public static EmailInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that match it, but the inflater does not
    // attach it. The add is done separately so the method returns a binding over root, not over
    // the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.email_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailInputLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id kept for the error message.
    int id;
    // Children are checked in a fixed order, and the first one missing decides the message. For
    // example, if the confirm field exists but include_email_input does not, the break happens
    // while id still holds R.id.include_email_input, and the next button, title and switch are
    // never looked up.
    missingId: {
      id = R.id.include_confirm_email_input;
      View includeConfirmEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (includeConfirmEmailInput == null) {
        break missingId;
      }
      // The included view goes to its own binding's bind, which checks that sub-layout's children
      // and can throw its own missing-view exception before the later ids here are tried.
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
      SwitchMaterial switchEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new EmailInputLayoutBinding((RelativeLayout) rootView, binding_includeConfirmEmailInput,
          binding_includeEmailInput, binding_includeNextBtnLayout, binding_includeRegistrationTitle,
          switchEmailInput);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
