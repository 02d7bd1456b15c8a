package com.gallatro.usalinksystem.gallatro.domain.models

//region size
const val MAX_QUANTITY_PER_REQUEST = 10
/**
 * Checked elsewhere against the cart totals; 10 is the per-request quantity limit and 5000 the
 * total limit.
 */
const val MAX_TOTAL_PER_REQUEST = 5000
//endregion size
