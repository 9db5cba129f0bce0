/*
 * Serializable collection of AidKindStockInfoDTO entries keyed by aid kind id, backed by a
 * HashMap.
 */
package com.privivio.cura.services.api.aiddepot;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DepotStockInfoDTO implements Serializable {

    private Map<String, AidKindStockInfoDTO> aidKindStockInfoMap = new HashMap<>();

    public Map<String, AidKindStockInfoDTO> getAidKindStockInfoMap() {
        return aidKindStockInfoMap;
    }

    public void setAidKindStockInfoMap(Map<String, AidKindStockInfoDTO> aidKindStockInfoMap) {
        this.aidKindStockInfoMap = aidKindStockInfoMap;
    }

    /**
     * Adding for an id already present replaces the earlier entry.
     */
    public void addAidKindStockInfo(String aidKindId, AidKindStockInfoDTO aidKindInventoryDTO) {
        this.aidKindStockInfoMap.put(aidKindId, aidKindInventoryDTO);
    }

    /**
     * Returns null for an aid kind id that was never added.
     */
    public AidKindStockInfoDTO getAidKindStockInfo(String aidKindId) {
        return this.aidKindStockInfoMap.get(aidKindId);
    }
}
