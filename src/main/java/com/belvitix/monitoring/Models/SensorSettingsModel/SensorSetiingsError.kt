/*
 * Gson reads one error entry of the settings response into this class: a name and message, plus
 * optional lists of messages for single fields.
 */
package com.belvitix.monitoring.Models.SensorSettingsModel

import com.google.gson.annotations.SerializedName

data class SensorSetiingsError(
    @SerializedName("name")
    val name: String,
    @SerializedName("msg")
    val msg: String,

 @SerializedName("sn")
 val sn: List<String>? = null,
 @SerializedName("log")
 val log: List<String>? = null,
@SerializedName("send")
 val send: List<String>? = null,
@SerializedName("check_hours")
val check_hours: List<String>? = null,
@SerializedName("vol")
val vol: List<String>? = null,
@SerializedName("scan")
val scan: List<String>? = null // مقدار پیش فرض
)
