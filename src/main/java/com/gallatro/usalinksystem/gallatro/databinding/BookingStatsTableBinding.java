/*
 * Wraps the booking_stats_table layout so callers reach its requested-count text, the
 * requested-booking row and the booking-categories row through typed final fields instead of
 * repeated id lookups. A caller can inflate the layout through either inflate overload, which both
 * end in bind, or can pass an already inflated root to bind directly. bind resolves each child by
 * id and then either builds the holder or throws. A constructed instance therefore has every field
 * set to a real view.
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

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class BookingStatsTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView bookingRequestedCount;

  @NonNull
  public final LinearLayout btnRequestedBooking;

  @NonNull
  public final LinearLayout includeBookingCategories;

  private BookingStatsTableBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView bookingRequestedCount, @NonNull LinearLayout btnRequestedBooking,
      @NonNull LinearLayout includeBookingCategories) {
    this.rootView = rootView;
    this.bookingRequestedCount = bookingRequestedCount;
    this.btnRequestedBooking = btnRequestedBooking;
    this.includeBookingCategories = includeBookingCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received and cast; the three child fields all sit somewhere
    // beneath it.
    return rootView;
  }

  @NonNull
  public static BookingStatsTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by the explicit addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.booking_stats_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingStatsTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of this block with id still set to
    // the view that failed. For example, if the count text exists but the requested-booking row
    // does not, id holds btn_requested_booking at the break.
    missingId: {
      id = R.id.booking_requested_count;
      MaterialTextView bookingRequestedCount = ViewBindings.findChildViewById(rootView, id);
      if (bookingRequestedCount == null) {
        break missingId;
      }

      id = R.id.btn_requested_booking;
      LinearLayout btnRequestedBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestedBooking == null) {
        break missingId;
      }

      id = R.id.include_booking_categories;
      LinearLayout includeBookingCategories = ViewBindings.findChildViewById(rootView, id);
      if (includeBookingCategories == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BookingStatsTableBinding((LinearLayout) rootView, bookingRequestedCount,
          btnRequestedBooking, includeBookingCategories);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
