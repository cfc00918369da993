/*
 * Holds one meter's data along with its controller; typeNumber, typeName and eircNum stay mutable,
 * and approveDt defaults to empty.
 */
package com.belvitix.monitoring.eircMasterSettings.models

class EircMetersModel(
   val sn:String,
   var typeNumber:Int,
   var typeName:String,
   val vals:Float,
   val meterName:String,
   val meterId:Int,
   val input:Int,
   var eircNum:String,
   val approveDt: String? = "",
   val unit:String,
   val controller_sn: String,
   val controller_name: String
) {
}
