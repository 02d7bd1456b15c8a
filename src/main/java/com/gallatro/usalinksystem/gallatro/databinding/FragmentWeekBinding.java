/*
 * Wraps the fragment_week layout, exposing an AvailabilitySwipeView, a LinearLayout, an
 * MSNestedScrollView and an MSWeekDayView alongside the ConstraintLayout root. Both inflate
 * overloads end in bind, which looks the four children up by id in a fixed order and builds the
 * binding only when all of them are present. The single-argument inflate passes a null parent and
 * never attaches.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSNestedScrollView;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.AvailabilitySwipeView;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.MSWeekDayView;

public final class FragmentWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvailabilitySwipeView availabilityView;

  @NonNull
  public final LinearLayout mcWeekView;

  @NonNull
  public final MSNestedScrollView scrollDayView;

  @NonNull
  public final MSWeekDayView weekView;

  private FragmentWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvailabilitySwipeView availabilityView, @NonNull LinearLayout mcWeekView,
      @NonNull MSNestedScrollView scrollDayView, @NonNull MSWeekDayView weekView) {
    this.rootView = rootView;
    this.availabilityView = availabilityView;
    this.mcWeekView = mcWeekView;
    this.scrollDayView = scrollDayView;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than parent, so bind receives the
    // view it casts; attaching, when requested, is done manually afterwards.
    View root = inflater.inflate(R.layout.fragment_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If availability_view and
      // mc_week_view are found but scroll_day_view is absent, id is left as R.id.scroll_day_view,
      // week_view is never searched, and the exception names scroll_day_view only.
      id = R.id.availability_view;
      AvailabilitySwipeView availabilityView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityView == null) {
        break missingId;
      }

      id = R.id.mc_week_view;
      LinearLayout mcWeekView = ViewBindings.findChildViewById(rootView, id);
      if (mcWeekView == null) {
        break missingId;
      }

      id = R.id.scroll_day_view;
      MSNestedScrollView scrollDayView = ViewBindings.findChildViewById(rootView, id);
      if (scrollDayView == null) {
        break missingId;
      }

      id = R.id.week_view;
      MSWeekDayView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      return new FragmentWeekBinding((ConstraintLayout) rootView, availabilityView, mcWeekView,
          scrollDayView, weekView);
    }
    // getResourceName yields the full package:type/entry name of the missing id, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
