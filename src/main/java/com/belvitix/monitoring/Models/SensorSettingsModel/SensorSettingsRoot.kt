/*
 * Top-level settings response: Gson fills the controller data, the list of errors and a status
 * string.
 */
package com.belvitix.monitoring.Models.SensorSettingsModel

import com.google.gson.annotations.SerializedName

data class SensorSettingsRoot(
    @SerializedName("data")
    val data: ControllerData,
    @SerializedName("errors")
    val errors: List<SensorSetiingsError>,
    @SerializedName("status")
    val status: String
)
