/*
 * Holds typed references to the views of the provider block layout, including two nested bindings
 * for its included header and title layouts and a step view. Callers either inflate the layout
 * through one of the inflate overloads or hand an already inflated root to bind. Both paths end in
 * bind, which looks up every required child and builds the instance through the private
 * constructor. The root must be a ConstraintLayout, because bind casts it. References are fixed at
 * construction, so a binding reflects only the view tree it was created from and must be recreated
 * after a new inflation.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile.MSStepView;

public final class ViewGroupProviderBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amountPassed;

  @NonNull
  public final MaterialTextView amountPassedDate;

  @NonNull
  public final MaterialButton btnOnBoarding;

  @NonNull
  public final MaterialCardView cardViewProvider;

  @NonNull
  public final LinearLayout llBecomeProvider;

  /**
   * Wraps the included header layout rather than exposing the raw view, so the header's own
   * children are reached through this nested binding.
   */
  @NonNull
  public final ProviderHeaderWithLogoBinding providerHeaderInclude;

  @NonNull
  public final GenericProfileSectionTitleBinding providerTitleInclude;

  @NonNull
  public final MSStepView stepView;

  @NonNull
  public final MaterialTextView txtInfoProvider;

  @NonNull
  public final MaterialTextView txtTitleAdd;

  /**
   * Private, so every instance passes through bind's checks; the arguments arrive in the order
   * bind resolves them.
   */
  private ViewGroupProviderBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amountPassed, @NonNull MaterialTextView amountPassedDate,
      @NonNull MaterialButton btnOnBoarding, @NonNull MaterialCardView cardViewProvider,
      @NonNull LinearLayout llBecomeProvider,
      @NonNull ProviderHeaderWithLogoBinding providerHeaderInclude,
      @NonNull GenericProfileSectionTitleBinding providerTitleInclude, @NonNull MSStepView stepView,
      @NonNull MaterialTextView txtInfoProvider, @NonNull MaterialTextView txtTitleAdd) {
    this.rootView = rootView;
    this.amountPassed = amountPassed;
    this.amountPassedDate = amountPassedDate;
    this.btnOnBoarding = btnOnBoarding;
    this.cardViewProvider = cardViewProvider;
    this.llBecomeProvider = llBecomeProvider;
    this.providerHeaderInclude = providerHeaderInclude;
    this.providerTitleInclude = providerTitleInclude;
    this.stepView = stepView;
    this.txtInfoProvider = txtInfoProvider;
    this.txtTitleAdd = txtTitleAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, so the root gets no layout params from a container
   * and is not attached.
   */
  @NonNull
  public static ViewGroupProviderBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupProviderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately lets the parent supply layout params while
    // attachment is decided by attachToParent; in both cases the binding for the new root is
    // returned.
    View root = inflater.inflate(R.layout.view_group_provider_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed order and stops at the first one absent beneath rootView,
   * leaving control after the labeled block.
   */
  @NonNull
  public static ViewGroupProviderBlockBinding bind(@NonNull View rootView) {
    // Always holds the id most recently looked up, so when a lookup fails it names exactly the
    // missing view for the error message.
    int id;
    missingId: {
      id = R.id.amount_passed;
      LinearLayout amountPassed = ViewBindings.findChildViewById(rootView, id);
      if (amountPassed == null) {
        break missingId;
      }

      id = R.id.amount_passed_date;
      MaterialTextView amountPassedDate = ViewBindings.findChildViewById(rootView, id);
      if (amountPassedDate == null) {
        break missingId;
      }

      id = R.id.btn_on_boarding;
      MaterialButton btnOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (btnOnBoarding == null) {
        break missingId;
      }

      id = R.id.card_view_provider;
      MaterialCardView cardViewProvider = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProvider == null) {
        break missingId;
      }

      id = R.id.ll_become_provider;
      LinearLayout llBecomeProvider = ViewBindings.findChildViewById(rootView, id);
      if (llBecomeProvider == null) {
        break missingId;
      }

      id = R.id.provider_header_include;
      View providerHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (providerHeaderInclude == null) {
        break missingId;
      }
      // The found view is handed to the header binding's own bind, which wraps it as the nested
      // binding; a missing include is caught by the null check above, before this call.
      ProviderHeaderWithLogoBinding binding_providerHeaderInclude = ProviderHeaderWithLogoBinding.bind(providerHeaderInclude);

      id = R.id.provider_title_include;
      View providerTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (providerTitleInclude == null) {
        break missingId;
      }
      GenericProfileSectionTitleBinding binding_providerTitleInclude = GenericProfileSectionTitleBinding.bind(providerTitleInclude);

      id = R.id.step_view;
      MSStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.txt_info_provider;
      MaterialTextView txtInfoProvider = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoProvider == null) {
        break missingId;
      }

      id = R.id.txt_title_add;
      MaterialTextView txtTitleAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ViewGroupProviderBlockBinding((ConstraintLayout) rootView, amountPassed,
          amountPassedDate, btnOnBoarding, cardViewProvider, llBecomeProvider,
          binding_providerHeaderInclude, binding_providerTitleInclude, stepView, txtInfoProvider,
          txtTitleAdd);
    }
    // Reached only through a break; for example, if step_view is absent, id still equals
    // R.id.step_view and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
