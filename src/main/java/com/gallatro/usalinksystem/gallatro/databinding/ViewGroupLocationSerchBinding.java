/*
 * Binds the location search bar layout: a cancel text, an editable location field and a clear
 * icon, all under a ConstraintLayout root. inflate builds the tree and delegates to bind. bind
 * resolves the three children in order, and the first missing one ends the lookup with a
 * NullPointerException carrying its resource name.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupLocationSerchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cancelButton;

  /**
   * The only editable view in this binding; it is typed as a plain EditText.
   */
  @NonNull
  public final EditText editTextLocation;

  @NonNull
  public final ImageView imageClearEditText;

  private ViewGroupLocationSerchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cancelButton, @NonNull EditText editTextLocation,
      @NonNull ImageView imageClearEditText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editTextLocation = editTextLocation;
    this.imageClearEditText = imageClearEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupLocationSerchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupLocationSerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root; the attach step follows
    // separately.
    View root = inflater.inflate(R.layout.view_group_location_serch, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupLocationSerchBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to a single error path, with id remembering
    // which lookup failed.
    missingId: {
      id = R.id.cancel_button;
      MaterialTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_text_location;
      EditText editTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocation == null) {
        break missingId;
      }

      id = R.id.image_clear_edit_text;
      ImageView imageClearEditText = ViewBindings.findChildViewById(rootView, id);
      if (imageClearEditText == null) {
        break missingId;
      }

      // The cast runs only after all three children are found; a root that is not a
      // ConstraintLayout then fails with ClassCastException.
      return new ViewGroupLocationSerchBinding((ConstraintLayout) rootView, cancelButton,
          editTextLocation, imageClearEditText);
    }
    // The message appends the full resource name of the missing ID, such as a name ending in
    // :id/image_clear_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
