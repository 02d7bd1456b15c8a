/*
 * Binds privacy_terms_layout, a LinearLayout root with three required MaterialTextViews:
 * middleChar, textViewPrivacy and textViewTerms. inflate loads the layout and calls bind, which
 * checks the three ids in that order. bind either builds the binding or throws a
 * NullPointerException naming the first absent id.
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

public final class PrivacyTermsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView middleChar;

  @NonNull
  public final MaterialTextView textViewPrivacy;

  @NonNull
  public final MaterialTextView textViewTerms;

  /**
   * Private; instances come only from bind, after all three views were found non-null.
   */
  private PrivacyTermsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView middleChar, @NonNull MaterialTextView textViewPrivacy,
      @NonNull MaterialTextView textViewTerms) {
    this.rootView = rootView;
    this.middleChar = middleChar;
    this.textViewPrivacy = textViewPrivacy;
    this.textViewTerms = textViewTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyTermsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyTermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back for bind; the
    // optional addView then attaches it.
    View root = inflater.inflate(R.layout.privacy_terms_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyTermsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a layout lacking both textView_privacy and
    // textView_terms reports only textView_privacy, the first one reached.
    missingId: {
      id = R.id.middle_char;
      MaterialTextView middleChar = ViewBindings.findChildViewById(rootView, id);
      if (middleChar == null) {
        break missingId;
      }

      id = R.id.textView_privacy;
      MaterialTextView textViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacy == null) {
        break missingId;
      }

      id = R.id.textView_terms;
      MaterialTextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new PrivacyTermsLayoutBinding((LinearLayout) rootView, middleChar, textViewPrivacy,
          textViewTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
