/*
 * Maps the views of the viewgroup_poolrequest_title_button layout onto typed final fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind can also be called
 * directly on a tree that is already inflated. bind finds three children under a ConstraintLayout
 * root and stores them in one immutable instance. If any child is absent, no instance is made and
 * the thrown exception names the first missing ID.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupPoolrequestTitleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView buttonEditCardPoolReq;

  @NonNull
  public final ImageView imgNavigateSelectPm;

  @NonNull
  public final MaterialTextView textViewTitlePoolreq;

  private ViewgroupPoolrequestTitleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView buttonEditCardPoolReq, @NonNull ImageView imgNavigateSelectPm,
      @NonNull MaterialTextView textViewTitlePoolreq) {
    this.rootView = rootView;
    this.buttonEditCardPoolReq = buttonEditCardPoolReq;
    this.imgNavigateSelectPm = imgNavigateSelectPm;
    this.textViewTitlePoolreq = textViewTitlePoolreq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupPoolrequestTitleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root has no parent, so the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupPoolrequestTitleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, so a given parent only supplies layout params and
    // bind receives the layout's own root rather than the parent. Attaching is done by addView
    // below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_poolrequest_title_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupPoolrequestTitleButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path with id still holding the ID just tried.
    // For example, if img_navigate_select_pm is absent, the textView_title_poolreq_ lookup never
    // runs and the message names R.id.img_navigate_select_pm.
    missingId: {
      id = R.id.button_edit_card_pool_req;
      MaterialTextView buttonEditCardPoolReq = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditCardPoolReq == null) {
        break missingId;
      }

      id = R.id.img_navigate_select_pm;
      ImageView imgNavigateSelectPm = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigateSelectPm == null) {
        break missingId;
      }

      id = R.id.textView_title_poolreq_;
      MaterialTextView textViewTitlePoolreq = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePoolreq == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root fails with
      // ClassCastException rather than with the missing-view message.
      return new ViewgroupPoolrequestTitleButtonBinding((ConstraintLayout) rootView,
          buttonEditCardPoolReq, imgNavigateSelectPm, textViewTitlePoolreq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
