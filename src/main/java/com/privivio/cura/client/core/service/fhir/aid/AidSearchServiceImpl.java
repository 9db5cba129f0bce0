/*
 * Searches the depot's aid kinds and suppliers through the online FHIR wrapper and turns the
 * matching resources into aid DTOs enriched with stock information. Each aid search runs in four
 * steps: it reads the aid module configuration for the HMI database URI, queries DepotAidKind
 * resources with their supplier data included, fetches stock info for every returned kind in one
 * call, and maps each kind to a DTO. Free-text searches share one criteria builder,
 * getSearchCriteria. That builder asks the server for one result more than the configured maximum,
 * so the service can tell the caller there were too many matches.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.aid.aidkindsearch.AidSearchService;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidDataItemDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidDataItemListDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidDataMapper;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidDetailItemDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidDetailItemListDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidSearchDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidSearchSupplierDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.CriterionUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.aiddepot.AidKindStockInfoDTO;
import com.privivio.cura.services.api.aiddepot.DepotStockInfoDTO;
import com.privivio.cura.services.api.configuration.aid.AidModuleConfiguration;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.DepotAidSupplier;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidSupplierData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the required functions for performing search in the depot based on inventory
 *
 */
public class AidSearchServiceImpl implements AidSearchService {

    /**
     * Page size sent as the count for supplier name searches, so one query can return up to 500
     * suppliers.
     */
    private static final int EXPECTED_MAX_SUPPLIERS_COUNT = 500;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final SettingServiceWrapper settingServiceWrapper;
    private final AidKindInventoryService aidKindInventoryService;
    private final FeatureConfigurationService featureConfigurationService;

    /**
     * Constructor injection; the instance keeps no state beyond these four collaborators, so each
     * search reads its configuration afresh.
     */
    @Inject
    public AidSearchServiceImpl(FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                SettingServiceWrapper settingServiceWrapper,
                                AidKindInventoryService aidKindInventoryService,
                                FeatureConfigurationService featureConfigurationService) {

        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.settingServiceWrapper = settingServiceWrapper;
        this.aidKindInventoryService = aidKindInventoryService;
        this.featureConfigurationService = featureConfigurationService;
    }

    @Override
    public AidDetailItemDTO getAid(String hmiNumber, Integer hmiProductNumber) throws ServiceException {
        // Starts as an empty DTO, which is what callers receive when the HMI number is empty or no
        // kind or supplier entry matches.
        AidDetailItemDTO aid = new AidDetailItemDTO();

        if (StringUtils.isEmpty(hmiNumber)) {
            return aid;
        }

        // The configuration is read before the search because every mapped DTO needs its HMI
        // database URI.
        AidModuleConfiguration aidModuleConfiguration = getAidModuleConfiguration();
        List<DepotAidKind> resultProductList = fhirServiceOnlineWrapper.searchForType(DepotAidKind.class,
                                                    Collections.singletonList(DepotAidKind.INCLUDE_AIDSUPPLIERDATA_SUPPLIER),
                                                    TaldaVanConstants.QUERY_PARAM.matches().value("searchAidKindsFromDepot"),
                                                    DepotAidKind.IDENTIFIER.exactly().identifier(hmiNumber));

        // Stock info for all found kinds comes from a single call and is looked up per kind below
        // by the id part of its resource id.
        DepotStockInfoDTO depotStockInfoDTO = aidKindInventoryService.getDepotStockInfoForAidKinds(resultProductList);

        for (DepotAidKind aidKind : resultProductList) {
            if (hmiProductNumber == null) {
                // Without a product number, the kind's supplier data is taken as its only element
                // through Iterables.getOnlyElement.
                aid = AidDetailItemDTO.mapDTO(aidKind, Iterables.getOnlyElement(aidKind.getAidSupplierDatas()),
                        aidModuleConfiguration.getHmiDatabaseUri(),
                        depotStockInfoDTO.getAidKindStockInfo(aidKind.getId().getIdPart()));
            } else {
                for (DepotAidSupplierData aidSupplierData : aidKind.getAidSupplierDatas()) {
                    // Objects.equals compares the Integer values rather than references and
                    // returns false for a null product number on the supplier data. If several
                    // kinds or entries match, the last one visited overwrites the earlier ones.
                    if (Objects.equals(aidSupplierData.getProductNumber(), hmiProductNumber)) {
                        aid = AidDetailItemDTO.mapDTO(aidKind, aidSupplierData,
                                aidModuleConfiguration.getHmiDatabaseUri(),
                                depotStockInfoDTO.getAidKindStockInfo(aidKind.getId().getIdPart()));
                    }
                }
            }

        }
        return aid;
    }

    @Override
    public List<AidDataItemDTO> getIdenticalAidsWithDifferentSuppliers(FHIRId aidId)
            throws ServiceException {
        AidModuleConfiguration aidModuleConfiguration = getAidModuleConfiguration();
        // Reads a single aid kind by id, including its supplier resources so each supplier data
        // entry can be mapped with supplier details.
        DepotAidKind querriedRes = fhirServiceOnlineWrapper.readDepot(DepotAidKind.class,
                aidId.getIdDt(), DepotAidKind.INCLUDE_AIDSUPPLIERDATA_SUPPLIER);
        AidKindStockInfoDTO aidKindStockInfoDTO = aidKindInventoryService.getDepotStockInfoForAidKind(querriedRes.getId().getIdPart());
        // Produces one DTO per supplier data entry of the same kind, all sharing that kind's stock
        // info, in the DTOs' natural sort order.
        return querriedRes.getAidSupplierDatas().stream()
                .map(aidSupplierData -> AidDetailItemDTO.mapDTO(querriedRes, aidSupplierData,
                        aidModuleConfiguration.getHmiDatabaseUri(), aidKindStockInfoDTO))
                .sorted()
                .collect(Collectors.toList());
    }

    @Override
    public AidDataItemListDTO getAids(AidSearchDTO aidSearchDTO) throws ServiceException {
        // Runs the detailed search, then converts the result to the lighter list DTO through
        // AidDataMapper.
        AidDetailItemListDTO aidDetailItemListDTO = getAidsWithDetails(aidSearchDTO);
        return AidDataMapper.mapAidDetailList(aidDetailItemListDTO);
    }

    @Override
    public AidDetailItemListDTO getAidsWithDetails(AidSearchDTO aidSearchDTO) throws ServiceException {
        // This maximum sets the server count (maximum plus one), the client-side limit and the
        // too-many-results flag.
        int aidMaxSearchResults = featureConfigurationService.getFeatureConfiguration()
                .getAidConfiguration()
                .getMaxSearchResults();
        boolean showNotInStockAids = aidSearchDTO.showNotInStockAids;
        AidDetailItemListDTO aidDetailItemListDTO = new AidDetailItemListDTO();

        // An empty search returns at once without querying the server, so searchLimit and the
        // result list keep the DTO's defaults.
        if (aidSearchDTO.emptySearch()) {
            return aidDetailItemListDTO;
        }

        AidModuleConfiguration aidModuleConfiguration = getAidModuleConfiguration();
        List<ICriterion> aidKindCriteria = getSearchCriteria(aidSearchDTO, aidMaxSearchResults, showNotInStockAids);

        // The first search uses the HMI number exactly as the caller entered it, upper-cased by
        // getSearchCriteria.
        List<DepotAidKind> resultProductList = fhirServiceOnlineWrapper.searchForType(DepotAidKind.class,
                Collections.singletonList(DepotAidKind.INCLUDE_AIDSUPPLIERDATA_SUPPLIER),
                aidKindCriteria.toArray(new ICriterion[aidKindCriteria.size()])
        );

        //Repeat the search with the HMI number prefixed by "E".
        if (StringUtils.isNotBlank(aidSearchDTO.hmiNumber)) {
            // The caller's DTO carries the "E" prefix only while the criteria are built; its
            // original hmiNumber is restored afterwards.
            String originalHmiNumber = aidSearchDTO.hmiNumber;
            aidSearchDTO.hmiNumber = "E" + originalHmiNumber;
            List<ICriterion> aidKindCriteriaForAddingHMINumber = getSearchCriteria(aidSearchDTO,
                    aidMaxSearchResults, showNotInStockAids);
            aidSearchDTO.hmiNumber = originalHmiNumber;
            // The results of the prefixed search are appended to the first search's mutable result
            // list. For an HMI number "123", both "123" and "E123" are searched.
            resultProductList.addAll(
                    fhirServiceOnlineWrapper.searchForType(DepotAidKind.class,
                            Collections.singletonList(DepotAidKind.INCLUDE_AIDSUPPLIERDATA_SUPPLIER),
                            aidKindCriteriaForAddingHMINumber.toArray(new ICriterion[aidKindCriteriaForAddingHMINumber.size()])));
        }

        // Stock info is fetched once for the combined list of both searches.
        DepotStockInfoDTO depotStockInfoDTO = aidKindInventoryService.getDepotStockInfoForAidKinds(resultProductList);
        // Sorting happens before the limit, so the kept entries are the first by DTO order, not by
        // arrival order. The supplier id is passed so mapping can take the requested supplier into
        // account.
        aidDetailItemListDTO.aidDetailItemList = resultProductList.stream()
                .map(aidKind -> AidDetailItemDTO.mapDTO(aidKind, aidModuleConfiguration.getHmiDatabaseUri(),
                        depotStockInfoDTO.getAidKindStockInfo(aidKind.getId().getIdPart()),
                        aidSearchDTO.supplierID))
                .sorted()
                .limit(aidMaxSearchResults)
                .collect(Collectors.toList());
        // Measured on the combined, unlimited list. With a maximum of 50, one search returning its
        // 51 allowed hits sets the flag; two searches returning 30 each (60 in total) also set it.
        aidDetailItemListDTO.tooManyResults = resultProductList.size() > aidMaxSearchResults;
        aidDetailItemListDTO.searchLimit = aidMaxSearchResults;

        return aidDetailItemListDTO;
    }

    @Override
    public List<AidSearchSupplierDTO> getSupplierList(String supplierNamePart) throws ServiceException {
        List<ICriterion> criteria = new ArrayList<>();
        // Named server query for supplier search; the name part is turned into contains criteria
        // on the supplier name by CriterionUtil.
        criteria.add(TaldaVanConstants.QUERY_PARAM.matches().value("searchAidSuppliersFromDepot"));
        criteria.add(new CountCriterion(EXPECTED_MAX_SUPPLIERS_COUNT));
        criteria.addAll(CriterionUtil.getContainsCriteria(DepotAidSupplier.NAME, supplierNamePart));

        // Suppliers are fetched without includes and mapped one to one into DTOs, in the order the
        // server returns them.
        return fhirServiceOnlineWrapper
                .searchForType(DepotAidSupplier.class, Collections.emptyList(),
                        criteria).stream()
                .map(AidSearchSupplierDTO::mapDTO)
                .collect(Collectors.toList());
    }

    /**
     * Reads the aid module configuration from the settings, passing null as the third argument of
     * getSetting.
     */
    public AidModuleConfiguration getAidModuleConfiguration() throws ServiceException {
        return this.settingServiceWrapper.getSetting(SettingItem.AID_MODULE_CONFIGURATION,
                AidModuleConfiguration.class,
                null);
    }

    /**
     * Builds the criteria list for one aid kind search from the DTO's fields. Both the plain and
     * the "E"-prefixed HMI searches use it, so any new filter applies to both.
     */
    private List<ICriterion> getSearchCriteria(AidSearchDTO aidSearchDTO, int aidMaxSearchResults, boolean showNotInStockAids) {
        List<ICriterion> criteria = new ArrayList<>();
        criteria.add(TaldaVanConstants.QUERY_PARAM.matches().value("searchAidKindsFromDepot"));
        criteria.add(DepotAidKind.AIDSUPPLIERDATA_PRODUCTNAME.matches().value(aidSearchDTO.productName));
        if (StringUtils.isNotBlank(aidSearchDTO.hmiNumber)) {
            // The HMI number is matched exactly after upper-casing, so "e123" and "E123" find the
            // same kind.
            criteria.add(DepotAidKind.IDENTIFIER.exactly().identifier(aidSearchDTO.hmiNumber.toUpperCase()));
        }
        criteria.add(DepotAidKind.TYPE_TEXT.matches().value(aidSearchDTO.isoNumber));
        criteria.add(DepotAidKind.TYPE_CODING_DISPLAY.matches().value(aidSearchDTO.isoName));
        // Supplier item number uses exact string matching, unlike the product name and ISO fields,
        // which use matches().
        criteria.add(new StringClientParam("depotAidSupplierData-supplierItemNumber")
                .matchesExactly()
                .value(aidSearchDTO.itemNumber));

        if (aidSearchDTO.supplierID != null) {
            criteria.add(DepotAidKind.AIDSUPPLIERDATA_SUPPLIER.hasId(aidSearchDTO.supplierID.getIdDt()));
        }

        if (aidSearchDTO.groupId != null) {
            // Only the id part of the group id is sent, as a string parameter.
            criteria.add(new StringClientParam("aidKindGroup.id").matches().value(aidSearchDTO.groupId.getIdDt().getIdPart()));
        }
        // Boolean flags travel to the server as the strings "true" or "false".
        criteria.add(new StringClientParam("showDiscontinuedAids").matches()
                .value(String.valueOf(aidSearchDTO.showDiscontinuedAids)));

        // Uses the parameter rather than the DTO field; getAidsWithDetails passes the DTO's own
        // value.
        criteria.add(new StringClientParam("showNotInStockAids").matches()
                .value(String.valueOf(showNotInStockAids)));

        criteria.add(new CountCriterion(aidMaxSearchResults + 1)); // Add one for the search filter to allow
                                                                   // for the warning for too many results
        return criteria;
    }

}
