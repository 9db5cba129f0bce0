/*
 * Models a service account as a serializable core entity that is carried as a FHIR "Device"
 * resource with its own profile. The data class holds the account's fields, and its companion
 * supplies the FHIR names and a set of typed search conditions plus one include. Each condition is
 * built by name on demand. A typed reference to an instance is derived from its current id.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.UriCondition
import com.privivio.cura.kotlin.valuesets.dstu2.DeviceStatusEnum
import kotlinx.serialization.Serializable
import com.privivio.cura.kotlin.basictypes.types.Uri

@Serializable
data class ServiceAccount(
    override var id: Id= Id.create(fhirName),

    var displayName: String,

    var external: Boolean,

    var identifier: Identifier,

    var status: DeviceStatusEnum,

    val type: CodeableConcept = CodeableConcept(coding = listOf(Coding(code = "1", system = Uri("http://curafhir.dk/vs/cura-software-device")))),

    var securityCompartment: List<Coding>?=null,

    var securityRole: List<Reference<CuraSecurityRole>>?=null,

    override var meta: MetaInformation? = null,
) : CoreEntity {
    companion object : EntityCompanion{

        override val fhirProfile: String="http://curafhir.dk/p/ServiceAccount"
        override val fhirName="Device"
        override val fhirId="ServiceAccount"
        /**
         * Each condition is a getter, so every access builds a new condition object from the
         * parameter name string.
         */
        val SP_IDENTIFIER get()=TokenCondition("identifier")
        val SP_EXTERNAL get()=BooleanCondition("external")
        val SP2_DISPLAYNAME get()=StringCondition("displayName")
        val SP2_SECURITYCOMPARTMENT get()=TokenCondition("securityCompartment")
        val SP2_SECURITYROLE get()=ReferenceCondition("securityRole")
        val SP2_TYPE get()=TokenCondition("type")
        val SP2_STATUS get()=TokenCondition("status")
        val SP2_NOTE get()=TokenCondition("note")
        val SP2_MANUFACTURER get()=StringCondition("manufacturer")
        val SP2_MODEL get()=StringCondition("model")
        val SP2_VERSION get()=StringCondition("version")
        val SP2_MANUFACTUREDATE get()=DateTimeCondition("manufactureDate")
        val SP2_EXPIRY get()=DateTimeCondition("expiry")
        val SP2_UDI get()=StringCondition("udi")
        val SP2_LOTNUMBER get()=StringCondition("lotNumber")
        val SP2_OWNER get()=ReferenceCondition("owner")
        val SP2_LOCATION get()=ReferenceCondition("location")
        val SP2_PATIENT get()=ReferenceCondition("patient")
        val SP2_CONTACT get()=TokenCondition("contact")
        val SP2_URL get()=UriCondition("url")
        /**
         * The include names the resource by fhirName, "Device", followed by the securityRole
         * parameter.
         */
        val INCLUDE_SECURITYROLE get()=SearchInclude("Device:securityRole")
    }
    /**
     * Built on each read from the current id, so reassigning id changes any reference taken
     * afterwards.
     */
    val reference: Reference<ServiceAccount>
        get() {
            return Reference(this.id)
        }
}
