/*
 * Wraps a layout that is just one LinearLayout. inflate() builds it from
 * R.layout.ms_week_days_layout, and bind() casts the root and stores it as both rootView and
 * weekDaysLayout. No children are looked up, so bind() fails only on a null or non-LinearLayout
 * root.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallatro.usalinksystem.gallatro.R;

public final class MsWeekDaysLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind() passes the one cast view for both.
   */
  @NonNull
  public final LinearLayout weekDaysLayout;

  private MsWeekDaysLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout weekDaysLayout) {
    this.rootView = rootView;
    this.weekDaysLayout = weekDaysLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsWeekDaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsWeekDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated view is returned for bind(); attaching by hand requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ms_week_days_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsWeekDaysLayoutBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with message "rootView"; a wrong root type fails
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout weekDaysLayout = (LinearLayout) rootView;

    return new MsWeekDaysLayoutBinding((LinearLayout) rootView, weekDaysLayout);
  }
}
