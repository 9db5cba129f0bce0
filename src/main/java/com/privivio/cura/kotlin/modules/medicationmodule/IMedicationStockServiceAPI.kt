/*
 * Declares the medication stock operations: reading one item or filtered overview rows and their
 * count, looking up and creating per-organization item configuration, changing minimum levels and
 * quantities, discontinuing items, and listing or recording reconciliations. Every method is
 * declared to throw PlatformServiceException. The mark-reconciled, create-reconciliation and
 * add-quantity calls return a MedicationStockItemOverviewRowDTO. MedicationModule exposes
 * MedicationStockService only through this type.
 */
package com.privivio.cura.kotlin.modules.medicationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemConfigurationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemOverviewFilterDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemOverviewRowDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemReconciliationCreateDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemReconciliationDTO
import com.privivio.cura.kotlin.modules.medicationmodule.stock.dto.MedicationStockItemReconciliationFilterDTO

interface IMedicationStockServiceAPI {
    @Throws(PlatformServiceException::class)
    fun getMedicationStockItem(itemId: Id): MedicationStockItemDTO

    /**
     * Takes the same filter type as getMedicationStockOverviewFilterItemsCount, so a list and its
     * count can be built from one filter object.
     */
    @Throws(PlatformServiceException::class)
    fun getMedicationStockItemOverviewRowDTOs(filter: MedicationStockItemOverviewFilterDTO): List<MedicationStockItemOverviewRowDTO>

    @Throws(PlatformServiceException::class)
    fun getMedicationStockOverviewFilterItemsCount(filter: MedicationStockItemOverviewFilterDTO): Int

    /**
     * Keyed by catalogue medication code rather than by Id; the nullable return means callers must
     * handle a code that has no configuration.
     */
    @Throws(PlatformServiceException::class)
    fun getMedicationStockItemConfigurationForCurrentOrganization(catalogueMedicationCode: String): MedicationStockItemConfigurationDTO?

    @Throws(PlatformServiceException::class)
    fun createMedicationStockItemForCurrentOrganization(medicationStockItemDTO: MedicationStockItemDTO): Id

    /**
     * A Double, matching minStockLevel in both MedicationStockItemDTO and
     * MedicationStockItemConfigurationDTO.
     */
    @Throws(PlatformServiceException::class)
    fun editMinStockLevelForMedicationStockItem(itemId: Id, minStockLevel: Double)

    @Throws(PlatformServiceException::class)
    fun discontinueMedicationStockItem(itemId: Id)

    /**
     * The item to query is carried inside the filter DTO, not passed as a separate Id.
     */
    @Throws(PlatformServiceException::class)
    fun getReconciliationsForMedicationStockItem(filterDTO: MedicationStockItemReconciliationFilterDTO): List<MedicationStockItemReconciliationDTO>

    @Throws(PlatformServiceException::class)
    fun markMedicationStockItemAsReconciled(itemId: Id): MedicationStockItemOverviewRowDTO

    /**
     * Needs both the item Id and the reconciliation details.
     */
    @Throws(PlatformServiceException::class)
    fun createReconciliationForMedicationStockItem(
        itemId: Id,
        createDTO: MedicationStockItemReconciliationCreateDTO
    ): MedicationStockItemOverviewRowDTO

    /**
     * quantity is a Double, the same type as MedicationStockItemDTO.stockLevel.
     */
    @Throws(PlatformServiceException::class)
    fun addQuantityToMedicationStockItem(itemId: Id, quantity: Double): MedicationStockItemOverviewRowDTO


}
