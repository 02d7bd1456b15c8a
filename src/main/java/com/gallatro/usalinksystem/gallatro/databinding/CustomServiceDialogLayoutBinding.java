/*
 * Binds the custom_service_dialog_layout views: a toolbar and three text inputs for name, price
 * and description. Each input is held both as its TextInputLayout wrapper and as its
 * TextInputEditText field. bind looks up the seven children by id in the fixed order written there
 * and builds the holder only if all are found. The first absent id is named in the thrown
 * NullPointerException. inflate creates the tree from the layout and then runs the same bind, so
 * both entry points require the same set of views.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallatro.usalinksystem.gallatro.R;

public final class CustomServiceDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The description input is the pair editTextDescription and textLayoutDescription. The name and
   * price inputs follow the nameInput/nameInputLayout and priceInput/priceInputLayout pattern
   * instead.
   */
  @NonNull
  public final TextInputEditText editTextDescription;

  @NonNull
  public final TextInputEditText nameInput;

  /**
   * Each wrapper and its edit field are separate fields. Error or hint state set on a
   * TextInputLayout is therefore set apart from the text read from the matching edit field.
   */
  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText priceInput;

  @NonNull
  public final TextInputLayout priceInputLayout;

  @NonNull
  public final TextInputLayout textLayoutDescription;

  @NonNull
  public final MaterialToolbar toolbarServiceDialog;

  private CustomServiceDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextDescription, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextInputEditText priceInput,
      @NonNull TextInputLayout priceInputLayout, @NonNull TextInputLayout textLayoutDescription,
      @NonNull MaterialToolbar toolbarServiceDialog) {
    this.rootView = rootView;
    this.editTextDescription = editTextDescription;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.priceInput = priceInput;
    this.priceInputLayout = priceInputLayout;
    this.textLayoutDescription = textLayoutDescription;
    this.toolbarServiceDialog = toolbarServiceDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomServiceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomServiceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_service_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomServiceDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each edit field is looked up before its wrapper. findChildViewById searches the root's
      // descendants, so an edit field nested inside its TextInputLayout is still found from the
      // root.
      id = R.id.editText_description;
      TextInputEditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.price_input;
      TextInputEditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.price_input_layout;
      TextInputLayout priceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInputLayout == null) {
        break missingId;
      }

      id = R.id.text_layout_description;
      TextInputLayout textLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutDescription == null) {
        break missingId;
      }

      id = R.id.toolbar_service_dialog;
      MaterialToolbar toolbarServiceDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarServiceDialog == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameter list; the three
      // TextInputEditText arguments can be told apart only by position.
      return new CustomServiceDialogLayoutBinding((ConstraintLayout) rootView, editTextDescription,
          nameInput, nameInputLayout, priceInput, priceInputLayout, textLayoutDescription,
          toolbarServiceDialog);
    }
    // Example: if the toolbar's id is absent, all six inputs are found first and the message names
    // toolbar_service_dialog, the last id searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
