/*
 * Carries only a location's name, which may be null and reassigned.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.location.dto

data class LocationDTO(var name: String?)
