/*
 * Gives typed access to a calendar month block: a month title text, a year text, and a content
 * layout. Callers create it through inflate or bind. bind resolves all three children under the
 * root or throws an exception that names the first missing id.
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

public final class CalendarMonthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarContentLayout;

  @NonNull
  public final MaterialTextView monthTitle;

  @NonNull
  public final MaterialTextView monthYear;

  private CalendarMonthItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarContentLayout, @NonNull MaterialTextView monthTitle,
      @NonNull MaterialTextView monthYear) {
    this.rootView = rootView;
    this.calendarContentLayout = calendarContentLayout;
    this.monthTitle = monthTitle;
    this.monthYear = monthYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If calendar_content_layout is missing, the later ids are never looked up. The error then
    // reports only that id, even if the other two are missing as well.
    missingId: {
      id = R.id.calendar_content_layout;
      LinearLayout calendarContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarContentLayout == null) {
        break missingId;
      }

      id = R.id.month_title;
      MaterialTextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.month_year;
      MaterialTextView monthYear = ViewBindings.findChildViewById(rootView, id);
      if (monthYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated or supplied root is not a
      // LinearLayout.
      return new CalendarMonthItemBinding((LinearLayout) rootView, calendarContentLayout,
          monthTitle, monthYear);
    }
    // The message is the fixed prefix joined to the resolved resource name of whichever id was
    // current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
