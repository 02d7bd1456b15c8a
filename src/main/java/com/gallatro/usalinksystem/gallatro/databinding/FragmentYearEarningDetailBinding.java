/*
 * Wraps fragment_year_earning_detail: a ConstraintLayout root with a year_earning_toolbar
 * MaterialToolbar and an included layout that is itself wrapped in a
 * GenericPeriodEarningLayoutBinding. bind finds the toolbar, then the include's root view, then
 * hands that view to the nested binding's bind. Callers therefore reach the included widgets
 * through yearEarningsDetailsInclude rather than directly.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentYearEarningDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar yearEarningToolbar;

  @NonNull
  public final GenericPeriodEarningLayoutBinding yearEarningsDetailsInclude;

  private FragmentYearEarningDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar yearEarningToolbar,
      @NonNull GenericPeriodEarningLayoutBinding yearEarningsDetailsInclude) {
    this.rootView = rootView;
    this.yearEarningToolbar = yearEarningToolbar;
    this.yearEarningsDetailsInclude = yearEarningsDetailsInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearEarningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearEarningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_year_earning_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearEarningDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    missingId: {
      id = R.id.year_earning_toolbar;
      MaterialToolbar yearEarningToolbar = ViewBindings.findChildViewById(rootView, id);
      if (yearEarningToolbar == null) {
        break missingId;
      }

      id = R.id.year_earnings_details_include;
      // The include is fetched as a plain View because only its id is checked here; its own
      // children are resolved by the nested bind call below.
      View yearEarningsDetailsInclude = ViewBindings.findChildViewById(rootView, id);
      if (yearEarningsDetailsInclude == null) {
        break missingId;
      }
      // An exception thrown by the nested bind propagates straight out of this method and skips
      // the missing-id message below, which only covers the two ids checked here.
      GenericPeriodEarningLayoutBinding binding_yearEarningsDetailsInclude = GenericPeriodEarningLayoutBinding.bind(yearEarningsDetailsInclude);

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentYearEarningDetailBinding((ConstraintLayout) rootView, yearEarningToolbar,
          binding_yearEarningsDetailsInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
