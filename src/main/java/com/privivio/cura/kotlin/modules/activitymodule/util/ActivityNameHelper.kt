/*
 * Derives display names for granted procedure requests: the first coding display of the request
 * code, followed by the service variant text in parentheses when that text is set, plus a
 * citizen-facing name that falls back to this derived name.
 */
package com.privivio.cura.kotlin.modules.activitymodule.util

import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest

class ActivityNameHelper {
    companion object {
        fun getName(procedureRequest: CuraGrantedProcedureRequest): String {
            var name = procedureRequest.code.coding?.firstOrNull()?.display
            val serviceVariant = procedureRequest.serviceVariant
            if (serviceVariant?.text != null) {
                name += " (" + serviceVariant.text + ")"
            }
            return name ?: ""
        }

        fun getCitizenFacedName(procedureRequest: CuraGrantedProcedureRequest): String {
            return procedureRequest.citizenFacedName ?: getName(procedureRequest)
        }
    }
}
