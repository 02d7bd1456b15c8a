/*
 * Binds the vibes selection screen: a NestedScrollView, a RecyclerView of vibes, and two included
 * layouts, a next button and a registration title, each exposed as its own nested binding. bind
 * resolves the includes first, building each nested binding as soon as its root is found, then the
 * scroll view and the list. Because nested binds run in the middle of the sequence, a failure
 * inside an include surfaces before later ids here are checked.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class VibesSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included next button; its views are reached through it rather than
   * directly.
   */
  @NonNull
  public final ProRegCommonNextButtonBinding includeNextBtnLayout;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeVibesTitle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RecyclerView vibes;

  private VibesSelectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProRegCommonNextButtonBinding includeNextBtnLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeVibesTitle,
      @NonNull NestedScrollView scroll, @NonNull RecyclerView vibes) {
    this.rootView = rootView;
    this.includeNextBtnLayout = includeNextBtnLayout;
    this.includeVibesTitle = includeVibesTitle;
    this.scroll = scroll;
    this.vibes = vibes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VibesSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VibesSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result the layout root for bind; the view is added to
    // parent afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.vibes_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VibesSelectionLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.include_next_btn_layout;
      // The include is fetched as a plain View since its typed children come from
      // ProRegCommonNextButtonBinding.bind.
      View includeNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNextBtnLayout == null) {
        break missingId;
      }
      // This may throw from inside the nested bind if the included layout lacks a view it
      // requires, and then scroll and vibes are never looked up.
      ProRegCommonNextButtonBinding binding_includeNextBtnLayout = ProRegCommonNextButtonBinding.bind(includeNextBtnLayout);

      id = R.id.include_vibes_title;
      View includeVibesTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeVibesTitle == null) {
        break missingId;
      }
      // Same pattern for the title include; this runs only after the next button include bound
      // successfully.
      ViewgroupRegistrationTitleBinding binding_includeVibesTitle = ViewgroupRegistrationTitleBinding.bind(includeVibesTitle);

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.vibes;
      RecyclerView vibes = ViewBindings.findChildViewById(rootView, id);
      if (vibes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new VibesSelectionLayoutBinding((ConstraintLayout) rootView,
          binding_includeNextBtnLayout, binding_includeVibesTitle, scroll, vibes);
    }
    // On a break, id holds the first missing id in this method's order, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
