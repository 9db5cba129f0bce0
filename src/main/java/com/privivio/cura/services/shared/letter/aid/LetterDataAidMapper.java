/*
 * Converts a depot aid entity and its aid kind into a LetterDataAid. The HMI identifier and the
 * ISO code and name come from the entity itself. The product name and prices come from one
 * supplier data record, chosen from the kind through a chain of fallbacks. Prices use a custom
 * price when one is present, and the list price otherwise.
 */
package com.privivio.cura.services.shared.letter.aid;

import com.privivio.cura.services.api.integration.depot.DepotAidEntityIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidSupplierData;
import com.privivio.cura.services.shared.letter.data.LetterData;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

public class LetterDataAidMapper {
	
	/**
	 * Map hjælpemiddel
	 * 
	 * @param aidType Type på hjælpemiddel 
	 * @param aid Hjælpemiddel data
	 * @return Fletning data resource
	 */
	public static LetterDataAid map(DepotAidKind aidType, DepotAidEntity aid) {
		LetterDataAid hjaelpemiddel = new LetterDataAid();	
		// Takes the value of the first identifier whose system equals the HMI sequence enum value,
		// with "N/A" as the default.
		hjaelpemiddel.hmiAndSequence = aid.getIdentifiers().stream()
				.filter(x -> DepotAidEntityIdentifierTypeEnum.HMI_NO_SEQUENCE_NO.value().equals(x.getSystem()))
				.map(x -> x.getValue())
				.findFirst()
				.orElse("N/A");
		// The ISO code and name both come from the first coding of the aid's type.
		hjaelpemiddel.isoCode = aid.getType().getCodingFirstRep().getCode();
		hjaelpemiddel.isoName = aid.getType().getCodingFirstRep().getDisplay();	
		
		// Picks the supplier data in this order. First, the first record whose non-empty supplier
		// has the same id part as the aid's supplier. Otherwise, the first record whose contract
		// flag is true. Otherwise, the first record with no discontinued date, or one later than
		// now. Otherwise, null.
		DepotAidSupplierData aidSupplierData = aidType.getAidSupplierDatas()
				.stream()
				.filter(x -> !x.getSupplier().isEmpty() && Objects.equals(aid.getSupplier().getId().getIdPart(), x.getSupplier().getId().getIdPart()))
				.findFirst()
				.orElse(aidType.getAidSupplierDatas()
						.stream()
						.filter(x -> x.getHasSupplierContract()!=null && x.getHasSupplierContract())
						.findFirst()
						.orElse(aidType.getAidSupplierDatas()
								.stream()
								.filter(x -> x.getDiscontinuedDate()==null || x.getDiscontinuedDate().after(new Date()))
								.findFirst()
								.orElse(null)));

		
		// A null choice gives "" for the name and both prices.
		hjaelpemiddel.name = aidSupplierData!=null ? aidSupplierData.getProductName() : "";
		// Both prices call getCustomPrice() and getPrice() on the chosen record without null
		// checks, so the record must carry both wrappers even when their values are null.
		hjaelpemiddel.priceInclVat = aidSupplierData!=null ? getPrice(aidSupplierData.getCustomPrice().getValue(), aidSupplierData.getPrice().getValue(), BigDecimal.valueOf(1.25)) : "";
		hjaelpemiddel.priceExclVat = aidSupplierData!=null ? getPrice(aidSupplierData.getCustomPrice().getValue(), aidSupplierData.getPrice().getValue(), BigDecimal.valueOf(1.0)) : "";
		return hjaelpemiddel;
	}	

	/**
	 * A non-null custom price replaces the list price. If both are null, null is passed on to
	 * LetterData.safeBigDecimal.
	 */
	private static String getPrice(BigDecimal customPrice, BigDecimal price, BigDecimal multiplier) {
		if (customPrice == null) {
			customPrice = price;
		}
		// With a custom price of 80, a list price of 100 and a multiplier of 1.25, the value 100
		// is ignored and 100.00 (80 × 1.25) is formatted.
		return LetterData.safeBigDecimal(customPrice != null ? customPrice.multiply(multiplier) : null, LetterData.SIMPLE_DECIMAL_FORMAT);
	}
}
