/*
 * Gives typed access to the views of the fragment_search_pro layout: a search card, an EditText, a
 * clear image, a RecyclerView, an empty-result text and a toolbar. Its root is a LinearLayout,
 * which getRoot returns with that type. The inflate overloads inflate the layout and pass its root
 * to bind, which finds each view once, throws if any is missing, and otherwise builds the object
 * through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentSearchProBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardLayoutSearch;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final RecyclerView recyclerViewSuggestion;

  @NonNull
  public final MaterialTextView textViewEmptyResult;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText tvGenericAutosuggestion;

  private FragmentSearchProBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardLayoutSearch, @NonNull ImageView clearText,
      @NonNull RecyclerView recyclerViewSuggestion,
      @NonNull MaterialTextView textViewEmptyResult, @NonNull MaterialToolbar toolbar,
      @NonNull EditText tvGenericAutosuggestion) {
    this.rootView = rootView;
    this.cardLayoutSearch = cardLayoutSearch;
    this.clearText = clearText;
    this.recyclerViewSuggestion = recyclerViewSuggestion;
    this.textViewEmptyResult = textViewEmptyResult;
    this.toolbar = toolbar;
    this.tvGenericAutosuggestion = tvGenericAutosuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchProBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings({"NullableProblems", "CheckResult"})
  @NonNull
  public static FragmentSearchProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_search_pro, parent, false);
    // parent must be non-null here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"CheckResult", "NullableProblems"})
  @NonNull
  public static FragmentSearchProBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups go in alphabetical order of field name; if card_layout_search and clear_text are
    // found but recycler_view_suggestion is not, id is left at R.id.recycler_view_suggestion and
    // the lookups after it are skipped.
    missingId: {
      id = R.id.card_layout_search;
      MaterialCardView cardLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutSearch == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.recycler_view_suggestion;
      RecyclerView recyclerViewSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSuggestion == null) {
        break missingId;
      }

      id = R.id.text_view_empty_result;
      MaterialTextView textViewEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_generic_autosuggestion;
      EditText tvGenericAutosuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvGenericAutosuggestion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSearchProBinding((LinearLayout) rootView, cardLayoutSearch, clearText,
          recyclerViewSuggestion, textViewEmptyResult, toolbar, tvGenericAutosuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
