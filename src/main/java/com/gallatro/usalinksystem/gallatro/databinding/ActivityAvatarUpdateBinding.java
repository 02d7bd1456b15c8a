/*
 * Binds the avatar-update screen's root ConstraintLayout and its one required child, a material
 * toolbar. The inflate overloads create the layout and pass it to bind. bind looks the toolbar up
 * by id and returns the binding, or throws a NullPointerException naming toolbar_avatar_update if
 * it is absent.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;

public final class ActivityAvatarUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarAvatarUpdate;

  private ActivityAvatarUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbarAvatarUpdate) {
    this.rootView = rootView;
    this.toolbarAvatarUpdate = toolbarAvatarUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout's own root; attaching with
    // a null parent throws in addView below.
    View root = inflater.inflate(R.layout.activity_avatar_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the sole lookup, so a failed bind always names toolbar_avatar_update.
      id = R.id.toolbar_avatar_update;
      MaterialToolbar toolbarAvatarUpdate = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvatarUpdate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityAvatarUpdateBinding((ConstraintLayout) rootView, toolbarAvatarUpdate);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
