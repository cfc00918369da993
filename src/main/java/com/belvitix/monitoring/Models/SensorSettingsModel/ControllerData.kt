/*
 * Gson maps one controller settings JSON object onto this immutable data class, reading each
 * property from the snake_case key named in its SerializedName annotation.
 */
package com.belvitix.monitoring.Models.SensorSettingsModel

import com.google.gson.annotations.SerializedName

data class ControllerData(
    @SerializedName("available_firmwares")
    val availableFirmwares: List<String>,
    @SerializedName("check_hours")
    val checkHours: Int,
    @SerializedName("lic_channels")
    val licChannels: Any? ,
    @SerializedName("log")
    val log: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("new_firmware")
    val newFirmware: String,
    @SerializedName("scan")
    val scan: Int,
    @SerializedName("send")
    val send: Int,
    @SerializedName("vol")
    val vol: Int
)
