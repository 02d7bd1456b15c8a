/*
 * Subclasses supply their binding through getViewBinding. onCreateView stores that binding and
 * returns its root, and onDestroyView drops it, so the binding exists only between those two
 * calls. The view model is scoped to the appt_single navigation graph, so it lives as long as that
 * graph stays on the back stack, whichever dialog or screen reads it.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBinding
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.appointments.view_model.AppointmentItemViewModel

/**
 * A full-screen dialog of the single-appointment graph: it shares the appointment's view model
 * with the appointment screen.
 */
abstract class BaseAppointmentModuleDialogFragment<T : ViewBinding> : DialogFragment() {

    val viewModel: AppointmentItemViewModel by navGraphViewModels(R.id.appt_single)

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    private var _binding: T? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because it unwraps _binding with
     * !!.
     */
    protected val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
