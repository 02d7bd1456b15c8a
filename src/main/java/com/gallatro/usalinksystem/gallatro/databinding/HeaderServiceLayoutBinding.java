/*
 * Gives typed access to the header_service_layout resource, whose root is a LinearLayout holding
 * an included registration title and a list title text view. inflate builds the tree and bind
 * collects both children. The included part is bound through ViewgroupRegistrationTitleBinding, so
 * its inner views are checked as well. Any missing view ends in a NullPointerException naming its
 * ID.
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

public final class HeaderServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final MaterialTextView listTitle;

  private HeaderServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull MaterialTextView listTitle) {
    this.rootView = rootView;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root. attachToParent set to
    // true then requires a non-null parent.
    View root = inflater.inflate(R.layout.header_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderServiceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The include is looked up first, so a layout missing both views reports
    // include_registration_title rather than list_title.
    missingId: {
      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      // Can throw for a view missing inside the included layout before list_title is checked at
      // all.
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.list_title;
      MaterialTextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class fails here with
      // ClassCastException.
      return new HeaderServiceLayoutBinding((LinearLayout) rootView, binding_includeRegistrationTitle,
          listTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
