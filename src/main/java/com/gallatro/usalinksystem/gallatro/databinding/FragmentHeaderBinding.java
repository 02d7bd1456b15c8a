/*
 * Maps the fragment_header layout to a start-chat button container and an included profile header,
 * both required and non-null. inflate creates the tree and passes it to bind. bind looks up the
 * two children in order, wraps the profile view in its own binding, and throws with the missing
 * id's name when either child is absent.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnStartChat;

  /**
   * Exposed as a nested binding, so the profile header's inner views are reached through it rather
   * than by separate lookups.
   */
  @NonNull
  public final ViewgroupAppointmentItemHeaderProfileBinding includeUserData;

  private FragmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnStartChat,
      @NonNull ViewgroupAppointmentItemHeaderProfileBinding includeUserData) {
    this.rootView = rootView;
    this.btnStartChat = btnStartChat;
    this.includeUserData = includeUserData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only shapes layout params; addView attaches on request and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start_chat;
      LinearLayout btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      id = R.id.include_user_data;
      View includeUserData = ViewBindings.findChildViewById(rootView, id);
      if (includeUserData == null) {
        break missingId;
      }
      // The nested bind checks the profile header's required children itself and throws if one of
      // them is missing.
      ViewgroupAppointmentItemHeaderProfileBinding binding_includeUserData = ViewgroupAppointmentItemHeaderProfileBinding.bind(includeUserData);

      return new FragmentHeaderBinding((ConstraintLayout) rootView, btnStartChat,
          binding_includeUserData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
