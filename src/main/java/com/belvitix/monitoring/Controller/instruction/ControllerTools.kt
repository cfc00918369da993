/*
 * Singleton holding shared, mutable controller values; each one starts null and stays null until
 * code assigns it.
 */
package com.belvitix.monitoring.Controller.instruction

import com.belvitix.monitoring.Models.SensorSettingsModel.ControllerData

object ControllerTools {
    var controllerSettings: ControllerData? = null
    var newFirmwareControllerUpdate: String? = null
    var snControllerUpdate: String? = null
}
