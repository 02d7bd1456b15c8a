/*
 * Wraps the generic_profile_section_title layout, whose root is a single MaterialTextView, and
 * exposes that view both through getRoot and as sectionTitle. inflate builds the view and
 * delegates to bind, which checks and casts the root without searching for children.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class GenericProfileSectionTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView sectionTitle;

  private GenericProfileSectionTitleBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericProfileSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericProfileSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the title view itself; attaching happens
    // afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.generic_profile_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericProfileSectionTitleBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check stops a binding with null fields from being
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView sectionTitle = (MaterialTextView) rootView;

    return new GenericProfileSectionTitleBinding((MaterialTextView) rootView, sectionTitle);
  }
}
