package com.gallatro.usalinksystem.gallatro.browse

import android.widget.Filter
import org.robolectric.annotation.Implements

/**
 * Lets android.widget.Filter run as on a device: Robolectric's own shadow filters on the calling (main) thread,
 * where the Places lookups of the address suggestions (Tasks.await) refuse to run; the platform filters on a worker
 * thread and publishes on the main one.
 */
@Implements(Filter::class)
class WorkerThreadFilter
