/*
 * Keeps a subclass-supplied view binding for the fragment. onCreateView creates it and returns its
 * root, and onDestroy or onDetach clears it again.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Use this base fragment when you need viewBinding in your project
 */
abstract class BaseFragmentBinding<T : ViewBinding> : BaseFragment() {

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    private var _binding: T? = null

    /**
     * Reading this before onCreateView or after it has been cleared throws a NullPointerException.
     */
    protected val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        _binding = null
    }
}
