/*
 * Wraps the views of the fragment_earnings_period_details layout in typed public fields, one for
 * each required id. inflate builds the tree and passes its root to bind. bind looks up fourteen
 * ids in a fixed order under that root and calls the private constructor only when all of them are
 * found; otherwise it reports the first absent id in a NullPointerException. Every field here
 * holds a view directly, so, unlike the include-based bindings, no nested binding objects are
 * created.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

/**
 * Instances come only from bind, through the private constructor, so each public field of a
 * returned binding is a view that was found.
 */
public final class FragmentEarningsPeriodDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MotionLayout animationLayout;

  @NonNull
  public final LinearLayout currentPeriodLayout;

  @NonNull
  public final MaterialToolbar earningsDetailsToolbar;

  @NonNull
  public final LinearLayout inScrollLayout;

  @NonNull
  public final ImageView nextPeriodIco;

  @NonNull
  public final LinearLayout payoutDateLayout;

  @NonNull
  public final MaterialTextView periodDates;

  /**
   * The lookup result is cast to this custom class on assignment, so the view under
   * period_dates_bottom_divider must be an MSDividerLine or a subclass of it.
   */
  @NonNull
  public final MSDividerLine periodDatesBottomDivider;

  @NonNull
  public final MaterialTextView periodDetailsHelpTxt;

  @NonNull
  public final NestedScrollView periodDetailsScrollView;

  @NonNull
  public final RecyclerView periodMainRecycler;

  @NonNull
  public final MaterialTextView periodMainTitleDate;

  @NonNull
  public final ImageView previousPeriodIco;

  @NonNull
  public final MaterialTextView totalPeriodPayout;

  /**
   * Stores the arguments unchanged and does no checks of its own.
   */
  private FragmentEarningsPeriodDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionLayout animationLayout, @NonNull LinearLayout currentPeriodLayout,
      @NonNull MaterialToolbar earningsDetailsToolbar, @NonNull LinearLayout inScrollLayout,
      @NonNull ImageView nextPeriodIco, @NonNull LinearLayout payoutDateLayout,
      @NonNull MaterialTextView periodDates, @NonNull MSDividerLine periodDatesBottomDivider,
      @NonNull MaterialTextView periodDetailsHelpTxt,
      @NonNull NestedScrollView periodDetailsScrollView,
      @NonNull RecyclerView periodMainRecycler, @NonNull MaterialTextView periodMainTitleDate,
      @NonNull ImageView previousPeriodIco, @NonNull MaterialTextView totalPeriodPayout) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.currentPeriodLayout = currentPeriodLayout;
    this.earningsDetailsToolbar = earningsDetailsToolbar;
    this.inScrollLayout = inScrollLayout;
    this.nextPeriodIco = nextPeriodIco;
    this.payoutDateLayout = payoutDateLayout;
    this.periodDates = periodDates;
    this.periodDatesBottomDivider = periodDatesBottomDivider;
    this.periodDetailsHelpTxt = periodDetailsHelpTxt;
    this.periodDetailsScrollView = periodDetailsScrollView;
    this.periodMainRecycler = periodMainRecycler;
    this.periodMainTitleDate = periodMainTitleDate;
    this.previousPeriodIco = previousPeriodIco;
    this.totalPeriodPayout = totalPeriodPayout;
  }

  /**
   * Returns the ConstraintLayout that bind cast from the inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached to
   * anything.
   */
  @NonNull
  public static FragmentEarningsPeriodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEarningsPeriodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout's own root for bind. Passing
    // parent still lets layout params be built for it.
    View root = inflater.inflate(R.layout.fragment_earnings_period_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsPeriodDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // Each step overwrites id before its lookup. For example, if only period_main_recycler is
    // absent, the break leaves id at R.id.period_main_recycler, and the three later ids are never
    // looked up.
    missingId: {
      id = R.id.animation_layout;
      // The assignment casts the generic lookup result, so a view under this id that is not a
      // MotionLayout throws a ClassCastException rather than producing null.
      MotionLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.current_period_layout;
      LinearLayout currentPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPeriodLayout == null) {
        break missingId;
      }

      id = R.id.earnings_details_toolbar;
      MaterialToolbar earningsDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (earningsDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.in_scroll_layout;
      LinearLayout inScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (inScrollLayout == null) {
        break missingId;
      }

      id = R.id.next_period_ico;
      ImageView nextPeriodIco = ViewBindings.findChildViewById(rootView, id);
      if (nextPeriodIco == null) {
        break missingId;
      }

      id = R.id.payout_date_layout;
      LinearLayout payoutDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutDateLayout == null) {
        break missingId;
      }

      id = R.id.period_dates;
      MaterialTextView periodDates = ViewBindings.findChildViewById(rootView, id);
      if (periodDates == null) {
        break missingId;
      }

      id = R.id.period_dates_bottom_divider;
      MSDividerLine periodDatesBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (periodDatesBottomDivider == null) {
        break missingId;
      }

      id = R.id.period_details_help_txt;
      MaterialTextView periodDetailsHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (periodDetailsHelpTxt == null) {
        break missingId;
      }

      id = R.id.period_details_scroll_view;
      NestedScrollView periodDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (periodDetailsScrollView == null) {
        break missingId;
      }

      id = R.id.period_main_recycler;
      RecyclerView periodMainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (periodMainRecycler == null) {
        break missingId;
      }

      id = R.id.period_main_title_date;
      MaterialTextView periodMainTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (periodMainTitleDate == null) {
        break missingId;
      }

      id = R.id.previous_period_ico;
      ImageView previousPeriodIco = ViewBindings.findChildViewById(rootView, id);
      if (previousPeriodIco == null) {
        break missingId;
      }

      id = R.id.total_period_payout;
      MaterialTextView totalPeriodPayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPeriodPayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the inflated root to be
      // a ConstraintLayout.
      return new FragmentEarningsPeriodDetailsBinding((ConstraintLayout) rootView, animationLayout,
          currentPeriodLayout, earningsDetailsToolbar, inScrollLayout, nextPeriodIco,
          payoutDateLayout, periodDates, periodDatesBottomDivider, periodDetailsHelpTxt,
          periodDetailsScrollView, periodMainRecycler, periodMainTitleDate, previousPeriodIco,
          totalPeriodPayout);
    }
    // Turns the int id left by the break into its resource name, of the form package:id/entry, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
