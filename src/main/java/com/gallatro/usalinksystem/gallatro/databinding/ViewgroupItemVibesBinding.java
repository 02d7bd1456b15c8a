/*
 * Binds a word row made of a checkbox, an inner LinearLayout and a text view under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which either returns a
 * binding with all three children resolved or throws naming the first id it could not find.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupItemVibesBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it; a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox selectedWord;

  @NonNull
  public final LinearLayout vibeLayout;

  @NonNull
  public final AppCompatTextView word;

  private ViewgroupItemVibesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox selectedWord, @NonNull LinearLayout vibeLayout,
      @NonNull AppCompatTextView word) {
    this.rootView = rootView;
    this.selectedWord = selectedWord;
    this.vibeLayout = vibeLayout;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupItemVibesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupItemVibesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewgroup_item_vibes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupItemVibesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run selectedWord, vibe_layout, word; that order decides which id the error names
      // when several are absent.
      id = R.id.selectedWord;
      MaterialCheckBox selectedWord = ViewBindings.findChildViewById(rootView, id);
      if (selectedWord == null) {
        break missingId;
      }

      id = R.id.vibe_layout;
      LinearLayout vibeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vibeLayout == null) {
        break missingId;
      }

      id = R.id.word;
      AppCompatTextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      return new ViewgroupItemVibesBinding((ConstraintLayout) rootView, selectedWord, vibeLayout,
          word);
    }
    // If vibe_layout and word are both absent, id still holds vibe_layout, because the break after
    // that lookup skips the word lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
