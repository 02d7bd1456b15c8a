/*
 * Provides typed access to the earnings_period_details_layout views: a MaterialCardView root with
 * two text views and a RecyclerView. Either inflate overload creates the views and funnels into
 * bind, which is also the entry point for a view inflated elsewhere. bind checks the three ids in
 * a fixed order and stops at the first that is absent. The binding holds references only and
 * attaches no listeners or adapters.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class EarningsPeriodDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView periodBookingsCount;

  @NonNull
  public final MaterialTextView periodDate;

  /**
   * A RecyclerView; the binding sets no adapter or layout manager on it, so the caller has to.
   */
  @NonNull
  public final RecyclerView secondaryPeriodAdapter;

  private EarningsPeriodDetailsLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView periodBookingsCount, @NonNull MaterialTextView periodDate,
      @NonNull RecyclerView secondaryPeriodAdapter) {
    this.rootView = rootView;
    this.periodBookingsCount = periodBookingsCount;
    this.periodDate = periodDate;
    this.secondaryPeriodAdapter = secondaryPeriodAdapter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsPeriodDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsPeriodDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_period_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsPeriodDetailsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Lookup order is period_bookings_count, period_date, then secondary_period_adapter. If both
    // period_date and secondary_period_adapter are absent, only period_date is reported, because
    // the break happens before the later search.
    missingId: {
      id = R.id.period_bookings_count;
      MaterialTextView periodBookingsCount = ViewBindings.findChildViewById(rootView, id);
      if (periodBookingsCount == null) {
        break missingId;
      }

      id = R.id.period_date;
      MaterialTextView periodDate = ViewBindings.findChildViewById(rootView, id);
      if (periodDate == null) {
        break missingId;
      }

      id = R.id.secondary_period_adapter;
      RecyclerView secondaryPeriodAdapter = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPeriodAdapter == null) {
        break missingId;
      }

      // All three children were found non-null, so only the root cast can still fail here, if
      // rootView is not a MaterialCardView.
      return new EarningsPeriodDetailsLayoutBinding((MaterialCardView) rootView,
          periodBookingsCount, periodDate, secondaryPeriodAdapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
