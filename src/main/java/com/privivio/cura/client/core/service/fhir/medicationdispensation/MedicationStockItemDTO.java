package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import java.io.Serializable;
import java.util.Date;

/**
 * The stock item an effectuation was given from, as the dispensation screens show it: batch number,
 * expiration date, the stock level with its unit as one text, and whether it is a pack action.
 * (The multiplatform medication module's MedicationStockItemDTO is the full stock item; the Java
 * dispensation code only fills these display values, see MedicationStockItemMapper.)
 */
public class MedicationStockItemDTO implements Serializable {

    private String batchNumber;
    private Date expirationDate;
    private String stockLevelWithUnit;
    /**
     * A primitive, so a stock item that never had its pack action set reads as false.
     */
    private boolean packAction;

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getStockLevelWithUnit() {
        return stockLevelWithUnit;
    }

    public void setStockLevelWithUnit(String stockLevelWithUnit) {
        this.stockLevelWithUnit = stockLevelWithUnit;
    }

    public boolean isPackAction() {
        return packAction;
    }

    /**
     * Takes a Boolean so a missing value can be passed in: null and FALSE both store false, and
     * only TRUE stores true.
     */
    public void setPackAction(Boolean packAction) {
        this.packAction = Boolean.TRUE.equals(packAction);
    }
}
