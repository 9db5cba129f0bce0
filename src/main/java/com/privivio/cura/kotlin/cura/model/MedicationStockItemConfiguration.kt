/*
 * Models how a medication is stocked: the catalogue code used to look it up, the minimum stock
 * level, the owning entity and the unit stock is counted in, held as a serializable CuraEntity.
 * The companion supplies the FHIR name and id that the constructor defaults for id and code draw
 * on. It also exposes search conditions and an include keyed to the property names. getReference
 * wraps the current id in a typed reference.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition

import kotlinx.serialization.Serializable

/**
 * When not passed in, id is created from fhirName ("Basic"), and code becomes one Coding whose
 * code is fhirId, which marks this Basic resource as a stock item configuration.
 */
@Serializable
data class MedicationStockItemConfiguration(
    override var id: Id = Id.create(fhirName),
    // Koden det bliver slået op på for at finde medicinspecs. Fx ATC kode, SKS kode 23456 fsv. Eller en lokal kode
    var catalogueMedicationCode: CodeableConcept,
    // Typen af entity man har med at gøre. Slå op i kodesystem
    val code: CodeableConcept = CodeableConcept(coding = listOf(Coding(system = Uri("http://curafhir.dk/p"), code = fhirId))),
    var minStockLevel : Quantity,
    var stockOwner : Reference<out Entity>,
    var stockUnit : Coding,

    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Besides meeting EntityCompanion, fhirName and fhirId are read by the constructor defaults.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/MedicationStockItemConfiguration"
        override val fhirName = "Basic"
        override val fhirId = "MedicationStockItemConfiguration"

        /**
         * Each getter builds a new condition on every access; its parameter name comes from the
         * property reference, e.g. "stockOwner", so renaming the property renames the search
         * parameter.
         */
        val SP_STOCKOWNER get() = ReferenceCondition(MedicationStockItemConfiguration::stockOwner.name)
        val SP_CATALOGUEMEDICATIONCODE get() = TokenCondition(MedicationStockItemConfiguration::catalogueMedicationCode.name)

        val SP2_MINSTOCKLEVEL get() = TokenCondition(MedicationStockItemConfiguration::minStockLevel.name)
        val SP2_STOCKUNIT get() = TokenCondition(MedicationStockItemConfiguration::stockUnit.name)

        val SP2_CODE get() = StringCondition(MedicationStockItemConfiguration::code.name)
        /**
         * These four use fixed names that are not derived from this class's properties.
         */
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_SUBJECT get() = ReferenceCondition("subject")
        val SP2_AUTHOR get() = ReferenceCondition("author")
        val SP2_CREATED get() = DateTimeCondition("created")
        /**
         * Expands to "Basic:stockOwner", asking a search to also return the entity stockOwner
         * points to.
         */
        val INCLUDE_STOCKOWNER get() = SearchInclude("${fhirName}:${MedicationStockItemConfiguration::stockOwner.name}")
    }

    /**
     * Uses the id held at call time; reassigning id afterwards does not change a reference already
     * returned.
     */
    fun getReference() : Reference<MedicationStockItemConfiguration> {
        return Reference(this.id)
    }
}
