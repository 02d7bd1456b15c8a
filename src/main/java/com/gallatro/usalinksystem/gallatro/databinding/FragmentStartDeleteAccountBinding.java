/*
 * Binds the fragment_start_delete_account layout to typed fields for its button, image, footer
 * text, toolbar and an included registration title. bind looks up the five views in a fixed order
 * and stops at the first absent id. It builds a nested ViewgroupRegistrationTitleBinding for the
 * include before continuing. The private constructor runs only after every lookup has succeeded,
 * so each public field is non-null.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentStartDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGotoQuestion;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the binding returned by ViewgroupRegistrationTitleBinding.bind for the included view,
   * not the View itself.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final MaterialTextView textViewFooter;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentStartDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGotoQuestion, @NonNull ImageView imageView,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull MaterialTextView textViewFooter, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonGotoQuestion = buttonGotoQuestion;
    this.imageView = imageView;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.textViewFooter = textViewFooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached below rather than by the inflater, so bind receives the layout
    // root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_start_delete_account, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartDeleteAccountBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the code after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.button_goto_question;
      MaterialButton buttonGotoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotoQuestion == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      // The include is bound before text_view_footer and toolbar are looked up, so whatever its
      // bind throws surfaces first.
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.text_view_footer;
      MaterialTextView textViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout.
      return new FragmentStartDeleteAccountBinding((ConstraintLayout) rootView, buttonGotoQuestion,
          imageView, binding_includeRegistrationTitle, textViewFooter, toolbar);
    }
    // For example, a layout lacking toolbar but having the other four views reaches here with id
    // set to R.id.toolbar, so the message names toolbar; with several missing, only the first in
    // lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
