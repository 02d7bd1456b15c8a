/*
 * Binds the fourteen views of the fragment_comments layout to public final fields: four text
 * views, the comment input, the comments list, two dividers, two circle images, two linear
 * layouts, the reply icon and the toolbar. inflate creates the tree from that layout and forwards
 * it to bind. bind looks each id up in turn and constructs the binding only after every lookup
 * succeeds. A missing id stops the chain at the first gap and becomes a NullPointerException
 * carrying that id's resource name; ids after it are not checked.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView author;

  @NonNull
  public final EditText commentInput;

  /**
   * The list widget itself; this binding sets no adapter or layout manager, so the caller must
   * attach them before it can show items.
   */
  @NonNull
  public final RecyclerView comments;

  @NonNull
  public final MaterialTextView description;

  /**
   * Typed as plain View, so only View methods are reachable without a cast; the lookup in bind
   * accepts any view class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout lvPost;

  @NonNull
  public final MaterialTextView postTitle;

  @NonNull
  public final MaterialTextView published;

  @NonNull
  public final ImageView reply;

  @NonNull
  public final MaterialToolbar toolbarComments;

  @NonNull
  public final CircleImageView userAvatar;

  /**
   * Private, so instances come only from bind or the inflate overloads, and every argument has
   * already been found in the tree.
   */
  private FragmentCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView author, @NonNull EditText commentInput,
      @NonNull RecyclerView comments, @NonNull MaterialTextView description, @NonNull View divider,
      @NonNull View divider2, @NonNull CircleImageView image, @NonNull LinearLayout llComment,
      @NonNull LinearLayout lvPost, @NonNull MaterialTextView postTitle,
      @NonNull MaterialTextView published, @NonNull ImageView reply,
      @NonNull MaterialToolbar toolbarComments, @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.author = author;
    this.commentInput = commentInput;
    this.comments = comments;
    this.description = description;
    this.divider = divider;
    this.divider2 = divider2;
    this.image = image;
    this.llComment = llComment;
    this.lvPost = lvPost;
    this.postTitle = postTitle;
    this.published = published;
    this.reply = reply;
    this.toolbarComments = toolbarComments;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root gets no parent layout params and must be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params; attaching, when
    // requested, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the error path,
    // with id left at the view that was not found.
    missingId: {
      id = R.id.author;
      MaterialTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      // Lookups run in field order, so if both comments and reply were missing, the exception
      // would name comments, the earlier one.
      id = R.id.comments;
      RecyclerView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.lvPost;
      LinearLayout lvPost = ViewBindings.findChildViewById(rootView, id);
      if (lvPost == null) {
        break missingId;
      }

      id = R.id.post_title;
      MaterialTextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.published;
      MaterialTextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.reply;
      ImageView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.toolbar_comments;
      MaterialToolbar toolbarComments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComments == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a layout whose top view has another type would
      // throw ClassCastException instead of the missing-view error.
      return new FragmentCommentsBinding((ConstraintLayout) rootView, author, commentInput,
          comments, description, divider, divider2, image, llComment, lvPost, postTitle, published, reply, toolbarComments, userAvatar);
    }
    // getResourceName returns the package-qualified name, for example one ending in
    // :id/user_avatar, and that name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
