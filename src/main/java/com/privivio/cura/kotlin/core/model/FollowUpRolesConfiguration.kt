/*
 * Holds a serializable set of allowed follow-up practitioner and user roles plus a no-follow-up
 * flag, with a companion object supplying the FHIR profile, name and id.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a missing value stays distinct from an empty
 * list or false.
 */
@Serializable
data class FollowUpRolesConfiguration(
  override var id: String? = null,
  var allowedFollowUpPractitionerRoles: List<AllowedFollowUpPractitionerRoles>? = null,
  var allowedFollowUpUserRoles: List<CuraUserRole>? = null,
  var noFollowUpRoles: Boolean? = null
) : BasicElement {
  companion object : EntityCompanion {
    override val fhirProfile = "http://curafhir.dk/x/followUpRolesConfiguration"
    override val fhirName = "followUpRolesConfiguration"
    /**
     * fhirName and fhirId carry the same string.
     */
    override val fhirId = "followUpRolesConfiguration"
  }

}
