/*
 * Binds the booking category element layout, rooted at a LinearLayout, to its four required
 * children: two text views, a separator typed as plain View and a LinearLayout. inflate inflates
 * the layout and delegates to bind; bind resolves the children in order and either returns a
 * binding with all four set or throws naming the first missing one.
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

@SuppressWarnings({"all", "deprecation"})
public final class BookingCategoryElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView bookingCategoryCount;

  @NonNull
  public final MaterialTextView bookingCategoryName;

  @NonNull
  public final View bookingElementSeparator;

  @NonNull
  public final LinearLayout btnInfoBooking;

  private BookingCategoryElementBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView bookingCategoryCount,
      @NonNull MaterialTextView bookingCategoryName, @NonNull View bookingElementSeparator,
      @NonNull LinearLayout btnInfoBooking) {
    this.rootView = rootView;
    this.bookingCategoryCount = bookingCategoryCount;
    this.bookingCategoryName = bookingCategoryName;
    this.bookingElementSeparator = bookingElementSeparator;
    this.btnInfoBooking = btnInfoBooking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingCategoryElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingCategoryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_category_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingCategoryElementBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so if booking_category_name is missing the break
    // leaves id at that ID and the two lookups after it are skipped.
    missingId: {
      id = R.id.booking_category_count;
      MaterialTextView bookingCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (bookingCategoryCount == null) {
        break missingId;
      }

      id = R.id.booking_category_name;
      MaterialTextView bookingCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (bookingCategoryName == null) {
        break missingId;
      }

      id = R.id.booking_element_separator;
      // Any view class is accepted here, since the field is typed as View.
      View bookingElementSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bookingElementSeparator == null) {
        break missingId;
      }

      id = R.id.btn_info_booking;
      LinearLayout btnInfoBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoBooking == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BookingCategoryElementBinding((LinearLayout) rootView, bookingCategoryCount,
          bookingCategoryName, bookingElementSeparator, btnInfoBooking);
    }
    // Converts the integer ID to its resource name so the exception points to the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
