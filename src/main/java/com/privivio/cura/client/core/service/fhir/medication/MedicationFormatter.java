/*
 * Builds display strings for a medication and its orders from MedicationModel fields, using the
 * injected value-set helper to turn form and route codes into text and, where a ResourceManager is
 * given, localized labels. format gives a one-line summary of drug, ingredient, strength, form and
 * route; formatOrder passes drug, ingredient, form, strength and a localized date text to
 * MedicationDosageUtil.format; getEffectuationStringNoPrefix joins the non-blank parts with
 * commas, and getEffectuationString puts a localized heading line above that. The only state is
 * the helper, so the methods can be called in any order.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.valuesets.MedicationOrderGeneratedValueSet;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

/**
 * Utility for generating human-readable medication text.
 */
public class MedicationFormatter {
    private final MedicationOrderValueSetHelper valueSetHelper;

    @Inject
    public MedicationFormatter(MedicationOrderValueSetHelper medicationOrderValueSetHelper) {
        this.valueSetHelper = medicationOrderValueSetHelper;
    }

    public String format(MedicationModel medication, MedicationOrderGeneratedValueSet ordinationRoute) {
        String drug = medication.getDrug();
        // Only the ingredient is defaulted: a null one becomes empty, so the parenthesised part is
        // left out of the result below.
        String ingredient = medication.getIngredient() == null ? "" : medication.getIngredient();
        String strength = medication.getStrengthQuantity().getDisplayText();
        // WordUtils.capitalize uppercases the first letter of each whitespace-separated word, so
        // "film coated tablet" becomes "Film Coated Tablet"; the route below is used as returned.
        String form = capitalize(valueSetHelper.getPresentation(medication.getForm(), false));
        String route = valueSetHelper.getPresentation(ordinationRoute, false);
        // With drug "X", ingredient "Y", strength "10 mg", form "Tablet" and route "oral" the
        // result is "X (Y), 10 mg, Tablet, oral"; with an empty ingredient it is "X, 10 mg,
        // Tablet, oral".
        return (!ingredient.isEmpty() ? drug + " (" + ingredient + ")" : drug) + ", " + strength + ", " + form + ", " + route;
    }

    public String formatOrder(MedicationOrder medicationOrder, ResourceManager resourceManager) {
        // An order with no end date gets the start-only resource text, otherwise the start and end
        // text, both dates in DateUtil.DATE_ONLY form; unlike format, the ingredient is passed as
        // is and the form is not capitalized.
        return MedicationDosageUtil.format(medicationOrder.getMedicationModel().getDrug(),
                medicationOrder.getMedicationModel().getIngredient(),
                valueSetHelper.getPresentation(medicationOrder.getMedicationModel().getForm(), false),
                medicationOrder.getMedicationModel().getStrengthQuantity().getDisplayText(),
                medicationOrder.getDateEndedNull() == null
                        ? resourceManager.getResource("dosage_bag_dispense_order_start", DateUtil.DATE_ONLY.format(medicationOrder.getStartDate()))
                        : resourceManager.getResource("dosage_bag_dispense_order_start_end", DateUtil.DATE_ONLY.format(medicationOrder.getStartDate()), DateUtil.DATE_ONLY.format(medicationOrder.getDateEndedNull())));
    }

    public String getEffectuationString(ResourceManager resourceManager, MedicationModel medicationModel) {
        final String effectuationStringNoPrefix = getEffectuationStringNoPrefix(medicationModel);

        // The heading is followed by a colon and a line break, so the result always spans at least
        // two lines.
        return resourceManager.getResource("medication_dispense_chosen_effectuation") + ":\n" + effectuationStringNoPrefix;
    }

    public String getEffectuationStringNoPrefix(MedicationModel medicationModel) {
        final List<String> strings = new ArrayList<>();

        strings.add(medicationModel.getDrug());
        strings.add(medicationModel.getIngredient());
        strings.add(medicationModel.getStrengthQuantity().getDisplayText());
        strings.add(valueSetHelper.getPresentation(medicationModel.getForm(), false));

        // Null, empty and whitespace-only parts are dropped before joining, so nothing leaves an
        // empty gap; drug "X", null ingredient, "5 mg" and "Tablet" give "X, 5 mg, Tablet".
        return strings.stream().filter(StringUtils::isNotBlank).collect(Collectors.joining(", "));
    }

    /**
     * Returns null for a null string and leaves an empty string empty.
     */
    public String capitalize(String s) {
        return WordUtils.capitalize(s);
    }
}
