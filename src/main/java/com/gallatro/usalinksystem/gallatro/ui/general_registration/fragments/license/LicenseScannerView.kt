/*
 * Abstract camera fragment shared by the licence scanner screens. In onAttach it keeps the host as
 * the registration listener, but only if the host implements GenRegFragmentChangeListener.
 * onCreate records the subclass destination id for restoring the registration stack. It also makes
 * a denied permission or a camera error finish the host activity. Each onResume asks again for
 * camera permission at high priority.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionPriority
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionType
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionsManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLicenseScannerBinding
import com.gallatro.usalinksystem.gallatro.ui.common.google_camera.CameraXFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.activities.GenRegFragmentChangeListener

abstract class LicenseScannerView : CameraXFragment() {

    /**
     * Cleared in onDestroy. Between onDestroy and the next onCreateView, reading binding throws.
     */
    private var _binding: FragmentLicenseScannerBinding? = null
    /**
     * Stays null when the host activity does not implement the listener, so every call on it is a
     * safe call.
     */
    var genRegFragmentChangedListener: GenRegFragmentChangeListener? = null

    val binding get() = _binding!!

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the settings screen or another app checks the
        // permission again.
        PermissionsManager.performPermissionRequest(
            this,
            PermissionType.Camera(PermissionPriority.High)
        )
        genRegFragmentChangedListener?.onFragmentChangedSetMenu(true, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass id is added to the restore stack each time onCreate runs, so getFragmentId
        // must not depend on view or argument state.
        DataManager.preRegUser.helperRequestModel().genRegStackToRestore.add(getFragmentId())
        // Both failure handlers close the whole registration activity rather than popping back to
        // the previous step.
        onPermissionDenied = {
            requireActivity().finish()
        }
        onCameraError = {
            requireActivity().finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GenRegFragmentChangeListener) {
            genRegFragmentChangedListener = context
        }
    }

    @IdRes
    abstract fun getFragmentId(): Int
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLicenseScannerBinding.inflate(inflater, container, false)
        return binding.root
    }
}
