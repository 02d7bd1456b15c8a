/*
 * Binds the strikes statistics table, whose LinearLayout root holds two RecyclerViews,
 * strikes_active_recycler and strikes_forgiven_recycler. inflate reads the layout resource and
 * passes its root to bind, which finds both lists and wraps them with the root in a binding whose
 * fields never change; if either list is absent, bind throws instead of returning a partial
 * binding.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class StrikesStatisticsTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView strikesActiveRecycler;

  @NonNull
  public final RecyclerView strikesForgivenRecycler;

  private StrikesStatisticsTableBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView strikesActiveRecycler,
      @NonNull RecyclerView strikesForgivenRecycler) {
    this.rootView = rootView;
    this.strikesActiveRecycler = strikesActiveRecycler;
    this.strikesForgivenRecycler = strikesForgivenRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrikesStatisticsTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the caller attaches getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrikesStatisticsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params; attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.strikes_statistics_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrikesStatisticsTableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // strikes_active_recycler is checked first, so if both lists are missing the exception names
    // only that ID.
    missingId: {
      id = R.id.strikes_active_recycler;
      RecyclerView strikesActiveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (strikesActiveRecycler == null) {
        break missingId;
      }

      id = R.id.strikes_forgiven_recycler;
      RecyclerView strikesForgivenRecycler = ViewBindings.findChildViewById(rootView, id);
      if (strikesForgivenRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new StrikesStatisticsTableBinding((LinearLayout) rootView, strikesActiveRecycler,
          strikesForgivenRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
