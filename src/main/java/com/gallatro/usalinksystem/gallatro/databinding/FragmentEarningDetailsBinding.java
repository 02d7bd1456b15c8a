/*
 * Wraps the views of the fragment_earning_details layout in one object with a typed field for each
 * required view. inflate builds the view tree and hands its root to bind. bind looks up each id
 * under that root, wraps included sub-layouts in their own binding classes, and calls the private
 * constructor only when every lookup has succeeded. The first id that cannot be found stops the
 * lookups and is reported in a NullPointerException that names the resource. Callers reach the
 * tree through getRoot and the public fields, which never change once they are set.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * The constructor is private and only bind calls it, after checking every lookup for null, so
 * every field of a returned binding refers to a view that was actually found.
 */
public final class FragmentEarningDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding object of an included sub-layout, not the view itself. bind creates it by
   * passing the view found under this id to that class's own bind, and the other include fields
   * are built the same way.
   */
  @NonNull
  public final FragmentStatsEarningBinding currentPeriodStatsInclude;

  @NonNull
  public final GenericTitleWithDateBinding currentPeriodTitleInclude;

  @NonNull
  public final GenericPeriodEarningLayoutBinding currentYearInclude;

  @NonNull
  public final GenericTitleWithDateBinding currentYearTitleInclude;

  /**
   * With statsEarnedScrollView, one of only two public fields that hold a plain view rather than
   * an include binding.
   */
  @NonNull
  public final MaterialToolbar earningsToolbar;

  @NonNull
  public final FragmentStatsEarningBinding lifetimeEarningsStatsInclude;

  @NonNull
  public final GenericTitleWithDateBinding lifetimeEarningsTitleInclude;

  @NonNull
  public final GenericPeriodEarningLayoutBinding previousPeriodInclude;

  @NonNull
  public final GenericTitleWithDateBinding previousPeriodTitleInclude;

  @NonNull
  public final GenericPeriodEarningLayoutBinding previousYearsInclude;

  @NonNull
  public final GenericTitleWithDateBinding previousYearsTitleInclude;

  @NonNull
  public final ScrollView statsEarnedScrollView;

  /**
   * Stores the arguments as given; the null checks happen in bind before this is called.
   */
  private FragmentEarningDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentStatsEarningBinding currentPeriodStatsInclude,
      @NonNull GenericTitleWithDateBinding currentPeriodTitleInclude,
      @NonNull GenericPeriodEarningLayoutBinding currentYearInclude,
      @NonNull GenericTitleWithDateBinding currentYearTitleInclude,
      @NonNull MaterialToolbar earningsToolbar,
      @NonNull FragmentStatsEarningBinding lifetimeEarningsStatsInclude,
      @NonNull GenericTitleWithDateBinding lifetimeEarningsTitleInclude,
      @NonNull GenericPeriodEarningLayoutBinding previousPeriodInclude,
      @NonNull GenericTitleWithDateBinding previousPeriodTitleInclude,
      @NonNull GenericPeriodEarningLayoutBinding previousYearsInclude,
      @NonNull GenericTitleWithDateBinding previousYearsTitleInclude,
      @NonNull ScrollView statsEarnedScrollView) {
    this.rootView = rootView;
    this.currentPeriodStatsInclude = currentPeriodStatsInclude;
    this.currentPeriodTitleInclude = currentPeriodTitleInclude;
    this.currentYearInclude = currentYearInclude;
    this.currentYearTitleInclude = currentYearTitleInclude;
    this.earningsToolbar = earningsToolbar;
    this.lifetimeEarningsStatsInclude = lifetimeEarningsStatsInclude;
    this.lifetimeEarningsTitleInclude = lifetimeEarningsTitleInclude;
    this.previousPeriodInclude = previousPeriodInclude;
    this.previousPeriodTitleInclude = previousPeriodTitleInclude;
    this.previousYearsInclude = previousYearsInclude;
    this.previousYearsTitleInclude = previousYearsTitleInclude;
    this.statsEarnedScrollView = statsEarnedScrollView;
  }

  /**
   * Returns the view that bind received and cast to ConstraintLayout, which is the outermost view
   * of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are generated for the root and it stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentEarningDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEarningDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent. The call still returns the inflated root rather than parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_earning_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // The lookups run in a fixed order, and id always holds the id of the current step. For
    // example, if both earnings_toolbar and stats_earned_scroll_view are absent, the break at the
    // toolbar check leaves id at R.id.earnings_toolbar, and only that id is reported. The label
    // has the same name as the String declared below; Java keeps labels and variables apart.
    missingId: {
      id = R.id.current_period_stats_include;
      View currentPeriodStatsInclude = ViewBindings.findChildViewById(rootView, id);
      if (currentPeriodStatsInclude == null) {
        break missingId;
      }
      // The include's outer view is found first under this layout's id and then passed to the
      // include binding's bind, so the include's inner views are looked up relative to it.
      FragmentStatsEarningBinding binding_currentPeriodStatsInclude = FragmentStatsEarningBinding.bind(currentPeriodStatsInclude);

      id = R.id.current_period_title_include;
      View currentPeriodTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (currentPeriodTitleInclude == null) {
        break missingId;
      }
      GenericTitleWithDateBinding binding_currentPeriodTitleInclude = GenericTitleWithDateBinding.bind(currentPeriodTitleInclude);

      id = R.id.current_year_include;
      View currentYearInclude = ViewBindings.findChildViewById(rootView, id);
      if (currentYearInclude == null) {
        break missingId;
      }
      GenericPeriodEarningLayoutBinding binding_currentYearInclude = GenericPeriodEarningLayoutBinding.bind(currentYearInclude);

      id = R.id.current_year_title_include;
      View currentYearTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (currentYearTitleInclude == null) {
        break missingId;
      }
      GenericTitleWithDateBinding binding_currentYearTitleInclude = GenericTitleWithDateBinding.bind(currentYearTitleInclude);

      id = R.id.earnings_toolbar;
      // There is no wrapping binding here. The generic lookup result is cast to MaterialToolbar on
      // assignment, so a view of another class under this id fails with a ClassCastException.
      MaterialToolbar earningsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (earningsToolbar == null) {
        break missingId;
      }

      id = R.id.lifetime_earnings_stats_include;
      View lifetimeEarningsStatsInclude = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeEarningsStatsInclude == null) {
        break missingId;
      }
      FragmentStatsEarningBinding binding_lifetimeEarningsStatsInclude = FragmentStatsEarningBinding.bind(lifetimeEarningsStatsInclude);

      id = R.id.lifetime_earnings_title_include;
      View lifetimeEarningsTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeEarningsTitleInclude == null) {
        break missingId;
      }
      GenericTitleWithDateBinding binding_lifetimeEarningsTitleInclude = GenericTitleWithDateBinding.bind(lifetimeEarningsTitleInclude);

      id = R.id.previous_period_include;
      View previousPeriodInclude = ViewBindings.findChildViewById(rootView, id);
      if (previousPeriodInclude == null) {
        break missingId;
      }
      GenericPeriodEarningLayoutBinding binding_previousPeriodInclude = GenericPeriodEarningLayoutBinding.bind(previousPeriodInclude);

      id = R.id.previous_period_title_include;
      View previousPeriodTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (previousPeriodTitleInclude == null) {
        break missingId;
      }
      GenericTitleWithDateBinding binding_previousPeriodTitleInclude = GenericTitleWithDateBinding.bind(previousPeriodTitleInclude);

      id = R.id.previous_years_include;
      View previousYearsInclude = ViewBindings.findChildViewById(rootView, id);
      if (previousYearsInclude == null) {
        break missingId;
      }
      GenericPeriodEarningLayoutBinding binding_previousYearsInclude = GenericPeriodEarningLayoutBinding.bind(previousYearsInclude);

      id = R.id.previous_years_title_include;
      View previousYearsTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (previousYearsTitleInclude == null) {
        break missingId;
      }
      GenericTitleWithDateBinding binding_previousYearsTitleInclude = GenericTitleWithDateBinding.bind(previousYearsTitleInclude);

      id = R.id.stats_earned_scroll_view;
      ScrollView statsEarnedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (statsEarnedScrollView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentEarningDetailsBinding((ConstraintLayout) rootView,
          binding_currentPeriodStatsInclude, binding_currentPeriodTitleInclude,
          binding_currentYearInclude, binding_currentYearTitleInclude, earningsToolbar,
          binding_lifetimeEarningsStatsInclude, binding_lifetimeEarningsTitleInclude,
          binding_previousPeriodInclude, binding_previousPeriodTitleInclude,
          binding_previousYearsInclude, binding_previousYearsTitleInclude, statsEarnedScrollView);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:id/entry, for example ending in id/current_year_include when that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that lacks a required view fails here, at bind time,
    // and callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
