/*
 * Base for the service-input steps. It holds the dialog delegate and the optional service being
 * edited, which factory methods inject before the fragment is shown, and forwards Next-button
 * calls to that delegate. It also looks up the InputMethodManager when the fragment is created.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment

abstract class BaseInputFragment: BaseFragment(), BaseInputDelegate {
    var serviceInput: ServiceInputModel? = null
    protected var serviceDialogInputDelegate: ServiceDialogInputDelegate? = null
    protected var inputManager: InputMethodManager? = null
    protected var serviceToEdit: ProRegServiceModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // as? leaves inputManager null rather than throwing on a cast failure.
        inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    /**
     * Has no effect while no delegate is set.
     */
    override fun setNextButtonInactive() {
        serviceDialogInputDelegate?.setNextButtonInactive()
    }

    override fun setNextButtonActive() {
        serviceDialogInputDelegate?.setNextButtonActive()
    }

    /**
     * Set before the view is created, since subclasses use it in onViewCreated.
     */
    fun setServiceDialogDelegate(serviceDialogInputDelegate: ServiceDialogInputDelegate) {
        this.serviceDialogInputDelegate = serviceDialogInputDelegate
    }

    fun setModelServiceToEdit(serviceToEdit: ProRegServiceModel? = null) {
        this.serviceToEdit = serviceToEdit
    }
}
