/*
 * Exposes legacy medication formatting and mapping to other modules, mostly by handing the call to
 * mapper objects and passing along the injected resource manager. Two methods go through the
 * entity service. One searches the effectuations for a list of stock items and builds a map from
 * stock-item reference to medication DTO, requiring one effectuation per stock item and a
 * contained medication on it. The other finds the effectuation for a single stock item and marks
 * it stopped. In both paths, missing data ends the call with an exception rather than being
 * skipped.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.transition

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.CuraIntCatalogueMedication
import com.privivio.cura.kotlin.cura.model.CuraMedication
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.extensions.getOnlyElementOrNull
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationTransitionServiceAPI
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationResourceManager
import com.privivio.cura.kotlin.modules.legacymedicationmodule.catalogue.dto.LegacyCatalogueMedicationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.catalogue.mapper.CatalogueMedicationMapper
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyMedicationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.mapper.MedicationFormatter
import com.privivio.cura.kotlin.modules.legacymedicationmodule.mapper.MedicationMapper
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum

public class LegacyMedicationTransitionService(
    private val entityService: ICuraEntityService,
    private val resourceManager: LegacyMedicationResourceManager
) : ILegacyMedicationTransitionServiceAPI {
    public override fun formatAsDrugStrengthForm(medication: LegacyMedicationDTO): String =
        MedicationFormatter.formatAsDrugStrengthForm(medication, resourceManager)
    public override fun formatAsDrugIngredientStrengthForm(medication: LegacyMedicationDTO): String =
        MedicationFormatter.formatAsDrugIngredientStrengthForm(medication, resourceManager)
    public override fun toCatalogueMedicationDTO(medicationDTO: LegacyMedicationDTO): LegacyCatalogueMedicationDTO =
        CatalogueMedicationMapper.toCatalogueMedicationDTO(medicationDTO, resourceManager)
    public override fun toCatalogueMedicationDTO(intCatalogueMedication: CuraIntCatalogueMedication): LegacyCatalogueMedicationDTO =
        CatalogueMedicationMapper.toCatalogueMedicationDTO(intCatalogueMedication, resourceManager)
    public override fun toStockItemEffectuationEntity(medication: CuraMedication, stockItemId: Id): CuraMedicationEffectuation =
        MedicationMapper.toStockItemEffectuationEntity(medication, stockItemId)
    public override fun toMedicationEntity(medicationDTO: LegacyMedicationDTO): CuraMedication =
        MedicationMapper.toMedicationEntity(medicationDTO)
    /**
     * Stock items with no matching effectuation are simply absent from the result, because groupBy
     * only creates keys for entities the search returned.
     */
    @Throws(PlatformServiceException::class)
    public override fun getStockItemToMedicationDTOMap(stockItemIds: List<Id>): Map<IdReference, LegacyMedicationDTO> {
        // The search results are grouped by the referenced stock item. Any effectuation without a
        // stock-item reference aborts the whole call with PlatformServiceException, even if the
        // other effectuations are fine.
        return this.entityService.search(
            clazz = CuraMedicationEffectuation::class,
            searchArgument = SearchArgument().addCondition(
                CuraMedicationEffectuation.SP_MEDICATIONSTOCKITEM.hasAnyOfIds(stockItemIds)
            )
        )
            .groupBy {
                (it.medicationStockItem
                    ?: throw PlatformServiceException("Required value for field: medicationStockItem of type: ${Reference::class.simpleName} not found for resource: ${it.id}"))
                    .id.idReference
            }
            .mapValues {
                // When getOnlyElementOrNull yields null for a stock item's group, the call fails
                // with a plain Exception rather than PlatformServiceException. Callers catching
                // only the declared type will not catch it.
                val effectuation = it.value.getOnlyElementOrNull()
                    ?: throw Exception("Required value for field Stock item should have exactly one effectuation of type: ${CuraMedicationEffectuation::class.simpleName} not found.")
                // The medication must be embedded as a contained resource on the effectuation. The
                // cast to CuraMedication throws ClassCastException if the contained resource is of
                // another type.
                MedicationMapper.toMedicationDTO(
                    (effectuation.medication.containedResource
                        ?: throw PlatformServiceException("Required value for field: medication of type: ${CuraMedication::class.simpleName} not found for resource: ${effectuation.id}")) as CuraMedication
                )
            }
    }
    /**
     * This looks up a single stock-item id. When getOnlyElementOrNull yields null, it throws
     * PlatformServiceException naming that id.
     */
    @Throws(PlatformServiceException::class)
    public override fun setEffectuationAsDiscontinued(stockItemId: Id) =
        this.entityService.search(
            clazz = CuraMedicationEffectuation::class,
            searchArgument = SearchArgument().addCondition(
                CuraMedicationEffectuation.SP_MEDICATIONSTOCKITEM.hasId(stockItemId)
            )
        )
            .getOnlyElementOrNull()
            .let {
                (it ?: throw PlatformServiceException("Required value for field: Stock item should have exactly one effectuation of type: ${CuraMedicationEffectuation::class.simpleName} not found for resource: $stockItemId")).apply {
                    // The status is changed on the effectuation returned by the search, and apply
                    // hands that same object back as the result. The shown code makes no save
                    // call.
                    this.status = MedicationDispenseStatusEnum.STOPPED
                }
            }
}
