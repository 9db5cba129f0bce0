package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Annotation
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.UriCondition
import com.privivio.cura.kotlin.valuesets.dstu2.DeviceStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Serializable data class, so equals, hashCode and copy cover every constructor property,
 * including meta. Two devices with the same id but different meta are not equal. Because the
 * properties are var, changing one after the device is placed in a hash-based collection makes it
 * unfindable there. Only type has no default and must always be supplied; every other field may be
 * null when absent.
 */
@Serializable
data class CuraDevice(
    override var id: Id = Id.create(fhirName),

     var type: CodeableConcept,
     var contact: List<CuraContactPoint>? = null,
     var expiry: LocalDateTime? = null,
     var location: Reference<CuraLocation>? = null,
     var lotNumber: String? = null,
     var manufactureDate: LocalDateTime? = null,
     var manufacturer: String? = null,
     var model: String? = null,
     var name: String? = null,
     var note: List<Annotation>? = null,
     var owner: Reference<CuraOrganization>? = null,
     var status: DeviceStatusEnum? = null,
     var udi: String? = null,
     var url: Uri? = null,
     var version: String? = null,
    override var meta: MetaInformation? = null,
) : CuraEntity {

    /**
     * Overrides only to delegate to the CuraEntity default, so the timestamp rules stay those of
     * the interface; changing the body here changes them for devices alone.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() {
            return super.clientCreateOrServerCreateTimestamp
        }

    /**
     * Delegates to the CuraEntity default like the create timestamp above, so devices keep the
     * interface's update timestamp rules.
     */
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() {
            return super.clientUpdateOrServerUpdatedTimestamp
        }

    /**
     * Returns the reference for this entity
     */
    val reference: Reference<CuraDevice>get() = Reference(id)


    /**
     * Search and include parameters are getters, so each access builds a new condition object, and
     * changing one returned instance never affects another caller or a later access.
     */
    companion object :EntityCompanion {

        /** Search parameter: name */
        val SP_NAME:StringCondition get() = StringCondition("name")

        /** Search parameter: owner
        Description Shared with FHIR:
        The organization responsible for the device */
        val SP_OWNER:ReferenceCondition get() = ReferenceCondition("owner")

        /** Search parameter: type
        Description Shared with FHIR:
        The type of the device */
        val SP2_TYPE:TokenCondition get() = TokenCondition("type")

        /** Search parameter: note */
        val SP2_NOTE:TokenCondition get() = TokenCondition("note")

        /** Search parameter: status
        Description Shared with FHIR:
        The status of the device */
        val SP2_STATUS:TokenCondition get() = TokenCondition("status")

        /** Search parameter: manufacturer
        Description Shared with FHIR:
        The manufacturer of the device */
        val SP2_MANUFACTURER:StringCondition get() = StringCondition("manufacturer")

        /** Search parameter: model
        Description Shared with FHIR:
        The model of the device */
        val SP2_MODEL:StringCondition get() = StringCondition("model")

        /** Search parameter: version
        Description Shared with FHIR:
        The version of the device (eg. hardware or software version) */
        val SP2_VERSION:StringCondition get() = StringCondition("version")

        /** Search parameter: manufactureDate
        Description Shared with FHIR:
        The manufacture date of the device */
        val SP2_MANUFACTUREDATE:DateTimeCondition get() = DateTimeCondition("manufactureDate")

        /** Search parameter: expiry
        Description Shared with FHIR:
        The expiry date of the device */
        val SP2_EXPIRY:DateTimeCondition get() = DateTimeCondition("expiry")

        /** Search parameter: udi
        Description Shared with FHIR:
        Unique Device Identifier */
        val SP2_UDI:StringCondition get() = StringCondition("udi")

        /** Search parameter: lotNumber
        Description Shared with FHIR:
        Lot number of manufacture */
        val SP2_LOTNUMBER:StringCondition get() = StringCondition("lotNumber")

        /** Search parameter: location
        Description Shared with FHIR:
        Where the resource is found */
        val SP2_LOCATION:ReferenceCondition get() = ReferenceCondition("location")

        /** Search parameter: contact
        Description Shared with FHIR:
        Details for human/organization for support */
        val SP2_CONTACT:TokenCondition get() = TokenCondition("contact")

        /** Search parameter: url
        Description Shared with FHIR:
        Network address to contact device */
        val SP2_URL:UriCondition get() = UriCondition("url")

        /** Search parameter: identifier
        Description Shared with FHIR:
        The identifier of the resource */
        val SP2_IDENTIFIER:TokenCondition get() = TokenCondition("identifier")

        /** Search parameter: patient
        Description Shared with FHIR:
        Patient information, if the resource is affixed to a person */
        val SP2_PATIENT:ReferenceCondition get() = ReferenceCondition("patient")


        /**
         * Include parameter: owner
         * Shared with FHIR: Organization who owns the resource
         */
        val INCLUDE_OWNER:SearchInclude get() = SearchInclude("Device:owner")

        /**
         * Include parameter: location
         * Shared with FHIR: Where the device is found
         */
        val INCLUDE_LOCATION:SearchInclude get() = SearchInclude("Device:location")


        // FHIR resource type name. It is used by the default id factory and as the "Device:"
        // prefix in the include parameters, so these strings must stay in step when it changes.
        override val fhirName: String = "Device"
        // Identifies this model type on its own, apart from the FHIR resource name above, so
        // several model classes can map to the same FHIR "Device" type.
        override val fhirId: String = "CuraDevice"

        // Profile URI that instances of this class claim to conform to; it stays fixed for every
        // instance.
        override val fhirProfile: String = "http://curafhir.dk/p/CuraDevice"

    }
}
