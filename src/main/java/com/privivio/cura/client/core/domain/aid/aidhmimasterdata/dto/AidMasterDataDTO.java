/*
 * Serializable view of one aid kind's master data: product identity, prices, classification,
 * supplier, stock figures, and nested purchase, service, inventory, attachment and technical-data
 * parts. AidMasterDataDTOMapper fills most of it from a DepotAidKind and one chosen supplier data
 * entry. It does not set warrantyExpiry, the count fields other than inventoryDTO,
 * isAidHmiNumberExist, isAidEntity or hasRelatedAidKind.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class AidMasterDataDTO implements Serializable {

	public FHIRId id;
	public String hmiNumber;
	public String productName;
	public Integer productNumber;
	public String itemNumber;
	public BigDecimal priceExclVat;
	/**
	 * Derived by the mapper as priceExclVat plus 25 percent; it is null when priceExclVat is null.
	 */
	public BigDecimal priceInclVat;
	public CodeDTO classification;
	public int warrantyExpiry;
	public String generalInformation;
	public String notes;
	public Date registrationDate;
	public Date discontinuedDate;
	/**
	 * Primitive, so it stays false when the aid configuration holds no value.
	 */
	public boolean trackIndividualEntity;
	public Date lastUpdateDate;
	public String image;
	public String storageLocation;
	public Boolean isAidHmiNumberExist;
	public Boolean isHeavy;
	public Boolean isAidEntity;
	public Boolean hasRelatedAidKind;
	public AidSupplierDTO aidSupplier;
	public Integer atDepotCount;
	public Integer purchaseQuantity;
	public Integer totalCount;
	public Integer stockCount;
	public Integer reservedCount;
	public InventoryTypeDTO inventoryDTO;
	public PurchaseDTO purchaseSettings;
	public ServiceSettingDTO serviceSettings;
	public List<DepotAttachmentDTO> attachments;
	public List<AidTechnicalDataDTO> technicalData;
}
