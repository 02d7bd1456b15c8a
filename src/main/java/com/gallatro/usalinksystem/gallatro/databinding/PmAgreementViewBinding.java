/*
 * Wraps an inflated agreement layout whose root is a LinearLayout and holds direct references to
 * its checkbox, agreement view, inner row, card and text view. Either inflate overload loads
 * R.layout.pm_agreement_view and hands the root to bind. bind looks up each required child by id
 * and builds the instance only when all five are present. A missing child ends bind with a
 * NullPointerException naming that id, so callers get a fully filled binding or none.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSPrivacyAndTermsView;

public final class PmAgreementViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxAgreePayment;

  @NonNull
  public final MSPrivacyAndTermsView layoutAgreement;

  @NonNull
  public final LinearLayout linearLayoutAgreePayment;

  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final MaterialTextView txtAgreePayment;

  /**
   * Private, so bind is the only way an instance is made, and bind passes only non-null views
   * here.
   */
  private PmAgreementViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkboxAgreePayment,
      @NonNull MSPrivacyAndTermsView layoutAgreement,
      @NonNull LinearLayout linearLayoutAgreePayment, @NonNull MaterialCardView materialCard,
      @NonNull MaterialTextView txtAgreePayment) {
    this.rootView = rootView;
    this.checkboxAgreePayment = checkboxAgreePayment;
    this.layoutAgreement = layoutAgreement;
    this.linearLayoutAgreePayment = linearLayoutAgreePayment;
    this.materialCard = materialCard;
    this.txtAgreePayment = txtAgreePayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmAgreementViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmAgreementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attachToRoot false, so parent only supplies layout params for
    // the root and attaching is left to the explicit addView below; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.pm_agreement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmAgreementViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first missing view;
    // e.g. if the checkbox and agreement view exist but linear_layout_agree_payment does not, the
    // message names that id and the card and text view are never searched.
    missingId: {
      id = R.id.checkbox_agree_payment;
      MaterialCheckBox checkboxAgreePayment = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreePayment == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      MSPrivacyAndTermsView layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.linear_layout_agree_payment;
      LinearLayout linearLayoutAgreePayment = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAgreePayment == null) {
        break missingId;
      }

      id = R.id.material_card;
      MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }

      id = R.id.txt_agree_payment;
      MaterialTextView txtAgreePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreePayment == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout.
      return new PmAgreementViewBinding((LinearLayout) rootView, checkboxAgreePayment,
          layoutAgreement, linearLayoutAgreePayment, materialCard, txtAgreePayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
