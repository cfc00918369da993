/*
 * Declares an empty class with no members, state or behavior.
 */
package com.belvitix.monitoring.eircMasterSettings.utils

class EircUtilits {
}
