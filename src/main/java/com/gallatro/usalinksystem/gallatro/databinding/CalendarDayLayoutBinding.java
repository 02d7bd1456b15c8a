/*
 * Holds typed references to one calendar day cell from calendar_day_layout: the day text, the
 * active indicator image, an outlined inner layout, and the root LinearLayout exposed a second
 * time as itemDateLayout. Callers go through inflate or bind. bind resolves the three searched
 * children by id and throws on the first one that is missing, so a built instance never holds a
 * null field.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView dayTxt;

  @NonNull
  public final ImageView isActiveIndicator;

  @NonNull
  public final LinearLayout itemDateLayout;

  @NonNull
  public final LinearLayout outlinedLayout;

  private CalendarDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView dayTxt, @NonNull ImageView isActiveIndicator,
      @NonNull LinearLayout itemDateLayout, @NonNull LinearLayout outlinedLayout) {
    this.rootView = rootView;
    this.dayTxt = dayTxt;
    this.isActiveIndicator = isActiveIndicator;
    this.itemDateLayout = itemDateLayout;
    this.outlinedLayout = outlinedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Views are searched in the order day_txt, is_active_indicator, outlined_layout. If only
    // outlined_layout is absent, id holds outlined_layout at the break and the message names it.
    missingId: {
      id = R.id.day_txt;
      MaterialTextView dayTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayTxt == null) {
        break missingId;
      }

      id = R.id.is_active_indicator;
      ImageView isActiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (isActiveIndicator == null) {
        break missingId;
      }

      // itemDateLayout is the root itself, so there is no lookup, no null check and no change to
      // id. itemDateLayout and getRoot() return the same object.
      LinearLayout itemDateLayout = (LinearLayout) rootView;

      id = R.id.outlined_layout;
      LinearLayout outlinedLayout = ViewBindings.findChildViewById(rootView, id);
      if (outlinedLayout == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once, through itemDateLayout, as a named
      // field.
      return new CalendarDayLayoutBinding((LinearLayout) rootView, dayTxt, isActiveIndicator,
          itemDateLayout, outlinedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
