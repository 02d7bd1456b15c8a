/*
 * Binds a small header of two text views under a ConstraintLayout root. inflate builds the tree
 * and calls bind, which returns a binding only when both ids resolve and otherwise throws naming
 * the absent one.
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

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupPoolrequestFilterBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView buttonEditCardPoolReq;

  @NonNull
  public final MaterialTextView textViewTitlePoolreq;

  private ViewgroupPoolrequestFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView buttonEditCardPoolReq,
      @NonNull MaterialTextView textViewTitlePoolreq) {
    this.rootView = rootView;
    this.buttonEditCardPoolReq = buttonEditCardPoolReq;
    this.textViewTitlePoolreq = textViewTitlePoolreq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupPoolrequestFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupPoolrequestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while the inflater leaves the root unattached; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.viewgroup_poolrequest_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupPoolrequestFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_edit_card_pool_req;
      MaterialTextView buttonEditCardPoolReq = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditCardPoolReq == null) {
        break missingId;
      }

      // The id keeps its trailing underscore, textView_title_poolreq_, while the field name drops
      // it; renaming the id in the layout means changing this line.
      id = R.id.textView_title_poolreq_;
      MaterialTextView textViewTitlePoolreq = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePoolreq == null) {
        break missingId;
      }

      return new ViewgroupPoolrequestFilterBinding((ConstraintLayout) rootView,
          buttonEditCardPoolReq, textViewTitlePoolreq);
    }
    // If button_edit_card_pool_req is absent, the second lookup never runs and the message ends in
    // id/button_edit_card_pool_req.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
