/*
 * Holds an immutable type, identifier string, and integer readings count.
 */
package com.belvitix.monitoring.eircMasterSettings.models

class EircIdModel(
    val type:String,
    val eircId:String,
    val readings:Int
) {
}
