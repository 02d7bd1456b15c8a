/*
 * Binds the bookings screen, R.layout.fragment_main_booking. It covers a toolbar, a
 * NestedScrollView container, two MaterialCardViews, an empty-state LinearLayout, a title text, an
 * ImageView, two buttons, and an included stats table held as a nested BookingStatsTableBinding.
 * inflate builds the tree and bind resolves every field by id. bind requires both the bookings
 * container and the empty-state views, so the layout must define all of them. It returns a
 * complete binding or throws, naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * Fields are final and set once; instances come only from bind, directly or through inflate.
 */
public final class FragmentMainBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding, so the table's own children are reached through it instead of
   * through this class.
   */
  @NonNull
  public final BookingStatsTableBinding bookingStatsTableInclude;

  @NonNull
  public final NestedScrollView bookingsContainer;

  @NonNull
  public final LinearLayout bookingsEmptyView;

  @NonNull
  public final MaterialToolbar bookingsToolbar;

  @NonNull
  public final MaterialButton btnShareProfile;

  @NonNull
  public final MaterialButton btnStartBooking;

  @NonNull
  public final MaterialCardView cardViewBookings;

  @NonNull
  public final MaterialCardView emptyCardViewBookings;

  @NonNull
  public final MaterialTextView emptyViewTitle;

  /**
   * img is looked up last, so a missing img is reported only when every earlier id was found.
   */
  @NonNull
  public final ImageView img;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private FragmentMainBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookingStatsTableBinding bookingStatsTableInclude,
      @NonNull NestedScrollView bookingsContainer, @NonNull LinearLayout bookingsEmptyView,
      @NonNull MaterialToolbar bookingsToolbar, @NonNull MaterialButton btnShareProfile,
      @NonNull MaterialButton btnStartBooking, @NonNull MaterialCardView cardViewBookings,
      @NonNull MaterialCardView emptyCardViewBookings,
      @NonNull MaterialTextView emptyViewTitle, @NonNull ImageView img) {
    this.rootView = rootView;
    this.bookingStatsTableInclude = bookingStatsTableInclude;
    this.bookingsContainer = bookingsContainer;
    this.bookingsEmptyView = bookingsEmptyView;
    this.bookingsToolbar = bookingsToolbar;
    this.btnShareProfile = btnShareProfile;
    this.btnStartBooking = btnStartBooking;
    this.cardViewBookings = cardViewBookings;
    this.emptyCardViewBookings = emptyCardViewBookings;
    this.emptyViewTitle = emptyViewTitle;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the same binding whether or not the root is attached; attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentMainBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; with true it would return
    // parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_main_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBookingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id holds the id being tried when a break happens, and the error code after the block uses it
    // for the message.
    missingId: {
      id = R.id.booking_stats_table_include;
      // If rootView is not a ViewGroup, findChildViewById returns null here, so the stats-table id
      // is the one reported.
      View bookingStatsTableInclude = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatsTableInclude == null) {
        break missingId;
      }
      // The included table's own bind resolves its inner views, so any failure there comes from
      // that binding rather than from this method's message.
      BookingStatsTableBinding binding_bookingStatsTableInclude = BookingStatsTableBinding.bind(bookingStatsTableInclude);

      id = R.id.bookings_container;
      NestedScrollView bookingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookingsContainer == null) {
        break missingId;
      }

      id = R.id.bookings_empty_view;
      LinearLayout bookingsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bookingsEmptyView == null) {
        break missingId;
      }

      id = R.id.bookings_toolbar;
      MaterialToolbar bookingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bookingsToolbar == null) {
        break missingId;
      }

      id = R.id.btn_share_profile;
      MaterialButton btnShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProfile == null) {
        break missingId;
      }

      id = R.id.btn_start_booking;
      MaterialButton btnStartBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBooking == null) {
        break missingId;
      }

      id = R.id.card_view_bookings;
      MaterialCardView cardViewBookings = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBookings == null) {
        break missingId;
      }

      id = R.id.empty_card_view_bookings;
      MaterialCardView emptyCardViewBookings = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardViewBookings == null) {
        break missingId;
      }

      id = R.id.empty_view_title;
      MaterialTextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups pass; another root type
      // throws ClassCastException here.
      return new FragmentMainBookingBinding((ConstraintLayout) rootView,
          binding_bookingStatsTableInclude, bookingsContainer, bookingsEmptyView, bookingsToolbar,
          btnShareProfile, btnStartBooking, cardViewBookings, emptyCardViewBookings, emptyViewTitle,
          img);
    }
    // Example: if both empty_view_title and img are missing, the lookups stop at empty_view_title.
    // The message names only that id, ending in ":id/empty_view_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
