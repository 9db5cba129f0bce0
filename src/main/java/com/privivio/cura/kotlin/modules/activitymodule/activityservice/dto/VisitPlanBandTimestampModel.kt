/*
 * Names which of two timestamp models a visit plan band uses.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

enum class VisitPlanBandTimestampModel{
    NEW_MODEL,
    OLD_MODEL
}
