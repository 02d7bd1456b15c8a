/*
 * Binds R.layout.viewgroup_checkbox_generic, a LinearLayout root wrapping one MaterialCheckBox.
 * Inflate builds the layout and passes the root to bind, which finds the checkbox by id and either
 * returns the binding or throws naming the missing id.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupCheckboxGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxGeneric;

  private ViewgroupCheckboxGenericBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkboxGeneric) {
    this.rootView = rootView;
    this.checkboxGeneric = checkboxGeneric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupCheckboxGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupCheckboxGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the root is added to the parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.viewgroup_checkbox_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupCheckboxGenericBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the only id this path can report is checkbox_generic.
    missingId: {
      id = R.id.checkbox_generic;
      MaterialCheckBox checkboxGeneric = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGeneric == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ViewgroupCheckboxGenericBinding((LinearLayout) rootView, checkboxGeneric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
