/*
 * Holds one MSStepView step: its lookup identifier, current status and caption, plus optional
 * per-status icons that replace the built-in defaults.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile

import android.graphics.Bitmap

data class StepModel(
    val stringIdentifier: String,
    var status: StepStatus,
    var imageInactive: Bitmap? = null,
    var imageActive: Bitmap? = null,
    var imageWarning: Bitmap? = null,
    var imageError: Bitmap? = null,
    var text: String
)
