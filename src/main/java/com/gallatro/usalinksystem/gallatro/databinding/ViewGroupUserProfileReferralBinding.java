/*
 * Gives typed access to the views of the user profile's referral section. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called directly on a view
 * inflated elsewhere. bind looks up seven child ids in a fixed order and wraps the five included
 * layouts in their own bindings. It builds the instance only if every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first id it could not find. Every field is final and
 * set once in the private constructor, so an instance always holds a full set of views.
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

import com.google.android.material.card.MaterialCardView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupUserProfileReferralBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires. It is
   * the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewDl;

  /**
   * Holds a binding for the included title layout rather than the raw view, so the title's own
   * children are reached through this object.
   */
  @NonNull
  public final GenericProfileSectionTitleBinding referralProgramTitleInclude;

  @NonNull
  public final View referralRateDivider;

  /**
   * The four referral rows share one item binding type. Each field wraps a separate instance found
   * under its own id in bind.
   */
  @NonNull
  public final ViewGroupReferralItemBinding viewGroupReferralClient;

  @NonNull
  public final ViewGroupReferralItemBinding viewGroupReferralCode;

  @NonNull
  public final ViewGroupReferralItemBinding viewGroupReferralPro;

  @NonNull
  public final ViewGroupReferralItemBinding viewGroupReferralRate;

  private ViewGroupUserProfileReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewDl,
      @NonNull GenericProfileSectionTitleBinding referralProgramTitleInclude,
      @NonNull View referralRateDivider,
      @NonNull ViewGroupReferralItemBinding viewGroupReferralClient,
      @NonNull ViewGroupReferralItemBinding viewGroupReferralCode,
      @NonNull ViewGroupReferralItemBinding viewGroupReferralPro,
      @NonNull ViewGroupReferralItemBinding viewGroupReferralRate) {
    this.rootView = rootView;
    this.cardViewDl = cardViewDl;
    this.referralProgramTitleInclude = referralProgramTitleInclude;
    this.referralRateDivider = referralRateDivider;
    this.viewGroupReferralClient = viewGroupReferralClient;
    this.viewGroupReferralCode = viewGroupReferralCode;
    this.viewGroupReferralPro = viewGroupReferralPro;
    this.viewGroupReferralRate = viewGroupReferralRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupUserProfileReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupUserProfileReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; with true it would return the parent
    // instead. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_group_user_profile_referral, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupUserProfileReferralBinding bind(@NonNull View rootView) {
    // Holds the id under test. After a break out of the labelled block, it is left at the first id
    // that was not found, which the message below reports.
    int id;
    // Lookups stop at the first miss. For example, if both card_view_dl and referral_rate_divider
    // are absent, the exception names card_view_dl only.
    missingId: {
      id = R.id.card_view_dl;
      MaterialCardView cardViewDl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDl == null) {
        break missingId;
      }

      id = R.id.referral_program_title_include;
      View referralProgramTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (referralProgramTitleInclude == null) {
        break missingId;
      }
      // The found view is handed to the title layout's own bind, and that binding is kept in place
      // of the raw view.
      GenericProfileSectionTitleBinding binding_referralProgramTitleInclude = GenericProfileSectionTitleBinding.bind(referralProgramTitleInclude);

      id = R.id.referral_rate_divider;
      View referralRateDivider = ViewBindings.findChildViewById(rootView, id);
      if (referralRateDivider == null) {
        break missingId;
      }

      id = R.id.view_group_referral_client;
      View viewGroupReferralClient = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupReferralClient == null) {
        break missingId;
      }
      ViewGroupReferralItemBinding binding_viewGroupReferralClient = ViewGroupReferralItemBinding.bind(viewGroupReferralClient);

      id = R.id.view_group_referral_code;
      View viewGroupReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupReferralCode == null) {
        break missingId;
      }
      ViewGroupReferralItemBinding binding_viewGroupReferralCode = ViewGroupReferralItemBinding.bind(viewGroupReferralCode);

      id = R.id.view_group_referral_pro;
      View viewGroupReferralPro = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupReferralPro == null) {
        break missingId;
      }
      ViewGroupReferralItemBinding binding_viewGroupReferralPro = ViewGroupReferralItemBinding.bind(viewGroupReferralPro);

      id = R.id.view_group_referral_rate;
      View viewGroupReferralRate = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupReferralRate == null) {
        break missingId;
      }
      ViewGroupReferralItemBinding binding_viewGroupReferralRate = ViewGroupReferralItemBinding.bind(viewGroupReferralRate);

      // Reached only when all seven lookups succeeded. The cast requires the bound root to be a
      // ConstraintLayout; any other type fails here with ClassCastException.
      return new ViewGroupUserProfileReferralBinding((ConstraintLayout) rootView, cardViewDl,
          binding_referralProgramTitleInclude, referralRateDivider, binding_viewGroupReferralClient,
          binding_viewGroupReferralCode, binding_viewGroupReferralPro,
          binding_viewGroupReferralRate);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
