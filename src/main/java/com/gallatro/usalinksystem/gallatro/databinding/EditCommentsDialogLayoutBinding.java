/*
 * Wraps the edit_comments_dialog_layout views: a ConstraintLayout root holding an
 * MSTextInputEditText and a MaterialToolbar. inflate builds the tree and forwards the root to
 * bind. bind resolves comment_txt, then edit_comment_toolbar, and constructs the binding only when
 * both exist.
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
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSTextInputEditText;

public final class EditCommentsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this type, so a view of a different class under comment_txt
   * fails with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final MSTextInputEditText commentTxt;

  @NonNull
  public final MaterialToolbar editCommentToolbar;

  private EditCommentsDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSTextInputEditText commentTxt, @NonNull MaterialToolbar editCommentToolbar) {
    this.rootView = rootView;
    this.commentTxt = commentTxt;
    this.editCommentToolbar = editCommentToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCommentsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCommentsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout parameters for the root. The attach flag given to the
    // inflater is always false, so attaching is controlled by the addView call below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.edit_comments_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCommentsDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.comment_txt;
      MSTextInputEditText commentTxt = ViewBindings.findChildViewById(rootView, id);
      if (commentTxt == null) {
        break missingId;
      }

      id = R.id.edit_comment_toolbar;
      MaterialToolbar editCommentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editCommentToolbar == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the cast still requires the root to be a
      // ConstraintLayout.
      return new EditCommentsDialogLayoutBinding((ConstraintLayout) rootView, commentTxt,
          editCommentToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
