/*
 * Binds the views of the fragment_trending_comment_item layout under a LinearLayout root: an
 * avatar, a user name, the comment text, an added-at text and a divider. inflate builds the tree
 * and passes its root to bind. bind looks up the five ids in order and throws naming the first one
 * absent, so a constructed binding has every field set.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTrendingCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView addedAt;

  /**
   * Typed as plain View, so any view type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView txtComment;

  @NonNull
  public final MaterialTextView txtUserName;

  /**
   * From the hdodenhof circleimageview library; the generic lookup result is cast on assignment,
   * so a view of another type under user_avatar throws ClassCastException.
   */
  @NonNull
  public final CircleImageView userAvatar;

  private FragmentTrendingCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView addedAt, @NonNull View divider, @NonNull MaterialTextView txtComment,
      @NonNull MaterialTextView txtUserName, @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.addedAt = addedAt;
    this.divider = divider;
    this.txtComment = txtComment;
    this.txtUserName = txtUserName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and attached by hand below, so the returned view is this layout's
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trending_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingCommentItemBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return, leaving its id for the error message.
    int id;
    missingId: {
      // Checked in this order: if added_at and user_avatar are both missing, the exception names
      // only added_at.
      id = R.id.added_at;
      MaterialTextView addedAt = ViewBindings.findChildViewById(rootView, id);
      if (addedAt == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      MaterialTextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      MaterialTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new FragmentTrendingCommentItemBinding((LinearLayout) rootView, addedAt, divider,
          txtComment, txtUserName, userAvatar);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
