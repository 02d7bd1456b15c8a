package com.gallatro.usalinksystem.gallatro.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts an activity for a result and hands back the request code it was launched with (the
 * "requestCode" extra that ActivityResultLauncher.launch(intent, requestCode) puts on the intent).
 */
class MSStartActivityForResult : ActivityResultContract<Intent, MSActivityResult>() {
    companion object {
        private var requestCode = -1
    }

    override fun createIntent(context: Context, input: Intent): Intent {
        requestCode = input.getIntExtra("requestCode", -1)
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MSActivityResult =
        MSActivityResult(resultCode, requestCode, intent)
}
