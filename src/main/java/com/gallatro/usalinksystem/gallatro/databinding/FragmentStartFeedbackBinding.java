/*
 * Binds the fragment_start_feedback layout to typed fields: a title, a subtitle, a toolbar and
 * three MSDottedTextViewOld views. inflate builds the tree and hands its root to bind, which looks
 * up the six views in a fixed order and leaves the labelled block at the first absent one.
 * Otherwise bind builds the binding through the private constructor, so every public field is
 * non-null. The layout has no includes, so no nested bindings are created.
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
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSDottedTextViewOld;

public final class FragmentStartFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView subtitle;

  /**
   * textView1 to textView3 are found by the separate ids text_view1 to text_view3, and each found
   * view must be an MSDottedTextViewOld.
   */
  @NonNull
  public final MSDottedTextViewOld textView1;

  @NonNull
  public final MSDottedTextViewOld textView2;

  @NonNull
  public final MSDottedTextViewOld textView3;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentStartFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView subtitle, @NonNull MSDottedTextViewOld textView1,
      @NonNull MSDottedTextViewOld textView2, @NonNull MSDottedTextViewOld textView3,
      @NonNull MaterialTextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned View is the layout root; it is added to
    // parent afterwards only when requested.
    View root = inflater.inflate(R.layout.fragment_start_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartFeedbackBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so the code after the block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_view1;
      MSDottedTextViewOld textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      MSDottedTextViewOld textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      MSDottedTextViewOld textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentStartFeedbackBinding((ConstraintLayout) rootView, subtitle, textView1,
          textView2, textView3, title, toolbar);
    }
    // For example, if text_view2 is absent, subtitle and text_view1 have been found, id holds
    // R.id.text_view2, and the NullPointerException names that resource; title and toolbar are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
