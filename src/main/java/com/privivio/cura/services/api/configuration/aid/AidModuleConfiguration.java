/*
 * Holds aid module settings as mutable bean properties: list fields start empty, the page size
 * defaults to 200, and other numbers default to 0. Two methods derive values instead of returning
 * a field. getDefaultScanToAction rebuilds an area-keyed lookup from the stored action list on
 * every call, and useCustomStockCalculations reports whether either in-stock status list has
 * entries. Setters replace whole lists, so later getter calls return the caller's list objects.
 */
package com.privivio.cura.services.api.configuration.aid;

import com.privivio.cura.services.api.configuration.aid.defaultaction.DefaultScanToAction;
import com.privivio.cura.services.api.configuration.aid.defaultaction.DefaultScanToActionArea;
import com.privivio.cura.services.api.configuration.aid.serviceinspection.ServiceInspection;
import com.privivio.cura.services.api.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AidModuleConfiguration {
    private String userAllowedToCancel;
    private String hmiDatabaseUri;
    private ServiceInspection serviceInspection;
    /**
     * Both in-stock status lists start as empty ArrayLists, so useCustomStockCalculations returns
     * false until one of them is filled or replaced.
     */
    private List<String> aidEntityStatusesConsideredInStock = new ArrayList<>();
    private List<String> purchaseRequestStatusesConsideredInStock = new ArrayList<>();
    private int maxNumberOfRequisitionsInPickingList;
    /**
     * Stored as a list; getDefaultScanToAction turns it into a map keyed by
     * DefaultScanToActionArea when it is read.
     */
    private List<DefaultScanToAction> defaultScanToAction = new ArrayList<>();

    private boolean oneButtonPackUnLoadEnabled;
    private OneButtonActionOption oneButtonPack;
    private OneButtonActionOption oneButtonUnload;

    /**
     * Defaults to 200 when no value is set, unlike the other int fields, which default to 0.
     */
    private int locationAidsPageSize = 200;

    /**
     * These are boxed Booleans, so an unset value reads as null rather than false, and callers
     * that unbox them must handle that case.
     */
    private Boolean hideCancelRequisitionButton;
    private Boolean hideCancelPurchaseOrderButton;


    private boolean fetchListOfAllAidsForDepotOverviewAreasPerDefault;
    private boolean showCprNumber;

    public String getUserAllowedToCancel() {
        return userAllowedToCancel;
    }

    public void setUserAllowedToCancel(String userAllowedToCancel) {
        this.userAllowedToCancel = userAllowedToCancel;
    }

    public String getHmiDatabaseUri() {
        return hmiDatabaseUri;
    }

    public void setHmiDatabaseUri(String hmiDatabaseUri) {
        this.hmiDatabaseUri = hmiDatabaseUri;
    }

    public com.privivio.cura.services.api.configuration.aid.serviceinspection.ServiceInspection getServiceInspection() {
        return serviceInspection;
    }

    public Map<DefaultScanToActionArea, DefaultScanToAction> getDefaultScanToAction() {
        // A new HashMap is built on each call, so edits to the returned map never reach the stored
        // list. Each action's area string must match an enum constant name exactly: "UNLOAD_CAR"
        // works, but "unload_car" or any unknown name makes valueOf throw
        // IllegalArgumentException, and a null area throws NullPointerException. If two actions
        // name the same area, the later one in the list overwrites the earlier.
        Map<DefaultScanToActionArea, DefaultScanToAction> map = new HashMap<>();
        for (DefaultScanToAction action : defaultScanToAction) {
            DefaultScanToActionArea defaultScanToActionArea = DefaultScanToActionArea.valueOf(action.getArea());
            map.put(defaultScanToActionArea, action);
        }

        return map;
    }

    /**
     * Replaces the stored list; if a null list is set here, the next getDefaultScanToAction call
     * throws NullPointerException when it iterates.
     */
    public void setDefaultScanToAction(List<DefaultScanToAction> defaultScanToAction) {
        this.defaultScanToAction = defaultScanToAction;
    }

    public void setServiceInspection(ServiceInspection serviceInspection) {
        this.serviceInspection = serviceInspection;
    }

    public List<String> getAidEntityStatusesConsideredInStock() {
        return aidEntityStatusesConsideredInStock;
    }

    public void setAidEntityStatusesConsideredInStock(List<String> aidEntityStatusesConsideredInStock) {
        this.aidEntityStatusesConsideredInStock = aidEntityStatusesConsideredInStock;
    }

    public List<String> getPurchaseRequestStatusesConsideredInStock() {
        return purchaseRequestStatusesConsideredInStock;
    }

    public void setPurchaseRequestStatusesConsideredInStock(List<String> purchaseRequestStatusesConsideredInStock) {
        this.purchaseRequestStatusesConsideredInStock = purchaseRequestStatusesConsideredInStock;
    }

    public boolean isOneButtonPackUnLoadEnabled() {
        return oneButtonPackUnLoadEnabled;
    }

    public void setOneButtonPackUnLoadEnabled(boolean oneButtonPackUnLoadEnabled) {
        this.oneButtonPackUnLoadEnabled = oneButtonPackUnLoadEnabled;
    }

    public OneButtonActionOption getOneButtonPack() {
        return oneButtonPack;
    }

    public void setOneButtonPack(OneButtonActionOption oneButtonPack) {
        this.oneButtonPack = oneButtonPack;
    }

    public OneButtonActionOption getOneButtonUnload() {
        return oneButtonUnload;
    }

    public void setOneButtonUnload(OneButtonActionOption oneButtonUnload) {
        this.oneButtonUnload = oneButtonUnload;
    }

    public Boolean getHideCancelRequisitionButton() {
        return hideCancelRequisitionButton;
    }

    public void setHideCancelRequisitionButton(Boolean showCancelRequisitionButton) {
        this.hideCancelRequisitionButton = showCancelRequisitionButton;
    }

    public Boolean getHideCancelPurchaseOrderButton() {
        return hideCancelPurchaseOrderButton;
    }

    public void setHideCancelPurchaseOrderButton(Boolean hideCancelPurchaseOrderButton) {
        this.hideCancelPurchaseOrderButton = hideCancelPurchaseOrderButton;
    }

    /**
     * Three states for the pack and unload one-button options, held separately from the
     * oneButtonPackUnLoadEnabled switch.
     */
    public enum OneButtonActionOption {
        DISABLED,
        ENABLED,
        FILTERED
    }

    /**
     * Returns true when either list has entries, as judged by CollectionUtils.isNotEmpty. For
     * example, an empty purchase request list with one aid entity status still gives true, and two
     * empty lists give false.
     */
    public boolean useCustomStockCalculations() {
        return CollectionUtils.isNotEmpty(purchaseRequestStatusesConsideredInStock) ||
                CollectionUtils.isNotEmpty(aidEntityStatusesConsideredInStock);
    }

    public int getMaxNumberOfRequisitionsInPickingList() {
        return maxNumberOfRequisitionsInPickingList;
    }

    public void setMaxNumberOfRequisitionsInPickingList(int maxNumberOfRequisitionsInPickingList) {
        this.maxNumberOfRequisitionsInPickingList = maxNumberOfRequisitionsInPickingList;
    }

    public int getLocationAidsPageSize() {
        return locationAidsPageSize;
    }

    public void setLocationAidsPageSize(int locationAidsPageSize) {
        this.locationAidsPageSize = locationAidsPageSize;
    }

    public boolean getFetchListOfAllAidsForDepotOverviewAreasPerDefault() {
        return fetchListOfAllAidsForDepotOverviewAreasPerDefault;
    }

    public void setFetchListOfAllAidsForDepotOverviewAreasPerDefault(boolean fetchListOfAllAidsForDepotOverviewAreasPerDefault) {
        this.fetchListOfAllAidsForDepotOverviewAreasPerDefault = fetchListOfAllAidsForDepotOverviewAreasPerDefault;
    }

    public boolean isShowCprNumber() {
        return showCprNumber;
    }

    public void setShowCprNumber(boolean showCprNumber) {
        this.showCprNumber = showCprNumber;
    }
}
