/*
 * Exposes the add_gift_card_dialog_layout views as typed fields. These include an MSInputWidget, a
 * TextInputLayout, two text views, a toolbar, and one included title sub-layout held through its
 * nested binding. inflate builds the tree and passes its root to bind. bind finds each child in a
 * fixed order, binds the include through its own class, and creates the instance only when
 * everything exists. Any failure throws a NullPointerException naming the ID.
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSInputWidget;

public final class AddGiftCardDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSInputWidget codeInput;

  @NonNull
  public final MaterialTextView giftCardInputTitle;

  /**
   * This is a nested binding, not a view. Its fields give access to the views inside the included
   * title layout.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final TextInputLayout textLayoutCode;

  @NonNull
  public final MaterialTextView textViewFooter;

  @NonNull
  public final MaterialToolbar toolbar;

  private AddGiftCardDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSInputWidget codeInput, @NonNull MaterialTextView giftCardInputTitle,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull TextInputLayout textLayoutCode, @NonNull MaterialTextView textViewFooter,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.giftCardInputTitle = giftCardInputTitle;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.textLayoutCode = textLayoutCode;
    this.textViewFooter = textViewFooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGiftCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGiftCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters, and attaching is done by hand below. parent
    // must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_gift_card_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGiftCardDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The lookup order decides the reported ID. If gift_card_input_title and toolbar are both
    // missing, id holds gift_card_input_title when the block is left.
    missingId: {
      id = R.id.code_input;
      MSInputWidget codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.gift_card_input_title;
      MaterialTextView giftCardInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardInputTitle == null) {
        break missingId;
      }

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      // The include root is found here as a plain View and then passed to the nested bind. A view
      // missing inside the include makes that bind throw with the inner ID, before
      // text_layout_code and the later IDs are checked.
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.text_layout_code;
      TextInputLayout textLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutCode == null) {
        break missingId;
      }

      id = R.id.textView_footer;
      MaterialTextView textViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line runs only after all six lookups succeed. The nested binding is stored instead of
      // the include view, and the root is cast to ConstraintLayout, which throws
      // ClassCastException on any other type.
      return new AddGiftCardDialogLayoutBinding((ConstraintLayout) rootView, codeInput,
          giftCardInputTitle, binding_includeRegistrationTitle, textLayoutCode, textViewFooter,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
