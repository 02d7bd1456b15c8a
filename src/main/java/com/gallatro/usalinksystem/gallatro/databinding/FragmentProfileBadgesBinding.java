/*
 * Binds the fragment_profile_badges layout, a LinearLayout root with four required child views, to
 * typed fields. inflate creates the layout and hands its root to bind. bind looks up each id in
 * order and either throws a NullPointerException naming the first missing one, or returns a
 * binding whose fields are all non-null.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * Fields are final and are filled only through the private constructor called from bind.
 */
public final class FragmentProfileBadgesBinding implements ViewBinding {
  /**
   * The root is returned by getRoot. bind casts the passed view to LinearLayout, so any other root
   * type fails after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImg;

  @NonNull
  public final LinearLayout badgesContainer;

  @NonNull
  public final MaterialToolbar badgesToolbar;

  @NonNull
  public final MaterialCardView cardViewStatesToService;

  private FragmentProfileBadgesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeImg, @NonNull LinearLayout badgesContainer,
      @NonNull MaterialToolbar badgesToolbar,
      @NonNull MaterialCardView cardViewStatesToService) {
    this.rootView = rootView;
    this.badgeImg = badgeImg;
    this.badgesContainer = badgesContainer;
    this.badgesToolbar = badgesToolbar;
    this.cardViewStatesToService = cardViewStatesToService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is deferred. The root itself is then
    // either added below or left for the caller to add.
    View root = inflater.inflate(R.layout.fragment_profile_badges, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBadgesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      // Lookups search below rootView, and each result is cast to the declared type on assignment.
      id = R.id.badge_img;
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = R.id.badges_container;
      LinearLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgesContainer == null) {
        break missingId;
      }

      id = R.id.badges_toolbar;
      MaterialToolbar badgesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (badgesToolbar == null) {
        break missingId;
      }

      id = R.id.card_view_states_to_service;
      MaterialCardView cardViewStatesToService = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatesToService == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new FragmentProfileBadgesBinding((LinearLayout) rootView, badgeImg, badgesContainer,
          badgesToolbar, cardViewStatesToService);
    }
    // If badges_toolbar is missing, for example, id equals R.id.badges_toolbar and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
