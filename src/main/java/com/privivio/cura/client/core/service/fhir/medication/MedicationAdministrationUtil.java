/*
 * Builds the display texts for medication administrations, decides whether an order is external or
 * visible to the current user, and converts dosages through effectuation conversion factors. The
 * static text helpers read a MedicationAdministration and its medication and order, and produce
 * localized strings through ResourceManager keys. The three-argument getAdministrationDosageString
 * builds on the four-argument one, which in turn appends getEffectuationDosageString. The injected
 * MedicationEffectuationUtil is the only instance state, and only calculateDosageFromEffectuation
 * uses it. showDetails and print pass their slow work to an AsyncExecutor task that holds the
 * dialog's busy lock: the fetch runs in runBackground and the UI work in onSuccess.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import ca.uhn.fhir.model.dstu2.valueset.MedicationAdministrationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrintCallback;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.exceptions.MissingEffectuationConversionFactorException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationEffectuationUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.NumberUtil;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MedicationAdministrationUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(MedicationAdministrationUtil.class);
    /**
     * Supplies the conversion factor for calculateDosageFromEffectuation; it is set once by the
     * injected constructor.
     */
    private MedicationEffectuationUtil medicationEffectuationUtil;

    @Inject
    public MedicationAdministrationUtil(MedicationEffectuationUtil medicationEffectuationUtil) {
        this.medicationEffectuationUtil = medicationEffectuationUtil;
    }

    /**
     * Joins the non-blank drug, ingredient and strength display text with ", ". For example, drug
     * "A", a blank ingredient and strength "500 mg" give "A, 500 mg", and all three blank give "".
     * getStrengthQuantity() must be non-null, because its display text is read without a check.
     */
    public static String getSimpleMedicationString(MedicationModel medication) {
        StringBuilder medicationTextBuilder = new StringBuilder();

        if (!StringUtils.isBlank(medication.getDrug())) {
            medicationTextBuilder.append(medication.getDrug());
        }

        if (!StringUtils.isBlank(medication.getIngredient())) {
            // The separator goes in only when something is already written, so the result never
            // starts with ", ".
            if (medicationTextBuilder.length() > 0) {
                medicationTextBuilder.append(", ");
            }

            medicationTextBuilder.append(medication.getIngredient());
        }

        if (!StringUtils.isBlank(medication.getStrengthQuantity().getDisplayText())) {
            if (medicationTextBuilder.length() > 0) {
                medicationTextBuilder.append(", ");
            }

            medicationTextBuilder.append(medication.getStrengthQuantity().getDisplayText());
        }

        return medicationTextBuilder.toString();
    }

    /**
     * Produces "<dosage> <unit> (<status>)" followed by a newline and the effectuation line. The
     * dosage goes through the view decimal format, and a null dosage becomes an empty string,
     * which leaves a leading space before the unit.
     */
    public static String getAdministrationDosageString(MedicationAdministration ma, ResourceManager resourceManager, boolean simpleExternalText, boolean showStatus) {
        BigDecimal dosage = ma.getAdministeredDosage();
        String dosageText = dosage != null ? NumberUtil.getViewDecimalFormat().format(dosage) : "";
        String unit = ma.getAdministeredUnit();
        String statusText;
        // Any status other than IN_PROGRESS, null included, takes the "completed" label.
        if (MedicationAdministrationStatusEnum.IN_PROGRESS == ma.getStatus()) {
            statusText = resourceManager.getResource("medication_administration_status_in_progress");
        } else {
            statusText = resourceManager.getResource("medication_administration_status_completed");
        }
        statusText = "(" + statusText + ")";

        return dosageText + " " + unit + " " + statusText + "\n" + getEffectuationDosageString(ma, resourceManager, simpleExternalText);
    }

    /**
     * Fills the effectuation template with five arguments in this order: the drug name with the
     * ingredient in parentheses, the strength text, the form and route presentations, and an
     * external marker. The template decides where each one appears. A new value-set helper is
     * built on every call.
     */
    public static String getEffectuationDosageString(MedicationAdministration ma, ResourceManager resourceManager, boolean simpleExternalText) {
        String ingredient = ma.getMedication().getIngredient();
        // Only null is tested here, so an empty ingredient still yields " ()".
        String ingredientText = ingredient != null ? " (" + ingredient + ")" : "";
        String drugText = ma.getMedication().getDrug() + ingredientText;
        String strength = ma.getMedication().getStrengthQuantity().getDisplayText();
        MedicationOrderValueSetHelper valueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
        String form = valueSetHelper.getPresentation(ma.getMedication().getForm(), false);
        String route = valueSetHelper.getPresentation(ma.getMedicationOrder().getRoute(), false);
        String externally = "";
        // For an external administration, the marker is either the generic "external" text or the
        // administrator's name, wrapped as " (...)". Otherwise the marker is empty.
        if (ma.isExternalAdministration()) {
            externally = " (";
            if (simpleExternalText) {
                externally += resourceManager.getResource("medication_administration_external");
            } else {
                externally += ma.getExternallyAdministeredBy();
            }
            externally += ")";
        }
        String effectuationText = resourceManager.getResource("medication_administration_effectuated_dosage", drugText, strength, form, route, externally);

        return effectuationText;
    }

    /**
     * Appends a planned-time note only when both times exist and differ. For example, planned
     * 08:00 and effective 08:30 give "<dosage text> (<planned 08:00 text>)". Date.equals compares
     * to the millisecond, so times one second apart also count as different.
     */
    public static String getAdministrationDosageString(MedicationAdministration ma, ResourceManager resourceManager, boolean simpleExternalText) {
        String administrationDosageString = getAdministrationDosageString(ma, resourceManager, simpleExternalText, false);
        if (ma.getPlannedTime() == null || ma.getEffectiveTime() == null || ma.getPlannedTime().equals(ma.getEffectiveTime())) {
            return administrationDosageString;
        }
        String plannedAdminText = resourceManager.getResource("medication_administration_planned_time", DateUtil.getDisplayDateString(ma.getPlannedTime(), DateUtil.DATE_AND_TIME));
        return administrationDosageString + " (" + plannedAdminText + ")";
    }

    public static String getRemark(MedicationAdministration administration, ResourceManager resourceManager) {
        String remark = administration.getRemark();
        // A blank remark is returned as it came in (null stays null), without the template.
        return StringUtils.isNotBlank(remark) ? resourceManager.getResource("medication_administration_remark_text", remark) : remark;
    }

    /**
     * Maps COMPLETED and IN_PROGRESS to their labels, and every other enum value to "". With
     * capitalized set, the first character is upper-cased and the rest lower-cased, for example
     * "IN PROGRESS" becomes "In progress".
     */
    public static String getDisplayStatus(MedicationAdministrationStatusEnum status, ResourceManager resourceManager, boolean capitalized) {
        String statusString = "";
        switch(status) {
            case COMPLETED:
                statusString = resourceManager.getResource("medication_administration_status_completed");
                break;
            case IN_PROGRESS:
                statusString = resourceManager.getResource("medication_administration_status_in_progress");
                break;
        }
        // The isEmpty check matters because substring(0, 1) on "" would throw
        // StringIndexOutOfBoundsException.
        return capitalized && !statusString.isEmpty() ? statusString.substring(0, 1).toUpperCase() + statusString.substring(1).toLowerCase() : statusString;
    }

    public static String getEffect(MedicationAdministration administration, ResourceManager resourceManager) {
        String effect = administration.getEffect();
        // Works the same way as getRemark: a blank effect passes through unchanged, and a
        // non-blank one is wrapped in the effect template.
        return StringUtils.isNotBlank(effect) ? resourceManager.getResource("medication_administration_effect_text", effect) : effect;
    }

    /**
     * Returns the entry whose interval [entry, next entry) contains currentDate, and the last
     * entry when currentDate is at or after it. For the ascending list [08:00, 12:00, 18:00],
     * 13:00 gives 12:00 and 19:00 gives 18:00. 07:00 or an empty list matches nothing.
     */
    public Date findCurrentTimeslot(List<Date> dateList, Date currentDate) {
        for (int i = 0; i < dateList.size(); i++) {
            if (i == dateList.size() - 1) {
                //End of list check
                if (!currentDate.before(dateList.get(i))) return dateList.get(i);
            } else {
                if (!currentDate.before(dateList.get(i))) {
                    if (currentDate.before(dateList.get(i+1))) {
                        return dateList.get(i);
                    }
                }
            }
        }
        // When no slot matches, the result is the current clock time, not currentDate.
        return new Date();
    }

    /**
     * CITIZEN, EXTERNAL and OTHER count as external. Every other value, null included, returns
     * false.
     */
    public boolean isOrderAdministratedExternally(MedicationOrderAdministratedByValueSet orderPermission) {
        return (orderPermission == MedicationOrderAdministratedByValueSet.CITIZEN ||
            orderPermission == MedicationOrderAdministratedByValueSet.EXTERNAL ||
            orderPermission == MedicationOrderAdministratedByValueSet.OTHER);
    }

    /**
     * Any one of three grants is enough. Authorized administrators see every order. Non-authorized
     * administrators see only HELPER orders. Users with the stock-management profile see only
     * MEDICATION_STOCK orders.
     */
    public boolean isOrderVisibleForUser(UserAuthorizer userAuthorizer, MedicationOrderAdministratedByValueSet orderPermission) {
        return (userAuthorizer.hasPermission(CuraPermissions.MedicineAdministrationAuthorized)) ||
                (userAuthorizer.hasPermission(CuraPermissions.MedicineAdministrationNonAuthorized) &&
                        orderPermission == MedicationOrderAdministratedByValueSet.HELPER) ||
                (userAuthorizer.hasFunctionalProfile(FunctionalProfile.STOCK_MANAGEMENT_OF_MEDICATION) &&
                        orderPermission == MedicationOrderAdministratedByValueSet.MEDICATION_STOCK);
    }

    /**
     * Multiplies the dosage by the effectuation's conversion factor, for example 2.0 × 0.5 = 1.0.
     * A null argument or a missing factor yields null, so callers must handle null.
     */
    public Double calculateDosageFromEffectuation(Double dosage, MedicationEffectuation effectuation) {
        if(dosage == null || effectuation == null) {
            return null;
        }

        try {
            return dosage * medicationEffectuationUtil.getConversionFactor(effectuation);
        } catch (MissingEffectuationConversionFactorException e) {
            // A missing factor is logged only at debug level, together with the effectuation id,
            // and is then turned into the null result.
            LOGGER.debug("MissingEffectuationConversionFactorException for effectuation: {}", effectuation.getResource().getId().getIdPart(), e);
            return null;
        }
    }

    /**
     * Loads the administration's client timestamps off the UI thread, then shows an information
     * dialog. The dialog lists the administered amount with its lower-case status, the
     * effectuation line, and the effective and planned times, under a capitalized status title.
     */
    public static void showDetails(final ResourceManager resourceManager, final AsyncExecutor asyncExecutor, final MedicationAdministration medicationAdministration, final TimestampService timestampService, final DialogService dialogService) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<ClientTimestampsDTO>(dialogService.busyLock()) {
            @Override
            public ClientTimestampsDTO runBackground() throws ServiceException {
                // Runs in the background. A ServiceException here means onSuccess is not reached,
                // so no dialog is shown from this task.
                return timestampService.getClientTimestamps(medicationAdministration.getResourceWrapper());
            }

            @Override
            public void onSuccess(ClientTimestampsDTO result) {
                MedicationAdministrationStatusEnum status = medicationAdministration.getStatus();
                // The unit is added with its separating space only when it is not blank, so a
                // blank unit leaves just the dosage.
                String dialogMessage = resourceManager.getResource(
                    "medication_administration_details_dialog_amount_administered",
                    getDisplayStatus(status, resourceManager, false),
                        String.valueOf(medicationAdministration.getAdministeredDosage())+
                        (medicationAdministration.getAdministeredUnit().isBlank() ? "" : " "+medicationAdministration.getAdministeredUnit()));

                // The details view passes simpleExternalText=false, so external administrations
                // show the administrator's name instead of the generic text.
                dialogMessage += "\n\n" + getEffectuationDosageString(medicationAdministration, resourceManager, false);

                dialogMessage += "\n\n" + resourceManager.getResource("medication_administration_effective_time",
                        DateUtil.getDisplayDateString(medicationAdministration.getEffectiveTime(), DateUtil.DATE_AND_TIME));
                dialogMessage += "\n" + resourceManager.getResource("medication_administration_planned_time",
                        DateUtil.getDisplayDateString(medicationAdministration.getPlannedTime(), DateUtil.DATE_AND_TIME));

                // The title uses the capitalized form of the same status that the message shows in
                // lower case.
                String displayStatus = getDisplayStatus(status, resourceManager, true);
                dialogService.showInformation(dialogMessage, displayStatus,
                        resourceManager.getResource("ok_button"), result);
            }
        });
    }

    /**
     * Fetches the printable label for the administration under the login organization in the
     * background, then opens the label preview and print flow. Both ids are converted with
     * KotlinHelper before the legacy print service receives them.
     */
    public static void print(AsyncExecutor asyncExecutor, DialogService dialogService, LabelPrinterService labelPrinterService, ILegacyMedicationPrintServiceAPI medicationPrintService, UserContext userContext, IdDt administrationId) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
            @Override
            public String runBackground() throws ServiceException, PlatformServiceException {
                return medicationPrintService.getLabelForPrint(KotlinHelper.convertToKotlinId(administrationId),
                        KotlinHelper.convertToKotlinId(userContext.getLoginOrganization().getId()));
            }

            @Override
            public void onSuccess(String result) {
                // The callback is handed over through a supplier lambda, and its success handler
                // is empty, so nothing happens here after a successful print.
                labelPrinterService.previewAndPrintLabel(result, () -> new LabelPrintCallback() {
                    @Override
                    public void onLabelPrintSuccess() {
                    }
                });
            }
        });
    }
}
