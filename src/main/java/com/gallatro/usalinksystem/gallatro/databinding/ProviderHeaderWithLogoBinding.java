/*
 * Binds the provider_header_with_logo layout. inflate builds it, and bind looks up the arrow
 * container and the title and subtitle text views by id, throwing if any of them is absent. The
 * becomeProvider field is not looked up: it holds the LinearLayout root itself, so it and getRoot
 * return the same view, and anything set on either acts on the whole header.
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

public final class ProviderHeaderWithLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrowImg;

  @NonNull
  public final LinearLayout becomeProvider;

  @NonNull
  public final MaterialTextView providerSubtitle;

  @NonNull
  public final MaterialTextView providerTitle;

  private ProviderHeaderWithLogoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrowImg, @NonNull LinearLayout becomeProvider,
      @NonNull MaterialTextView providerSubtitle, @NonNull MaterialTextView providerTitle) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.becomeProvider = becomeProvider;
    this.providerSubtitle = providerSubtitle;
    this.providerTitle = providerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderHeaderWithLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderHeaderWithLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but the view is added to it only below when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.provider_header_with_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderHeaderWithLogoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.arrow_img;
      LinearLayout arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      // No lookup here: the root is reused as becomeProvider, so this step cannot fail and leaves
      // id at the previous lookup's value. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout becomeProvider = (LinearLayout) rootView;

      id = R.id.provider_subtitle;
      MaterialTextView providerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (providerSubtitle == null) {
        break missingId;
      }

      id = R.id.provider_title;
      MaterialTextView providerTitle = ViewBindings.findChildViewById(rootView, id);
      if (providerTitle == null) {
        break missingId;
      }

      return new ProviderHeaderWithLogoBinding((LinearLayout) rootView, arrowImg, becomeProvider,
          providerSubtitle, providerTitle);
    }
    // id holds the last value assigned before the break, which is the lookup that returned null;
    // for example, a missing provider_title yields its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
