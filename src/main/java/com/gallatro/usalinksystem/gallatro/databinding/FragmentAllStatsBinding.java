/*
 * Binds the statistics layout to typed final references: a ConstraintLayout root holding a
 * toolbar, a nested scroll view, three cards, a fragment container, dividers, a text view and
 * several included tables and title elements. Callers get an instance from inflate, which builds
 * the tree and delegates, or from bind on an existing tree. bind resolves nineteen required
 * children in a fixed order and wraps nine included layouts in nested bindings. It either returns
 * a complete instance or throws naming the first id not found.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentAllStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the container view only; this binding neither adds nor looks up any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView allStatsFirstContainer;

  @NonNull
  public final MaterialToolbar allStatsToolbar;

  /**
   * Nested binding for the booking table include, created from that include's root in bind.
   */
  @NonNull
  public final BookingStatsTableBinding bookingStatsTableInclude;

  @NonNull
  public final MaterialCardView cardViewBookings;

  @NonNull
  public final MaterialCardView cardViewRatings;

  @NonNull
  public final MaterialCardView cardViewStrikes;

  @NonNull
  public final NestedScrollView containerScrollView;

  /**
   * Both dividers are plain Views, so bind only checks that views with these ids exist, whatever
   * their type.
   */
  @NonNull
  public final View dividerStrike1;

  @NonNull
  public final View dividerStrike2;

  @NonNull
  public final LinearLayout firstContainerLayout;

  /**
   * Four fields share AllStatsTitlesElementBinding and four share StatsRatingsTableBinding. With
   * shared types, bind cannot tell if two of them are swapped in the layout; only the id decides
   * which field gets which view.
   */
  @NonNull
  public final AllStatsTitlesElementBinding groupBookings;

  @NonNull
  public final AllStatsTitlesElementBinding groupFirstContainer;

  @NonNull
  public final AllStatsTitlesElementBinding groupRatings;

  @NonNull
  public final AllStatsTitlesElementBinding groupStrikes;

  @NonNull
  public final StatsRatingsTableBinding ratingGivenItem;

  @NonNull
  public final StatsRatingsTableBinding ratingReceivedItem;

  @NonNull
  public final MaterialTextView strikeAllInfo;

  @NonNull
  public final StatsRatingsTableBinding strikesStatisticsIncludeActive;

  @NonNull
  public final StatsRatingsTableBinding strikesStatisticsIncludeForgiven;

  /**
   * Reached only from bind after all nineteen lookups succeed, so every field is non-null.
   */
  private FragmentAllStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView allStatsFirstContainer,
      @NonNull MaterialToolbar allStatsToolbar,
      @NonNull BookingStatsTableBinding bookingStatsTableInclude,
      @NonNull MaterialCardView cardViewBookings, @NonNull MaterialCardView cardViewRatings,
      @NonNull MaterialCardView cardViewStrikes, @NonNull NestedScrollView containerScrollView,
      @NonNull View dividerStrike1, @NonNull View dividerStrike2,
      @NonNull LinearLayout firstContainerLayout,
      @NonNull AllStatsTitlesElementBinding groupBookings,
      @NonNull AllStatsTitlesElementBinding groupFirstContainer,
      @NonNull AllStatsTitlesElementBinding groupRatings,
      @NonNull AllStatsTitlesElementBinding groupStrikes,
      @NonNull StatsRatingsTableBinding ratingGivenItem,
      @NonNull StatsRatingsTableBinding ratingReceivedItem,
      @NonNull MaterialTextView strikeAllInfo,
      @NonNull StatsRatingsTableBinding strikesStatisticsIncludeActive,
      @NonNull StatsRatingsTableBinding strikesStatisticsIncludeForgiven) {
    this.rootView = rootView;
    this.allStatsFirstContainer = allStatsFirstContainer;
    this.allStatsToolbar = allStatsToolbar;
    this.bookingStatsTableInclude = bookingStatsTableInclude;
    this.cardViewBookings = cardViewBookings;
    this.cardViewRatings = cardViewRatings;
    this.cardViewStrikes = cardViewStrikes;
    this.containerScrollView = containerScrollView;
    this.dividerStrike1 = dividerStrike1;
    this.dividerStrike2 = dividerStrike2;
    this.firstContainerLayout = firstContainerLayout;
    this.groupBookings = groupBookings;
    this.groupFirstContainer = groupFirstContainer;
    this.groupRatings = groupRatings;
    this.groupStrikes = groupStrikes;
    this.ratingGivenItem = ratingGivenItem;
    this.ratingReceivedItem = ratingReceivedItem;
    this.strikeAllInfo = strikeAllInfo;
    this.strikesStatisticsIncludeActive = strikesStatisticsIncludeActive;
    this.strikesStatisticsIncludeForgiven = strikesStatisticsIncludeForgiven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is detached and built without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always this layout's root, then attaches
    // by hand. parent must be non-null when attachToParent is true, and the root is already
    // attached if bind then throws.
    View root = inflater.inflate(R.layout.fragment_all_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllStatsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.all_stats_first_container;
      // Lookups follow this order and the first failure stops the search. For example, if
      // all_stats_first_container and any later id are both absent, only all_stats_first_container
      // is named.
      FragmentContainerView allStatsFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (allStatsFirstContainer == null) {
        break missingId;
      }

      id = R.id.all_stats_toolbar;
      MaterialToolbar allStatsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (allStatsToolbar == null) {
        break missingId;
      }

      id = R.id.booking_stats_table_include;
      // Each include is found as a plain View, then handed to its binding's bind, which looks up
      // that include's children. Exceptions from that call propagate unchanged.
      View bookingStatsTableInclude = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatsTableInclude == null) {
        break missingId;
      }
      BookingStatsTableBinding binding_bookingStatsTableInclude = BookingStatsTableBinding.bind(bookingStatsTableInclude);

      id = R.id.card_view_bookings;
      MaterialCardView cardViewBookings = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBookings == null) {
        break missingId;
      }

      id = R.id.card_view_ratings;
      MaterialCardView cardViewRatings = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRatings == null) {
        break missingId;
      }

      id = R.id.card_view_strikes;
      MaterialCardView cardViewStrikes = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStrikes == null) {
        break missingId;
      }

      id = R.id.container_scroll_view;
      // The lookup result is cast to NestedScrollView on assignment. A view of another type under
      // this id throws ClassCastException instead of taking the missing-id path.
      NestedScrollView containerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollView == null) {
        break missingId;
      }

      id = R.id.divider_strike_1;
      View dividerStrike1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStrike1 == null) {
        break missingId;
      }

      id = R.id.divider_strike_2;
      View dividerStrike2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStrike2 == null) {
        break missingId;
      }

      id = R.id.first_container_layout;
      LinearLayout firstContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstContainerLayout == null) {
        break missingId;
      }

      id = R.id.group_bookings;
      View groupBookings = ViewBindings.findChildViewById(rootView, id);
      if (groupBookings == null) {
        break missingId;
      }
      AllStatsTitlesElementBinding binding_groupBookings = AllStatsTitlesElementBinding.bind(groupBookings);

      id = R.id.group_first_container;
      View groupFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupFirstContainer == null) {
        break missingId;
      }
      AllStatsTitlesElementBinding binding_groupFirstContainer = AllStatsTitlesElementBinding.bind(groupFirstContainer);

      id = R.id.group_ratings;
      View groupRatings = ViewBindings.findChildViewById(rootView, id);
      if (groupRatings == null) {
        break missingId;
      }
      AllStatsTitlesElementBinding binding_groupRatings = AllStatsTitlesElementBinding.bind(groupRatings);

      id = R.id.group_strikes;
      View groupStrikes = ViewBindings.findChildViewById(rootView, id);
      if (groupStrikes == null) {
        break missingId;
      }
      AllStatsTitlesElementBinding binding_groupStrikes = AllStatsTitlesElementBinding.bind(groupStrikes);

      id = R.id.rating_given_item;
      View ratingGivenItem = ViewBindings.findChildViewById(rootView, id);
      if (ratingGivenItem == null) {
        break missingId;
      }
      // The same binding type is reused for four includes; each call works on a different included
      // root found by its own id.
      StatsRatingsTableBinding binding_ratingGivenItem = StatsRatingsTableBinding.bind(ratingGivenItem);

      id = R.id.rating_received_item;
      View ratingReceivedItem = ViewBindings.findChildViewById(rootView, id);
      if (ratingReceivedItem == null) {
        break missingId;
      }
      StatsRatingsTableBinding binding_ratingReceivedItem = StatsRatingsTableBinding.bind(ratingReceivedItem);

      id = R.id.strike_all_info;
      MaterialTextView strikeAllInfo = ViewBindings.findChildViewById(rootView, id);
      if (strikeAllInfo == null) {
        break missingId;
      }

      id = R.id.strikes_statistics_include_active;
      View strikesStatisticsIncludeActive = ViewBindings.findChildViewById(rootView, id);
      if (strikesStatisticsIncludeActive == null) {
        break missingId;
      }
      StatsRatingsTableBinding binding_strikesStatisticsIncludeActive = StatsRatingsTableBinding.bind(strikesStatisticsIncludeActive);

      id = R.id.strikes_statistics_include_forgiven;
      View strikesStatisticsIncludeForgiven = ViewBindings.findChildViewById(rootView, id);
      if (strikesStatisticsIncludeForgiven == null) {
        break missingId;
      }
      StatsRatingsTableBinding binding_strikesStatisticsIncludeForgiven = StatsRatingsTableBinding.bind(strikesStatisticsIncludeForgiven);

      // The final cast requires a ConstraintLayout root. The nested bindings, not the raw include
      // views, are passed in, so callers reach included children through them.
      return new FragmentAllStatsBinding((ConstraintLayout) rootView, allStatsFirstContainer,
          allStatsToolbar, binding_bookingStatsTableInclude, cardViewBookings, cardViewRatings,
          cardViewStrikes, containerScrollView, dividerStrike1, dividerStrike2, firstContainerLayout,
          binding_groupBookings, binding_groupFirstContainer, binding_groupRatings, binding_groupStrikes,
          binding_ratingGivenItem, binding_ratingReceivedItem, strikeAllInfo,
          binding_strikesStatisticsIncludeActive, binding_strikesStatisticsIncludeForgiven);
    }
    // Only a failed lookup reaches here, since the success path returns inside the block.
    // getResourceName turns the id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
