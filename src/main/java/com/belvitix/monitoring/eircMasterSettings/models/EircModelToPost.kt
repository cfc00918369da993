/*
 * Holds sn, meter name and id, a mutable eircNum, and optional approveDt.
 */
package com.belvitix.monitoring.eircMasterSettings.models

class EircModelToPost(
   val sn:String,
   val meterName:String,
   val meterId:Int,
   var eircNum: String,
   val approveDt: String? = "",
) {
}
