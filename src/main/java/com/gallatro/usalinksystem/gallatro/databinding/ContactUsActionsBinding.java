/*
 * Binds the contact_us_actions layout, a ConstraintLayout with a title and four text actions for
 * call, email, SMS and cancel. bind checks each of the five ids in the order written and returns a
 * holder only when all are present. The first missing id ends the search, and its resource name
 * goes into a NullPointerException. Callers reach bind either directly with an existing root or
 * through inflate.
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

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ContactUsActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each action is held as a MaterialTextView. A view of another class under these ids causes a
   * ClassCastException in bind rather than the missing-id error.
   */
  @NonNull
  public final MaterialTextView actionCall;

  @NonNull
  public final MaterialTextView actionCancel;

  @NonNull
  public final MaterialTextView actionEmail;

  @NonNull
  public final MaterialTextView actionSms;

  @NonNull
  public final MaterialTextView contactUsTitle;

  private ContactUsActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView actionCall, @NonNull MaterialTextView actionCancel,
      @NonNull MaterialTextView actionEmail, @NonNull MaterialTextView actionSms,
      @NonNull MaterialTextView contactUsTitle) {
    this.rootView = rootView;
    this.actionCall = actionCall;
    this.actionCancel = actionCancel;
    this.actionEmail = actionEmail;
    this.actionSms = actionSms;
    this.contactUsTitle = contactUsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_us_actions, parent, false);
    // attachToParent true needs a non-null parent. The one-argument inflate passes null together
    // with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsActionsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, which lets the single throw below report which view
    // was missing.
    missingId: {
      id = R.id.action_call;
      MaterialTextView actionCall = ViewBindings.findChildViewById(rootView, id);
      if (actionCall == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      MaterialTextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_email;
      MaterialTextView actionEmail = ViewBindings.findChildViewById(rootView, id);
      if (actionEmail == null) {
        break missingId;
      }

      id = R.id.action_sms;
      MaterialTextView actionSms = ViewBindings.findChildViewById(rootView, id);
      if (actionSms == null) {
        break missingId;
      }

      id = R.id.contact_us_title;
      MaterialTextView contactUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTitle == null) {
        break missingId;
      }

      return new ContactUsActionsBinding((ConstraintLayout) rootView, actionCall, actionCancel,
          actionEmail, actionSms, contactUsTitle);
    }
    // Example: a layout lacking both action_email and action_sms reports only action_email, since
    // the search stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
