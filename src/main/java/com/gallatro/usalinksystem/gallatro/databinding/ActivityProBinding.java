/*
 * Binds the activity_pro layout: the ConstraintLayout root, which also fills container, and three
 * child views found by id (a FrameLayout, a FragmentContainerView and a BottomNavigationView).
 * inflate builds and optionally attaches the tree. bind then checks the three lookups in order and
 * throws a NullPointerException naming the first absent id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ActivityProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself; bind assigns the cast root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout liveApptLayout;

  /**
   * Only the view reference is held; this binding does not touch the fragments it hosts.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navViewPro;

  private ActivityProBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout liveApptLayout,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull BottomNavigationView navViewPro) {
    this.rootView = rootView;
    this.container = container;
    this.liveApptLayout = liveApptLayout;
    this.navHostFragment = navHostFragment;
    this.navViewPro = navViewPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_pro, parent, false);
    // A null parent with attachToParent true throws on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.live_appt_layout;
      FrameLayout liveApptLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveApptLayout == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view_pro;
      BottomNavigationView navViewPro = ViewBindings.findChildViewById(rootView, id);
      if (navViewPro == null) {
        break missingId;
      }

      return new ActivityProBinding((ConstraintLayout) rootView, container, liveApptLayout,
          navHostFragment, navViewPro);
    }
    // If nav_host_fragment is absent, live_appt_layout has already been found and the message ends
    // in :id/nav_host_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
