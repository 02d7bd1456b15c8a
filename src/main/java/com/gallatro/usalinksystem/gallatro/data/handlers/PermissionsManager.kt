/*
 * Turns a requested PermissionType into a BlockDialogModel and acts on that permission's current
 * state, from either a fragment or an activity. eval supplies the manifest permission, texts,
 * icon, priority and request code. getPermissionStatus reports Granted or classifies a missing
 * grant as Denied or Restricted. Denied launches the system request with the model's request code.
 * Restricted shows MSPermissionHandlerDialog for High priority or a toast otherwise, and Granted
 * does nothing. A camera first-request flag in the CREDENTIALS shared preferences sends the first
 * ungranted camera check to the system request and every later one to the Restricted path.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.gallatro.usalinksystem.gallatro.R.drawable
import com.gallatro.usalinksystem.gallatro.R.string
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPermissionHandlerDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe

object PermissionsManager {

    /**
     * Does nothing when eval gives null, which happens for None and for ImageLibrary above API 28.
     * requireContext() throws if the fragment is detached. The status check casts that context to
     * AppCompatActivity, so the fragment must be hosted by one.
     */
    fun performPermissionRequest(
        fragment: Fragment,
        permission: PermissionType,
        finishActivity: Boolean = true,
        showBorderlessButton: Boolean = true
    ) {
        val model: BlockDialogModel? = eval(permission)
        if (model != null) {
            when (getPermissionStatus(context = fragment.requireContext(), model.type)) {
                is PermissionStatus.Denied -> {
                    // Uses Fragment.requestPermissions, so the result reaches this fragment's
                    // onRequestPermissionsResult under the model's request code.
                    requestPermissionDenied(fragment, model.type, model.requestCode)
                }
                is PermissionStatus.Granted -> {}
                is PermissionStatus.Restricted -> {
                    requestPermissionRestricted(
                        fragment.parentFragmentManager,
                        model,
                        finishActivity,
                        showBorderlessButton
                    )
                }
            }
        }
    }

    /**
     * Same flow as the fragment overload, using the activity as the context and its
     * supportFragmentManager for the dialog.
     */
    fun performPermissionRequest(
        activityCompat: AppCompatActivity,
        permission: PermissionType,
        finishActivity: Boolean = true,
        showBorderlessButton: Boolean = true
    ) {
        val model: BlockDialogModel? = eval(permission)
        if (model != null) {
            when (getPermissionStatus(context = activityCompat, model.type)) {
                is PermissionStatus.Denied -> {
                    requestPermissionDenied(activityCompat, model.type, model.requestCode)
                }
                is PermissionStatus.Granted -> {}
                is PermissionStatus.Restricted -> {
                    requestPermissionRestricted(
                        activityCompat.supportFragmentManager,
                        model,
                        finishActivity,
                        showBorderlessButton
                    )
                }
            }
        }
    }

    private fun requestPermissionDenied(
        fragment: Fragment,
        permission: String,
        requestCode: Int
    ) {
        fragment.requestPermissions(arrayOf(permission), requestCode)
    }

    private fun requestPermissionDenied(
        activity: AppCompatActivity,
        permission: String,
        requestCode: Int
    ) {
        // The result goes to the activity's onRequestPermissionsResult, for example with code 1000
        // for location.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(permission),
            requestCode
        )
    }

    /**
     * Only High priority opens the blocking dialog, which receives finishActivity and
     * showBorderlessButton. Low and None only show a toast with fixed text.
     */
    private fun requestPermissionRestricted(
        fragmentManager: FragmentManager,
        blockDialogModel: BlockDialogModel,
        finishActivity: Boolean,
        showBorderlessButton: Boolean = true
    ) {
        if (blockDialogModel.priority == PermissionPriority.High) {
            MSPermissionHandlerDialog.show(
                fragmentManager,
                finishActivity,
                blockDialogModel,
                showBorderlessButton
            )
        } else {
            toastMe("Permission denied.")
        }
    }

    private fun getPermissionStatus(
        context: Context,
        permission: String
    ): PermissionStatus {
        // Any result other than PERMISSION_GRANTED is classified by shouldShowPermissionRationale.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return shouldShowPermissionRationale(context, permission)
        } else {
            return PermissionStatus.Granted
        }
    }

    /**
     * A true rationale check means the user refused before, giving Restricted. Without a
     * rationale, location and unlisted permissions return Denied, so the system is asked again.
     * The camera returns Denied once, then Restricted on every later call.
     */
    private fun shouldShowPermissionRationale(context: Context, permission: String): PermissionStatus {
        return if ((context as AppCompatActivity).shouldShowRequestPermissionRationale(permission)) {
                PermissionStatus.Restricted
            } else {
                val sPref = context.getSharedPreferences("CREDENTIALS", Context.MODE_PRIVATE)

                when {
                    permission == Manifest.permission.ACCESS_FINE_LOCATION -> PermissionStatus.Denied
                    permission == Manifest.permission.CAMERA -> {
                        // The flag defaults to true, so the first camera check with no stored flag
                        // counts as the first one.
                        val isFirst = sPref.getBoolean("isCameraFirstRequest", true)
                        if (isFirst) {
                            // The flag is cleared before the request starts, so even an unanswered
                            // prompt makes the next check return Restricted.
                            sPref.edit().putBoolean("isCameraFirstRequest", false).apply()
                            PermissionStatus.Denied
                        } else {
                            PermissionStatus.Restricted
                        }
                    }
                    else -> PermissionStatus.Denied
                }
            }
    }


    /**
     * Maps a permission type to its manifest permission, texts, icon and request code. Returns
     * null for None, and for ImageLibrary past API 28.
     */
    private fun eval(permissionType: PermissionType): BlockDialogModel? {
        return when (permissionType) {
            is PermissionType.None -> {
                null
            }
            is PermissionType.Camera -> {
                // Request codes differ by type: camera 1, ImageLibrary 100, location 1000 and
                // notifications 1001. Callers match their results on these codes.
                createBlockDialogModel(
                    Manifest.permission.CAMERA,
                    string.id_115000,
                    string.id_115002,
                    drawable.ic_camera_alt_24px,
                    permissionType.priority,
                    1
                )
            }
            is PermissionType.Location -> {
                // A missing session or user counts as not professional, because null is not equal
                // to true. Professional users get different title and subtitle texts.
                val isProUser = DataManager.currentSession?.user?.professional == true
                createBlockDialogModel(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    if (isProUser) {
                        string.id_261000
                    } else {
                        string.id_105001
                    },
                    if (isProUser) {
                        string.id_261001
                    } else {
                        string.id_105006
                    },
                    drawable.ic_location_1,
                    permissionType.priority,
                    1000
                )
            }
            is PermissionType.Notifications -> {
                createBlockDialogModel(
                    Manifest.permission.POST_NOTIFICATIONS,
                    string.notification_permission_title,
                    string.notification_permission_description,
                    drawable.ic_notifications,
                    permissionType.priority,
                    1001
                )
            }

            is PermissionType.ImageLibrary -> {
                // The manifest asks write storage only up to API 28; later versions need none here.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) null else createBlockDialogModel(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    string.id_115000,
                    string.id_115002,
                    drawable.ic_camera_alt_24px,
                    permissionType.priority,
                    100
                )
            }
        }
    }

    /**
     * Packs its arguments into a BlockDialogModel. The manifest permission is stored as type,
     * which the status check and the request calls read back.
     */
    fun createBlockDialogModel(
        androidPermission: String,
        title: Int,
        subTitle: Int,
        image: Int,
        priority: PermissionPriority,
        requestCode: Int
    ): BlockDialogModel {
        return BlockDialogModel(
            type = androidPermission,
            title = title,
            subTitle = subTitle,
            image = image,
            priority = priority,
            requestCode = requestCode
        )
    }
}
