/*
 * Gives typed, final access to the views of the fragment_stats_earning layout: a share button, an
 * earnings card, two LinearLayouts for empty and filled content, three help or date text views,
 * and three nested bindings. inflate builds the view tree and calls bind. bind resolves each id in
 * order and either returns a complete instance or throws for the first id it cannot find. All
 * three earnings sections share one nested binding class, each bound to its own included subtree.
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

public final class FragmentStatsEarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShareProfile;

  @NonNull
  public final MaterialCardView cardViewEarnings;

  /**
   * This field and the next two share one binding type; each wraps a different included view, so
   * the same inner ids resolve to separate views per section.
   */
  @NonNull
  public final ViewGroupGenericEarningBinding includePeriodEarn;

  @NonNull
  public final ViewGroupGenericEarningBinding includeTotalEarn;

  @NonNull
  public final ViewGroupGenericEarningBinding includeYearEarn;

  /**
   * This field and linearLayoutFilledState must both exist in the layout for bind to succeed;
   * neither is optional.
   */
  @NonNull
  public final LinearLayout linearLayoutEmptyState;

  @NonNull
  public final LinearLayout linearLayoutFilledState;

  @NonNull
  public final MaterialTextView txtHelpPeriod;

  @NonNull
  public final MaterialTextView txtHelpYear;

  @NonNull
  public final MaterialTextView txtTodayAt;

  private FragmentStatsEarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShareProfile, @NonNull MaterialCardView cardViewEarnings,
      @NonNull ViewGroupGenericEarningBinding includePeriodEarn,
      @NonNull ViewGroupGenericEarningBinding includeTotalEarn,
      @NonNull ViewGroupGenericEarningBinding includeYearEarn,
      @NonNull LinearLayout linearLayoutEmptyState, @NonNull LinearLayout linearLayoutFilledState,
      @NonNull MaterialTextView txtHelpPeriod, @NonNull MaterialTextView txtHelpYear,
      @NonNull MaterialTextView txtTodayAt) {
    this.rootView = rootView;
    this.btnShareProfile = btnShareProfile;
    this.cardViewEarnings = cardViewEarnings;
    this.includePeriodEarn = includePeriodEarn;
    this.includeTotalEarn = includeTotalEarn;
    this.includeYearEarn = includeYearEarn;
    this.linearLayoutEmptyState = linearLayoutEmptyState;
    this.linearLayoutFilledState = linearLayoutFilledState;
    this.txtHelpPeriod = txtHelpPeriod;
    this.txtHelpYear = txtHelpYear;
    this.txtTodayAt = txtTodayAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stats_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsEarningBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block with id set to the view just sought;
    // reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.btn_share_profile;
      MaterialButton btnShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProfile == null) {
        break missingId;
      }

      id = R.id.card_view_earnings;
      MaterialCardView cardViewEarnings = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEarnings == null) {
        break missingId;
      }

      id = R.id.include_period_earn;
      View includePeriodEarn = ViewBindings.findChildViewById(rootView, id);
      if (includePeriodEarn == null) {
        break missingId;
      }
      // Each nested bind gets only its own include root as its search root, so lookups inside it
      // cannot reach views of the other two earnings sections.
      ViewGroupGenericEarningBinding binding_includePeriodEarn = ViewGroupGenericEarningBinding.bind(includePeriodEarn);

      id = R.id.include_total_earn;
      View includeTotalEarn = ViewBindings.findChildViewById(rootView, id);
      if (includeTotalEarn == null) {
        break missingId;
      }
      ViewGroupGenericEarningBinding binding_includeTotalEarn = ViewGroupGenericEarningBinding.bind(includeTotalEarn);

      id = R.id.include_year_earn;
      View includeYearEarn = ViewBindings.findChildViewById(rootView, id);
      if (includeYearEarn == null) {
        break missingId;
      }
      ViewGroupGenericEarningBinding binding_includeYearEarn = ViewGroupGenericEarningBinding.bind(includeYearEarn);

      id = R.id.linear_layout_empty_state;
      LinearLayout linearLayoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmptyState == null) {
        break missingId;
      }

      id = R.id.linear_layout_filled_state;
      LinearLayout linearLayoutFilledState = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFilledState == null) {
        break missingId;
      }

      id = R.id.txt_help_period;
      MaterialTextView txtHelpPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpPeriod == null) {
        break missingId;
      }

      id = R.id.txt_help_year;
      MaterialTextView txtHelpYear = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpYear == null) {
        break missingId;
      }

      id = R.id.txt_today_at;
      MaterialTextView txtTodayAt = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayAt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, whatever the children look
      // like.
      return new FragmentStatsEarningBinding((ConstraintLayout) rootView, btnShareProfile,
          cardViewEarnings, binding_includePeriodEarn, binding_includeTotalEarn, binding_includeYearEarn,
          linearLayoutEmptyState, linearLayoutFilledState, txtHelpPeriod, txtHelpYear, txtTodayAt);
    }
    // The reported id is the first missing one in lookup order; e.g. with txt_help_period and
    // txt_today_at both absent, only txt_help_period appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
