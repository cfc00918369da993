/*
 * Receives save progress or an error text.
 */
package com.belvitix.monitoring.eircMasterSettings.api

interface EircRequestCallback {
    fun onSuccess(finish: Boolean, progressPercent: Int)
    fun onError(text: String)
}
