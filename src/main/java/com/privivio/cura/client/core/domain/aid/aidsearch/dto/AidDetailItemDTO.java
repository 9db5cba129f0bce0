package com.privivio.cura.client.core.domain.aid.aidsearch.dto;

import com.privivio.cura.client.core.domain.aid.AidStockInfoCalculator;
import com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto.AidTechnicalDataDTO;
import com.privivio.cura.client.core.domain.aid.util.AidSupplierUtil;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.aiddepot.AidKindStockInfoDTO;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.DepotAidSupplier;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidConfiguration;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidSupplierData;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * An aid with its full details. Ordering puts higher stock count first, then items with a supplier
 * contract, then orders by ISO number and finally by product name.
 */
public class AidDetailItemDTO extends AidDataItemDTO implements Comparable<AidDetailItemDTO> {

	public Boolean isHeavy;
	public Date discontinuedDate;
	public Boolean trackIndividualEntity;
	public String notes;
	public int minimumStock;
	public int lifeSpanInMonths;
	public int serviceIntervalInMonths;
	public String productDescription;
	public String hmiDatabaseUri;

	/**
	 * @param aidKind                DepotAidKind
	 * @param hmiDatabaseUriBase     Uri of hmi database
	 * @param aidKindInventoryDTO    AidKindStockInfoDTO
	 * @param supplierIdFromSearch   SupplierID
	 * @return AidDetailItemDTO
	 */
	public static AidDetailItemDTO mapDTO(final DepotAidKind aidKind, String hmiDatabaseUriBase,
										  AidKindStockInfoDTO aidKindInventoryDTO, FHIRId supplierIdFromSearch) {
		// Picks one supplier entry, chosen with the supplier from the search, then maps with that
		// entry.
		DepotAidSupplierData depotAidSupplierData = AidSupplierUtil.
				getMostRelevantSupplier(aidKind.getAidSupplierDatas(), supplierIdFromSearch);
		return mapDTO(aidKind, depotAidSupplierData, hmiDatabaseUriBase, aidKindInventoryDTO);
	}

	/**
	 * aidSupplierData may be null; the supplier fields are then left unset. aidKind, its
	 * configuration and aidKindInventoryDTO must not be null.
	 */
	public static AidDetailItemDTO mapDTO(DepotAidKind aidKind, DepotAidSupplierData aidSupplierData,
											 String hmiDatabaseUriBase, AidKindStockInfoDTO aidKindInventoryDTO) {

		DepotAidConfiguration aidConfig = aidKind.getAidConfiguration();

		AidDetailItemDTO aidDetailItemDTO = new AidDetailItemDTO();
		aidDetailItemDTO.id = new FHIRId(aidKind.getId());
		aidDetailItemDTO.hmiNumber = aidKind.getIdentifier().getValue();
		aidDetailItemDTO.isInStock = AidStockInfoCalculator.isInStock(aidKindInventoryDTO);
		aidDetailItemDTO.atDepotStatuses = aidKindInventoryDTO.atDepotStatuses;
		aidDetailItemDTO.isHeavy = aidConfig.getIsHeavy();
		aidDetailItemDTO.trackIndividualEntity = aidConfig.getTrackIndividualEntity();
		aidDetailItemDTO.stockCount = AidStockInfoCalculator.calculateStockCount(aidKindInventoryDTO);
		// Only the first type coding is used; its code is the ISO number and its display is the
		// ISO group.
		aidDetailItemDTO.isoNumber = aidKind.getType().getCodingFirstRep().getCode();
		aidDetailItemDTO.isoGroup = aidKind.getType().getCodingFirstRep().getDisplay();
		// Builds the link by appending the HMI number to the base, e.g. base ".../" and HMI
		// "12345" give ".../12345".
		aidDetailItemDTO.hmiDatabaseUri = hmiDatabaseUriBase + aidDetailItemDTO.hmiNumber;
		// Missing month values and minimum stock become 0, because these fields are primitive
		// ints.
		aidDetailItemDTO.serviceIntervalInMonths = (aidConfig.getServiceIntervalMonths() != null) ? aidConfig.getServiceIntervalMonths() : 0;
		aidDetailItemDTO.lifeSpanInMonths = (aidConfig.getLifespanMonths() != null) ? aidConfig.getLifespanMonths() : 0;
		aidDetailItemDTO.notes = aidConfig.getNote();
		aidDetailItemDTO.minimumStock = (aidConfig.getMinimumStock() != null) ? aidConfig.getMinimumStock() : 0;
		// Counts every supplier entry, not only the one mapped here.
		aidDetailItemDTO.hasIdenticalHMIs = aidKind.getAidSupplierDatas().size() > 1;

		if (aidSupplierData != null) {
			aidDetailItemDTO.hasSupplierContract = hasSupplierContract(aidSupplierData);
			aidDetailItemDTO.productId = aidSupplierData.getProductNumber();
			aidDetailItemDTO.discontinuedDate = aidSupplierData.getDiscontinuedDate();
			aidDetailItemDTO.itemNumber = aidSupplierData.getSupplierItemNumber();
			aidDetailItemDTO.productName = aidSupplierData.getProductName();
			aidDetailItemDTO.productDescription = aidSupplierData.getProductDescription();
			aidDetailItemDTO.imageUrl = aidSupplierData.getImage();
			aidDetailItemDTO.technicalData = AidTechnicalDataDTO.map(aidSupplierData.getAidTechnicalDatas());

			// The supplier reference may not resolve; supplier name and id then stay null.
			DepotAidSupplier aidSupplier = aidSupplierData.getSupplier()
					.getResource(DepotAidSupplier.class);
			if (aidSupplier != null) {
				aidDetailItemDTO.supplierName = aidSupplier.getName();
				aidDetailItemDTO.supplierId = new FHIRId(aidSupplier.getId());
			}
		}

		return aidDetailItemDTO;
	}

	private static boolean hasSupplierContract(DepotAidSupplierData aidSupplierData) {
		// HasSupplierContract may not be filled out; a missing value counts as no contract.
		if (aidSupplierData.getHasSupplierContract() != null)
			return aidSupplierData.getHasSupplierContract();
		else
			return false;
	}

	@Override
	public int compareTo(AidDetailItemDTO secondAidDetailDTO) {
		// Example: stock 5 sorts before stock 2 whatever the contract or names.
		if (stockCount != secondAidDetailDTO.stockCount) {
			// sort items by stock count descending
			return -Integer.compare(stockCount, secondAidDetailDTO.stockCount);

		} else {
			// Make sure that items with supplier contract is sorted before items without

			// If an item's hasSupplierContract do not match, do a comparison
			if (hasSupplierContract ^ secondAidDetailDTO.hasSupplierContract) {
				// sort hasSupplierContract descending (true precedes false)
				return -Boolean.compare(hasSupplierContract, secondAidDetailDTO.hasSupplierContract);
			} else {
				// With equal isoNumbers, or none on both items, compare by product name instead.
				if (Objects.equals(isoNumber, secondAidDetailDTO.isoNumber)) {
					// An item without a productName sorts after a named one; two unnamed items count
					// as equal.
					return StringUtils.compare(productName, secondAidDetailDTO.productName, false);
				} else {
					// Reached when the isoNumbers differ; an item without an isoNumber sorts after
					// one with an isoNumber.
					return StringUtils.compare(isoNumber, secondAidDetailDTO.isoNumber, false);
				}
			}
		}
	}
}
