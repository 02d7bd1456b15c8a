/*
 * Derives a Matrix's scale factor from its values, which are copied into one shared file-level
 * buffer.
 */
package com.gallatro.usalinksystem.gallatro.utils

import android.graphics.Matrix
import kotlin.math.pow
import kotlin.math.sqrt

const val MATRIX_VALUES_COUNT = 9

private val mMatrixValues = FloatArray(MATRIX_VALUES_COUNT)


/**
 * This is the length of the first column: for example, MSCALE_X 3 and MSKEW_Y 4 give 5.
 */
fun Matrix.getMatrixScale() =
    sqrt(
    (getMatrixValue(Matrix.MSCALE_X)) .toDouble().pow(2.0)
            + (getMatrixValue(Matrix.MSKEW_Y)) .toDouble().pow(2.0)
).toFloat()

private fun Matrix.getMatrixValue(valueIndex: Int): Float {
    getValues(mMatrixValues)
    return mMatrixValues[valueIndex]
}
