/*
 * Holds one medication stock record: its stock level and unit, owner, catalogue code,
 * configuration, and optional batch, description and expiry date. It is serializable with
 * kotlinx.serialization. It is stored under the generic FHIR Basic resource name, and its fixed
 * code marks it as this kind of record. The companion gives the data service the profile, resource
 * name and id, and builds the search conditions and include paths used to query these items.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * A new item gets an id created from the companion's fhirName, so it is typed as a Basic resource.
 * The code property is a val whose default fixed coding tells these records apart from other Basic
 * resources.
 */
@Serializable
data class MedicationStockItem(
    override var id: Id = Id.create(fhirName),
    var active: Boolean,
    var catalogueMedicationCode: CodeableConcept,
    val code: CodeableConcept = CodeableConcept(coding = listOf(Coding(code = "MedicationStockItem", system = Uri("http://curafhir.dk/p")))),
    var configuration: Reference<MedicationStockItemConfiguration>,
    var stockLevel: Quantity,
    var stockOwner: Reference<out Entity>,
    var stockUnit: Coding,
    var batchNumber: String? = null,
    var description: String? = null,
    var expirationDate: LocalDate? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {
    /**
     * The data service reads these three strings through EntityCompanion to map the class onto its
     * stored resource type.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/MedicationStockItem"
        override val fhirName: String = "Basic"
        override val fhirId: String = "MedicationStockItem"

        // Search Parameters
        val SP_STOCKOWNER: ReferenceCondition get() = ReferenceCondition(MedicationStockItem::stockOwner.name)
        /**
         * Each getter builds a new condition on every access. Its name comes from the property
         * reference, so renaming a field also renames the search parameter.
         */
        val SP_ACTIVE: BooleanCondition get() = BooleanCondition(MedicationStockItem::active.name)
        val SP_EXPIRATIONDATE: DateTimeCondition get() = DateTimeCondition(MedicationStockItem::expirationDate.name)
        val SP_CATALOGUEMEDICATIONCODE: TokenCondition get() = TokenCondition(MedicationStockItem::catalogueMedicationCode.name)
        val SP2_STOCKUNIT: TokenCondition get() = TokenCondition(MedicationStockItem::stockUnit.name)
        val SP2_STOCKLEVEL: TokenCondition get() = TokenCondition(MedicationStockItem::stockLevel.name)
        val SP2_BATCHNUMBER: StringCondition get() = StringCondition(MedicationStockItem::batchNumber.name)
        val SP2_DESCRIPTION: StringCondition get() = StringCondition(MedicationStockItem::description.name)
        val SP2_CONFIGURATION: ReferenceCondition get() = ReferenceCondition(MedicationStockItem::configuration.name)
        val SP2_CODE: StringCondition get() = StringCondition(MedicationStockItem::code.name)
        /**
         * These four parameters use literal names that no property of this class backs.
         */
        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
        val SP2_SUBJECT: ReferenceCondition get() = ReferenceCondition("subject")
        val SP2_AUTHOR: ReferenceCondition get() = ReferenceCondition("author")
        val SP2_CREATED: DateTimeCondition get() = DateTimeCondition("created")

        // Include Extensions
        val INCLUDE_CONFIGURATION: SearchInclude get() = SearchInclude("Basic:configuration")
        /**
         * The "Basic:" prefix matches fhirName, so searches can return the referenced stock owner
         * together with the items.
         */
        val INCLUDE_STOCKOWNER: SearchInclude get() = SearchInclude("Basic:stockOwner")
    }
    /**
     * This is computed on every access, so it always follows the current id even after the id is
     * reassigned.
     */
    val reference get () = Reference<MedicationStockItem>(id)
    /**
     * Forwards to the CuraEntity default implementation.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp
}
