/*
 * Holds references to one settings row: a LinearLayout root with nested LinearLayout and
 * RelativeLayout containers, an action ImageView, a SwitchMaterial, three MaterialTextView fields
 * for section name, setting name and an update-available indicator, and a bottom divider View.
 * inflate builds the profile_settings_item layout and hands the root to bind, which looks up all
 * nine children once and throws on the first one missing. Every field is required, so bind fails
 * unless the layout contains all nine views.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ProfileSettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAction;

  /**
   * Both containers are found below the root, so neither is rootView, even though rootView is also
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayoutProfileItemSettings;

  @NonNull
  public final LinearLayout linearLayoutSettingName;

  @NonNull
  public final RelativeLayout relativeLayoutSettings;

  /**
   * Holds only the view; this class registers no checked-change listener, so toggling it does
   * nothing until a caller adds one.
   */
  @NonNull
  public final SwitchMaterial switchControl;

  @NonNull
  public final MaterialTextView txtSectionName;

  @NonNull
  public final MaterialTextView txtSettingName;

  @NonNull
  public final MaterialTextView updateAvailableIndicator;

  /**
   * Plain View type, so the lookup accepts any view class under this ID.
   */
  @NonNull
  public final View viewBottomSettingDivider;

  private ProfileSettingsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAction,
      @NonNull LinearLayout linearLayoutProfileItemSettings,
      @NonNull LinearLayout linearLayoutSettingName,
      @NonNull RelativeLayout relativeLayoutSettings, @NonNull SwitchMaterial switchControl,
      @NonNull MaterialTextView txtSectionName, @NonNull MaterialTextView txtSettingName,
      @NonNull MaterialTextView updateAvailableIndicator,
      @NonNull View viewBottomSettingDivider) {
    this.rootView = rootView;
    this.imgAction = imgAction;
    this.linearLayoutProfileItemSettings = linearLayoutProfileItemSettings;
    this.linearLayoutSettingName = linearLayoutSettingName;
    this.relativeLayoutSettings = relativeLayoutSettings;
    this.switchControl = switchControl;
    this.txtSectionName = txtSectionName;
    this.txtSettingName = txtSettingName;
    this.updateAvailableIndicator = updateAvailableIndicator;
    this.viewBottomSettingDivider = viewBottomSettingDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a parent: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attachToRoot stays false, so the returned view
    // is the row root rather than parent, as bind requires.
    View root = inflater.inflate(R.layout.profile_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first; if switch_control is missing, for example, the break leaves id
    // at R.id.switch_control, the message names it, and the last four lookups are skipped.
    missingId: {
      id = R.id.img_action;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.linear_layout_profile_item_settings;
      LinearLayout linearLayoutProfileItemSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProfileItemSettings == null) {
        break missingId;
      }

      id = R.id.linear_layout_setting_name;
      LinearLayout linearLayoutSettingName = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSettingName == null) {
        break missingId;
      }

      id = R.id.relative_layout_settings;
      RelativeLayout relativeLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSettings == null) {
        break missingId;
      }

      id = R.id.switch_control;
      // The assignment casts the found view to SwitchMaterial; a view of another class under this
      // ID throws ClassCastException rather than returning null.
      SwitchMaterial switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = R.id.txt_section_name;
      MaterialTextView txtSectionName = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionName == null) {
        break missingId;
      }

      id = R.id.txt_setting_name;
      MaterialTextView txtSettingName = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingName == null) {
        break missingId;
      }

      id = R.id.update_available_indicator;
      MaterialTextView updateAvailableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (updateAvailableIndicator == null) {
        break missingId;
      }

      id = R.id.view_bottom_setting_divider;
      View viewBottomSettingDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSettingDivider == null) {
        break missingId;
      }

      // Only reached with all nine views found; the cast throws ClassCastException unless rootView
      // is a LinearLayout.
      return new ProfileSettingsItemBinding((LinearLayout) rootView, imgAction,
          linearLayoutProfileItemSettings, linearLayoutSettingName, relativeLayoutSettings,
          switchControl, txtSectionName, txtSettingName, updateAvailableIndicator,
          viewBottomSettingDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
