package com.privivio.cura.client.core.domain.aid.aidkindsearch;

import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidDataItemDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidDataItemListDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidDetailItemDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidDetailItemListDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidSearchDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidSearchSupplierDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;

import java.util.List;

/**
 * Searches for aids, their suppliers and their details on the server.
 */
public interface AidSearchService {

	/**
	 * Retrieve a List of aidKindSupplierAndImages from server based on search parameter
	 *
	 * @param aidSearchDTO search parameters
	 */
	AidDataItemListDTO getAids(AidSearchDTO aidSearchDTO) throws ServiceException;

	/**
	 * Retrieve a List of aidKindSupplierAndImages from server based on search parameter
	 * Get the following: "Name, Item #, Manufacturer, HMI #, Number"
	 *
	 * @param aidSearchDTO search parameters
	 */
	AidDetailItemListDTO getAidsWithDetails(AidSearchDTO aidSearchDTO) throws ServiceException;

	/**
	 * Get the suppliers
	 */
	List<AidSearchSupplierDTO> getSupplierList(String ISONumber) throws ServiceException;

	/**
	 * @param groupIdentifier Must contain ISO-number and manufacturer ID
	 * @return List of aid kinds with same ISO-number but different manufacturer
	 */
	List<AidDataItemDTO> getIdenticalAidsWithDifferentSuppliers(FHIRId groupIdentifier) throws ServiceException;

	/**
	 * Retrieves an aid from the server using the HMI Number.
	 * You can only fetch the aid if they are a part of the institution.
	 *
	 * @param hmiNumber
	 * @param productId
	 * @return AidDetailItemDTO
	 */
	AidDetailItemDTO getAid(String hmiNumber, Integer productId) throws ServiceException;
}
