/*
 * Gives typed access to the nine required child views of the client signature layout, among them a
 * SignatureView, an MSPrivacyAndTermsView, two clear-signature views and several text views.
 * inflate creates the view tree from the layout and passes its root to bind, and bind can also be
 * called on a root inflated by other means. bind resolves every child before constructing, so
 * either all nine fields are set or no instance is returned at all.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSPrivacyAndTermsView;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.SignatureView;

@SuppressWarnings({"all", "deprecation"})
public final class ApptClientSignatureFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClearSignature;

  @NonNull
  public final ConstraintLayout clSiganture;

  @NonNull
  public final View divider;

  @NonNull
  public final MSPrivacyAndTermsView layoutAgreement;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final MaterialTextView txtClearSignature;

  @NonNull
  public final MaterialTextView txtViewSigning;

  @NonNull
  public final MaterialTextView txtViewTitle;

  @NonNull
  public final SignatureView viewSignature;

  private ApptClientSignatureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClearSignature, @NonNull ConstraintLayout clSiganture,
      @NonNull View divider, @NonNull MSPrivacyAndTermsView layoutAgreement,
      @NonNull LinearLayout llDivider, @NonNull MaterialTextView txtClearSignature,
      @NonNull MaterialTextView txtViewSigning, @NonNull MaterialTextView txtViewTitle,
      @NonNull SignatureView viewSignature) {
    this.rootView = rootView;
    this.btnClearSignature = btnClearSignature;
    this.clSiganture = clSiganture;
    this.divider = divider;
    this.layoutAgreement = layoutAgreement;
    this.llDivider = llDivider;
    this.txtClearSignature = txtClearSignature;
    this.txtViewSigning = txtViewSigning;
    this.txtViewTitle = txtViewTitle;
    this.viewSignature = viewSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApptClientSignatureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built for the root from a parent and the
    // root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApptClientSignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout attributes be read
    // with the parent's params type; addView then attaches it, and it would throw on a null parent
    // if attachToParent were true.
    View root = inflater.inflate(R.layout.appt_client_signature_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApptClientSignatureFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null; because id is reassigned before
    // each lookup, the exception below reports that view, for example divider when
    // btn_clear_signature and cl_siganture were found but divider was not.
    missingId: {
      id = R.id.btn_clear_signature;
      ImageView btnClearSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSignature == null) {
        break missingId;
      }

      id = R.id.cl_siganture;
      ConstraintLayout clSiganture = ViewBindings.findChildViewById(rootView, id);
      if (clSiganture == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any widget class carrying this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      MSPrivacyAndTermsView layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.ll_divider;
      LinearLayout llDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDivider == null) {
        break missingId;
      }

      id = R.id.txt_clear_signature;
      MaterialTextView txtClearSignature = ViewBindings.findChildViewById(rootView, id);
      if (txtClearSignature == null) {
        break missingId;
      }

      id = R.id.txt_view_signing;
      MaterialTextView txtViewSigning = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSigning == null) {
        break missingId;
      }

      id = R.id.txt_view_title;
      MaterialTextView txtViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTitle == null) {
        break missingId;
      }

      id = R.id.view_signature;
      SignatureView viewSignature = ViewBindings.findChildViewById(rootView, id);
      if (viewSignature == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; the constructor then
      // only stores the references without further checks.
      return new ApptClientSignatureFragmentBinding((ConstraintLayout) rootView, btnClearSignature,
          clSiganture, divider, layoutAgreement, llDivider, txtClearSignature, txtViewSigning,
          txtViewTitle, viewSignature);
    }
    // Only reached by breaking out of the block, with id holding the ID of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
