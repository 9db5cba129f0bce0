/*
 * Manages a stock of medications for the logged-in organization: stock items, the configuration
 * they share, and reconciliation records of their stock levels. Each stock item points to a
 * configuration keyed by stock owner and catalogue medication code, and to exactly one medication
 * effectuation that holds the medication itself. Every change to a stock level goes through
 * reconcileMedicationStockItem, which saves the new level and a reconciliation entity in one
 * transaction. Overview rows join stock items with their medication and their latest
 * reconciliation from the last three months. The organization and practitioner come from the user
 * context, and calls that need them throw when it is absent.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.medicationstock

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.cura.model.CuraMedication
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.cura.model.MedicationStockItem
import com.privivio.cura.kotlin.cura.model.MedicationStockItemConfiguration
import com.privivio.cura.kotlin.cura.model.MedicationStockItemReconciliation
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.extensions.toRefernece
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.libraries.extensions.add
import com.privivio.cura.kotlin.libraries.extensions.addDays
import com.privivio.cura.kotlin.libraries.extensions.getOnlyElementOrNull
import com.privivio.cura.kotlin.modules.medicationmodule.IMedicationStockServiceAPI
import com.privivio.cura.kotlin.modules.medicationmodule.MedicationResourceManager
import com.privivio.cura.kotlin.modules.medicationmodule.dto.DKMACodeSystems
import com.privivio.cura.kotlin.modules.medicationmodule.dto.MedicationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.mapper.MedicationMapper.Companion.toMedicationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.mapper.MedicationMapper.Companion.toMedicationEntity
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.dto.MedicationStockItemConfigurationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.dto.MedicationStockItemDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.dto.MedicationStockItemOverviewFilterDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.dto.MedicationStockItemOverviewRowDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.dto.MedicationStockItemReconciliationCreateDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.dto.MedicationStockItemReconciliationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.dto.MedicationStockItemReconciliationFilterDTO
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.mapper.MedicationStockItemConfigurationMapper
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.mapper.MedicationStockItemMapper
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.mapper.MedicationStockItemOverviewRowMapper.Companion.toStockItemOverviewRowDTOs
import com.privivio.cura.kotlin.modules.medicationmodule.medicationstock.mapper.MedicationStockItemReconciliationMapper
import com.privivio.cura.kotlin.modules.organizationmodule.IPractitionerServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum
import com.privivio.cura.kotlin.basictypes.types.idReference
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime

/**
 * The user context is nullable; every method that reads the organization or practitioner throws a
 * plain Exception when it is null, and a PlatformServiceException when the needed reference is
 * missing.
 */
class MedicationStockService(
    private val entityService: ICuraEntityService,
    private val practitionerService: IPractitionerServiceAPI,
    private val multiplatformUserContext: IMultiplatformUserContext?,
    private val resourceManager: MedicationResourceManager,
    private val timestampService: ITimestampServiceAPI
): IMedicationStockServiceAPI {
    /**
     * Resolves the versionless organization id from the login context, then looks up the
     * configuration for that owner and code; returns null when no configuration matches.
     */
    override fun getMedicationStockItemConfigurationForCurrentOrganization(catalogueMedicationCode: String): MedicationStockItemConfigurationDTO? {
        val organizationId = (multiplatformUserContext ?: throw Exception("Required value for field multiplatformUserContextNotSet of type: ${IMultiplatformUserContext::class.simpleName} not found."))
            .kotlinLoginOrganizationIdReference?.asVersionlessId() ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}")
        return getMedicationStockItemConfiguration(catalogueMedicationCode, organizationId)?.let {
            MedicationStockItemConfigurationMapper.toMedicationStockItemConfigurationDTO(it)
        }
    }

    /**
     * The configuration include is requested so that resolvedResource is filled; without it the
     * configuration check below would throw.
     */
    override fun getMedicationStockItem(itemId: Id): MedicationStockItemDTO {
        val stockItem = entityService.read(MedicationStockItem::class, itemId, listOf(MedicationStockItem.INCLUDE_CONFIGURATION))
        val clientTimestamps = timestampService.getClientTimestamps(stockItem)
        val configuration = (stockItem.configuration.resolvedResource
            ?: throw PlatformServiceException("Required value for field: MedicationStockItem configuration resource not found of type: ${MedicationStockItemConfiguration::class.simpleName} not found for resource: ${stockItem.id}")) as MedicationStockItemConfiguration
        // The map is keyed by the stock item's reference, so a stock item with no effectuation, or
        // with an effectuation whose medication is not contained, fails here or inside the map
        // builder.
        val medicationDTO = getStockItemToMedicationDTOMap(listOf(stockItem))[stockItem.id.idReference]
            ?: throw PlatformServiceException("Required value for field: Stock item should have exactly one effectuation of type: ${MedicationDTO::class.simpleName} not found for resource: ${stockItem.id}")
        return MedicationStockItemMapper.toMedicationStockItemDTO(stockItem, clientTimestamps, medicationDTO, configuration, resourceManager)
    }

    /**
     * Builds the configuration change, the stock item and its effectuation in one
     * EntityTransaction and saves them with a single call, so they are stored together or not at
     * all.
     */
    override fun createMedicationStockItemForCurrentOrganization(medicationStockItemDTO: MedicationStockItemDTO): Id {
        val entityTransaction = EntityTransaction()
        val stockOwner = Reference<Entity>(
            (multiplatformUserContext ?: throw Exception("Required value for field multiplatformUserContextNotSet of type: ${IMultiplatformUserContext::class.simpleName} not found."))
                .kotlinLoginOrganizationIdReference?.asVersionlessId()
                ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}")
        )
        // The catalogue code is a coding in the DKMA drug-name system built from drugIdentifier
        // and drug; a null drugIdentifier throws before anything is added to the transaction.
        val catalogueMedicationCode =
            CodingUtil.createCodeableConcept(
                CodingUtil.createCoding(
                    DKMACodeSystems.DKMA_DRUG_NAME_SYSTEM.value,
                    medicationStockItemDTO.catalogueMedication.medication.drugIdentifier
                        ?: throw PlatformServiceException("Required value for field: drugIdentifier of type: ${String::class.simpleName} not found for resource: ${medicationStockItemDTO.id?.idPart}"),
                    medicationStockItemDTO.catalogueMedication.medication.drug
                )
            )
        // Reuses an existing configuration for this owner and code when there is one, so several
        // stock items of the same medication share one configuration.
        val medicationStockItemConfiguration = createOrUpdateMedicationStockItemConfiguration(
            entityTransaction, medicationStockItemDTO, stockOwner, catalogueMedicationCode
        )
        val stockItem = MedicationStockItemMapper.toMedicationStockItemEntity(
            medicationStockItemDTO, catalogueMedicationCode,
            medicationStockItemConfiguration, stockOwner
        )
        // The effectuation is linked to the new stock item by its id; it is the one that
        // getStockItemToMedicationDTOMap and discontinuation later search for.
        val medication: CuraMedication = medicationStockItemDTO.catalogueMedication.medication.toMedicationEntity()
        val medicationEffectuation = MedicationStockItemMapper.toStockItemEffectuationEntity(
            medication, stockItemId = stockItem.id
        )
        entityTransaction
            .create(stockItem)
            .create(medicationEffectuation)
        entityService.save(entityTransaction)
        // The id read from the entity before saving is the one returned to the caller.
        return stockItem.id
    }

    /**
     * Searches the current organization's stock items, applies optional filters, and then, if
     * requested, keeps only the configurations whose total stock is below the minimum.
     */
    override fun getMedicationStockItemOverviewRowDTOs(filter: MedicationStockItemOverviewFilterDTO): List<MedicationStockItemOverviewRowDTO> {
        val organizationId = (multiplatformUserContext ?: throw Exception("Required value for field multiplatformUserContextNotSet of type: ${IMultiplatformUserContext::class.simpleName} not found."))
            .kotlinLoginOrganizationIdReference?.asVersionlessId() ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}")
        val searchArgument = SearchArgument()
            .addCondition(MedicationStockItem.SP_STOCKOWNER.hasId(organizationId))
            .addCondition(MedicationStockItem.SP_ACTIVE.isEqualTo(!filter.discontinued))
            .addInclude(MedicationStockItem.INCLUDE_CONFIGURATION)
        val catalogueMedicationCodes = filter.catalogueMedicationCodes
        // Both a null list and an empty list leave the medication code unrestricted.
        if (!catalogueMedicationCodes.isNullOrEmpty()) {
            searchArgument.addCondition(MedicationStockItem.SP_CATALOGUEMEDICATIONCODE.hasCodes(catalogueMedicationCodes))
        }
        filter.maxDaysToExpiration?.let {
            // Keeps items that expire on or before now plus N days; with maxDaysToExpiration = 30,
            // items expiring within the next 30 days, and those already expired, match.
            searchArgument.addCondition(MedicationStockItem.SP_EXPIRATIONDATE.beforeOrEquals(DateHelper.localNow.addDays(it)))
        }
        val stockItems = entityService.search(MedicationStockItem::class, searchArgument)
        // Returning early avoids the reconciliation and effectuation searches with an empty id
        // list.
        if (stockItems.isEmpty()) {
            return emptyList()
        }
        return if (filter.filterOnMinimumStockLevelExceeded) {
            // Example: two items of one configuration with levels 3 and 4 give a total of 7; with
            // minStockLevel 10 both items are kept, and with 5 both are dropped. A missing level
            // counts as 0, and a missing minimum counts as 0, so such a group is kept only when
            // its total is negative.
            val filteredStockItems = stockItems
                .groupBy { it.configuration.id.idPart }
                .filter { (_, stockItems) -> // Sum the stock level of all items sharing a configuration.
                    stockItems.sumOf { it.stockLevel.value ?: 0.0 }.toDouble() < stockItems.first().configuration.resolvedResource?.minStockLevel?.value ?: 0.0
                }.values.flatten()
            // Returning early skips building rows when no configuration falls below its minimum.
            if (filteredStockItems.isEmpty()) {
                return emptyList()
            }
            createMedicationStockItemOverviewRowDTOs(filteredStockItems)
        } else {
            createMedicationStockItemOverviewRowDTOs(stockItems)
        }
    }

    /**
     * Discontinuing sets the level to 0, marks the item inactive, stops its effectuation and
     * records a reconciliation with the localized remark, all in one save.
     */
    override fun discontinueMedicationStockItem(itemId: Id) {
        reconcileMedicationStockItem(
            stockItem = entityService.read(MedicationStockItem::class, itemId),
            newStockLevel = 0.0,
            reconciliationDate = DateHelper.localNow,
            remark = resourceManager.getString("medication_stock_item_discontinue_remark"),
            discontinueItem = true
        )
    }

    /**
     * A missing current level counts as 0; for example, a level of 5 with quantity 3 becomes 8,
     * and a negative quantity lowers the level.
     */
    override fun addQuantityToMedicationStockItem(
        itemId: Id,
        quantity: Double
    ): MedicationStockItemOverviewRowDTO {
        val stockItem = entityService.read(MedicationStockItem::class, itemId)
        reconcileMedicationStockItem(
            stockItem = stockItem,
            newStockLevel = (stockItem.stockLevel.value?.toDouble() ?: 0.0) + quantity,
            reconciliationDate = DateHelper.localNow,
            remark = resourceManager.getString("medication_stock_item_add_quantity_remark"),
            discontinueItem = false
        )
        // The item is read again after saving, so the returned row shows the new level and the
        // reconciliation just created.
        return getMedicationStockItemOverviewRowDTO(itemId)
    }

    /**
     * The minimum lives on the shared configuration, so the change applies to every stock item of
     * the same owner and medication code.
     */
    override fun editMinStockLevelForMedicationStockItem(itemId: Id, minStockLevel: Double) {
        val stockItem = entityService.read(MedicationStockItem::class, itemId, listOf(MedicationStockItem.INCLUDE_CONFIGURATION))
        val configuration = (stockItem.configuration.resolvedResource
            ?: throw PlatformServiceException("Required value for field: MedicationStockItem configuration resource not found of type: ${MedicationStockItemConfiguration::class.simpleName} not found for resource: ${stockItem.id}")) as MedicationStockItemConfiguration
        configuration.minStockLevel.value = minStockLevel
        entityService.save(EntityTransaction().update(configuration))
    }

    /**
     * Unlike the other reconciliation paths, this one uses the caller's date and remark instead of
     * the current time and a localized text.
     */
    override fun createReconciliationForMedicationStockItem(
        itemId: Id,
        createDTO: MedicationStockItemReconciliationCreateDTO
    ): MedicationStockItemOverviewRowDTO {
        val stockItem = entityService.read(MedicationStockItem::class, itemId)

        reconcileMedicationStockItem(
            stockItem = stockItem,
            newStockLevel = createDTO.newStockLevel,
            reconciliationDate = createDTO.reconciliationDate,
            remark = createDTO.remark,
            discontinueItem = false
        )

        return getMedicationStockItemOverviewRowDTO(itemId)
    }

    /**
     * The stock level stays the same, but a new reconciliation is recorded, which updates the
     * latest reconciliation shown in the overview.
     */
    override fun markMedicationStockItemAsReconciled(itemId: Id): MedicationStockItemOverviewRowDTO {
        val stockItem = entityService.read(MedicationStockItem::class, itemId)
        reconcileMedicationStockItem(
            stockItem = stockItem,
            newStockLevel = stockItem.stockLevel.value?.toDouble() ?: 0.0,
            reconciliationDate = DateHelper.localNow,
            remark = resourceManager.getString("medication_stock_item_maked_as_reconciled_remark"),
            discontinueItem = false
        )
        return getMedicationStockItemOverviewRowDTO(itemId)
    }

    /**
     * The date range includes fromDate and runs through the end of toDate; the practitioner filter
     * applies only when a reference is given.
     */
    override fun getReconciliationsForMedicationStockItem(filterDTO: MedicationStockItemReconciliationFilterDTO): List<MedicationStockItemReconciliationDTO> {
        val searchParameters = SearchArgument()
            .addCondition(MedicationStockItemReconciliation.SP_MEDICATIONSTOCKITEM.hasId(filterDTO.stockItemReference.asVersionlessId()))
            .addCondition(
                DateTimeCondition.createRange(
                    path = MedicationStockItemReconciliation.SP_RECONCILIATIONDATE.path,
                    from = filterDTO.fromDate,
                    fromInclusive = true,
                    to = filterDTO.toDate,
                    includeToMidnight = true
                )
            )
        filterDTO.practitionerReference?.let {
            searchParameters.addCondition(MedicationStockItemReconciliation.SP_PRACTITIONER.hasId(it.asVersionlessId()))
        }
        val reconciliations = entityService.search(MedicationStockItemReconciliation::class, searchParameters)
        if (reconciliations.isEmpty()) {
            return emptyList()
        }
        // Practitioners are fetched in one call and looked up by reference; a reconciliation whose
        // practitioner is not returned throws instead of being skipped.
        val practitionersMap = practitionerService
            .getPractitioners(reconciliations.map { it.practitioner.id })
            .associateBy { it.id.idReference }
        // Results are ordered newest first by reconciliation date.
        return reconciliations.map {
            MedicationStockItemReconciliationMapper.mapToDTO(
                reconciliationEntity = it,
                practitioner = practitionersMap[it.practitioner.id.idReference]
                    ?: throw PlatformServiceException("Required value for field: practitioner of type: ${PractitionerDTO::class.simpleName} not found for resource: ${it.id}")
            )
        }.sortedByDescending { it.reconciliationDate }
    }

    /**
     * Reads the item with its configuration and builds a single row; an empty row list throws.
     */
    private fun getMedicationStockItemOverviewRowDTO(itemId: Id): MedicationStockItemOverviewRowDTO {
        return createMedicationStockItemOverviewRowDTOs(
            listOf(entityService.read(MedicationStockItem::class, itemId, listOf(MedicationStockItem.INCLUDE_CONFIGURATION)))
        ).firstOrNull() ?: throw PlatformServiceException("Stock item not found for id: $itemId")
    }

    /**
     * The count runs the full overview search and row mapping and returns the number of rows.
     */
    override fun getMedicationStockOverviewFilterItemsCount(filter: MedicationStockItemOverviewFilterDTO): Int {
        return getMedicationStockItemOverviewRowDTOs(filter).size
    }

    /**
     * Shared by every stock-level change: it records the old and new level, optionally
     * discontinues the item, and saves the item, the effectuation update and the new
     * reconciliation in one transaction.
     */
    private fun reconcileMedicationStockItem(
        stockItem: MedicationStockItem,
        newStockLevel: Double,
        reconciliationDate: LocalDateTime,
        remark: String?,
        discontinueItem: Boolean
    ) {
        val transaction = EntityTransaction()
        // The previous level is captured before the next lines replace stockLevel; reversing the
        // order would record the new level as the previous one.
        val previousQuantity = Quantity(value = stockItem.stockLevel.value)
        val newQuantity = Quantity(value = newStockLevel)

        stockItem.stockLevel = newQuantity

        if (discontinueItem) {
            stockItem.active = false

            // An item must have exactly one effectuation; when getOnlyElementOrNull yields null,
            // discontinuation throws before anything is saved.
            val effectuation = entityService.search(CuraMedicationEffectuation::class, SearchArgument()
                .addCondition(CuraMedicationEffectuation.SP_MEDICATIONSTOCKITEM.hasId(stockItem.id))
            ).getOnlyElementOrNull()
                ?: throw PlatformServiceException("Required value for field: Stock item should have exactly one effectuation of type: ${CuraMedicationEffectuation::class.simpleName} not found for resource: ${stockItem.id}")
            effectuation.status = MedicationDispenseStatusEnum.STOPPED
            transaction.update(effectuation)
        }

        transaction.update(stockItem)

        // The reconciliation is attributed to the current practitioner from the user context, and
        // a missing practitioner reference throws before saving.
        val result = MedicationStockItemReconciliation(
            medicationStockItem = stockItem.reference,
            newStockLevel = newQuantity,
            previousStockLevel = previousQuantity,
            practitioner = ((multiplatformUserContext ?: throw Exception("Required value for field multiplatformUserContextNotSet of type: ${IMultiplatformUserContext::class.simpleName} not found."))
                .kotlinCurrentPractitionerIdReference
                ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}")).toRefernece(),
            reconciliationDate = reconciliationDate,
            remark = if (!remark.isNullOrBlank()) remark else null,
        )
        transaction.create(result)
        entityService.save(transaction)
    }

    /**
     * Builds overview rows for the given items, each with its medication and its latest
     * reconciliation from the last three months; items without a recent reconciliation have no
     * entry in the reconciliation map.
     */
    private fun createMedicationStockItemOverviewRowDTOs(stockItems: List<MedicationStockItem>): List<MedicationStockItemOverviewRowDTO> {
        // Only reconciliations dated at or after now minus three months are loaded, so older
        // history never appears as the latest reconciliation.
        val last3MonthsReconciliations = entityService.search(MedicationStockItemReconciliation::class, SearchArgument()
            .addCondition(MedicationStockItemReconciliation.SP_MEDICATIONSTOCKITEM.hasAnyOfIds(stockItems.map { it.id }))
            .addCondition(MedicationStockItemReconciliation.SP_RECONCILIATIONDATE.afterOrEquals(DateHelper.localNow.add(-3, DateTimeUnit.MONTH)))
        )
        // Latest reconciliation per stock item; ties on date are decided by server creation time.
        val lastReconciliationsMap = last3MonthsReconciliations
            .groupBy { it.medicationStockItem.id.idReference }
            .mapValues {
                // Each group from groupBy is non-empty, so a maximum is found: the latest
                // reconciliation date wins, and on equal dates the later server creation instant
                // wins.
                it.value.maxWithOrNull(
                    compareBy<MedicationStockItemReconciliation> { it.reconciliationDate }.thenBy { it.meta?.timestamps?.serverCreated?.instant }
                )
            }
        // The practitioners of all chosen reconciliations are loaded in one call and keyed by
        // reference.
        val unmarxedPractitionersMap = practitionerService.getPractitioners(lastReconciliationsMap.values.toSet().mapNotNull { it?.practitioner?.id }).map { it.id.idReference to it }
        val marxedPractitionersMap = unmarxedPractitionersMap.toMap()
        // A chosen reconciliation whose practitioner was not returned throws instead of producing
        // a row without one.
        val marxedReconciliationsMap = lastReconciliationsMap.mapValues { (_, marxedReconciliation) ->
            marxedReconciliation?.let {
                MedicationStockItemReconciliationMapper.mapToDTO(
                    reconciliationEntity = it,
                    practitioner = marxedPractitionersMap[it.practitioner.id.idReference]
                        ?: throw PlatformServiceException("Required value for field: practitioner of type: ${PractitionerDTO::class.simpleName} not found for resource: ${it.id}")
                )
            }
        }
        val stockItemIdToMedicationMap = getStockItemToMedicationDTOMap(stockItems)
        return stockItems.toStockItemOverviewRowDTOs(
            keyToMedicationMap = stockItemIdToMedicationMap,
            keyToLatestReconciliationMap = marxedReconciliationsMap,
            resourceManager = resourceManager
        )
    }

    /**
     * Maps each stock item reference to the medication held by its effectuation. Items without an
     * effectuation are absent from the map. More than one effectuation for an item, a missing
     * stock item reference, or a medication that is not contained all throw.
     */
    private fun getStockItemToMedicationDTOMap(stockItems: List<MedicationStockItem>): Map<IdReference, MedicationDTO> {
        return entityService.search(
            kClass = CuraMedicationEffectuation::class,
            searchArgument = SearchArgument()
                .addCondition(CuraMedicationEffectuation.SP_MEDICATIONSTOCKITEM.hasAnyOfIds(stockItems.map { it.id }))
        ).groupBy {
            (it.medicationStockItem
                ?: throw PlatformServiceException("Required value for field: medicationStockItem of type: ${Reference::class.simpleName} not found for resource: ${it.id}")).id.idReference
        }.mapValues { entry ->
            entry.value.getOnlyElementOrNull()
                ?: throw Exception("Required value for field Stock item should have exactly one effectuation of type: ${CuraMedicationEffectuation::class.simpleName} not found.")
        }.mapValues {
            ((it.value.medication.containedResource
                ?: throw PlatformServiceException("Required value for field: medication of type: ${CuraMedication::class.simpleName} not found for resource: ${it.value.id}")) as CuraMedication)
                .toMedicationDTO()
        }
    }

    /**
     * Returns the configuration to link the new stock item to, adding a create or update to the
     * caller's transaction without saving it.
     */
    private fun createOrUpdateMedicationStockItemConfiguration(
        entityTransaction: EntityTransaction,
        medicationStockItemDTO: MedicationStockItemDTO,
        stockOwner: Reference<out Entity>,
        catalogueMedicationCode: CodeableConcept
    ): MedicationStockItemConfiguration {
        // The code comes from the concept's coding; when getOnlyElementOrNull yields no coding, or
        // the coding has no code, this throws.
        val catalogueMedicationCodeString = catalogueMedicationCode.coding?.getOnlyElementOrNull()?.code
            ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}")
        val existingConfiguration = getMedicationStockItemConfiguration(
            catalogueMedicationCode = catalogueMedicationCodeString,
            stockOwner = stockOwner.id
        )
        // An existing configuration is updated only when the requested minimum differs, so an
        // unchanged minimum adds no update to the transaction.
        return if (existingConfiguration != null) {
            if (existingConfiguration.minStockLevel.value != medicationStockItemDTO.minStockLevel) {
                existingConfiguration.minStockLevel.value = medicationStockItemDTO.minStockLevel
                entityTransaction.update(existingConfiguration)
            }
            existingConfiguration
        } else {
            MedicationStockItemConfigurationMapper.toMedicationStockItemConfigurationEntity(
                minStockLevel = medicationStockItemDTO.minStockLevel,
                catalogueMedicationCode = catalogueMedicationCode, stockOwner = stockOwner,
                stockItemUnit = medicationStockItemDTO.stockUnit.toCoding()
            ).also { entityTransaction.create(it) }
        }
    }

    /**
     * Finds the configuration for one owner and one catalogue code; returns null when none
     * matches.
     */
    private fun getMedicationStockItemConfiguration(catalogueMedicationCode: String, stockOwner: Id): MedicationStockItemConfiguration? {
        return entityService.search(
            kClass = MedicationStockItemConfiguration::class,
            searchArgument = SearchArgument()
                .addCondition(MedicationStockItemConfiguration.SP_STOCKOWNER.hasId(stockOwner))
                .addCondition(MedicationStockItemConfiguration.SP_CATALOGUEMEDICATIONCODE.hasCode(catalogueMedicationCode))
        ).getOnlyElementOrNull()
    }
}
