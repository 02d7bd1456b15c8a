/*
 * Binds R.layout.fragment_lookbook, a card whose root is itself a MaterialCardView holding a
 * button, a main ImageView, a CircleImageView and five text views. inflate builds the tree and
 * passes the root to bind. bind finds each child by id but fills the card field from the root
 * itself rather than by lookup. It returns a complete binding or throws with the resource name of
 * the first id it could not find.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentLookbookBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnLookbookViews;

  /**
   * Refers to the same object as the private root, so cardViewLookbook and getRoot() return one
   * view.
   */
  @NonNull
  public final MaterialCardView cardViewLookbook;

  @NonNull
  public final ImageView imageViewLookbookMain;

  @NonNull
  public final CircleImageView imageViewLookbookProfile;

  @NonNull
  public final MaterialTextView textViewLookbookAuthor;

  @NonNull
  public final MaterialTextView textViewLookbookBody;

  @NonNull
  public final MaterialTextView textViewLookbookPostType;

  @NonNull
  public final MaterialTextView textViewLookbookPublished;

  @NonNull
  public final MaterialTextView textViewLookbookTitle;

  /**
   * Private; only bind calls it, passing the root twice, once as rootView and once as
   * cardViewLookbook.
   */
  private FragmentLookbookBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnLookbookViews, @NonNull MaterialCardView cardViewLookbook,
      @NonNull ImageView imageViewLookbookMain, @NonNull CircleImageView imageViewLookbookProfile,
      @NonNull MaterialTextView textViewLookbookAuthor,
      @NonNull MaterialTextView textViewLookbookBody,
      @NonNull MaterialTextView textViewLookbookPostType,
      @NonNull MaterialTextView textViewLookbookPublished,
      @NonNull MaterialTextView textViewLookbookTitle) {
    this.rootView = rootView;
    this.btnLookbookViews = btnLookbookViews;
    this.cardViewLookbook = cardViewLookbook;
    this.imageViewLookbookMain = imageViewLookbookMain;
    this.imageViewLookbookProfile = imageViewLookbookProfile;
    this.textViewLookbookAuthor = textViewLookbookAuthor;
    this.textViewLookbookBody = textViewLookbookBody;
    this.textViewLookbookPostType = textViewLookbookPostType;
    this.textViewLookbookPublished = textViewLookbookPublished;
    this.textViewLookbookTitle = textViewLookbookTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so inflate returns the card itself and bind sees the correct root.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentLookbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lookbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookbookBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id keeps the last id tried, so after a break the error can name exactly that view.
    missingId: {
      id = R.id.btn_lookbook_views;
      MaterialButton btnLookbookViews = ViewBindings.findChildViewById(rootView, id);
      if (btnLookbookViews == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the card that is the root cannot be
      // found by id and is taken by cast instead. A root of another type fails here with
      // ClassCastException, but only after btn_lookbook_views was found.
      MaterialCardView cardViewLookbook = (MaterialCardView) rootView;

      id = R.id.imageView_lookbook_main;
      ImageView imageViewLookbookMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLookbookMain == null) {
        break missingId;
      }

      id = R.id.imageView_lookbook_profile;
      // The generic lookup is cast to CircleImageView on assignment, so a plain ImageView under
      // this id would throw ClassCastException rather than report it as missing.
      CircleImageView imageViewLookbookProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLookbookProfile == null) {
        break missingId;
      }

      id = R.id.textView_lookbook_author;
      MaterialTextView textViewLookbookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewLookbookAuthor == null) {
        break missingId;
      }

      id = R.id.textView_lookbook_body;
      MaterialTextView textViewLookbookBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewLookbookBody == null) {
        break missingId;
      }

      id = R.id.textView_lookbook_postType;
      MaterialTextView textViewLookbookPostType = ViewBindings.findChildViewById(rootView, id);
      if (textViewLookbookPostType == null) {
        break missingId;
      }

      id = R.id.textView_lookbook_published;
      MaterialTextView textViewLookbookPublished = ViewBindings.findChildViewById(rootView, id);
      if (textViewLookbookPublished == null) {
        break missingId;
      }

      id = R.id.textView_lookbook_title;
      MaterialTextView textViewLookbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLookbookTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, so both fields end up holding the same
      // object.
      return new FragmentLookbookBinding((MaterialCardView) rootView, btnLookbookViews,
          cardViewLookbook, imageViewLookbookMain, imageViewLookbookProfile, textViewLookbookAuthor,
          textViewLookbookBody, textViewLookbookPostType, textViewLookbookPublished,
          textViewLookbookTitle);
    }
    // Example: if textView_lookbook_author is absent, id still holds it after the break. The
    // message then ends with its resource name, ending in ":id/textView_lookbook_author".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
