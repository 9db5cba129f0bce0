/*
 * Enum with two status values, ALL and OPEN.
 */
package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

enum class PathwayStatus {
    ALL, OPEN
}
