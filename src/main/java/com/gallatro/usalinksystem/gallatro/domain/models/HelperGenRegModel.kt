/*
 * Holds a mutable list of Ints, empty at the start, for a stack to restore.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

class HelperGenRegModel {
    var genRegStackToRestore: ArrayList<Int> = arrayListOf()
}
