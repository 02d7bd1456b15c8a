package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * SearchProSuggestionItemBinding - View binding class for the search professional suggestion item layout.
 *
 * <p>This class provides the necessary view bindings to interact with the components of the
 * search_pro_suggestion_item.xml layout.</p>
 *
 * <p>Implements the {@link ViewBinding} interface to manage the layout bindings.</p>
 */
public final class SearchProSuggestionItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final MaterialTextView textViewSuggestion;

  private SearchProSuggestionItemBinding(@NonNull FrameLayout rootView,
                                         @NonNull MaterialTextView textViewSuggestion) {
    this.rootView = rootView;
    this.textViewSuggestion = textViewSuggestion;
  }

  /**
   * Returns the root view of this layout.
   *
   * @return The root view of this layout as a {@link FrameLayout}.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the search professional suggestion item layout binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return An instance of {@link SearchProSuggestionItemBinding}.
   */
  @NonNull
  public static SearchProSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the search professional suggestion item layout binding, allowing attachment to a parent ViewGroup.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup to attach the binding's root to.
   * @param attachToParent Whether to attach the binding's root to the parent.
   * @return An instance of {@link SearchProSuggestionItemBinding}.
   */
  @NonNull
  public static SearchProSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so the inflated item itself, not the parent, is
    // passed to bind.
    View root = inflater.inflate(R.layout.search_pro_suggestion_item, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the search professional suggestion item layout using the provided root view.
   *
   * @param rootView The root view of the layout to be bound.
   * @return An instance of {@link SearchProSuggestionItemBinding}.
   * @throws NullPointerException if required views are missing from the provided view.
   */
  @NonNull
  public static SearchProSuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id still set.
    missingId: {
      id = R.id.text_view_suggestion;
      MaterialTextView textViewSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuggestion == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new SearchProSuggestionItemBinding((FrameLayout) rootView, textViewSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
