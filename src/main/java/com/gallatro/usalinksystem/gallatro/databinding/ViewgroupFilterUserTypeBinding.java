/*
 * Provides typed access to R.layout.viewgroup_filter_user_type, a RelativeLayout root holding
 * three MaterialTextView children and a CheckBox. The inflate overloads build the view tree and
 * pass it to bind. Bind looks up all four children by id in a fixed order and builds the binding
 * only if every one is found. Callers reach the children through the public final fields and reach
 * the root through getRoot.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupFilterUserTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView rectangle;

  /**
   * Typed as the platform CheckBox rather than a Material class, so a layout view that is not a
   * CheckBox fails the cast when bind assigns it.
   */
  @NonNull
  public final CheckBox selectedType;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView title;

  private ViewgroupFilterUserTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView rectangle, @NonNull CheckBox selectedType,
      @NonNull MaterialTextView subTitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.rectangle = rectangle;
    this.selectedType = selectedType;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupFilterUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupFilterUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.viewgroup_filter_user_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupFilterUserTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go rectangle, selected_type, sub_title, title, and id tracks the one being searched,
    // so a break reports the first absent view.
    missingId: {
      id = R.id.rectangle;
      MaterialTextView rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.selected_type;
      CheckBox selectedType = ViewBindings.findChildViewById(rootView, id);
      if (selectedType == null) {
        break missingId;
      }

      id = R.id.sub_title;
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root.
      return new ViewgroupFilterUserTypeBinding((RelativeLayout) rootView, rectangle, selectedType,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
