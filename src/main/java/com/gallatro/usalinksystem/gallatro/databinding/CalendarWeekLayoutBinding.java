/*
 * Binds calendar_week_layout, exposing its root LinearLayout and the week_container child, and
 * bind throws if that child is absent.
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

import com.gallatro.usalinksystem.gallatro.R;

public final class CalendarWeekLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout weekContainer;

  private CalendarWeekLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout weekContainer) {
    this.rootView = rootView;
    this.weekContainer = weekContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so a null parent is fine only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.calendar_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the break can still read it and
    // name the missing view.
    int id;
    missingId: {
      id = R.id.week_container;
      LinearLayout weekContainer = ViewBindings.findChildViewById(rootView, id);
      if (weekContainer == null) {
        break missingId;
      }

      // Reached only with week_container found; the cast fails if the root is not a LinearLayout.
      return new CalendarWeekLayoutBinding((LinearLayout) rootView, weekContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
