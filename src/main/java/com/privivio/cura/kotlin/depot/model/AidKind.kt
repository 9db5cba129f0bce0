/*
 * A serializable aid-kind entity that is stored under the FHIR resource name "Device" with its own
 * profile URL. Its companion supplies the profile, name and id strings along with typed search
 * conditions and includes for querying. The timestamp overrides defer to the DepotEntity defaults,
 * and `reference` wraps the current id so other entities can point at this one.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraTimestamp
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
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AidKind(
    override var id: Id = Id.create(fhirName),
    var aidConfiguration: AidConfiguration,
    var identifier: Identifier,
    var type: CodeableConcept,
    var aidSupplierData: List<AidSupplierData>? = null,
    @SerialName("meta")
    override var meta: MetaInformation? = null,
) : DepotEntity {
    /**
     * The companion holds the profile, resource name and id strings for the entity, and it also
     * provides the search helpers below.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/AidKind"
        override val fhirName: String = "Device"
        override val fhirId: String = "AidKind"

        /**
         * Each condition is a getter, so every access builds a new condition object around its
         * field path.
         */
        val SP_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
        /**
         * A dotted path such as "type.text" targets a field nested inside the `type` concept.
         */
        val SP_TYPE_TEXT: StringCondition get() = StringCondition("type.text")
        val SP_TYPE_CODING_DISPLAY: TokenCondition get() = TokenCondition("type.coding.display")
        val SP2_AIDSUPPLIERDATA: TokenCondition get() = TokenCondition("aidSupplierData")
        val SP2_AIDCONFIGURATION: TokenCondition get() = TokenCondition("aidConfiguration")
        val SP2_TYPE: TokenCondition get() = TokenCondition("type")
        val SP2_NOTE: TokenCondition get() = TokenCondition("note")
        val SP2_STATUS: TokenCondition get() = TokenCondition("status")
        val SP2_MANUFACTURER: StringCondition get() = StringCondition("manufacturer")
        val SP2_MODEL: StringCondition get() = StringCondition("model")
        val SP2_VERSION: StringCondition get() = StringCondition("version")
        /**
         * Date fields use DateTimeCondition, so they can be filtered by time rather than matched
         * as text.
         */
        val SP2_MANUFACTUREDATE: DateTimeCondition get() = DateTimeCondition("manufactureDate")
        val SP2_EXPIRY: DateTimeCondition get() = DateTimeCondition("expiry")
        val SP2_UDI: StringCondition get() = StringCondition("udi")
        val SP2_LOTNUMBER: StringCondition get() = StringCondition("lotNumber")
        val SP2_OWNER: ReferenceCondition get() = ReferenceCondition("owner")
        val SP2_LOCATION: ReferenceCondition get() = ReferenceCondition("location")
        val SP2_PATIENT: ReferenceCondition get() = ReferenceCondition("patient")
        val SP2_CONTACT: TokenCondition get() = TokenCondition("contact")
        val SP2_URL: UriCondition get() = UriCondition("url")
        /**
         * These paths point into entries of the `aidSupplierData` list, for example a supplier's
         * item number or contract flag.
         */
        val SP_AIDSUPPLIERDATA_SUPPLIERITEMNUMBER: StringCondition
            get() = StringCondition("aidSupplierData.supplierItemNumber")
        val SP_AIDSUPPLIERDATA_PRODUCTNAME: StringCondition
            get() = StringCondition("aidSupplierData.productName")
        val SP_AIDSUPPLIERDATA_HASSUPPLIERCONTRACT: BooleanCondition
            get() = BooleanCondition("aidSupplierData.hasSupplierContract")
        val SP_AIDSUPPLIERDATA_SUPPLIER: ReferenceCondition
            get() = ReferenceCondition("aidSupplierData.supplier")
        val SP_AIDSUPPLIERDATA_DISCONTINUEDDATE: DateTimeCondition
            get() = DateTimeCondition("aidSupplierData.discontinuedDate")
        /**
         * Include strings start with the resource name "Device" and are followed by a reference
         * path, so the referenced resources can be requested together with the results.
         */
        val INCLUDE_AIDSUPPLIERDATA_SUPPLIER: SearchInclude get() = SearchInclude("Device:aidSupplierData.supplier")
        val INCLUDE_AIDCONFIGURATION_RELATEDHMI: SearchInclude get() = SearchInclude("Device:aidConfiguration.relatedHmi")
    }

    /**
     * Both timestamp overrides delegate to the DepotEntity implementation through `super` and add
     * nothing of their own.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * The reference is rebuilt from `id` on every read, so it always follows the current id, even
     * after `id` is reassigned.
     */
    val reference: Reference<AidKind>
        get() = Reference(this.id)
}
