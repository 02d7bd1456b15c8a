/*
 * Binds the week selector widget layout: a week text between previous and next arrow images, an
 * active indicator, a divider and two container layouts. The inflate overloads create the view
 * tree and delegate to bind. bind resolves the seven children in order and builds the binding,
 * throwing for the first missing id. The root must be a ConstraintLayout, and each instance holds
 * fixed references to one inflated tree.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupSelectWeekWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class found under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView isActiveIndicator;

  @NonNull
  public final RelativeLayout llMenu;

  @NonNull
  public final ImageView nextWeek;

  @NonNull
  public final LinearLayout outlinedLayout;

  @NonNull
  public final ImageView precedentWeek;

  @NonNull
  public final MaterialTextView week;

  /**
   * Only bind calls this, after all seven lookups have returned non-null views.
   */
  private ViewGroupSelectWeekWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView isActiveIndicator, @NonNull RelativeLayout llMenu,
      @NonNull ImageView nextWeek, @NonNull LinearLayout outlinedLayout,
      @NonNull ImageView precedentWeek, @NonNull MaterialTextView week) {
    this.rootView = rootView;
    this.divider = divider;
    this.isActiveIndicator = isActiveIndicator;
    this.llMenu = llMenu;
    this.nextWeek = nextWeek;
    this.outlinedLayout = outlinedLayout;
    this.precedentWeek = precedentWeek;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ViewGroupSelectWeekWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupSelectWeekWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params while the attach
    // decision stays with attachToParent.
    View root = inflater.inflate(R.layout.view_group_select_week_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupSelectWeekWidgetBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which the error path after the labeled block reports.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.is_active_indicator;
      ImageView isActiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (isActiveIndicator == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      RelativeLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.nextWeek;
      ImageView nextWeek = ViewBindings.findChildViewById(rootView, id);
      if (nextWeek == null) {
        break missingId;
      }

      id = R.id.outlined_layout;
      LinearLayout outlinedLayout = ViewBindings.findChildViewById(rootView, id);
      if (outlinedLayout == null) {
        break missingId;
      }

      id = R.id.precedentWeek;
      ImageView precedentWeek = ViewBindings.findChildViewById(rootView, id);
      if (precedentWeek == null) {
        break missingId;
      }

      id = R.id.week;
      MaterialTextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a ConstraintLayout.
      return new ViewGroupSelectWeekWidgetBinding((ConstraintLayout) rootView, divider,
          isActiveIndicator, llMenu, nextWeek, outlinedLayout, precedentWeek, week);
    }
    // For example, if the divider is missing, the first lookup breaks out with id equal to
    // R.id.divider, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
