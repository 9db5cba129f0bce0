/*
 * Decides the factor that converts doses from an order's medication strength to the strength of
 * the product actually handed over in an effectuation. A stored manual factor is preferred, but
 * only while its recorded from and to strength encodings still match both current products.
 * Otherwise a factor is computed automatically when both strengths are numeric with the same unit
 * and positive values, or are identical text strengths. Failing both, getConversionFactor throws
 * with the drug, order id and formatted dates. The class keeps no state.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import com.privivio.cura.client.core.service.exceptions.MissingEffectuationConversionFactorException;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.EffectuationConversionFactor;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;

import java.util.Arrays;
import java.util.Date;

import javax.inject.Inject;

public class MedicationEffectuationUtil {

  @Inject
  public MedicationEffectuationUtil() {}

  public double getConversionFactor(MedicationEffectuation effectuation)
      throws MissingEffectuationConversionFactorException {
    // The manual factor is checked first, so a valid manual factor overrides a computable
    // automatic one.
    if (hasValidManualConversionFactor(effectuation)) {
      return getManualConversionFactor(effectuation);
    } else if (canCalculateConversionFactorAutomatically(effectuation)) {
      return getAutomaticConversionFactor(
          effectuation.getOrder().getProductStrengthQuantity(),
          effectuation.getMedicationModel().getStrengthQuantity(),
          effectuation.getOrder().getDoseUnit());
    } else {
      // Only the end date may be null, for an order without an end. The start and handover dates
      // are formatted without a null check.
      MedicationOrder order = effectuation.getOrder();
      String startDate = DateUtil.DATE_AND_TIME.format(order.getStartDate());
      Date dateEndedNull = order.getDateEndedNull();
      String endDate = dateEndedNull != null ? DateUtil.DATE_AND_TIME.format(dateEndedNull) : null;
      String handedOverDate = DateUtil.DATE_AND_TIME.format(effectuation.getWhenHandedOver());
      throw new MissingEffectuationConversionFactorException(
          order.getMedicationModel().getDrug(),
          order.getId().getIdPart(),
          startDate,
          endDate,
          handedOverDate);
    }
  }

  private double getManualConversionFactor(MedicationEffectuation effectuation) {
    return effectuation.getManualConversionFactor().getFactor();
  }

  /**
   * Returns 1 when both strengths are the same or the dose unit is ENHED or IE. Otherwise it
   * returns the order value divided by the model value. For example, 10 over 5 gives 2.0, and 10
   * over 20 gives 0.5.
   */
  double getAutomaticConversionFactor(
      ProductStrengthQuantity medicationOrderStrengthQuantity,
      ProductStrengthQuantity medicationModelStrengthQuantity,
      MedicationOrderDosageUnitValueSet medicationOrderDosageUnitValueSet) {
    if (medicationOrderStrengthQuantity.isSameStrength(medicationModelStrengthQuantity)
        || isMedicationOrderDosageUnitNotConvertible(medicationOrderDosageUnitValueSet)) {
      return 1;
    } else {
      return medicationOrderStrengthQuantity.getValue().doubleValue()
          / medicationModelStrengthQuantity.getValue().doubleValue();
    }
  }

  /**
   * A null unit returns false here, because the list holds no null element.
   */
  private boolean isMedicationOrderDosageUnitNotConvertible(
      MedicationOrderDosageUnitValueSet medicationOrderDosageUnitValueSet) {
    return Arrays.asList(
            MedicationOrderDosageUnitValueSet.ENHED, MedicationOrderDosageUnitValueSet.IE)
        .contains(medicationOrderDosageUnitValueSet);
  }

  /**
   * Stores the factor together with the encoded strengths of the order's product and the
   * effectuation's product. hasValidManualConversionFactor can then spot a later product change
   * and ignore the stale factor.
   */
  public EffectuationConversionFactor createManualConversionFactor(
      MedicationEffectuation effectuation, double manualFactor) {
    ProductStrengthQuantity fromStrength =
        effectuation.getOrder().getMedicationModel().getStrengthQuantity();
    ProductStrengthQuantity toStrength =
        effectuation.getMedicationModel().getStrengthQuantity();
    return new EffectuationConversionFactor(
        manualFactor, fromStrength.encodeStrength(), toStrength.encodeStrength());
  }

  /**
   * A factor saved for one pair of strengths stops counting as soon as either product's encoded
   * strength differs. In that case getConversionFactor falls back to the automatic path or throws.
   */
  public boolean hasValidManualConversionFactor(MedicationEffectuation effectuation) {
    EffectuationConversionFactor manualConversionFactor =
        effectuation.getManualConversionFactor();
    if (manualConversionFactor == null) {
      return false;
    }
    ProductStrengthQuantity fromStrength =
        effectuation.getOrder().getMedicationModel().getStrengthQuantity();
    ProductStrengthQuantity toStrength =
        effectuation.getMedicationModel().getStrengthQuantity();
    return manualConversionFactor.getEncodedFromStrength().equals(fromStrength.encodeStrength())
        && manualConversionFactor.getEncodedToStrength().equals(toStrength.encodeStrength());
  }

  public boolean hasAutomaticOrManualConversionFactor(MedicationEffectuation effectuation) {
    return canCalculateConversionFactorAutomatically(effectuation)
        || hasValidManualConversionFactor(effectuation);
  }

  /**
   * Numeric strengths on both sides go through the unit and value checks. Text strengths on both
   * sides must be identical text. A numeric and text mix, or either side missing, returns false.
   */
  public boolean canCalculateConversionFactorAutomatically(MedicationEffectuation effectuation) {
    ProductStrengthQuantity fromStrength =
        effectuation.getOrder().getMedicationModel().getStrengthQuantity();
    ProductStrengthQuantity toStrength =
        effectuation.getMedicationModel().getStrengthQuantity();

    if (fromStrength.hasQuantity() && toStrength.hasQuantity()) {
      return canCalculateConversionFactorForQuantityStrengths(fromStrength, toStrength);
    } else if (fromStrength.hasTextQuantity() && toStrength.hasTextQuantity()) {
      return fromStrength.isSameTextStrength(toStrength);
    }

    return false;
  }

  /**
   * Requiring toStrength to be positive keeps the divisor in getAutomaticConversionFactor non-zero
   * on this path.
   */
  private boolean canCalculateConversionFactorForQuantityStrengths(
      ProductStrengthQuantity fromStrength, ProductStrengthQuantity toStrength) {
    return fromStrength.isSameUnit(toStrength)
        && fromStrength.getValue() != null
        && toStrength.getValue() != null
        && fromStrength.getValue().doubleValue() > 0
        && toStrength.getValue().doubleValue() > 0;
  }
}
