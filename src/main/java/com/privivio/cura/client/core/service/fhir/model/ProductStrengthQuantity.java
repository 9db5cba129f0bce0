/*
 * Holds a medication product's strength either as a structured quantity (value, unit and unit
 * code) or as free text, and compares two strengths. Display text prefers the quantity whenever it
 * has content and otherwise falls back to the stored text. Comparison follows the quantity path
 * when this side has a quantity and the text path otherwise. Equality and hashing use unit, value
 * and text but ignore the unit code.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.composite.QuantityDt;

import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.util.NumberUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedication;
import com.privivio.cura.services.api.resources.wrapper.CuraMedication;
import com.privivio.cura.services.api.valuesets.MedicationOrderStrengthUnitValueSet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ProductStrengthQuantity implements Serializable {
	private final QuantityDt quantity;
	private final String strengthText;

	public ProductStrengthQuantity(CuraIntMedication.Product product) {
		this(product.getStrengthQuantity(), product.getStrengthText());
	}

	public ProductStrengthQuantity(CuraMedication.Product product) {
		this(product.getStrengthQuantity(), product.getStrengthText());
	}

	/**
	 * Unit is required, while value and code are optional. The display text is computed once here
	 * from the quantity just built.
	 */
	public ProductStrengthQuantity(Double value, String unit, String unitCode) {
		Objects.requireNonNull(unit);
		this.quantity = new QuantityDt().setUnit(unit);
		if (value != null)
			this.quantity.setValue(value);
		if (unitCode != null)
			this.quantity.setCode(unitCode);
		// Must run after the unit, value and code are set, because it reads them back from the
		// quantity.
		this.strengthText = createDisplayTextForQuantity();
	}

	/**
	 * Text-only strength: the quantity is null, so hasQuantity is false and the display text is
	 * this string.
	 */
	public ProductStrengthQuantity(String strengthText) {
		Objects.requireNonNull(strengthText);
		this.quantity = null;
		this.strengthText = strengthText;
	}

	/**
	 * Neither argument is checked. With a null or empty quantity and blank text, isValidQuantity
	 * returns false.
	 */
	public ProductStrengthQuantity(QuantityDt quantity, String strengthText) {
		this.quantity = quantity;
		this.strengthText = strengthText;
	}

	public boolean hasQuantity() {
		// A quantity object without content counts as absent, just like a null one.
		return quantity != null && !quantity.isEmpty();
	}

	public boolean hasTextQuantity() {
		return StringUtils.isNotBlank(strengthText);
	}

	public boolean isValidQuantity() {
		return hasQuantity() || hasTextQuantity();
	}

	public String getUnitString() {
		return quantity.getUnit();
	}

	/**
	 * Maps the stored unit code through the value-set helper. Returns null when there is no
	 * quantity with content.
	 */
	public MedicationOrderStrengthUnitValueSet getStrengthUnit() {
		if (hasQuantity())
			return MedicationOrderValueSetHelper.getStrengthUnitForCode(quantity.getCode());
		else
			return null;
	}

	public BigDecimal getValue() {
		return quantity.getValue();
	}

	public Double getDoubleValue() {
		return quantity.getValue() != null ? quantity.getValue().doubleValue() : null;
	}

	public String getValueString() {
		Double value = getDoubleValue();
		// An empty string rather than null lets the display builder drop the value part.
		if (value == null)
			return "";
		return NumberUtil.getViewDecimalFormat().format(value);
	}

	public String getDisplayText() {
		return getDisplayTextImpl();
	}

	public String encodeStrength() {
		String ret = getDisplayTextImpl();
		return ret == null ? "" : ret;
	}

	private String getDisplayTextImpl() {
		// A quantity with content overrides the stored text, so text passed alongside a non-empty
		// quantity is not shown.
		if (!hasQuantity()) {
			return this.strengthText;
		}
		return createDisplayTextForQuantity();
	}

	private String createDisplayTextForQuantity() {
		String valueText = StringUtils.trimToNull(getValueString());
		String unitText = StringUtils.trimToNull(quantity.getUnit());
		// Value and unit are joined by one space only when both are present. For example, a null
		// value with unit "mg" gives "mg", and a blank value with a blank unit gives "".
		return (valueText != null ? valueText : "") + (valueText != null && unitText != null ? " " : "") + (unitText == null ? "" : unitText);
	}

	public QuantityDt getQuantity() {
		return quantity;
	}

	@Override
	public String toString() {
		return "ProductStrengthQuantity{" +
				"hasQuantity=" + hasQuantity() +
				", displayText='" + getDisplayText() + '\'' +
				'}';
	}

	/**
	 * The path is chosen by this side alone. A quantity strength never matches a text-only one,
	 * and blank text on both sides gives false.
	 */
	public boolean isSameStrength(ProductStrengthQuantity productStrengthQuantity) {
		if (hasQuantity())
			return isSameQuantityStrength(productStrengthQuantity);
		if (hasTextQuantity())
			return isSameTextStrength(productStrengthQuantity);
		return false;
	}

	public boolean isSameUnit(ProductStrengthQuantity otherStrength) {
		// Either the trimmed-non-blank unit strings are equal, or the codes are equal allowing a
		// "dose_" prefix on one side.
		return hasEqualUnitStrings(otherStrength) || hasEqualUnitCodes(otherStrength);
	}

	private boolean hasEqualUnitStrings(ProductStrengthQuantity otherStrength) {
		return StringUtils.trimToNull(getUnitString()) != null && StringUtils.trimToNull(otherStrength.getUnitString()) != null && Objects.equals(getUnitString(), otherStrength.getUnitString());
	}

	/**
	 * Fixes unit code where referenced values can be either dose or doesn't reference dose at all
	 */
	private boolean hasEqualUnitCodes(ProductStrengthQuantity otherStrength) {
		// For example, codes "mg" and "dose_mg" match in either order, while two null codes never
		// match.
		return getQuantity().getCode() != null && otherStrength.getQuantity().getCode() != null &&
				(Objects.equals(getQuantity().getCode(), otherStrength.getQuantity().getCode())
						|| Objects.equals("dose_" + getQuantity().getCode(), otherStrength.getQuantity().getCode())
						|| Objects.equals("dose_" + otherStrength.getQuantity().getCode(), getQuantity().getCode()));
	}

	public boolean isSameTextStrength(ProductStrengthQuantity otherStrength) {
		if (otherStrength.hasTextQuantity()) {
			String thisEncodedStrength = encodeStrength();
			String otherEncodedStrength = otherStrength.encodeStrength();
			// Both encoded texts must be non-blank and exactly equal, which is case-sensitive and
			// untrimmed.
			if (StringUtils.trimToNull(thisEncodedStrength) != null && StringUtils.trimToNull(otherEncodedStrength) != null && thisEncodedStrength.equals(otherEncodedStrength))
				return true;
		}
		return false;
	}

	public boolean isSameQuantityStrength(ProductStrengthQuantity otherStrength) {
		// Values are compared as doubles, so BigDecimal 1.0 and 1.00 count as the same strength
		// here.
		return otherStrength.hasQuantity() &&
				isSameUnit(otherStrength) &&
				getValue() != null && otherStrength.getValue() != null &&
				Objects.equals(getValue().doubleValue(), otherStrength.getValue().doubleValue());
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ProductStrengthQuantity that = (ProductStrengthQuantity) o;
		// BigDecimal.equals takes scale into account, so here 1.0 and 1.00 differ, unlike
		// isSameQuantityStrength.
		return Objects.equals(quantity != null ? quantity.getUnit() : null, that.quantity != null ? that.quantity.getUnit() : null) &&
				Objects.equals(quantity != null ? quantity.getValue() : null, that.quantity != null ? that.quantity.getValue() : null) &&
				Objects.equals(strengthText, that.strengthText);
	}

	@Override
	public int hashCode() {
		return Objects.hash(quantity != null ? quantity.getUnit() : null, quantity != null ? quantity.getValue() : null, strengthText);
	}
}
