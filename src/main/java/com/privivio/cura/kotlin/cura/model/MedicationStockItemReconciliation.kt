/*
 * Models one medication stock reconciliation as a serializable entity. It records the old and new
 * stock levels, the stock item, the practitioner and the date, and is stored under the generic
 * "Basic" resource name with a fixed code marking its kind. The companion supplies the profile,
 * name and id that the entity layer reads, and builds search conditions and includes from
 * parameter names.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The default id is created from the companion's fhirName. The default code gives these Basic
 * resources their reconciliation coding, so that value should be kept when constructing. Both
 * stock levels are required, and nothing here checks them against each other.
 */
@Serializable
data class MedicationStockItemReconciliation(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(
        coding = listOf(
            Coding(
                system = Uri("http://curafhir.dk/p"),
                code = "MedicationStockItemReconciliation",
            ),
        ),
    ),
    var medicationStockItem: Reference<MedicationStockItem>,
    var newStockLevel: Quantity,
    var oldStockLevel: Quantity,
    var practitioner: Reference<CuraPractitioner>,
    var reconciliationDate: LocalDateTime,
    var remark: String? = null,
    override var meta: MetaInformation? = null,
) : CuraEntity {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/MedicationStockItemReconciliation"
        /**
         * The include strings below start with this same name, so they must change together with
         * it.
         */
        override val fhirName = "Basic"
        override val fhirId = "MedicationStockItemReconciliation"

        /**
         * Each access to these getters returns a new condition object, not a shared instance.
         */
        val SP_MEDICATIONSTOCKITEM get() = ReferenceCondition("medicationStockItem")

        val SP_RECONCILIATIONDATE get() = DateTimeCondition("reconciliationDate")

        val SP_PRACTITIONER get() = ReferenceCondition("practitioner")

        val SP2_OLDSTOCKLEVEL get() = TokenCondition("oldStockLevel")

        val SP2_NEWSTOCKLEVEL get() = TokenCondition("newStockLevel")

        val SP2_REMARK get() = StringCondition("remark")

        val SP2_CODE get() = StringCondition("code")

        val SP2_IDENTIFIER get() = TokenCondition("identifier")

        val SP2_SUBJECT get() = ReferenceCondition("subject")

        val SP2_AUTHOR get() = ReferenceCondition("author")

        val SP2_CREATED get() = DateTimeCondition("created")

        /**
         * The include path has the form "<fhirName>:<field>".
         */
        val INCLUDE_MEDICATIONSTOCKITEM get() = SearchInclude("Basic:medicationStockItem")

        val INCLUDE_PRACTITIONER get() = SearchInclude("Basic:practitioner")
    }

    /**
     * This is rebuilt from the current id on each read, so it follows any reassignment of the
     * mutable id.
     */
    val reference: Reference<MedicationStockItemReconciliation>
        get() = Reference(id)
}
