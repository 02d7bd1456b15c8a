/*
 * Binds the fragment_special_event layout to typed view fields. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id in a fixed order
 * and wraps the include_bottom_toolbar child in its own binding. Only after that does it call the
 * private constructor, so an instance exists only when all six lookups succeeded, and getRoot
 * returns the same view that bind received.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentSpecialEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeBottomToolbarBinding includeBottomToolbar;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final RadioGroup rbgSpecialEvents;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView txtSubtitle;

  @NonNull
  public final MaterialTextView txtTitle;

  private FragmentSpecialEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBottomToolbarBinding includeBottomToolbar,
      @NonNull ConstraintLayout mainView, @NonNull RadioGroup rbgSpecialEvents,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView txtSubtitle,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.includeBottomToolbar = includeBottomToolbar;
    this.mainView = mainView;
    this.rbgSpecialEvents = rbgSpecialEvents;
    this.toolbar = toolbar;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater.inflate with true
    // returns the parent instead of the inflated root, and bind needs the layout's own root;
    // parent is still passed so the root takes layout params from it.
    View root = inflater.inflate(R.layout.fragment_special_event, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialEventBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id of the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.include_bottom_toolbar;
      View includeBottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomToolbar == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so anything its bind throws surfaces before
      // main_view and the later views are checked.
      IncludeBottomToolbarBinding binding_includeBottomToolbar = IncludeBottomToolbarBinding.bind(includeBottomToolbar);

      id = R.id.main_view;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.rbg_special_events;
      RadioGroup rbgSpecialEvents = ViewBindings.findChildViewById(rootView, id);
      if (rbgSpecialEvents == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      MaterialTextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSpecialEventBinding((ConstraintLayout) rootView, binding_includeBottomToolbar,
          mainView, rbgSpecialEvents, toolbar, txtSubtitle, txtTitle);
    }
    // For example, if main_view is absent, the break leaves id equal to R.id.main_view,
    // getResourceName gives its full package:type/entry name, and the message ends with it; only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
