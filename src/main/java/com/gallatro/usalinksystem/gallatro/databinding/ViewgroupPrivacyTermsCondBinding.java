/*
 * Binds the viewgroup_privacy_terms_cond layout: a LinearLayout root holding an
 * MSPrivacyAndTermsView and a MaterialTextView. The inflate overloads create the tree and delegate
 * to bind, which finds both children and freezes them in final fields. A missing child stops
 * binding with an exception naming its resource.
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
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSPrivacyAndTermsView;

public final class ViewgroupPrivacyTermsCondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MSPrivacyAndTermsView privacyTermsView;

  @NonNull
  public final MaterialTextView textViewByProceeding;

  private ViewgroupPrivacyTermsCondBinding(@NonNull LinearLayout rootView,
      @NonNull MSPrivacyAndTermsView privacyTermsView,
      @NonNull MaterialTextView textViewByProceeding) {
    this.rootView = rootView;
    this.privacyTermsView = privacyTermsView;
    this.textViewByProceeding = textViewByProceeding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupPrivacyTermsCondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupPrivacyTermsCondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params because attaching is deferred to
    // addView. A true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.viewgroup_privacy_terms_cond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupPrivacyTermsCondBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order, and the first null breaks out with id naming that view. If
    // textView_byProceeding is missing, privacy_terms_view has already been found but is
    // discarded.
    missingId: {
      id = R.id.privacy_terms_view;
      MSPrivacyAndTermsView privacyTermsView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsView == null) {
        break missingId;
      }

      id = R.id.textView_byProceeding;
      MaterialTextView textViewByProceeding = ViewBindings.findChildViewById(rootView, id);
      if (textViewByProceeding == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewgroupPrivacyTermsCondBinding((LinearLayout) rootView, privacyTermsView,
          textViewByProceeding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
