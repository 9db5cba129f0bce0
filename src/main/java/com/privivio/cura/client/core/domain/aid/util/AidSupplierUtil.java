package com.privivio.cura.client.core.domain.aid.util;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidSupplierData;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Chooses which of several depot suppliers of an aid to use, and derives values from that choice.
 */
public class AidSupplierUtil {

    public static DepotAidSupplierData getMostRelevantSupplier(List<DepotAidSupplierData> aidSupplierData) {
        return getMostRelevantSupplier(aidSupplierData, null);
    }

    public static DepotAidSupplierData getMostRelevantSupplier(List<DepotAidSupplierData> aidSupplierData, FHIRId supplierReference) {
        // If a supplier reference is passed in, we look for that exact supplier.
        // Otherwise we look first for suppliers which have supplier contracts.
        // If there are none, then we return the first supplier which is not discontinued, or if there is none the first in the list of datas.
        if(supplierReference != null && !supplierReference.isEmpty()) {
            // Search for a supplier in the list
            return getMostRelevantSupplierById(aidSupplierData, supplierReference);

        }
        // Precedence: a supplier with a contract wins, then the first not discontinued, then the
        // first in the list. An empty list gives null.
        return aidSupplierData.stream()
                .filter(AidSupplierUtil::hasSupplierContract)
                .findFirst()
                .orElse(getMostRelevantSupplierByActiveOrDefault(aidSupplierData));
    }

    /**
     * Get most relevant depot supplier by passed in supplier id and default to active or empty - see getMostRelevantSupplierByActiveOrDefault
     */
    private static DepotAidSupplierData getMostRelevantSupplierById(List<DepotAidSupplierData> aidSupplierData, FHIRId supplierReference) {

        // Suppliers with an empty supplier reference are skipped. With no id match, it falls back
        // to the active-or-first rule, not to the contract rule.
        return aidSupplierData.stream()
                .filter(n -> !n.getSupplier().isEmpty() && n.getSupplier().getId().getIdPart().equals(supplierReference.getIdDt().getIdPart()))
                .findFirst()
                .orElse(getMostRelevantSupplierByActiveOrDefault(aidSupplierData));

    }

    private static DepotAidSupplierData getMostRelevantSupplierByActiveOrDefault(List<DepotAidSupplierData> aidSupplierData) {
        // Returns null only when the list is empty.
        return aidSupplierData.stream()
                .filter(AidSupplierUtil::isNotDiscontinued)
                .findFirst()
                .orElse(aidSupplierData.stream().findFirst().orElse(null));

    }

    private static boolean isNotDiscontinued(DepotAidSupplierData depotAidSupplierData) {
        // A supplier discontinued later today still counts as discontinued; it must be
        // discontinued after the end of today to count as active.
        return depotAidSupplierData.getDiscontinuedDate() == null || (depotAidSupplierData.getDiscontinuedDate() != null && depotAidSupplierData.getDiscontinuedDate().after(DateUtil.getEndOfDay(new Date())));
    }

    private static boolean hasSupplierContract(DepotAidSupplierData depotAidSupplierData) {
        // A null flag is treated as no contract.
        if (depotAidSupplierData.getHasSupplierContract() != null) {
            return depotAidSupplierData.getHasSupplierContract();
        }
        return false;
    }

    public static String getProductNameFromMostRelevantSupplier(List<DepotAidSupplierData> aidSupplierData) {
        return getProductNameFromMostRelevantSupplier(aidSupplierData, null);
    }

    public static String getProductNameFromMostRelevantSupplier(List<DepotAidSupplierData> aidSupplierData, FHIRId supplierReference) {

        // Throws instead of returning null, so callers always get a non-blank product name or an
        // exception.
        DepotAidSupplierData mostRelevantSupplier = getMostRelevantSupplier(aidSupplierData, supplierReference);
        if (mostRelevantSupplier != null) {
            // Sanity check
            if (StringUtils.isBlank(mostRelevantSupplier.getProductName())) {
                throw new IllegalArgumentException("No productname available by supplier with id: " + mostRelevantSupplier.getSupplier().getId());
            }
            return mostRelevantSupplier.getProductName();
        }
        throw new IllegalArgumentException("No supplier found");
    }

    /**
     * Adds 25 percent VAT, for example 100 becomes 100 + 100 * 25 / 100 = 125. A null price gives
     * null.
     */
    public static BigDecimal calculatePriceIncludeVAT(BigDecimal priceExcludeVat) {
        if (priceExcludeVat != null) {
            // VAT of 25 percent constant
            int VAT = 25;
            BigDecimal oneHundred = new BigDecimal(100);
            // result is x * 1.25 - which is x + x * 0.25
            return priceExcludeVat.add(priceExcludeVat.multiply(new BigDecimal(VAT)).divide(oneHundred));
        }
        return null;
    }
}
