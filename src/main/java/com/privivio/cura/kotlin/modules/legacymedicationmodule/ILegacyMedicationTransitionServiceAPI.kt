/*
 * Declares the mappings between legacy medication DTOs, catalogue DTOs and Cura medication
 * entities, plus effectuation lookups by stock item. Only the two calls that take stock item ids
 * declare PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.cura.model.CuraIntCatalogueMedication
import com.privivio.cura.kotlin.cura.model.CuraMedication
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.legacymedicationmodule.catalogue.dto.LegacyCatalogueMedicationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyMedicationDTO

/**
 * The legacy medication mappers and effectuation lookups that the medication module's stock
 * service builds on.
 */
interface ILegacyMedicationTransitionServiceAPI {
    fun formatAsDrugStrengthForm(medication: LegacyMedicationDTO): String

    fun formatAsDrugIngredientStrengthForm(medication: LegacyMedicationDTO): String

    /**
     * Overloaded: the catalogue DTO can be built from a legacy DTO or from a
     * CuraIntCatalogueMedication.
     */
    fun toCatalogueMedicationDTO(medicationDTO: LegacyMedicationDTO): LegacyCatalogueMedicationDTO

    fun toCatalogueMedicationDTO(intCatalogueMedication: CuraIntCatalogueMedication): LegacyCatalogueMedicationDTO

    /**
     * Needs the stock item id in addition to the medication entity.
     */
    fun toStockItemEffectuationEntity(medication: CuraMedication, stockItemId: Id): CuraMedicationEffectuation

    fun toMedicationEntity(medicationDTO: LegacyMedicationDTO): CuraMedication

    /**
     * The map is keyed by IdReference, although the input is a list of Id.
     */
    @Throws(PlatformServiceException::class)
    fun getStockItemToMedicationDTOMap(stockItemIds: List<Id>): Map<IdReference, LegacyMedicationDTO>

    /**
     * Takes only the stock item id and returns the resulting effectuation.
     */
    @Throws(PlatformServiceException::class)
    fun setEffectuationAsDiscontinued(stockItemId: Id): CuraMedicationEffectuation
}
