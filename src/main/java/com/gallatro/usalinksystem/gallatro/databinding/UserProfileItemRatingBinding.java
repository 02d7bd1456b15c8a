/*
 * Binds a RelativeLayout-rooted rating item whose only required child is an included rating view
 * group, exposed as its own nested binding rather than a plain view. bind finds the include's root
 * and hands it to ViewGroupGenericRatingViewBinding.bind. The outer binding therefore exists only
 * when the nested one could be built too.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class UserProfileItemRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewGroupGenericRatingViewBinding viewGroupGenericRatingView;

  private UserProfileItemRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewGroupGenericRatingViewBinding viewGroupGenericRatingView) {
    this.rootView = rootView;
    this.viewGroupGenericRatingView = viewGroupGenericRatingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the layout root, not the parent, reaches bind;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileItemRatingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.view_group_generic_rating_view;
      // The include is looked up as a plain View because its typed fields come from the nested
      // binding built next.
      View viewGroupGenericRatingView = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupGenericRatingView == null) {
        break missingId;
      }
      // The nested bind runs on the included subtree and may throw by itself for views missing
      // there, before this method's error path is reached.
      ViewGroupGenericRatingViewBinding binding_viewGroupGenericRatingView = ViewGroupGenericRatingViewBinding.bind(viewGroupGenericRatingView);

      // Requires the root to be a RelativeLayout.
      return new UserProfileItemRatingBinding((RelativeLayout) rootView,
          binding_viewGroupGenericRatingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
