/*
 * Manages medication stock for the logged-in organization: stock items, one configuration per
 * owner and catalogue medication code that holds the minimum stock level, and reconciliation
 * records that log each change of stock level. Writes are collected in one EntityTransaction and
 * persisted by a single entityService.save, so nothing is stored until that call. Every
 * stock-level change, including discontinuation, goes through reconcileMedicationStockItem, and
 * the public callers then re-read the item to return a fresh overview row. Overview rows join the
 * items with their latest reconciliation of the last three months, that reconciliation's
 * practitioner and the medication supplied by transitionService.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.stock

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Quantity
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
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationTransitionServiceAPI
import com.privivio.cura.kotlin.modules.legacymedicationmodule.coding.codesystems.DKMACodeSystems
import com.privivio.cura.kotlin.modules.medicationmodule.IMedicationStockServiceAPI
import com.privivio.cura.kotlin.modules.medicationmodule.MedicationResourceManager
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemConfigurationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemOverviewFilterDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemOverviewRowDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemReconciliationCreateDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemReconciliationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemReconciliationFilterDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.mapper.MedicationStockItemConfigurationMapper
import com.privivio.cura.kotlin.modules.medicationmodule.stock.mapper.MedicationStockItemMapper
import com.privivio.cura.kotlin.modules.medicationmodule.stock.mapper.MedicationStockItemOverviewRowMapper
import com.privivio.cura.kotlin.modules.medicationmodule.stock.mapper.MedicationStockItemReconciliationMapper
import com.privivio.cura.kotlin.modules.organizationmodule.IPractitionerServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlin.reflect.KProperty1

/**
 * multiplatformUserContext is nullable, but every read of it goes through requiredValue, which
 * throws PlatformServiceException when the context or the requested property is null.
 */
class MedicationStockService(
    private val entityService: ICuraEntityService,
    private val practitionerService: IPractitionerServiceAPI,
    private val multiplatformUserContext: IMultiplatformUserContext?,
    private val resourceManager: MedicationResourceManager,
    private val timestampService: ITimestampServiceAPI,
    private val transitionService: ILegacyMedicationTransitionServiceAPI
) : IMedicationStockServiceAPI {
    @Throws(PlatformServiceException::class)
    override fun getMedicationStockItemConfigurationForCurrentOrganization(catalogueMedicationCode: String): MedicationStockItemConfigurationDTO? {
        // The search is scoped to the login organization; the result is null when no configuration
        // matches, and mapping only runs on a found entity.
        return getMedicationStockItemConfiguration(
            catalogueMedicationCode,
            multiplatformUserContext.requiredValue(IMultiplatformUserContext::kotlinLoginOrganizationIdReference).asVersionlessId()
        )?.let {
            MedicationStockItemConfigurationMapper.toMedicationStockItemConfigurationDTO(it)
        }
    }

    @Throws(PlatformServiceException::class)
    override fun getMedicationStockItem(itemId: Id): MedicationStockItemDTO {
        // The configuration include is requested so that configuration.resolvedResource can be
        // read below; if it is still null, requiredValueOf throws with the item id.
        val stockItem =
            entityService.read(MedicationStockItem::class, itemId, listOf(MedicationStockItem.INCLUDE_CONFIGURATION))
        val clientTimestamps = timestampService.getClientTimestamps(stockItem)
        val configuration = stockItem.configuration.resolvedResource
            .requiredValueOf("MedicationStockItem configuration resource not found", stockItem.id.toString())
        // The map is keyed by idReference, so the lookup converts the item id the same way; an
        // item without a medication entry throws instead of returning a partial DTO.
        val medications = transitionService.getStockItemToMedicationDTOMap(listOf(stockItem.id))
        val medication = medications[stockItem.id.idReference]
            .requiredValueOf("Stock item should have exactly one effectuation", stockItem.id.toString())

        return MedicationStockItemMapper.toMedicationStockItemDTO(
            stockItem,
            clientTimestamps,
            medication,
            configuration,
            transitionService
        )
    }

    /**
     * The steps run in order: find or build the configuration, map the stock item onto it, then
     * build the medication effectuation that points at the item. The configuration create or
     * update, the item and the effectuation all share one transaction and are saved together at
     * the end.
     */
    @Throws(PlatformServiceException::class)
    override fun createMedicationStockItemForCurrentOrganization(medicationStockItemDTO: MedicationStockItemDTO): Id {
        val transaction = EntityTransaction()
        val stockOwner = Reference<Entity>(
            multiplatformUserContext.requiredValue(IMultiplatformUserContext::kotlinLoginOrganizationIdReference)
                .asVersionlessId()
        )
        // drugIdentifier is the required code of the single coding; the error names the DTO id,
        // which may be null for an item not yet stored.
        val catalogueMedicationCode = CodingUtil.createCodeableConcept(
            CodingUtil.createCoding(
                DKMACodeSystems.DKMA_DRUG_NAME_SYSTEM.value,
                medicationStockItemDTO.catalogueMedication.medication.drugIdentifier
                    .requiredValueOf(
                        "drugIdentifier",
                        medicationStockItemDTO.id?.idPart
                    ),
                medicationStockItemDTO.catalogueMedication.medication.drug
            )
        )
        // This may add a create or an update of the configuration to the transaction; the returned
        // entity is linked to the stock item before either is saved.
        val configuration = createOrUpdateMedicationStockItemConfiguration(
            transaction,
            medicationStockItemDTO,
            stockOwner,
            catalogueMedicationCode
        )
        val stockItem = MedicationStockItemMapper.toMedicationStockItemEntity(
            medicationStockItemDTO,
            catalogueMedicationCode,
            configuration,
            stockOwner
        )
        val medication = transitionService.toMedicationEntity(medicationStockItemDTO.catalogueMedication.medication)
        // stockItem.id is used before the save, so the mapped entity already carries its id at
        // this point.
        val effectuation = transitionService.toStockItemEffectuationEntity(medication, stockItem.id)
        transaction.create(stockItem).create(effectuation)
        entityService.save(transaction)

        // The id returned is the one assigned while mapping, identical to the one referenced by
        // the effectuation.
        return stockItem.id
    }

    @Throws(PlatformServiceException::class)
    override fun getMedicationStockItemOverviewRowDTOs(filter: MedicationStockItemOverviewFilterDTO): List<MedicationStockItemOverviewRowDTO> {

        // The overview lists only items whose stock owner is the login organization.
        val currentOrganizationKotlinReference =
            multiplatformUserContext.requiredValue(IMultiplatformUserContext::kotlinLoginOrganizationIdReference)
        // The active condition is the inverse of the filter: discontinued = true returns only
        // inactive items, false only active ones.
        val searchArgument =
            SearchArgument().addCondition(MedicationStockItem.SP_STOCKOWNER.hasId(currentOrganizationKotlinReference.asVersionlessId()))
                .addCondition(MedicationStockItem.SP_ACTIVE.isEqualTo(!filter.discontinued))
                .addInclude(MedicationStockItem.INCLUDE_CONFIGURATION)
        // A null or empty code list adds no condition, so all catalogue codes match.
        if (!filter.catalogueMedicationCodes.isNullOrEmpty()) {
            searchArgument.addCondition(MedicationStockItem.SP_CATALOGUEMEDICATIONCODE.hasCodes(filter.catalogueMedicationCodes))
        }
        // Items expiring on or before now plus maxDays match; with maxDays = 30 that means within
        // 30 days, and already expired items match too because there is no lower bound.
        filter.maxDaysToExpiration?.toInt()?.let { maxDays ->
            searchArgument.addCondition(
                MedicationStockItem.SP_EXPIRATIONDATE.beforeOrEquals(
                    DateHelper.localNow.addDays(
                        maxDays
                    )
                )
            )
        }

        val allStockItems = entityService.search(MedicationStockItem::class, searchArgument)

        // Returns early so that no reconciliation, practitioner or medication lookups run for an
        // empty result.
        if (allStockItems.isEmpty()) {
            return emptyList()
        }

        // Stock is compared per configuration, not per item: levels of all items sharing a
        // configuration are summed, with a null level counted as 0, and the group is kept when the
        // sum is below that configuration's minimum. Example: items at 3 and 4 with minimum 10
        // give 7 < 10, so both are kept; with minimum 5 both are dropped. A missing minimum counts
        // as 0, which a sum of 0 does not fall below.
        return if (filter.filterOnMinimumStockLevelExceeded) {
            val allStockGroupedByConfiguration = allStockItems.groupBy { it.configuration.id.idPart }
            // The minimum is read from the first item's resolved configuration, available through
            // the include added to the search.
            val filteredStockGroupedByConfiguration = allStockGroupedByConfiguration.filter {
                it.value.sumOf { stockItem -> stockItem.stockLevel.value ?: 0.0 } <
                        (it.value.first().configuration.resolvedResource?.minStockLevel?.value ?: 0.0)
            }
            val filteredStockItems = filteredStockGroupedByConfiguration.values.flatten()

            // An empty filtered set returns at once instead of building rows from nothing.
            if (filteredStockItems.isEmpty()) {
                emptyList()
            } else {
                createMedicationStockItemOverviewRowDTOs(filteredStockItems)
            }
        } else {
            createMedicationStockItemOverviewRowDTOs(allStockItems)
        }
    }

    @Throws(PlatformServiceException::class)
    override fun discontinueMedicationStockItem(itemId: Id) {
        // Discontinuing records a reconciliation to level 0 at the current time with a localized
        // remark, and also marks the item inactive and its effectuation discontinued.
        val stockItem = entityService.read(MedicationStockItem::class, itemId)
       reconcileMedicationStockItem(
           stockItem,
           0.0,
           DateHelper.localNow,
           resourceManager.getString("medication_stock_item_discontinue_remark"),
           true
       )
    }

    @Throws(PlatformServiceException::class)
    override fun addQuantityToMedicationStockItem(itemId: Id, quantity: Double): MedicationStockItemOverviewRowDTO {
        val stockItem = entityService.read(MedicationStockItem::class, itemId)
        // A null current level counts as 0; a level of 12 with quantity 5 becomes 17, and a
        // negative quantity lowers the level.
        val newStockLevel = (stockItem.stockLevel.value ?: 0.0) + quantity
        // The reconciliation stores the old level (12) and the new one (17) as of now.
        reconcileMedicationStockItem(
            stockItem,
            newStockLevel,
            DateHelper.localNow,
            resourceManager.getString("medication_stock_item_add_quantity_remark"),
            false
        )
        // The row is built from a fresh read after the save so it shows the new level and latest
        // reconciliation.
        return getMedicationStockItemOverviewRowDTO(itemId)
    }

    @Throws(PlatformServiceException::class)
    override fun editMinStockLevelForMedicationStockItem(itemId: Id, minStockLevel: Double) {
        // The configuration include is needed because the minimum lives on the configuration, not
        // on the item.
        val stockItem =
            entityService.read(MedicationStockItem::class, itemId, listOf(MedicationStockItem.INCLUDE_CONFIGURATION))
        val configuration = stockItem.configuration.resolvedResource
            .requiredValueOf("MedicationStockItem configuration resource not found", stockItem.id.toString())

        // The configuration is reused for every item created with the same owner and catalogue
        // code, so the new minimum applies to all of them; no reconciliation is written for this
        // change.
        configuration.minStockLevel.value = minStockLevel

        val transaction = EntityTransaction().update(configuration)
        entityService.save(transaction)
    }

    @Throws(PlatformServiceException::class)
    override fun createReconciliationForMedicationStockItem(
        itemId: Id,
        createDTO: MedicationStockItemReconciliationCreateDTO
    ): MedicationStockItemOverviewRowDTO {
        val stockItem = entityService.read(MedicationStockItem::class, itemId)

        // The caller chooses both level and date, so the recorded date can differ from the current
        // time.
        reconcileMedicationStockItem(
            stockItem,
            createDTO.newStockLevel,
            createDTO.reconciliationDate,
            createDTO.remark,
            false
        )

        return getMedicationStockItemOverviewRowDTO(itemId)
    }

    @Throws(PlatformServiceException::class)
    override fun markMedicationStockItemAsReconciled(itemId: Id): MedicationStockItemOverviewRowDTO {
        val stockItem = entityService.read(MedicationStockItem::class, itemId)

        // The level is kept as it is, so the reconciliation logs equal old and new levels and only
        // records that a check took place.
        reconcileMedicationStockItem(
            stockItem,
            stockItem.stockLevel.value ?: (0.0),
            DateHelper.localNow,
            resourceManager.getString("medication_stock_item_maked_as_reconciled_remark"),
            false
        )

        return getMedicationStockItemOverviewRowDTO(itemId)
    }

    @Throws(PlatformServiceException::class)
    override fun getReconciliationsForMedicationStockItem(filterDTO: MedicationStockItemReconciliationFilterDTO): List<MedicationStockItemReconciliationDTO> {

        // Results are limited to one stock item and to reconciliation dates in the from-to range
        // given by the filter.
        val searchArguments =
            SearchArgument().addCondition(
                MedicationStockItemReconciliation.SP_MEDICATIONSTOCKITEM.hasId(
                    filterDTO.stockItemReference.asVersionlessId()
                )
            )
                .addCondition(
                    DateTimeCondition(MedicationStockItemReconciliation.SP_RECONCILIATIONDATE.path).between(filterDTO.fromDate, filterDTO.toDate)
                )

        // The practitioner condition is added only when the filter names one.
        filterDTO.practitionerReference?.let {
            searchArguments.addCondition(MedicationStockItemReconciliation.SP_PRACTITIONER.hasId(it.asVersionlessId()))
        }

        val reconciliations = entityService.search(MedicationStockItemReconciliation::class, searchArguments)

        return if (reconciliations.isEmpty()) {
            emptyList()
        } else {
            // All practitioners are fetched in one call and keyed by idReference; a reconciliation
            // whose practitioner is missing from the result throws.
            val practitioners =
                practitionerService.getPractitioners(reconciliations.map { it.practitioner.id }).associateBy { it.id.idReference }
            // Sorting happens after mapping, newest reconciliation date first.
            reconciliations.map {
                MedicationStockItemReconciliationMapper.mapToDTO(
                    it,
                    practitioners[it.practitioner.id.idReference].requiredValueOf(
                        "practitioner",
                        it.id.toString()
                    )
                )
            }.sortedByDescending(MedicationStockItemReconciliationDTO::reconciliationDate)
        }
    }

    /**
     * Reads the item with its configuration include and builds a single-item overview; an empty
     * mapper result becomes a not-found error.
     */
    @Throws(PlatformServiceException::class)
    private fun getMedicationStockItemOverviewRowDTO(itemId: Id): MedicationStockItemOverviewRowDTO {
        return createMedicationStockItemOverviewRowDTOs(
            listOf(
                entityService.read(
                    MedicationStockItem::class,
                    itemId,
                    listOf(MedicationStockItem.INCLUDE_CONFIGURATION)
                )
            )
        ).getOrNull(0) ?: throw PlatformServiceException("Stock item not found for id: $itemId")
    }

    @Throws(PlatformServiceException::class)
    override fun getMedicationStockOverviewFilterItemsCount(filter: MedicationStockItemOverviewFilterDTO): Int {
        // The count is taken from the fully built rows, so it costs as much as listing them and
        // matches the list exactly.
        return getMedicationStockItemOverviewRowDTOs(filter).count()
    }

    /**
     * Updates the level, optionally deactivates the item and its effectuation, and logs the change
     * as a reconciliation, all saved in one transaction.
     */
    @Throws(PlatformServiceException::class)
    private fun reconcileMedicationStockItem(
        stockItem: MedicationStockItem,
        newStockLevel: Double,
        reconciliationDate: LocalDateTime,
        remark: String?,
        discontinueItem: Boolean
    ) {
        val transaction = EntityTransaction()
        // The old level is copied before it is overwritten below; without this the reconciliation
        // would record the new value as both old and new.
        val previousStockLevel = Quantity(value = stockItem.stockLevel.value)
        // The new Quantity is built from the value alone.
        val newStockQuantity = Quantity(value = newStockLevel)

        stockItem.stockLevel = newStockQuantity

        // Discontinuing also updates the effectuation returned by transitionService, inside the
        // same transaction as the item.
        if (discontinueItem) {
            stockItem.active = false
            val effectuation = transitionService.setEffectuationAsDiscontinued(stockItem.id)
            transaction.update(effectuation)
        }
        transaction.update(stockItem)

        // The practitioner is the current user from the context; a blank remark is stored as null.
        val reconciliation = MedicationStockItemReconciliation(
            medicationStockItem = stockItem.reference,
            newStockLevel = newStockQuantity,
            oldStockLevel = previousStockLevel,
            practitioner = multiplatformUserContext.requiredValue(IMultiplatformUserContext::kotlinCurrentPractitionerIdReference)
                .toRefernece(),
            reconciliationDate = reconciliationDate,
            remark = remark?.ifBlank { null }
        )

        transaction.create(reconciliation)
        entityService.save(transaction)
    }

    @Throws(PlatformServiceException::class)
    private fun createMedicationStockItemOverviewRowDTOs(stockItems: List<MedicationStockItem>): List<MedicationStockItemOverviewRowDTO> {

        // One search covers all given items and keeps only reconciliations dated on or after now
        // minus three months; items with nothing in that window get no map entry.
        val stockReconciliationsFromTheLastThreeMonths = entityService.search(
            MedicationStockItemReconciliation::class,
            SearchArgument().addCondition(MedicationStockItemReconciliation.SP_MEDICATIONSTOCKITEM.hasAnyOfIds(
                stockItems.map { it.id }
            )).addCondition(
                MedicationStockItemReconciliation.SP_RECONCILIATIONDATE.afterOrEquals(
                    DateHelper.localNow.add(-3, DateTimeUnit.MONTH)
                )
            )
        ).groupBy { it.medicationStockItem.id.idReference }

        // Latest by reconciliation date; ties are broken by server creation time
        val stockReconciliationsFromTheLastThreeMonthsLatestReconciliation =
            stockReconciliationsFromTheLastThreeMonths.mapValues { stockItemToReconciliations ->
                stockItemToReconciliations.value.maxWithOrNull(
                    compareBy<MedicationStockItemReconciliation> { it.reconciliationDate }
                        .thenBy { it.meta?.timestamps?.serverCreated?.instant }
                )
            }
        // Only practitioners of the latest reconciliations are fetched, deduplicated through the
        // set and in a single call.
        val practitioners =
            practitionerService.getPractitioners(stockReconciliationsFromTheLastThreeMonthsLatestReconciliation.values.toSet()
                .mapNotNull { it?.practitioner?.id }).associateBy { it.id.idReference }

        // Each latest reconciliation becomes a DTO; a practitioner missing from the lookup throws
        // with the reconciliation id.
        val stockReconciliationDTOsLastThreeMonthsLatestReconciliation =
            stockReconciliationsFromTheLastThreeMonthsLatestReconciliation.mapValues { entry ->
                entry.value?.let { MedicationStockItemReconciliationMapper.mapToDTO(it, practitioners[it.practitioner.id.idReference].requiredValueOf("practitioner", it.id.toString())) }
            }

        // Medications are fetched for all items in one call and keyed the same way as the
        // reconciliation map.
        val medicationStockItemIdToMedication =
            transitionService.getStockItemToMedicationDTOMap(stockItems.map { it.id })

        return MedicationStockItemOverviewRowMapper.toStockItemOverviewRowDTOs(
            stockItems,
            medicationStockItemIdToMedication,
            stockReconciliationDTOsLastThreeMonthsLatestReconciliation,
            transitionService,
            resourceManager
        )
    }

    /**
     * Returns the configuration for the owner and catalogue code, reusing an existing one when
     * present; any change is only queued in the given transaction, and saving is left to the
     * caller.
     */
    @Throws(PlatformServiceException::class)
    private fun createOrUpdateMedicationStockItemConfiguration(
        entityTransaction: EntityTransaction,
        medicationStockItemDTO: MedicationStockItemDTO,
        stockOwner: Reference<out Entity>,
        catalogueMedicationCode: CodeableConcept
    ): MedicationStockItemConfiguration {
        // The catalogue code must come from a single coding; when getOnlyElementOrNull yields
        // null, or the code is null, this throws.
        val catalogueCodeOfMedication =
            catalogueMedicationCode.coding?.getOnlyElementOrNull()?.code
                ?: throw PlatformServiceException("Required value of type: String")
        val configuration = getMedicationStockItemConfiguration(catalogueCodeOfMedication, stockOwner.id)

        if (configuration != null) {
            // Only a changed minimum queues an update; the stock unit of an existing configuration
            // is kept even if the DTO gives another.
            if (configuration.minStockLevel.value != medicationStockItemDTO.minStockLevel) {
                configuration.minStockLevel.value = medicationStockItemDTO.minStockLevel
                entityTransaction.update(configuration)
            }
            return configuration
        }

        // A new configuration takes its minimum, code, owner and unit from the DTO and is queued
        // as a create.
        return MedicationStockItemConfigurationMapper.toMedicationStockItemConfigurationEntity(
            medicationStockItemDTO.minStockLevel,
            catalogueMedicationCode,
            stockOwner,
            medicationStockItemDTO.stockUnit.toCoding<ValueSetDeclaration>()
        ).also { entityTransaction.create(it) }
    }

    @Throws(PlatformServiceException::class)
    private fun getMedicationStockItemConfiguration(
        catalogueMedicationCode: String,
        stockOwner: Id
    ): MedicationStockItemConfiguration? {
        // Matching needs both the stock owner id and the catalogue code; the search result is
        // reduced with getOnlyElementOrNull.
        val searchArgument =
            SearchArgument().addCondition(MedicationStockItemConfiguration.SP_STOCKOWNER.hasId(stockOwner))
                .addCondition(MedicationStockItemConfiguration.SP_CATALOGUEMEDICATIONCODE.hasCode(catalogueMedicationCode))

        return entityService.search(MedicationStockItemConfiguration::class, searchArgument).getOnlyElementOrNull()
    }
}

/**
 * A property of the receiver that must be set, or a PlatformServiceException naming it.
 */
@Throws(PlatformServiceException::class)
private fun <R : Any, T : Any> R?.requiredValue(property: KProperty1<R, T?>): T =
    (this ?: throw PlatformServiceException("Required value for field: ${property.name} not found for resource: null"))
        .let { property.get(it) }
        ?: throw PlatformServiceException("Required value for field: ${property.name} not found for resource: null")

/**
 * The value of a required field, or a PlatformServiceException naming the field and the resource.
 */
@Throws(PlatformServiceException::class)
private fun <T : Any> T?.requiredValueOf(fieldName: String, resourceId: String?): T =
    this ?: throw PlatformServiceException("Required value for field: $fieldName not found for resource: $resourceId")
