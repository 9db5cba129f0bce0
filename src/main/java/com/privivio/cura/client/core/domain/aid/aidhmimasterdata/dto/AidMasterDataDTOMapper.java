/*
 * Converts between the DepotAidKind resource and AidMasterDataDTO. Reading picks one supplier data
 * entry of the kind, either by product number or as the most relevant one. That entry supplies
 * product, price, dates, technical data and image, while the aid configuration supplies notes,
 * storage, settings and attachments. The static write-back method copies editable DTO parts onto
 * an existing kind and its chosen entry. The instance method builds a new kind holding a single
 * supplier entry.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.client.core.domain.aid.util.AidSupplierUtil;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.aiddepot.AidKindInventoryDTO;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.DepotAidSupplier;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidSupplierData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AidMasterDataDTOMapper {
	
	/**
	 * A null depotAidKind yields an empty DTO rather than null. The inventory argument is used
	 * only when the kind is present.
	 */
	public static AidMasterDataDTO map(DepotAidKind depotAidKind, Integer productNumber, AidKindInventoryDTO aidKindInventoryDTO) {

		AidMasterDataDTO aidMasterDataDTO = new AidMasterDataDTO();
		if(depotAidKind != null) {
			aidMasterDataDTO.id = new FHIRId(depotAidKind.getId());
			// The entry chosen here is the source for every product, price and date field below.
			// It must be resolved before any of them are read.
			DepotAidSupplierData aidSupplierData = getAidSupplierData(depotAidKind, productNumber);

			aidMasterDataDTO.generalInformation = aidSupplierData.getProductDescription();
			aidMasterDataDTO.productName = aidSupplierData.getProductName();
			aidMasterDataDTO.productNumber = aidSupplierData.getProductNumber();

			aidMasterDataDTO.notes = depotAidKind.getAidConfiguration().getNote();
			aidMasterDataDTO.storageLocation = depotAidKind.getAidConfiguration().getStorageLocation();
			aidMasterDataDTO.isHeavy = depotAidKind.getAidConfiguration().getIsHeavy();

			aidMasterDataDTO.classification = CodeDTO.mapDTO(depotAidKind.getType());
			
			// The supplier is resolved from its reference only when one exists. Otherwise null is
			// passed on, and AidSupplierDTOMapper then returns a DTO with all fields unset.
			DepotAidSupplier fhirAidSupplier = aidSupplierData.getSupplier() != null ? aidSupplierData.getSupplier().getResource(DepotAidSupplier.class) : null;
			aidMasterDataDTO.aidSupplier = AidSupplierDTOMapper.map(fhirAidSupplier);
			aidMasterDataDTO.purchaseSettings = PurchaseDTOMapper.map(depotAidKind.getAidConfiguration(), aidSupplierData);

			aidMasterDataDTO.hmiNumber = depotAidKind.getIdentifier().getValue();

			// The target field is a primitive boolean, so copying a null Boolean would throw a
			// NullPointerException on unboxing. Skipping it keeps the default of false.
			if (depotAidKind.getAidConfiguration().getTrackIndividualEntity() != null) {
				aidMasterDataDTO.trackIndividualEntity = depotAidKind.getAidConfiguration().getTrackIndividualEntity();
			}

			aidMasterDataDTO.itemNumber = aidSupplierData.getSupplierItemNumber();
			aidMasterDataDTO.priceExclVat= aidSupplierData.getPrice() != null ? aidSupplierData.getPrice().getValue():null;
			// The inclusive price is computed from the exclusive price just set, so these two
			// lines must stay in this order.
			aidMasterDataDTO.priceInclVat = calculatePriceIncludeVAT(aidMasterDataDTO.priceExclVat);

			aidMasterDataDTO.registrationDate = aidSupplierData.getRegistrationDate();
			aidMasterDataDTO.discontinuedDate = aidSupplierData.getDiscontinuedDate();
			aidMasterDataDTO.lastUpdateDate = aidSupplierData.getLastUpdatedDate();

			aidMasterDataDTO.serviceSettings = ServiceSettingDTOMapper.map(depotAidKind.getAidConfiguration());
			aidMasterDataDTO.attachments = DepotAttachmentDTOMapper.map(depotAidKind.getAidConfiguration());
			aidMasterDataDTO.technicalData = AidTechnicalDataDTO.map(aidSupplierData.getAidTechnicalDatas());
			
			aidMasterDataDTO.inventoryDTO = InventoryTypeDTOMapper.map(aidKindInventoryDTO);
			
			aidMasterDataDTO.image = aidSupplierData.getImage();
		}

		return aidMasterDataDTO;
	}

	/**
	 * Picks the supplier data entry that matches productNumber, falling back to the most relevant
	 * entry. With no productNumber, or no match, the fallback is returned. If several entries
	 * share the number, the last one wins. For example, entries with numbers 10, 20 and 20 and
	 * productNumber 20 return the third entry.
	 */
	private static DepotAidSupplierData getAidSupplierData(DepotAidKind depotAidKind, Integer productNumber) {
		DepotAidSupplierData mostRelevantSupplier = AidSupplierUtil.getMostRelevantSupplier(depotAidKind.getAidSupplierDatas());

		if (productNumber != null) {
			DepotAidSupplierData aidSupplierDataByProductNumber = null;
			for (DepotAidSupplierData aidSupplierData : depotAidKind.getAidSupplierDatas()) {
				if (Objects.equals(productNumber, aidSupplierData.getProductNumber())) {
					aidSupplierDataByProductNumber = aidSupplierData;
				}
			}
			if (aidSupplierDataByProductNumber != null) {
				return aidSupplierDataByProductNumber;
			}
		}
		return mostRelevantSupplier;
	}

	/**
	 * Writes the DTO's editable values into the given kind's configuration and into the supplier
	 * entry chosen by productNumber, then returns the same kind instance. Each group is applied
	 * only when its DTO part is non-null, so a null part leaves the stored values as they are.
	 * Attachments replace the whole list rather than merging.
	 */
	public static DepotAidKind map(DepotAidKind depotAidKind, AidMasterDataDTO aidMasterDataDTO) {

		DepotAidSupplierData atomSupplier = getAidSupplierData(depotAidKind, aidMasterDataDTO.productNumber);
		
		if(aidMasterDataDTO.purchaseSettings != null) {
			depotAidKind.getAidConfiguration().setMinimumStock(aidMasterDataDTO.purchaseSettings.minimumStock);
			// Purchase quantity, contract flag and custom price belong to the chosen supplier
			// entry. Minimum stock goes on the kind's configuration.
			atomSupplier.setDefaultPurchaseQuantity(aidMasterDataDTO.purchaseSettings.purchaseQuantity);
			atomSupplier.setHasSupplierContract(aidMasterDataDTO.purchaseSettings.hasSupplierContract);
			atomSupplier.setCustomPrice(new DecimalDt(aidMasterDataDTO.purchaseSettings.customPriceExclVat));
		}
		
		if(aidMasterDataDTO.serviceSettings != null) {
			depotAidKind.getAidConfiguration().setLifespanMonths(aidMasterDataDTO.serviceSettings.aidKindLifeSpan);
			depotAidKind.getAidConfiguration().setServiceIntervalMonths(aidMasterDataDTO.serviceSettings.serviceInterval);
			depotAidKind.getAidConfiguration().setLifespanExpirationAction(aidMasterDataDTO.serviceSettings.lifespanExpirationAction);
		}
		
		if(aidMasterDataDTO.attachments != null) {
			depotAidKind.getAidConfiguration().setAttachmentsDatas(DepotAttachmentDTOMapper.map(aidMasterDataDTO.attachments));
		}
		
		if(aidMasterDataDTO.notes != null) {
			depotAidKind.getAidConfiguration().setNote(aidMasterDataDTO.notes);
		}

		if(aidMasterDataDTO.storageLocation != null){
			depotAidKind.getAidConfiguration().setStorageLocation(aidMasterDataDTO.storageLocation);
		}

		if(aidMasterDataDTO.isHeavy != null){
			depotAidKind.getAidConfiguration().setIsHeavy(aidMasterDataDTO.isHeavy);
		}

		return depotAidKind;
	}
	
	/**
	 * Adds a fixed 25 percent. For example, 100 gives 100 × 25 / 100 = 25, and 25 + 100 = 125.
	 * Dividing by 100 always gives a terminating decimal, so the exact BigDecimal divide cannot
	 * throw. A null price returns null.
	 */
	private static BigDecimal calculatePriceIncludeVAT(BigDecimal priceExcludeVAT) {
		if (priceExcludeVAT != null) {
			BigDecimal vat = new BigDecimal(25);
			BigDecimal vatAmount = priceExcludeVAT.multiply(vat).divide(new BigDecimal(100));
			return priceExcludeVAT.add(vatAmount);
		}
		return null;
	}

	/**
	 * Unlike the other mappers this is an instance method. It creates a new kind with exactly one
	 * supplier entry built from the DTO. It does not set the id, HMI number or product number. It
	 * reads purchaseSettings.customPriceExclVat, so purchaseSettings must be non-null.
	 */
	public DepotAidKind map(AidMasterDataDTO aidMasterDataDTO) {

		DepotAidKind depotAidKind = new DepotAidKind();
		List<DepotAidSupplierData> depotAidSuppliers = new ArrayList<>();

		DepotAidSupplierData aidSupplier = new DepotAidSupplierData();

		aidSupplier.setProductDescription(aidMasterDataDTO.generalInformation);
		aidSupplier.setProductName(aidMasterDataDTO.productName);
		aidSupplier.setSupplierItemNumber(aidMasterDataDTO.itemNumber);
		aidSupplier.setPrice(new DecimalDt(aidMasterDataDTO.priceExclVat));
		aidSupplier.setRegistrationDate(aidMasterDataDTO.registrationDate);
		aidSupplier.setDiscontinuedDate(aidMasterDataDTO.discontinuedDate);
		aidSupplier.setLastUpdatedDate(aidMasterDataDTO.lastUpdateDate);
		aidSupplier.setAidTechnicalDatas(AidTechnicalDataDTO.mapToFhir(aidMasterDataDTO.technicalData));
		// The supplier is mapped to a DepotAidSupplier only to obtain its reference for the entry.
		aidSupplier.setSupplier(AidSupplierDTOMapper.map(aidMasterDataDTO.aidSupplier).getReference());
		aidSupplier.setCustomPrice(new DecimalDt(aidMasterDataDTO.purchaseSettings.customPriceExclVat));

		depotAidSuppliers.add(aidSupplier);
		depotAidKind.setAidSupplierDatas(depotAidSuppliers);

		depotAidKind.getAidConfiguration().setNote(aidMasterDataDTO.notes);
		depotAidKind.getAidConfiguration().setStorageLocation(aidMasterDataDTO.storageLocation);

		depotAidKind.setType(CodeDTO.mapCodeableConcept(aidMasterDataDTO.classification));

		return depotAidKind;
	}

	private static Integer safeConvertToProductId(String id) {
		try {
			return Integer.valueOf(id);
		} catch (NumberFormatException numberFormatException) {
			return null;
		}
	}
}
