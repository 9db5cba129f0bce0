/*
 * Reads aid depot data (inventory for one aid kind, stock info, and tasks with reserved aids) from
 * the server whose base URL comes from ConfigurationService. Each public method reduces its input
 * to a list of aid kind id strings. It then either sends a GET for one inventory resource or POSTs
 * the id list to the stock-info or reserved-tasks path, passing the shared security interceptor
 * and casting the response value to the expected DTO. Empty input returns a new empty DTO without
 * any request. MalformedURLException and HttpErrorException are both turned into ServiceException
 * by ServiceExceptionTranslater.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.services.api.aiddepot.AidKindInventoryDTO;
import com.privivio.cura.services.api.aiddepot.AidKindStockInfoDTO;
import com.privivio.cura.services.api.aiddepot.DepotStockInfoDTO;
import com.privivio.cura.services.api.aiddepot.TasksWithReservedAidsDTO;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.util.CollectionUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class AidKindInventoryService {

    /**
     * Relative paths; each request URL is the configured FHIR server base followed by one of
     * these.
     */
    private static final String READ_DEPOT_TASKS_WITH_RESERVED_AIDS = "/aiddepot/tasks-with-reserved-aids";
    private static final String READ_INVENTORY_URL = "/aiddepot/aidkindinventory";
    private static final String READ_STOCKINFO_URL = "/aiddepot/stockinfo";

    private final ConfigurationService configurationService;
    private final DefaultSecurityInterceptor defaultSecurityInterceptor;
    private final HttpClient httpClient;

    @Inject
    public AidKindInventoryService(ConfigurationService configurationService, DefaultSecurityInterceptor defaultSecurityInterceptor,
                                   HttpClient httpClient) {
        this.configurationService = configurationService;
        this.defaultSecurityInterceptor = defaultSecurityInterceptor;
        this.httpClient = httpClient;
    }

    /**
     * A blank id (null, empty or whitespace) returns an empty DTO without a request. Otherwise the
     * id is appended unchanged as a path segment, giving base + "/aiddepot/aidkindinventory/" +
     * id.
     */
    public AidKindInventoryDTO getAidKindInventoryData(String aidKindId) throws ServiceException {
        if (StringUtils.isBlank(aidKindId)) {
            return new AidKindInventoryDTO();
        }
        try {
            URL aidKindInventoryUrl = new URL(configurationService.getFhirServerBase() + READ_INVENTORY_URL + "/" + aidKindId);
            // The cast relies on httpGet producing a value of the class passed as its last
            // argument.
            return (AidKindInventoryDTO) httpClient.httpGet(aidKindInventoryUrl, defaultSecurityInterceptor, AidKindInventoryDTO.class)
                    .getValue();
        } catch (MalformedURLException | HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    /**
     * An empty list becomes an empty id list, so getDepotStockInfo returns an empty DTO without
     * calling the server.
     */
    public DepotStockInfoDTO getDepotStockInfoForAidKinds(List<DepotAidKind> aidKinds) throws ServiceException {
        return getDepotStockInfo(toIdList(aidKinds));
    }

    /**
     * The id is not checked for blank here, and a singleton list is never empty, so a request is
     * always sent. The entry for this id is then picked out of the combined result.
     */
    public AidKindStockInfoDTO getDepotStockInfoForAidKind(String aidKindId) throws ServiceException {
        return getDepotStockInfo(Collections.singletonList(aidKindId)).getAidKindStockInfo(aidKindId);
    }

    /**
     * Delegates to the private overload with the reserved-aids path.
     */
    public TasksWithReservedAidsDTO getTasksWithReservedAids(List<String> aidKindIds) throws ServiceException {
        return getTasksWithReservedAids(aidKindIds, READ_DEPOT_TASKS_WITH_RESERVED_AIDS);
    }

    /**
     * Collects the id of each entity's aid kind, not the entity's own id. Two entities of the same
     * kind therefore put the same id into the posted list twice.
     */
    public DepotStockInfoDTO getDepotStockInfoForAidEntities(List<DepotAidEntity> aidEntities) throws ServiceException {
        if (CollectionUtils.isEmpty(aidEntities)) {
            return new DepotStockInfoDTO();
        }
        List<String> aidKindIds = new ArrayList<>();
        for (DepotAidEntity aidEntity : aidEntities) {
            aidKindIds.add(aidEntity.getAidKind().getId().getIdPart());
        }
        return getDepotStockInfo(aidKindIds);
    }

    /**
     * The id list is sent as the POST body. A null or empty list returns an empty DTO without a
     * request.
     */
    public DepotStockInfoDTO getDepotStockInfo(List<String> aidKindIds) throws ServiceException {
        if (CollectionUtils.isEmpty(aidKindIds)) {
            return new DepotStockInfoDTO();
        }
        try {
            URL aidKindsStockInfoForAidKindsUrl = new URL(configurationService.getFhirServerBase() + READ_STOCKINFO_URL);
            return (DepotStockInfoDTO) httpClient.httpPost(aidKindsStockInfoForAidKindsUrl, aidKindIds, defaultSecurityInterceptor,
                    DepotStockInfoDTO.class).getValue();
        } catch (MalformedURLException | HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    /**
     * The endpoint path is a parameter. A null or empty id list returns an empty DTO before any
     * URL is built.
     */
    private TasksWithReservedAidsDTO getTasksWithReservedAids(List<String> aidKindIds, String url) throws ServiceException {
        if (aidKindIds == null || aidKindIds.isEmpty()) {
            return new TasksWithReservedAidsDTO();
        }
        try {
            URL aidEndpointUrl = new URL(configurationService.getFhirServerBase() + url);
            return (TasksWithReservedAidsDTO) httpClient.httpPost(aidEndpointUrl, aidKindIds,
                    defaultSecurityInterceptor, TasksWithReservedAidsDTO.class).getValue();
        } catch (MalformedURLException | HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }

    }

    /**
     * Keeps the input order and any duplicates, taking only the id part of each wrapper's id.
     */
    private <W extends FhirWrapper> List<String> toIdList(List<W> wrappers) {
        List<String> ids = new ArrayList<>();
        for (W fhirWrapper : wrappers) {
            ids.add(fhirWrapper.getId().getIdPart());
        }

        return ids;
    }

}
