/*
 * Binds the earnings_years_item_layout views to final fields for a caller that fills them in: a
 * LinearLayout root with five MaterialTextViews, a divider View and an inner LinearLayout. inflate
 * creates the tree and passes it to bind. bind searches for all seven children in the order they
 * are declared and throws on the first miss, so a binding exists only when every view was found.
 * The constructor is private, so these static methods are the only way to obtain one.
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

public final class EarningsYearsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView bookingsServicesTxt;

  @NonNull
  public final MaterialTextView itemStatusTxt;

  @NonNull
  public final MaterialTextView itemSumTxt;

  @NonNull
  public final MaterialTextView itemTitle;

  @NonNull
  public final View itemsDivider;

  /**
   * Separate from the root field: this one is looked up by id in bind, while the root is taken
   * directly from the view passed to bind.
   */
  @NonNull
  public final LinearLayout periodCellLayout;

  @NonNull
  public final MaterialTextView periodDateTxt;

  private EarningsYearsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView bookingsServicesTxt, @NonNull MaterialTextView itemStatusTxt,
      @NonNull MaterialTextView itemSumTxt, @NonNull MaterialTextView itemTitle,
      @NonNull View itemsDivider, @NonNull LinearLayout periodCellLayout,
      @NonNull MaterialTextView periodDateTxt) {
    this.rootView = rootView;
    this.bookingsServicesTxt = bookingsServicesTxt;
    this.itemStatusTxt = itemStatusTxt;
    this.itemSumTxt = itemSumTxt;
    this.itemTitle = itemTitle;
    this.itemsDivider = itemsDivider;
    this.periodCellLayout = periodCellLayout;
    this.periodDateTxt = periodDateTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsYearsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout attributes on the root that depend on a container's
    // LayoutParams are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsYearsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_years_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsYearsItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Checked in field order: bookings_services_txt, item_status_txt, item_sum_txt, item_title,
    // items_divider, period_cell_layout, period_date_txt. If, say, item_sum_txt and items_divider
    // are both absent, the message names item_sum_txt and no later id is searched.
    missingId: {
      id = R.id.bookings_services_txt;
      MaterialTextView bookingsServicesTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookingsServicesTxt == null) {
        break missingId;
      }

      id = R.id.item_status_txt;
      MaterialTextView itemStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusTxt == null) {
        break missingId;
      }

      id = R.id.item_sum_txt;
      MaterialTextView itemSumTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSumTxt == null) {
        break missingId;
      }

      id = R.id.item_title;
      MaterialTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.items_divider;
      View itemsDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemsDivider == null) {
        break missingId;
      }

      id = R.id.period_cell_layout;
      LinearLayout periodCellLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodCellLayout == null) {
        break missingId;
      }

      id = R.id.period_date_txt;
      MaterialTextView periodDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (periodDateTxt == null) {
        break missingId;
      }

      return new EarningsYearsItemLayoutBinding((LinearLayout) rootView, bookingsServicesTxt,
          itemStatusTxt, itemSumTxt, itemTitle, itemsDivider, periodCellLayout, periodDateTxt);
    }
    // id still holds the value assigned just before the failed search, which is why every lookup
    // assigns id first. getResourceName gives the qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
