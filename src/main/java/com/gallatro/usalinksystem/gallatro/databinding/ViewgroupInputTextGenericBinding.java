/*
 * Binds R.layout.viewgroup_input_text_generic, a ConstraintLayout root with one TextInputEditText.
 * Inflate passes the root to bind, which finds the edit text by id and either returns the binding
 * or throws naming the missing id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupInputTextGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextValueInput;

  private ViewgroupInputTextGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextValueInput) {
    this.rootView = rootView;
    this.editTextValueInput = editTextValueInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupInputTextGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupInputTextGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewgroup_input_text_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupInputTextGenericBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_text_value_input;
      TextInputEditText editTextValueInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextValueInput == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout.
      return new ViewgroupInputTextGenericBinding((ConstraintLayout) rootView, editTextValueInput);
    }
    // Only edit_text_value_input can be reported here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
