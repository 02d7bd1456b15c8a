/*
 * Binds the full-screen camera layout, giving typed handles to its control buttons, its header,
 * footer and save rows, an ImageView and a CameraX PreviewView. Both inflate overloads end in
 * bind. bind looks up ten children in a fixed order and throws on the first one missing. It also
 * treats the ConstraintLayout root as an eleventh view, named fullscreenContent. A constructed
 * instance therefore has every field non-null, and getRoot and fullscreenContent refer to one
 * object.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gallatro.usalinksystem.gallatro.R;

public final class CameraxFullscreenActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cameraFooter;

  @NonNull
  public final LinearLayout cameraHeader;

  @NonNull
  public final MaterialButton cameraRetake;

  @NonNull
  public final MaterialButton cameraSave;

  @NonNull
  public final LinearLayout cameraSaveLayout;

  @NonNull
  public final MaterialButton cameraShot;

  @NonNull
  public final MaterialButton flashCamera;

  @NonNull
  public final MaterialButton flipCamera;

  /**
   * This is the same object as the root; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout fullscreenContent;

  @NonNull
  public final ImageView imageToSave;

  /**
   * A PreviewView from androidx.camera.view. It is resolved last, so a missing preview is reported
   * only after every other child has been found.
   */
  @NonNull
  public final PreviewView previewView;

  private CameraxFullscreenActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cameraFooter, @NonNull LinearLayout cameraHeader,
      @NonNull MaterialButton cameraRetake, @NonNull MaterialButton cameraSave,
      @NonNull LinearLayout cameraSaveLayout, @NonNull MaterialButton cameraShot,
      @NonNull MaterialButton flashCamera, @NonNull MaterialButton flipCamera,
      @NonNull ConstraintLayout fullscreenContent, @NonNull ImageView imageToSave,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.cameraFooter = cameraFooter;
    this.cameraHeader = cameraHeader;
    this.cameraRetake = cameraRetake;
    this.cameraSave = cameraSave;
    this.cameraSaveLayout = cameraSaveLayout;
    this.cameraShot = cameraShot;
    this.flashCamera = flashCamera;
    this.flipCamera = flipCamera;
    this.fullscreenContent = fullscreenContent;
    this.imageToSave = imageToSave;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraxFullscreenActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraxFullscreenActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.camerax_fullscreen_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraxFullscreenActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, with flash_camera missing, the footer, header,
    // retake, save, save-row and shot views are found first, and the exception names flash_camera.
    missingId: {
      id = R.id.camera_footer;
      LinearLayout cameraFooter = ViewBindings.findChildViewById(rootView, id);
      if (cameraFooter == null) {
        break missingId;
      }

      id = R.id.camera_header;
      LinearLayout cameraHeader = ViewBindings.findChildViewById(rootView, id);
      if (cameraHeader == null) {
        break missingId;
      }

      id = R.id.camera_retake;
      MaterialButton cameraRetake = ViewBindings.findChildViewById(rootView, id);
      if (cameraRetake == null) {
        break missingId;
      }

      id = R.id.camera_save;
      MaterialButton cameraSave = ViewBindings.findChildViewById(rootView, id);
      if (cameraSave == null) {
        break missingId;
      }

      id = R.id.camera_save_layout;
      LinearLayout cameraSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraSaveLayout == null) {
        break missingId;
      }

      id = R.id.camera_shot;
      MaterialButton cameraShot = ViewBindings.findChildViewById(rootView, id);
      if (cameraShot == null) {
        break missingId;
      }

      id = R.id.flash_camera;
      MaterialButton flashCamera = ViewBindings.findChildViewById(rootView, id);
      if (flashCamera == null) {
        break missingId;
      }

      id = R.id.flip_camera;
      MaterialButton flipCamera = ViewBindings.findChildViewById(rootView, id);
      if (flipCamera == null) {
        break missingId;
      }

      // Taken from the root, not searched for, so id still holds flip_camera here until the next
      // assignment moves it on to image_to_save.
      ConstraintLayout fullscreenContent = (ConstraintLayout) rootView;

      id = R.id.image_to_save;
      ImageView imageToSave = ViewBindings.findChildViewById(rootView, id);
      if (imageToSave == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // All ten looked-up views are non-null here. The cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new CameraxFullscreenActivityLayoutBinding((ConstraintLayout) rootView, cameraFooter,
          cameraHeader, cameraRetake, cameraSave, cameraSaveLayout, cameraShot, flashCamera,
          flipCamera, fullscreenContent, imageToSave, previewView);
    }
    // Resolves the id left by the failing lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
