/*
 * Describes an aid purchase from a supplier as a serializable data class that is stored as a FHIR
 * SupplyRequest resource. Its companion supplies the FHIR resource name, profile and id, plus the
 * objects that search code uses to filter and include such records. A new instance gets its id
 * from Id.create with the companion's fhirName, so fresh ids are made for the SupplyRequest
 * resource type. Other entities point to an instance through its reference property.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.depot.valuesets.AidPurchaseOrderStatus
import com.privivio.cura.kotlin.valuesets.dstu2.SupplyRequestStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * A supply request is represented as an aid purchase request. It records something ordered
 * from a supplier.
 *
 * Mapping FHIR SupplyRequest
 */
@Serializable
data class AidPurchaseRequest(
    override var id: Id = Id.create(fhirName),
    var identifier : Identifier,
    var orderedItem : Reference<AidKind>,
    var purchaseOrderStatus: AidPurchaseOrderStatus,
    var purchaseQuantity: Int,
    var receivedQuantity: Int,
    var supplier: Reference<AidSupplier>,
    var adjustmentDescription: String? = null,
    var comment: String? = null,
    var date: LocalDateTime? = null,
    var expectedDeliveryDate: LocalDate? = null,
    var purchaseFor: Reference<AidDeliveryTask>? = null,
    var receptionDate: LocalDate? = null,
    var status: SupplyRequestStatusEnum? = null,
    var stockDate: LocalDate? = null,
    override var meta: MetaInformation? = null
) : DepotEntity {
    /**
     * fhirName is the resource type used for new ids, while fhirId carries the class's own name,
     * so the two differ here.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/p/AidPurchaseRequest"
        override val fhirName: String
            get() = "SupplyRequest"
        override val fhirId: String
            get() = "AidPurchaseRequest"

        /**
         * Each condition is a getter, not a stored value, so every read builds a new condition
         * object for the named search parameter.
         */
        val SP_IDENTIFIER get() = TokenCondition("identifier")
        val SP_ORDEREDITEM get() = ReferenceCondition("orderedItem")
        val SP_PURCHASEORDERSTATUS get() = TokenCondition("purchaseOrderStatus")
        val SP_PURCHASEFOR get() = ReferenceCondition("purchaseFor")

        val SP2_EXPECTEDDELIVERYDATE get() = DateTimeCondition("expectedDeliveryDate")
        val SP2_COMMENT get() = StringCondition("comment")
        /**
         * Both purchased and received counts are searched with token conditions, not with a
         * numeric condition type.
         */
        val SP2_PURCHASEQUANTITY get() = TokenCondition("purchaseQuantity")
        val SP2_RECEIVEDQUANTITY get() = TokenCondition("receivedQuantity")
        val SP2_ADJUSTMENTDESCRIPTION get()= StringCondition("adjustmentDescription")
        val SP2_RECEPTIONDATE get() = DateTimeCondition("receptionDate")
        val SP2_STOCKDATE get() = DateTimeCondition("stockDate")
        val SP2_DATE get() = DateTimeCondition("date")
        val SP2_STATUS get()= TokenCondition("status")
        val SP2_SUPPLIER get() = ReferenceCondition("supplier")

        /**
         * None of these parameter names matches a property declared in this class.
         */
        val SP2_PATIENT: ReferenceCondition get() = ReferenceCondition("patient")
        val SP2_SOURCE: ReferenceCondition get() = ReferenceCondition("source")
        val SP2_KIND: StringCondition get() = StringCondition("kind")
        val SP2_REASON: StringCondition get() = StringCondition("reason")
        val SP2_WHEN: TokenCondition get() = TokenCondition("when")

        /**
         * Each include name takes the form resource:parameter with SupplyRequest as its prefix,
         * the same value fhirName returns.
         */
        val INCLUDE_PURCHASEFOR: SearchInclude get() = SearchInclude("SupplyRequest:purchaseFor")
        val INCLUDE_ORDEREDITEM: SearchInclude get() = SearchInclude("SupplyRequest:orderedItem")
        val INCLUDE_SUPPLIER: SearchInclude get() = SearchInclude("SupplyRequest:supplier")
    }

    /**
     * The reference is built from the current id on each read, so once id is reassigned it points
     * to the new id.
     */
    val reference get() = Reference<AidPurchaseRequest>(id)
}
