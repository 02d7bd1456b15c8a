/*
 * Binds a RelativeLayout root that includes the same badge layout three times under different ids.
 * bind finds each include, wraps it in its own ViewGroupBadgeBinding and passes the three to the
 * private constructor. The three badge bindings therefore refer to separate view trees. A missing
 * include aborts with an exception naming its id.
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

public final class ViewGroupUserBadgesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Three fields share one binding type; which badge is which depends only on the id each one was
   * found under.
   */
  @NonNull
  public final ViewGroupBadgeBinding badgesLayout;

  @NonNull
  public final ViewGroupBadgeBinding bookingLayout;

  @NonNull
  public final ViewGroupBadgeBinding strikeLayout;

  private ViewGroupUserBadgesBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewGroupBadgeBinding badgesLayout, @NonNull ViewGroupBadgeBinding bookingLayout,
      @NonNull ViewGroupBadgeBinding strikeLayout) {
    this.rootView = rootView;
    this.badgesLayout = badgesLayout;
    this.bookingLayout = bookingLayout;
    this.strikeLayout = strikeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupUserBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for layout params, adds the view to it only when attachToParent is
   * true, and binds the new root.
   */
  @NonNull
  public static ViewGroupUserBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_group_user_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupUserBadgesBinding bind(@NonNull View rootView) {
    // Holds the id of the include being looked up, for the error message.
    int id;
    missingId: {
      id = R.id.badges_layout;
      View badgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgesLayout == null) {
        break missingId;
      }
      // Each found include goes to ViewGroupBadgeBinding.bind only after its null check has
      // passed.
      ViewGroupBadgeBinding binding_badgesLayout = ViewGroupBadgeBinding.bind(badgesLayout);

      id = R.id.booking_layout;
      View bookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingLayout == null) {
        break missingId;
      }
      ViewGroupBadgeBinding binding_bookingLayout = ViewGroupBadgeBinding.bind(bookingLayout);

      id = R.id.strike_layout;
      View strikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (strikeLayout == null) {
        break missingId;
      }
      ViewGroupBadgeBinding binding_strikeLayout = ViewGroupBadgeBinding.bind(strikeLayout);

      // Unlike the other bindings here, the root is cast to RelativeLayout; any other root type
      // throws ClassCastException.
      return new ViewGroupUserBadgesBinding((RelativeLayout) rootView, binding_badgesLayout,
          binding_bookingLayout, binding_strikeLayout);
    }
    // For example, if strike_layout is missing, the first two includes are wrapped, then id stays
    // R.id.strike_layout and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
