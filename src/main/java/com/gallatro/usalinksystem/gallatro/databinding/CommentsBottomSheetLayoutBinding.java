/*
 * Binds the comments_bottom_sheet_layout views to typed fields for a sheet with copy, delete and
 * edit text actions. inflate creates the view tree and passes its root to bind. bind looks up the
 * three children in a fixed order and builds the holder only if every one is found; otherwise it
 * throws, naming the first missing id.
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

public final class CommentsBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actionCopy;

  @NonNull
  public final MaterialTextView actionDelete;

  @NonNull
  public final MaterialTextView actionEdit;

  private CommentsBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView actionCopy, @NonNull MaterialTextView actionDelete,
      @NonNull MaterialTextView actionEdit) {
    this.rootView = rootView;
    this.actionCopy = actionCopy;
    this.actionDelete = actionDelete;
    this.actionEdit = actionEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comments_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and falls
    // through to the shared exception below. At that point id still holds the id that was just
    // searched.
    missingId: {
      id = R.id.action_copy;
      MaterialTextView actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.action_delete;
      MaterialTextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_edit;
      MaterialTextView actionEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionEdit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new CommentsBottomSheetLayoutBinding((ConstraintLayout) rootView, actionCopy,
          actionDelete, actionEdit);
    }
    // Example: if action_copy and action_delete are found but action_edit is not, id equals
    // R.id.action_edit. The message then ends with that resource's full name, in the
    // package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
