/*
 * Gives typed access to R.layout.viewgroup_card_trending_title, a LinearLayout root containing
 * three included layouts: one profile image and two titles. Bind finds each include by id and at
 * once binds it with its own binding class, so the result holds those child bindings as fields.
 * Both title includes use ViewgroupViewgroupCardTrendingTitleBinding, so left and right expose the
 * same fields and differ only in the include id they were found under. Lookups run in the order
 * profile, left, right, and the first failure stops the rest.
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

public final class ViewgroupCardTrendingTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewgroupTrendingProfileImageBinding includeProfileImageTrending;

  /**
   * Bound from the view with id include_title_left_trending; it has the same type as
   * includeTitleRightTrending.
   */
  @NonNull
  public final ViewgroupViewgroupCardTrendingTitleBinding includeTitleLeftTrending;

  @NonNull
  public final ViewgroupViewgroupCardTrendingTitleBinding includeTitleRightTrending;

  private ViewgroupCardTrendingTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewgroupTrendingProfileImageBinding includeProfileImageTrending,
      @NonNull ViewgroupViewgroupCardTrendingTitleBinding includeTitleLeftTrending,
      @NonNull ViewgroupViewgroupCardTrendingTitleBinding includeTitleRightTrending) {
    this.rootView = rootView;
    this.includeProfileImageTrending = includeProfileImageTrending;
    this.includeTitleLeftTrending = includeTitleLeftTrending;
    this.includeTitleRightTrending = includeTitleRightTrending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupCardTrendingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupCardTrendingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_card_trending_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupCardTrendingTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, so the error path after the block reports the include
      // that was absent.
      id = R.id.include_profile_image_trending;
      View includeProfileImageTrending = ViewBindings.findChildViewById(rootView, id);
      if (includeProfileImageTrending == null) {
        break missingId;
      }
      // The child's bind can itself throw for views missing inside the include, before the title
      // includes are looked up.
      ViewgroupTrendingProfileImageBinding binding_includeProfileImageTrending = ViewgroupTrendingProfileImageBinding.bind(includeProfileImageTrending);

      id = R.id.include_title_left_trending;
      View includeTitleLeftTrending = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLeftTrending == null) {
        break missingId;
      }
      ViewgroupViewgroupCardTrendingTitleBinding binding_includeTitleLeftTrending = ViewgroupViewgroupCardTrendingTitleBinding.bind(includeTitleLeftTrending);

      id = R.id.include_title_right_trending;
      View includeTitleRightTrending = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleRightTrending == null) {
        break missingId;
      }
      // The right title goes through the same bind as the left, giving a separate instance over a
      // different subtree.
      ViewgroupViewgroupCardTrendingTitleBinding binding_includeTitleRightTrending = ViewgroupViewgroupCardTrendingTitleBinding.bind(includeTitleRightTrending);

      return new ViewgroupCardTrendingTitleBinding((LinearLayout) rootView,
          binding_includeProfileImageTrending, binding_includeTitleLeftTrending,
          binding_includeTitleRightTrending);
    }
    // Only reached through a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
