/*
 * Binds fragment_pick_address, rooted at a ConstraintLayout, to typed references for nine child
 * views: a card, an image, two LinearLayouts, a RecyclerView, two MaterialTextViews, a toolbar and
 * an EditText. Both inflate overloads end in bind. bind looks the ids up in the same order as the
 * fields are declared and stops at the first one that returns null. Reaching the constructor
 * therefore means all nine were found, and because the fields are final the references stay fixed
 * for the binding's lifetime. A failed lookup throws an exception naming the missing id, so no
 * partly filled binding is returned.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentPickAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardLayoutSearch;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final LinearLayout layoutCurrentLocation;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerViewAddressSuggestion;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textViewCurrentLocation;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText tvGenericAutosuggestion;

  /**
   * Private, so bind is the only caller; every argument has passed its null check by then.
   */
  private FragmentPickAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardLayoutSearch, @NonNull ImageView clearText,
      @NonNull LinearLayout layoutCurrentLocation, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView recyclerViewAddressSuggestion, @NonNull MaterialTextView textView1,
      @NonNull MaterialTextView textViewCurrentLocation, @NonNull MaterialToolbar toolbar,
      @NonNull EditText tvGenericAutosuggestion) {
    this.rootView = rootView;
    this.cardLayoutSearch = cardLayoutSearch;
    this.clearText = clearText;
    this.layoutCurrentLocation = layoutCurrentLocation;
    this.layoutSearch = layoutSearch;
    this.recyclerViewAddressSuggestion = recyclerViewAddressSuggestion;
    this.textView1 = textView1;
    this.textViewCurrentLocation = textViewCurrentLocation;
    this.toolbar = toolbar;
    this.tvGenericAutosuggestion = tvGenericAutosuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only provides layout params, and attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pick_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickAddressBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.card_layout_search;
      // findChildViewById is generic, so the target type of this assignment decides the cast; a
      // view with this id but of another class throws ClassCastException instead of the missing-id
      // error.
      MaterialCardView cardLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutSearch == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.layout_current_location;
      LinearLayout layoutCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentLocation == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_address_suggestion;
      RecyclerView recyclerViewAddressSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddressSuggestion == null) {
        break missingId;
      }

      id = R.id.text_view1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_current_location;
      MaterialTextView textViewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_generic_autosuggestion;
      // The declared type is EditText, so any EditText subclass with this id in the layout is
      // accepted.
      EditText tvGenericAutosuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvGenericAutosuggestion == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentPickAddressBinding((ConstraintLayout) rootView, cardLayoutSearch,
          clearText, layoutCurrentLocation, layoutSearch, recyclerViewAddressSuggestion, textView1,
          textViewCurrentLocation, toolbar, tvGenericAutosuggestion);
    }
    // Example: if clear_text is absent, the card lookup succeeds and id is then set to
    // R.id.clear_text. The null check breaks out, and the message ends with that id's name, such
    // as "...:id/clear_text". Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
