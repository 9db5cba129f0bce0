/*
 * Holds an organization's external contact point: free-text office hours and a required telephone
 * contact point. Its companion implements EntityCompanion and supplies the FHIR profile URL, name
 * and id.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion

import kotlinx.serialization.Serializable

/**
 * <p>
 * Extension to associate a contact point to an Organization
 * </p>
 */
@Serializable
data class ExternalContactPoint(
  override var id: String? = null,
    var officeHours: String,
    var telephoneNumber: CuraContactPoint,
) : BasicElement {

  companion object : EntityCompanion {
    override val fhirProfile: String = "http://curafhir.dk/x/CuraOrganization/externalContactPoint"
    override val fhirName: String = "externalContactPoint"
    override val fhirId: String = "externalContactPoint"
  }

}
