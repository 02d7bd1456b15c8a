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

/**
 * ServiceGroupItemBinding - View binding class for the service group item layout.
 *
 * <p>This class provides the necessary view bindings to interact with the components of the
 * service_group_item.xml layout.</p>
 *
 * <p>Implements the {@link ViewBinding} interface to manage the layout bindings.</p>
 */
public final class ServiceGroupItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialTextView textViewGroupDescription;
  @NonNull
  public final MaterialTextView textViewGroupTitle;

  private ServiceGroupItemBinding(@NonNull LinearLayout rootView,
                                  @NonNull MaterialTextView textViewGroupDescription,
                                  @NonNull MaterialTextView textViewGroupTitle) {
    this.rootView = rootView;
    this.textViewGroupDescription = textViewGroupDescription;
    this.textViewGroupTitle = textViewGroupTitle;
  }

  /**
   * Returns the root view of this layout.
   *
   * @return The root view of this layout as a {@link LinearLayout}.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the service group item layout binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return An instance of {@link ServiceGroupItemBinding}.
   */
  @NonNull
  public static ServiceGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the service group item layout binding, allowing attachment to a parent ViewGroup.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup to attach the binding's root to.
   * @param attachToParent Whether to attach the binding's root to the parent.
   * @return An instance of {@link ServiceGroupItemBinding}.
   */
  @NonNull
  public static ServiceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated without attaching so parent layout params apply while the item view
    // itself is returned.
    View root = inflater.inflate(R.layout.service_group_item, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the service group item layout using the provided root view.
   *
   * @param rootView The root view of the layout to be bound.
   * @return An instance of {@link ServiceGroupItemBinding}.
   * @throws NullPointerException if required views are missing from the provided view.
   */
  @NonNull
  public static ServiceGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Description is looked up before title, so if both are missing only the description id is
    // reported.
    missingId: {
      id = R.id.text_view_group_description;
      MaterialTextView textViewGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupDescription == null) {
        break missingId;
      }

      id = R.id.text_view_group_title;
      MaterialTextView textViewGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new ServiceGroupItemBinding((LinearLayout) rootView, textViewGroupDescription,
          textViewGroupTitle);
    }
    // Reached only after a failed lookup; id still holds that view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
