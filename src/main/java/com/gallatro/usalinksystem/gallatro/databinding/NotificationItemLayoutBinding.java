/*
 * Binds the notification_item_layout resource: a FrameLayout root holding one
 * MSProfileNotification view. inflate builds the tree and calls bind. bind finds the custom view
 * by id and throws a NullPointerException naming ms_notification when that view is absent.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile.MSProfileNotification;

public final class NotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MSProfileNotification msNotification;

  private NotificationItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MSProfileNotification msNotification) {
    this.rootView = rootView;
    this.msNotification = msNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the manual addView keeps the return value
    // as the item root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.notification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ms_notification;
      // The lookup result is assigned to an MSProfileNotification, so a view with this id but of
      // another class fails with ClassCastException rather than the missing-view error.
      MSProfileNotification msNotification = ViewBindings.findChildViewById(rootView, id);
      if (msNotification == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new NotificationItemLayoutBinding((FrameLayout) rootView, msNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
