/*
 * Binds the fragment_trending layout into final fields under a LinearLayout root: a toolbar, a
 * search view, four chips, a swipe-refresh container, a RecyclerView and an included sign-in
 * group. inflate builds the tree and hands the root to bind. bind checks nine ids in order, wraps
 * the include in its own binding, and throws naming the first id not found. Nothing here sets
 * listeners, adapters or chip state; the fields are plain references.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentTrendingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four separate chip fields; nothing here groups them or ties their checked states together.
   */
  @NonNull
  public final Chip chip24hr;

  @NonNull
  public final Chip chipMonth;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final Chip chipYear;

  @NonNull
  public final SearchView searchViewTrending;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTrending;

  @NonNull
  public final MaterialToolbar toolbarTrending;

  @NonNull
  public final RecyclerView trendingList;

  /**
   * The binding object of the included sign-in group, not the view itself; its root is the view
   * found under viewgroup_signin.
   */
  @NonNull
  public final ViewgroupSigninBinding viewgroupSignin;

  /**
   * Private, so instances only come from bind after every lookup succeeded.
   */
  private FragmentTrendingBinding(@NonNull LinearLayout rootView, @NonNull Chip chip24hr,
      @NonNull Chip chipMonth, @NonNull Chip chipWeek, @NonNull Chip chipYear,
      @NonNull SearchView searchViewTrending, @NonNull SwipeRefreshLayout swipeRefreshTrending,
      @NonNull MaterialToolbar toolbarTrending, @NonNull RecyclerView trendingList,
      @NonNull ViewgroupSigninBinding viewgroupSignin) {
    this.rootView = rootView;
    this.chip24hr = chip24hr;
    this.chipMonth = chipMonth;
    this.chipWeek = chipWeek;
    this.chipYear = chipYear;
    this.searchViewTrending = searchViewTrending;
    this.swipeRefreshTrending = swipeRefreshTrending;
    this.toolbarTrending = toolbarTrending;
    this.trendingList = trendingList;
    this.viewgroupSignin = viewgroupSignin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and attached by hand below, so the returned root is this layout and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_trending, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return, leaving its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: chip_24hr is checked first, so if both it and
      // trending_list are absent the message names chip_24hr.
      id = R.id.chip_24hr;
      Chip chip24hr = ViewBindings.findChildViewById(rootView, id);
      if (chip24hr == null) {
        break missingId;
      }

      id = R.id.chip_month;
      Chip chipMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipMonth == null) {
        break missingId;
      }

      id = R.id.chip_week;
      Chip chipWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipWeek == null) {
        break missingId;
      }

      id = R.id.chip_year;
      Chip chipYear = ViewBindings.findChildViewById(rootView, id);
      if (chipYear == null) {
        break missingId;
      }

      id = R.id.search_view_trending;
      SearchView searchViewTrending = ViewBindings.findChildViewById(rootView, id);
      if (searchViewTrending == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_trending;
      SwipeRefreshLayout swipeRefreshTrending = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshTrending == null) {
        break missingId;
      }

      id = R.id.toolbar_trending;
      MaterialToolbar toolbarTrending = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTrending == null) {
        break missingId;
      }

      id = R.id.trending_list;
      RecyclerView trendingList = ViewBindings.findChildViewById(rootView, id);
      if (trendingList == null) {
        break missingId;
      }

      // The include is fetched as a plain View, since its own binding class, not this one,
      // resolves its children.
      id = R.id.viewgroup_signin;
      View viewgroupSignin = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupSignin == null) {
        break missingId;
      }
      ViewgroupSigninBinding binding_viewgroupSignin = ViewgroupSigninBinding.bind(viewgroupSignin);

      return new FragmentTrendingBinding((LinearLayout) rootView, chip24hr, chipMonth, chipWeek,
          chipYear, searchViewTrending, swipeRefreshTrending, toolbarTrending, trendingList,
          binding_viewgroupSignin);
    }
    // Reached only through a break, so id is the failed lookup, rendered as text such as
    // package:id/trending_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
