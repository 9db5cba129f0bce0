package com.privivio.cura.client.component.medication.fmkoverview;

import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;

import com.privivio.cura.client.component.medication.UpdatedDrugFormValues;
import com.privivio.cura.client.component.medication.UpdatedMedicationOrderDosageUnitValues;
import com.privivio.cura.client.component.medication.UpdatedRouteOfAdministrationValues;
import com.privivio.cura.client.component.medication.medicationorder.dosageconversion.DosageConversionRule;
import com.privivio.cura.client.component.medication.medicationorder.dosageconversion.DosageRuleConverter;
import com.privivio.cura.client.component.medication.medicationorder.dosageconversion.DosageRuleProvider;
import com.privivio.cura.client.core.domain.medication.DayScheduleModel;
import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.domain.medication.ExternalMedication;
import com.privivio.cura.client.core.domain.medication.FMKConversionProblemType;
import com.privivio.cura.client.core.domain.medication.FMKConvertedMedicationOrder;
import com.privivio.cura.client.core.domain.prescription.ExternalEffectuation;
import com.privivio.cura.client.core.domain.prescription.ExternalPrescription;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPauseUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.DosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionAsNeeded;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionScheduled;
import com.privivio.cura.client.core.service.fhir.model.FMKDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.FMKDosageInstruction.FMKStructuredDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.configuration.medication.VKAConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedication;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedication;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationAdministration;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationPrescription;
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalReference;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntDosageTime;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntPrescription;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPause;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.FMKEffectuationMethodValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageCodeValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageTypeValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet;
import com.privivio.cura.services.api.valuesets.PrescriptionStatusValueSet;
import com.privivio.cura.services.api.valuesets.TimePreferenceValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.MedicineConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ReleaseConfiguration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.privivio.cura.client.core.domain.medication.FMKConversionProblemType.DOSAGE;
import static com.privivio.cura.client.core.domain.medication.FMKConversionProblemType.DOSAGE_MAX;
import static com.privivio.cura.client.core.domain.medication.FMKConversionProblemType.DOSAGE_PERIOD;
import static com.privivio.cura.client.core.domain.medication.FMKConversionProblemType.DOSAGE_UNIT;
import static com.privivio.cura.client.core.domain.medication.FMKConversionProblemType.EFFECTUATION;
import static com.privivio.cura.client.core.domain.medication.FMKConversionProblemType.MEDICATION_ORDER_UNSTRUCTURED;
import static com.privivio.cura.client.core.domain.medication.FMKConversionProblemType.PRESCRIPTION;
import static com.privivio.cura.client.core.domain.medication.FMKConversionProblemType.TIME;
import static java.util.stream.Collectors.toList;

/**
 * Every field is final and set in the constructor, so an instance keeps no data between
 * conversions; per-call data travels in parameters and in the small result holders at the end of
 * the class.
 */
public class FMKMedicationOrderConverter
{
    private static final Logger LOGGER = LoggerFactory.getLogger(FMKMedicationOrderConverter.class);

    private final ResourceManager resourceManager;
    private final MedicationOrderService medicationOrderService;
    /**
     * Built here from the resource manager rather than injected; it resolves FMK text codes to
     * entries of the local form, unit and route value sets.
     */
    private final MedicationOrderValueSetHelper valueSetHelper;
    private final UserContext userContext;
    /**
     * Compares FMK dosage instructions and orders, and its problem sets decide whether a changed
     * instruction is converted or only reported.
     */
    private final FMKMedicationOrderCompareUtil compareUtil;
    /**
     * Decides per dosage instruction whether it counts as a VKA instruction, which changes the
     * default times and the day filling in convertScheduledDosageInstruction.
     */
    private final MedicationDosageUtil medicationDosageUtil;

    @Inject
    public FMKMedicationOrderConverter(ResourceManager resourceManager, MedicationOrderService medicationOrderService, UserContext userContext)
    {
        this.resourceManager = resourceManager;
        this.medicationOrderService = medicationOrderService;
        this.valueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
        this.userContext = userContext;
        this.compareUtil = new FMKMedicationOrderCompareUtil();
        medicationDosageUtil = new MedicationDosageUtil(resourceManager);
    }

    /**
     * First-time conversion of one FMK order. It builds up to two local orders, copies shared data
     * onto them, validates them, and then converts effectuations and prescriptions against their
     * references, so the returned object carries the orders, the problem flags and the linked
     * resources together.
     */
    public FMKConvertedMedicationOrder convertMedicationOrder(Reference<CuraCitizen> citizen,
                                                              FMKMedicationOrder fmkMedicationOrder,
                                                              VKAConfiguration vkaConfiguration,
                                                              MedicineConfiguration medicineConfiguration)
            throws ServiceException
    {
        // One minute-aligned instant is shared by every step of this call, so instruction period
        // cuts, skipped past instructions and pause transfer all use the same boundary.
        Date now = DateUtil.createMinuteAlignedDate(new Date());

        MedicationOrder asNeededMedicationOrder, scheduledMedicationOrder;

        MedicationOrderDosageCodeValueSet dosageCode = fmkMedicationOrder.getDosageCode();

        Set<FMKConversionProblemType> problemTypes = new HashSet<>();

        // TEXT and BY_WRITTEN_ORDER give no structured data to convert, so they only raise
        // MEDICATION_ORDER_UNSTRUCTURED and fall through to the dosage-type fallback below; any
        // other code is rejected.
        switch (dosageCode)
        {
            case TEXT:
            case BY_WRITTEN_ORDER:
                asNeededMedicationOrder = scheduledMedicationOrder = null;
                problemTypes.add(MEDICATION_ORDER_UNSTRUCTURED);
                break;
            case STRUCTURED:
                // The result's convertedCorrect set holds problem flags, not successes; an empty
                // set means every instruction converted without a problem.
                MedicationOrderConversionResult result = convertStructuredMedicationOrder(
                        citizen, fmkMedicationOrder, now, vkaConfiguration);
                asNeededMedicationOrder = result.asNeeded;
                scheduledMedicationOrder = result.scheduled;
                problemTypes.addAll(result.convertedCorrect);
                if (asNeededMedicationOrder == null && scheduledMedicationOrder == null) // If the medication order is empty set a flag
                {
                    problemTypes.add(FMKConversionProblemType.MEDICATION_ORDER);
                }
                break;
            default:
                throw new IllegalArgumentException("Unsupported dosage code : " + dosageCode);
        }

        // When nothing structured could be built, empty placeholder orders are created according
        // to the FMK dosage type, so the FMK order still gets a local order in the matching form
        // for a user to complete.
        if (asNeededMedicationOrder == null && scheduledMedicationOrder == null)
        {
            // A dosage type not matched by any case leaves both orders null, so no order is
            // validated or referenced and the prescriptions are linked to an empty list.
            switch (fmkMedicationOrder.getDosageType())
            {
                case NONE:
                    scheduledMedicationOrder = MedicationOrder.createExternalOrder(citizen);
                    break;
                case AS_NEEDED:
                    asNeededMedicationOrder = MedicationOrder.createExternalOrder(citizen);
                    // The placeholder instructions carry no dose, times or period set here; they
                    // only mark the order as as-needed or scheduled.
                    asNeededMedicationOrder.setAsNeededDosageInstructions(Collections.singletonList(new DosageInstructionAsNeeded()));
                    break;
                case FIXED:
                    scheduledMedicationOrder = MedicationOrder.createExternalOrder(citizen);
                    scheduledMedicationOrder.setScheduledDosageInstructions(Collections.singletonList(new DosageInstructionScheduled()));
                    break;
                // COMBINED needs both kinds, so one placeholder order of each kind is created.
                case COMBINED:
                    scheduledMedicationOrder = MedicationOrder.createExternalOrder(citizen);
                    scheduledMedicationOrder.setScheduledDosageInstructions(Collections.singletonList(new DosageInstructionScheduled()));
                    asNeededMedicationOrder = MedicationOrder.createExternalOrder(citizen);
                    asNeededMedicationOrder.setAsNeededDosageInstructions(Collections.singletonList(new DosageInstructionAsNeeded()));
                    break;
            }
        }
        // Capacity two because at most one scheduled and one as-needed order exist; the scheduled
        // reference is added first when both exist.
        List<Reference<CuraMedicationOrder>> curaMedicationOrders = new ArrayList<>(2);
        if (scheduledMedicationOrder != null)
        {
            // transferCommonStuff must run before validation, because validation reads the route,
            // dose unit, start date, reason, pauses and medication that it sets.
            transferCommonStuff(fmkMedicationOrder, scheduledMedicationOrder, now);
            validateMedicationOrderForAutomaticSave(scheduledMedicationOrder, problemTypes, medicineConfiguration);
            curaMedicationOrders.add(scheduledMedicationOrder.getReference());
        }
        if (asNeededMedicationOrder != null)
        {
            transferCommonStuff(fmkMedicationOrder, asNeededMedicationOrder, now);
            validateMedicationOrderForAutomaticSave(asNeededMedicationOrder, problemTypes, medicineConfiguration);
            curaMedicationOrders.add(asNeededMedicationOrder.getReference());
        }
        // Effectuations and prescriptions are linked to the orders' references, so they are
        // converted only after the orders exist.
        Pair<List<CuraMedicationEffectuation>, List<CuraMedicationAdministration>> effectuations = convertEffectuations(
                fmkMedicationOrder, scheduledMedicationOrder, asNeededMedicationOrder, citizen);
        List<CuraMedicationPrescription> prescriptions = convertPrescriptions(fmkMedicationOrder, curaMedicationOrders, citizen);
        return new FMKConvertedMedicationOrder(
                asNeededMedicationOrder, scheduledMedicationOrder, fmkMedicationOrder, problemTypes, effectuations.getLeft(),
                effectuations.getRight(), prescriptions);
    }

    /**
     * Asks the service which FMK prescriptions are already linked to these orders and converts
     * only the remaining ones created within the last 25 months; each result is linked to all the
     * given orders.
     */
    private List<CuraMedicationPrescription> convertPrescriptions(
            FMKMedicationOrder fmkMedicationOrder,
            List<Reference<CuraMedicationOrder>> curaMedicationOrders,
            Reference<CuraCitizen> citizen)
            throws ServiceException
    {
        // The service matches by the id part of each order reference, so the orders must already
        // carry ids at this point.
        List<String> externalReferences = curaMedicationOrders.stream()
                .map(ref -> ref.getId().getIdPart())
                .collect(toList());
        List<Pair<ExternalPrescription, Boolean>> externalPrescriptionsConvertedPairs =
                medicationOrderService.getExternalPrescriptionsConvertedPairs(
                        fmkMedicationOrder.getPrescriptions(), externalReferences);

        LOGGER.debug("ExternalPrescriptionsConvertedPairs: " + externalPrescriptionsConvertedPairs.stream()
                .map(p -> "(" + p.getLeft().getCuraIntPrescription().getIdentifier().getValue() + "," + p.getRight().toString() + ")")
                .collect(Collectors.joining(", ")));

        // The cut-off is 25 months before the current time, not before the minute-aligned now used
        // elsewhere.
        Date onlyFetchLast2YearsOfOrder = DateUtil.addMonth(new Date(), -25); // Added a month grace.
        List<CuraMedicationPrescription> results = new ArrayList<>();
        for (Pair<ExternalPrescription, Boolean> p : externalPrescriptionsConvertedPairs)
        {
            Boolean converted = p.getRight();
            // Because the test uses a strict before, a prescription created exactly at the cut-off
            // is still converted.
            if (!converted && !p.getLeft().getCreated().before(onlyFetchLast2YearsOfOrder)) // Skip if already converted or too old to be included
            {
                results.add(convertPrescription(
                        fmkMedicationOrder, curaMedicationOrders, citizen,
                        p.getLeft()));
            }
        }
        return results;
    }

    /**
     * Builds a new local prescription from the FMK prescription's own data; only the external
     * reference version comes from the FMK order, so a later version change can be detected on the
     * prescription as well.
     */
    private CuraMedicationPrescription convertPrescription(
            FMKMedicationOrder fmkMedicationOrder,
            List<Reference<CuraMedicationOrder>> curaMedicationOrders,
            Reference<CuraCitizen> citizen,
            ExternalPrescription externalPrescription)
    {
        CuraMedicationPrescription curaMedicationPrescription = new CuraMedicationPrescription();
        CuraIntPrescription curaIntPrescription = externalPrescription.getCuraIntPrescription();
        curaMedicationPrescription.setValidPeriod(curaIntPrescription.getValidPeriod());
        curaMedicationPrescription.setDateWritten(curaIntPrescription.getDateWritten());
        curaMedicationPrescription.setStatus(mapPrescriptionStatus(curaIntPrescription.getPrescriptionStatus()));
        CuraExternalReference curaExternalReference = new CuraExternalReference();
        curaExternalReference.setReferenceId(curaIntPrescription.getIdentifier().getValue());
        curaExternalReference.setVersion(fmkMedicationOrder.getFMKVersion());
        curaMedicationPrescription.setExternalReference(curaExternalReference);
        curaMedicationPrescription.setCitizen(citizen);
        curaMedicationPrescription.setDosage(curaIntPrescription.getDosage());
        curaMedicationPrescription.setIsDosageDispensedPrescription(curaIntPrescription.getIsDosageDispensedPrescription());
        curaMedicationPrescription.setDosageDispensedPrescriptionStart(curaIntPrescription.getDosageDispensedPrescriptionStart());
        curaMedicationPrescription.setDosageDispensedPrescriptionEnd(curaIntPrescription.getDosageDispensedPrescriptionEnd());
        curaMedicationPrescription.setMedicationOrders(curaMedicationOrders);

        // The prescription's own medication takes priority; without one, the medication of the
        // whole FMK order is used.
        CuraIntMedication intMedication = curaIntPrescription.getMedication();
        ExternalMedication externalMedication = intMedication != null ?
                new ExternalMedication(intMedication) : fmkMedicationOrder.getExternalMedication();
        curaMedicationPrescription.setMedication(createMedicationFromExternalMedication(externalMedication).getResource());

        return curaMedicationPrescription;
    }

    /**
     * Folds the FMK prescription states onto medication order states: the five open or in-process
     * states all become ACTIVE, and a value with no case throws rather than being guessed, as does
     * a null status, because switching on a null enum throws NullPointerException.
     */
    private MedicationOrderStatusEnum mapPrescriptionStatus(PrescriptionStatusValueSet status)
    {
        switch (status)
        {
            case OPEN:
            case WEB_PROCESSED:
            case PARTIALLY_DISPENSED:
            case TRANSFERRED_TO_DOSAGE_CARD:
            case IN_PROCESS:
                return MedicationOrderStatusEnum.ACTIVE;
            case DRAFT:
                return MedicationOrderStatusEnum.DRAFT;
            case CANCELLED:
                return MedicationOrderStatusEnum.STOPPED;
            case CLOSED:
                return MedicationOrderStatusEnum.COMPLETED;
            case INACTIVE:
                return MedicationOrderStatusEnum.ON_HOLD;
            case INVALID:
                return MedicationOrderStatusEnum.ENTERED_IN_ERROR;
            default:
                throw new IllegalStateException("Unhandled enum " + status);
        }
    }


    /**
     * Each call builds a fresh medication resource, so prescriptions, effectuations and
     * administrations never share one instance.
     */
    private MedicationModel createMedicationFromExternalMedication(ExternalMedication externalMedication)
    {
        MedicationModel medication = new MedicationModel(new CuraMedication());
        setDataFromExternalMedication(valueSetHelper, medication, externalMedication);
        return medication;
    }

    /**
     * Splits the FMK effectuations not yet converted into administrations (type INDGIVET) and
     * effectuations (all other types), both tied to the scheduled and as-needed orders in that
     * order.
     */
    private Pair<List<CuraMedicationEffectuation>, List<CuraMedicationAdministration>> convertEffectuations(
            FMKMedicationOrder fmkMedicationOrder,
            MedicationOrder scheduledMedicationOrder,
            MedicationOrder asNeededMedicationOrder,
            Reference<CuraCitizen> citizen)
            throws ServiceException
    {
        List<CuraMedicationEffectuation> effectuations = new ArrayList<>(); // Will contain the effectuations to convert
        List<CuraMedicationAdministration> administrations = new ArrayList<>(); // Will contain the administrations to convert
        List<Reference<CuraMedicationOrder>> curaMedicationOrders = new ArrayList<>(); // The prescriptions the effectuation will be connected to

        if (scheduledMedicationOrder != null)
        {
            curaMedicationOrders.add(scheduledMedicationOrder.getReference());
        }
        if (asNeededMedicationOrder != null)
        {
            curaMedicationOrders.add(asNeededMedicationOrder.getReference());
        }
        // As with prescriptions, the service decides which effectuations are already converted by
        // matching them against these order ids.
        List<String> externalReferences = curaMedicationOrders.stream()
                .map(ref -> ref.getId().getIdPart())
                .collect(toList());
        List<Pair<ExternalEffectuation, Boolean>> externalEffectuationsConvertedPairs =
                medicationOrderService.getExternalEffectuationsConvertedPairs(
                        fmkMedicationOrder.getEffectuations(), externalReferences);

        LOGGER.debug("ExternalEffectuationsConvertedPairs: " + externalEffectuationsConvertedPairs.stream()
                .map(p -> "(" + p.getLeft().getCuraIntMedicationEffectutation().getIdentifier().getValue() + "," + p.getRight().toString() + ")")
                .collect(Collectors.joining(", ")));

        for (Pair<ExternalEffectuation, Boolean> p : externalEffectuationsConvertedPairs)
        {
            Boolean converted = p.getRight();
            if (converted)
            {
                continue; //Already converted
            }

            CuraIntMedicationEffectuation effectutation = p.getLeft().getCuraIntMedicationEffectutation();
            // An INDGIVET effectuation becomes an administration on one order; if no order exists
            // it comes back null and is dropped instead of being added.
            if (FMKEffectuationMethodValueSet.INDGIVET == effectutation.getType())
            {
                CuraMedicationAdministration administration = convertEffectuationToAdministration(fmkMedicationOrder, scheduledMedicationOrder, asNeededMedicationOrder, effectutation);
                if (administration != null)
                {
                    administrations.add(administration);
                }
            }
            else
            {
                effectuations.add(
                        convertEffectuation(
                                fmkMedicationOrder, curaMedicationOrders,
                                citizen, effectutation));
            }
        }

        return Pair.of(effectuations,administrations);
    }

    /**
     * Records an FMK effectuation as an administration on the scheduled order if there is one,
     * otherwise on the as-needed order, and returns null when neither exists.
     */
    private CuraMedicationAdministration convertEffectuationToAdministration(FMKMedicationOrder fmkMedicationOrder,
                                                                             MedicationOrder scheduledMedicationOrder, MedicationOrder asNeededMedicationOrder,
                                                                             CuraIntMedicationEffectuation effectutation)
    {
        MedicationOrder medicationOrder = null;

        if(scheduledMedicationOrder != null)
        {
            medicationOrder= scheduledMedicationOrder;
        }

        else if (asNeededMedicationOrder != null )
        {
            medicationOrder = asNeededMedicationOrder;
        }

        if (medicationOrder != null)
        {
            // The effectuation's own medication takes priority over the FMK order's medication, as
            // in the prescription conversion.
            CuraIntMedication intMedication = effectutation.getMedication();

            MedicationModel curaMedication = intMedication != null ?
                    createMedicationFromExternalMedication(new ExternalMedication(intMedication)) : createMedicationFromExternalMedication(fmkMedicationOrder.getExternalMedication());

            BigDecimal value;
            // The amount falls back in steps: the quantity value, then package size times package
            // count, then package size alone, then 1. For example, no quantity, package size 28
            // and package count 2 gives 56.
            if (effectutation.getQuantity().getValue() != null)
            {
                value = effectutation.getQuantity().getValue();
            }
            else if (effectutation.getPackageSize().getValue() != null && effectutation.getPackageQuantity() != null)
            {
                value = effectutation.getPackageSize().getValue().multiply(BigDecimal.valueOf(effectutation.getPackageQuantity().intValue()));
            }
            else
            {
                value = effectutation.getPackageSize().getValue();
            }

            if (value == null)
            {
                value = BigDecimal.valueOf(1L);
            }
            // The unit is always taken from the quantity, even when the value came from the
            // package size.
            String unit = effectutation.getQuantity().getUnit();

            // The FMK identifier and creator are passed on so the administration stays linked to
            // its source effectuation.
            MedicationAdministration convertedAdministration = MedicationAdministration.createForExternalAdministration(medicationOrder, curaMedication,
                    effectutation.getWhenHandedOver(), null, value, unit, effectutation.getIdentifier().getValue(), effectutation.getCreatedBy());

            return (CuraMedicationAdministration) convertedAdministration.getResourceWrapper();
        }

        return null;
    }

    /**
     * Builds a local effectuation from an FMK one, linked to every converted order and flagged as
     * external with status IN_PROGRESS.
     */
    private CuraMedicationEffectuation convertEffectuation(FMKMedicationOrder fmkMedicationOrder,
                                                           List<Reference<CuraMedicationOrder>> curaMedicationOrders, Reference<CuraCitizen> citizen,
                                                           CuraIntMedicationEffectuation effectutation)
    {
        CuraMedicationEffectuation curaMedicationEffectuation = new CuraMedicationEffectuation();
        curaMedicationEffectuation.setCitizen(citizen);
        curaMedicationEffectuation.setAuthorizingPrescriptions(curaMedicationOrders);
        curaMedicationEffectuation.setPackageQuantity(effectutation.getPackageQuantity());
        curaMedicationEffectuation.setQuantity(effectutation.getQuantity());
        // The package size arrives as a SimpleQuantityDt and is copied field by field (value,
        // unit, system) into a QuantityDt for the effectuation.
        SimpleQuantityDt packageSize = effectutation.getPackageSize().getBaseDt();
        QuantityDt quantityDt = new QuantityDt();
        quantityDt.setValue(packageSize.getValue());
        quantityDt.setUnit(packageSize.getUnit());
        quantityDt.setSystem(packageSize.getSystem());
        curaMedicationEffectuation.setPackageSize(quantityDt);
        curaMedicationEffectuation.setPackageSizeText(effectutation.getPackageSizeText());
        curaMedicationEffectuation.setSubstitutionFlag(effectutation.getSubstitutionFlag());
        curaMedicationEffectuation.setWhenHandedOver(effectutation.getWhenHandedOver());
        curaMedicationEffectuation.setExternalEffectuationFlag(true);
        curaMedicationEffectuation.setStatus(MedicationDispenseStatusEnum.IN_PROGRESS);
        // Only the type DOSISDISPENSERET_APOTEKSUDLEVERING marks the effectuation as dosage-bag
        // dispensed.
        curaMedicationEffectuation.setDosageBagDispensed(effectutation.getType() == FMKEffectuationMethodValueSet.DOSISDISPENSERET_APOTEKSUDLEVERING);
        CuraIntMedication intMedication = effectutation.getMedication();
        curaMedicationEffectuation.setMedication(
                createMedicationFromExternalMedication(intMedication != null ?
                        new ExternalMedication(intMedication) : fmkMedicationOrder.getExternalMedication()).getResource());
        curaMedicationEffectuation.setExternalEffectuationIdentifier(effectutation.getIdentifier());
        return curaMedicationEffectuation;
    }

    /**
     * Converts each current structured instruction on its own and collects the results into one
     * scheduled order and one as-needed order, creating an order only when at least one
     * instruction of that kind came out. All problem flags from the instructions are merged into
     * one set.
     */
    private MedicationOrderConversionResult convertStructuredMedicationOrder(Reference<CuraCitizen> citizen,
                                                                             FMKMedicationOrder fmkMedicationOrder,
                                                                             Date now,
                                                                             VKAConfiguration vkaConfiguration)
    {
        MedicationOrderConversionResult result = new MedicationOrderConversionResult();
        List<DosageInstructionAsNeeded> asNeededs = new ArrayList<>();
        List<DosageInstructionScheduled> scheduleds = new ArrayList<>();
        for (FMKDosageInstruction<?> dosageInstruction : fmkMedicationOrder.getDosageInstructions())
        {
            // Empty instructions carry nothing to convert and are skipped before the structured
            // check, so they never raise an error.
            if (dosageInstruction.isEmptyDosageInstruction())
            {
                continue;
            }

            // Once empty ones are skipped, only structured instructions are accepted here;
            // anything else is treated as invalid input and throws.
            if (!dosageInstruction.isStructuredDosageInstruction())
            {
                throw new IllegalArgumentException("There should only be empty and structured dosage instructions : " + dosageInstruction);
            }
            FMKStructuredDosageInstruction fmkStructuredDosageInstruction = (FMKStructuredDosageInstruction) dosageInstruction;

            // An instruction whose end lies before now is dropped, while one that ends later or
            // has no end is kept.
            Date end = dosageInstruction.getPeriod().getEnd();
            if (end != null && end.before(now))
            {
                continue; // Dosage instructions that have ended and are before now are not neccessary.
            }

            boolean isVkaInstruction = medicationDosageUtil.isVkaDosageInstruction(fmkMedicationOrder, fmkStructuredDosageInstruction, vkaConfiguration);
            // No unit-conversion rules apply on a first conversion, so both rule arguments are
            // null and doses are taken as FMK states them.
            DosageInstructionConversionResult r = convertForSingleStructuredDosageInstruction(fmkStructuredDosageInstruction, now, null, null, isVkaInstruction, vkaConfiguration);
            if (r.scheduled != null)
            {
                scheduleds.add(r.scheduled);
            }
            if (r.asNeeded != null)
            {
                asNeededs.add(r.asNeeded);
            }
            result.convertedCorrect.addAll(r.convertedCorrect);
        }
        // Instructions keep the FMK order among themselves, and all of one kind go into a single
        // order.
        if (!scheduleds.isEmpty())
        {
            MedicationOrder scheduledMedicationOrder = MedicationOrder.createExternalOrder(citizen);
            scheduledMedicationOrder.setScheduledDosageInstructions(scheduleds);
            result.scheduled = scheduledMedicationOrder;
        }
        if (!asNeededs.isEmpty())
        {
            MedicationOrder asNeededMedicationOrder = MedicationOrder.createExternalOrder(citizen);
            asNeededMedicationOrder.setAsNeededDosageInstructions(asNeededs);
            result.asNeeded = asNeededMedicationOrder;
        }
        // When no instruction of either kind survived, the order is flagged DOSAGE; the caller
        // then also adds MEDICATION_ORDER because both orders are null.
        if (asNeededs.isEmpty() && scheduleds.isEmpty())
        {
            result.convertedCorrect.add(FMKConversionProblemType.DOSAGE);
        }
        return result;
    }

    /**
     * Returns the period with its start moved up to startDate when it starts earlier or has no
     * start; the end is kept. For example, a period from 1 March to 31 March cut on 10 March
     * becomes 10 March to 31 March, and a period starting 20 March is kept as it is.
     */
    private Period getNewPeriodCutOnStart(Date startDate, TimeInterval dosageInstructionPeriod)
    {
        if (dosageInstructionPeriod.getStart() == null || dosageInstructionPeriod.getStart().before(startDate))
        {
            return new Period(startDate, dosageInstructionPeriod.getEnd());
        }
        else
        {
            return new Period(dosageInstructionPeriod.getStart(), dosageInstructionPeriod.getEnd());
        }
    }

    /**
     * Copies the order-level FMK data onto a local order: external id and version, medication,
     * unit, route, dates, indication, privacy, pauses, control dates and prescribing doctor.
     */
    private void transferCommonStuff(FMKMedicationOrder fmkMedicationOrder, MedicationOrder medicationOrder, Date now)
    {
        medicationOrder.setExternalReferenceId(fmkMedicationOrder.getFMKIdentifier());
        medicationOrder.setExternalReferenceVersion(fmkMedicationOrder.getFMKVersion());
        setDataFromExternalMedication(valueSetHelper, medicationOrder.getMedicationModel(), fmkMedicationOrder.getExternalMedication());
        ReleaseConfiguration releaseConfiguration = userContext.getFeatureConfiguration().getReleaseConfiguration();

        // The dose unit is set unless the release configuration has enabled the updated unit
        // values and the FMK unit is among them; in that case it is not set here, and validation
        // then reports a null dose unit as DOSAGE.
        if (releaseConfiguration.requiredMajorBeforeEnableFeature(
                UpdatedMedicationOrderDosageUnitValues.enableInMajorVersion) || !isDosageUnitInUpdatedList(fmkMedicationOrder.getUnit()))
        {
            medicationOrder.setDoseUnit(getCodeFromFMKString(valueSetHelper, MedicationOrderDosageUnitValueSet.values(), fmkMedicationOrder.getUnit()));
        }
        // The route follows the same rule as the dose unit, with the updated route list and its
        // own release gate.
        if (releaseConfiguration.requiredMajorBeforeEnableFeature(
                UpdatedRouteOfAdministrationValues.enableInMajorVersion) || !isRouteOfAdministrationInUpdatedList(fmkMedicationOrder.getRoute()))
        {
            medicationOrder.setRoute(getCodeFromFMKString(valueSetHelper, MedicationOrderRouteOfAdministrationValueSet.values(), fmkMedicationOrder.getRoute()));
        }
        medicationOrder.setDateWritten(fmkMedicationOrder.getDateWritten());
        medicationOrder.setStartDate(fmkMedicationOrder.getStartDate());
        medicationOrder.setDateEnded(fmkMedicationOrder.getEndDate());
        medicationOrder.setReason(fmkMedicationOrder.getIndication());
        medicationOrder.setPrivate(fmkMedicationOrder.isPrivate());
        // Pause data is cut against the same now as the dosage instructions.
        MedicationPauseUtil.transferNewPauseInfo(fmkMedicationOrder, medicationOrder, now);
        medicationOrder.setControlDates(fmkMedicationOrder.getControlDates());
        medicationOrder.setPrescribingDoctor(fmkMedicationOrder.getPrescribingDoctor());
    }

    /**
     * Exact, case-sensitive match of the FMK route against the enum names of the updated route
     * list.
     */
    private boolean isRouteOfAdministrationInUpdatedList(String value)
    {
        return UpdatedRouteOfAdministrationValues.updatedValuesRouteOfAdministrationValueSet
                .stream().map(Enum::name).anyMatch(name -> name.equals(value));
    }

    private boolean isDrugFormInUpdatedList(String drugForm)
    {
        return UpdatedDrugFormValues.updatedValues
                .stream().map(Enum::name).anyMatch(name -> name.equals(drugForm));
    }

    /**
     * Unlike the route and drug form checks, the unit check ignores case, so an FMK unit matching
     * an updated enum name in any letter case counts as updated.
     */
    private boolean isDosageUnitInUpdatedList(String dosageUnit)
    {
        return UpdatedMedicationOrderDosageUnitValues.updatedMedicationOrderDosageUnitValues
                .stream().map(Enum::name).anyMatch(name -> name.equalsIgnoreCase(dosageUnit));
    }

    /**
     * Fills a medication model from FMK medication data. The form follows the same release gate as
     * unit and route, and a missing strength is replaced with a text-only placeholder.
     */
    private void setDataFromExternalMedication(MedicationOrderValueSetHelper valueSetHelper, MedicationModel medicationModel, ExternalMedication externalMedication)
    {
        boolean requiredMajor = userContext.getFeatureConfiguration().getReleaseConfiguration()
                .requiredMajorBeforeEnableFeature(UpdatedDrugFormValues.enableInMajorVersion);
        // A coded form takes priority; the free-text form is used only when no form code is
        // present.
        String formCode = Optional.ofNullable(externalMedication.getFormCode()).map(codingDto -> codingDto.getCoding().getCode()).orElse(externalMedication.getForm());

        if (requiredMajor || !isDrugFormInUpdatedList(formCode))
        {
            medicationModel.setForm(getCodeFromFMKString(valueSetHelper, MedicationOrderDrugFormValueSet.values(), formCode));
        }
        medicationModel.setDrug(externalMedication.getDrug(), externalMedication.getDrugIdentifier());
        medicationModel.setIngredient(externalMedication.getIngredient());
        medicationModel.setStrengthQuantity(externalMedication.getStrengthQuantity());
        if (!medicationModel.hasStrengthQuantity()) // No strength quantity on the medication
        {
            // The placeholder strength carries only a localized text from the resource bundle, no
            // quantity.
            String text = resourceManager.getResource("medication_integration_transfer_no_strength_text");
            medicationModel.setStrengthQuantity(new ProductStrengthQuantity(text));
        }
        medicationModel.setAtc(externalMedication.getATC());
    }

    /**
     * Public entry for resolving an FMK unit code to the local unit value set, using the same
     * helper as the conversion.
     */
    public MedicationOrderDosageUnitValueSet getUnitValuesetFromFMKUnitCode(String code)
    {
        return getCodeFromFMKString(valueSetHelper, MedicationOrderDosageUnitValueSet.values(), code);
    }

    private static <VS extends CuraInlineValueSet> VS getCodeFromFMKString(MedicationOrderValueSetHelper valueSetHelper, VS[] values,
                                                                           String text)
    {
        return valueSetHelper.getCodeFromFMKString(values, text);
    }

    /**
     * Converts one structured FMK instruction into a scheduled instruction, an as-needed
     * instruction, or both, and records any problems in the result's convertedCorrect set. The two
     * rule converters rescale doses when the local order uses a different unit; both are null on a
     * first conversion.
     */
    private DosageInstructionConversionResult convertForSingleStructuredDosageInstruction(
            FMKStructuredDosageInstruction fmkStructuredDosageInstruction,
            Date now, DosageRuleConverter rulePN, DosageRuleConverter ruleScheduled, boolean isVkaDosageInstruction, VKAConfiguration vkaConfiguration)
    {
        DosageInstructionConversionResult result = new DosageInstructionConversionResult();
        // Every structured instruction must hold at least one dosage time, so an empty list throws
        // instead of producing an empty result.
        if (fmkStructuredDosageInstruction.getDosageTimes().isEmpty())
        {
            throw new IllegalArgumentException("No times found in dosage instruction : " + fmkStructuredDosageInstruction +
                                               ". There will always be at least one according to the FMK documentation.");
        }
        // Each flag starts true and is cleared by the opposite kind of time:
        // shouldBeDosageInstructionAsNeeded turns false when an as-needed time is seen, and
        // shouldBeDosageInstructionScegduled turns false when a scheduled time is seen.
        boolean shouldBeDosageInstructionAsNeeded = true;
        boolean shouldBeDosageInstructionScegduled = true;
        boolean containsMaxDosage = false;

        boolean containsPN = false;
        boolean containScheduled = false;

        // A time whose as-needed flag is null counts as scheduled, because isAsNeeded treats null
        // as false.
        for (CuraIntDosageTime curaIntDosageTime : fmkStructuredDosageInstruction.getDosageTimes())
        {
            if (isAsNeeded(curaIntDosageTime.getAsNeeded()))
            {
                containsPN = true;
                shouldBeDosageInstructionAsNeeded = false;
            }
            else
            {
                containScheduled = true;
                shouldBeDosageInstructionScegduled = false;
            }
            if (curaIntDosageTime.getMaxDosage() != null && !curaIntDosageTime.getMaxDosage().isEmpty())
            {
                containsMaxDosage = true;
            }
        }

        // Any maximum dosage stops the conversion: empty instructions of the kinds present are
        // returned with only period and text, flagged DOSAGE_MAX.
        if (containsMaxDosage)
        {
            if (containsPN)
            {
                result.asNeeded = new DosageInstructionAsNeeded();
                transferCommonDosageInstructionStuff(result.asNeeded, fmkStructuredDosageInstruction, now);
            }
            if (containScheduled)
            {
                result.scheduled = new DosageInstructionScheduled();
                transferCommonDosageInstructionStuff(result.scheduled, fmkStructuredDosageInstruction, now);
            }
            result.convertedCorrect.add(DOSAGE_MAX);
            return result;
        }

        // Both flags false means the instruction mixes as-needed and scheduled times; two empty
        // instructions with period and text are returned, flagged DOSAGE.
        if (!(shouldBeDosageInstructionScegduled || shouldBeDosageInstructionAsNeeded))
        {
            result.asNeeded = new DosageInstructionAsNeeded();
            result.scheduled = new DosageInstructionScheduled();
            transferCommonDosageInstructionStuff(result.scheduled, fmkStructuredDosageInstruction, now);
            transferCommonDosageInstructionStuff(result.asNeeded, fmkStructuredDosageInstruction, now);

            result.convertedCorrect.add(DOSAGE);
            return result;
        }

        // This flag stays true only when no scheduled time was seen, that is, every time is
        // as-needed, so the as-needed conversion runs; otherwise every time is scheduled and the
        // scheduled conversion runs.
        if (shouldBeDosageInstructionScegduled)
        {
            result.asNeeded = convertAsNeededDosageInstruction(fmkStructuredDosageInstruction, result, rulePN);
            transferCommonDosageInstructionStuff(result.asNeeded, fmkStructuredDosageInstruction, now);
        }
        else
        {
            // The scheduled conversion reports its own problems, such as TIME, which are merged
            // here; the period and text are still applied to the instruction it returns.
            ScheduledDosageInstructionConversionResult scheduledResult = convertScheduledDosageInstruction(
                    fmkStructuredDosageInstruction, now, ruleScheduled, vkaConfiguration, isVkaDosageInstruction);
            result.scheduled = scheduledResult.scheduled;
            result.convertedCorrect.addAll(scheduledResult.convertedCorrect);
            transferCommonDosageInstructionStuff(result.scheduled, fmkStructuredDosageInstruction, now);
        }

        return result;
    }


    /**
     * Converts an instruction whose times are all as-needed. It succeeds only when every time has
     * the same dose; the dose becomes the single dose value and the number of times becomes the
     * daily maximum unless a time is marked unlimited. For example, three times of 2 give dose 2
     * and at most 3 per day.
     */
    DosageInstructionAsNeeded convertAsNeededDosageInstruction(
            FMKStructuredDosageInstruction fmkStructuredDosageInstruction,
            DosageInstructionConversionResult result,
            DosageRuleConverter rulePN)
    {
        List<CuraIntDosageTime> dosageTimes = fmkStructuredDosageInstruction.getDosageTimes();
        boolean containsUnlimited = false;
        // The first dose is the reference; the loop starts again at index 0, so the first time is
        // compared with itself.
        Double firstDosage = getDosage(dosageTimes.get(0).getDosage());
        Integer maxPrDay = null;
        for (CuraIntDosageTime dosageTime : fmkStructuredDosageInstruction.getDosageTimes())
        {
            // containsUnlimited takes the value of the last time whose unlimited flag is not null,
            // so a later false overrides an earlier true.
            if (dosageTime.getUnlimitedDosage() != null)
            {
                containsUnlimited = dosageTime.getUnlimitedDosage();
            }
            Double dosage = getDosage(dosageTime.getDosage());
            if (firstDosage != null && !firstDosage.equals(dosage))
            {
                firstDosage = null;
                break;
            }
        }
        // Differing doses, or an empty first dose, give an empty instruction flagged DOSAGE; the
        // problem is written into the caller's result object.
        if (firstDosage == null)
        {
            result.convertedCorrect.add(DOSAGE);
            return new DosageInstructionAsNeeded();
        }
        // With an unlimited time present, the daily maximum stays null.
        if (!containsUnlimited)
        {
            maxPrDay = fmkStructuredDosageInstruction.getDosageTimes().size();
        }
        DosageInstructionAsNeeded convert = new DosageInstructionAsNeeded();
        // The unit-conversion rule, when given, rescales the dose so it matches the unit of the
        // local order.
        convert.setDoseValue(rulePN != null ? rulePN.convert(firstDosage) : firstDosage);
        convert.setMaxPrDayValue(maxPrDay);
        return convert;
    }

    /**
     * Sets the cut period and the dosage texts on a converted instruction; a null instruction is
     * ignored, so callers can pass a result side that was not produced.
     */
    private void transferCommonDosageInstructionStuff(DosageInstruction dosageInstructionScheduled, FMKStructuredDosageInstruction fmkStructuredDosageInstruction, Date now)
    {
        if (dosageInstructionScheduled != null)
        {
            dosageInstructionScheduled.setPeriod(getNewPeriodCutOnStart(now, fmkStructuredDosageInstruction.getPeriod()));
            transferOrginalDosageText(dosageInstructionScheduled, fmkStructuredDosageInstruction);
        }
    }

    /**
     * Copies the FMK text into the text, short and long dosage fields.
     */
    private void transferOrginalDosageText(DosageInstruction dosageInstructionScheduled, FMKStructuredDosageInstruction fmkStructuredDosageInstruction)
    {
        dosageInstructionScheduled.setText(fmkStructuredDosageInstruction.getText());

        //Since this is from FMK they are equal
        dosageInstructionScheduled.setShortDosageText(fmkStructuredDosageInstruction.getText());
        dosageInstructionScheduled.setLongDosageText(fmkStructuredDosageInstruction.getLongText());
    }

    /**
     * Ends every given local order at now and, when an FMK order is available, checks that it
     * matches and stamps its version. When no new FMK order exists, the old FMK record is marked
     * withdrawn. The result carries no problems, effectuations or prescriptions.
     */
    FMKConvertedMedicationOrder discontinueMedicationOrder(Date now, FMKMedicationOrder newFmkMedicationOrder,
                                                           FMKMedicationOrder oldFmkMedicationOrder,
                                                           List<MedicationOrder> medicationOrders)
    {
        // The new FMK order is preferred for the version stamp; the old one is used when the order
        // was removed from FMK.
        FMKMedicationOrder fmkMedicationOrder = newFmkMedicationOrder != null ? newFmkMedicationOrder : oldFmkMedicationOrder;

        MedicationOrder asNeededMedicationOrder = null, scheduledMedicationOrder = null;
        for (MedicationOrder medicationOrder : medicationOrders)
        {
            // Each order must be scheduled or as-needed; if several of one kind are given, the
            // last one is returned.
            if (medicationOrder.isScheduled())
            {
                discontinueOrderAndUpdateFMKVersion(now, fmkMedicationOrder, medicationOrder);
                scheduledMedicationOrder = medicationOrder;
            }
            else if (medicationOrder.isAsNeeded())
            {
                discontinueOrderAndUpdateFMKVersion(now, fmkMedicationOrder, medicationOrder);
                asNeededMedicationOrder = medicationOrder;
            }
            else
            {
                throw new IllegalArgumentException("Medication order is neither asneeded or scheduled : " + medicationOrder.getId());
            }
        }
        if (newFmkMedicationOrder == null)
        {
            oldFmkMedicationOrder.getCuraIntMedicationOrder().setWithdrawn(now); // mark as withdrawn ie. not active anymore
        }
        return new FMKConvertedMedicationOrder(asNeededMedicationOrder, scheduledMedicationOrder, fmkMedicationOrder,
                Collections.emptySet(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }

    /**
     * Sets the end date to now, then checks that the local order points at the same FMK id before
     * copying the FMK version; a mismatch throws.
     */
    private void discontinueOrderAndUpdateFMKVersion(Date now, FMKMedicationOrder fmkMedicationOrder, MedicationOrder medicationOrder)
    {
        medicationOrder.setDateEnded(now);
        if (fmkMedicationOrder != null)
        {
            if (!Objects.equals(medicationOrder.getExternalReferenceId(), fmkMedicationOrder.getFMKIdentifier()))
            {
                throw new IllegalArgumentException("The FMK order id does not match the medication order id, local id : " + medicationOrder.getExternalReferenceId() +
                                                   ", fmk id : " + fmkMedicationOrder.getFMKIdentifier());
            }
            medicationOrder.setExternalReferenceVersion(fmkMedicationOrder.getFMKVersion());
        }
    }

    /**
     * Reconciles local orders with a newer FMK version of the same order. It classifies the at
     * most two orders, converts new effectuations and prescriptions, and, when the version
     * differs, transfers end date, pauses, dosage instructions and order data before validating
     * both orders.
     */
    public FMKConvertedMedicationOrder convertChangedMedicationOrder(Reference<CuraCitizen> citizen,
                                                                     FMKMedicationOrder newFmkMedicationOrder,
                                                                     FMKMedicationOrder oldFmkMedicationOrder,
                                                                     List<MedicationOrder> medicationOrders,
                                                                     VKAConfiguration vkaConfiguration, MedicineConfiguration medicineConfiguration)
            throws ServiceException
    {
        // At most one scheduled and one as-needed order can belong to one FMK order, so more than
        // two throws.
        if (medicationOrders.size() > 2)
        {
            throw new IllegalArgumentException("Should not get more then 2 orders here : " + medicationOrders);
        }

        // When the FMK version differs, the orders are cloned so the given orders are left unchanged.
        List<MedicationOrder> medicationOrderClones;
        if (!Objects.equals(newFmkMedicationOrder.getFMKVersion(), oldFmkMedicationOrder.getFMKVersion()))
        {
            medicationOrderClones = new ArrayList<>(medicationOrders.size());
            for (MedicationOrder entry : medicationOrders)
            {
                MedicationOrder clone = SerializationUtils.clone(entry);
                medicationOrderClones.add(clone);
            }
        }
        else
        {
            medicationOrderClones = medicationOrders;
        }

        Date now = DateUtil.createMinuteAlignedDate(new Date());
        MedicationOrder asNeededMedicationOrder = null, scheduledMedicationOrder = null;
        List<Reference<CuraMedicationOrder>> curaMedicationOrders = new ArrayList<>(medicationOrderClones.size());
        // An order is checked for as-needed before scheduled; a second order of a kind already
        // taken, or an order of neither kind, throws.
        for (MedicationOrder medicationOrder : medicationOrderClones)
        {
            curaMedicationOrders.add(medicationOrder.getReference());
            if (asNeededMedicationOrder == null && medicationOrder.isAsNeeded())
            {
                asNeededMedicationOrder = medicationOrder;
            }
            else if (scheduledMedicationOrder == null && medicationOrder.isScheduled())
            {
                scheduledMedicationOrder = medicationOrder;
            }
            else
            {
                throw new IllegalArgumentException("Got medication order " + medicationOrder + ", but already have, asNeeded : " + asNeededMedicationOrder +
                                                   ", scheduled : " + scheduledMedicationOrder);
            }
        }

        LOGGER.debug("Convert changed FMK medication order. Existing version: " + oldFmkMedicationOrder.getFMKVersion() + ". New version: " + newFmkMedicationOrder.getFMKVersion());
        // Effectuations and prescriptions come from the new FMK order and are linked to the
        // clones' references, before any dosage changes are made.
        Pair<List<CuraMedicationEffectuation>, List<CuraMedicationAdministration>> effectuations = convertEffectuations(newFmkMedicationOrder,
                scheduledMedicationOrder, asNeededMedicationOrder, citizen);
        List<CuraMedicationPrescription> prescriptions = convertPrescriptions(newFmkMedicationOrder, curaMedicationOrders, citizen);

        Set<FMKConversionProblemType> problemTypes = new HashSet<>();
        // Order data is changed only when the FMK version differs; an equal version leaves the
        // orders as they are and only validates them.
        if (!Objects.equals(newFmkMedicationOrder.getFMKVersion(), oldFmkMedicationOrder.getFMKVersion()))
        {
            // A local end date that does not match the old FMK end date is not overwritten and
            // raises DISCONTINUATION.
            if (!transferDiscontinuationDate(newFmkMedicationOrder, oldFmkMedicationOrder, medicationOrderClones))
            {
                problemTypes.add(FMKConversionProblemType.DISCONTINUATION);
            }
            for (MedicationOrder medicationOrder : medicationOrderClones)
            {
                // Pauses are transferred per order; an order whose pauses could not be fully
                // transferred raises PAUSE.
                boolean fullyTransferred = MedicationPauseUtil.transferUpdatedPauseInfo(newFmkMedicationOrder, oldFmkMedicationOrder, medicationOrder, now);
                if (!fullyTransferred)
                {
                    problemTypes.add(FMKConversionProblemType.PAUSE);
                }
            }
            // Dosage instructions are transferred after end date and pauses, and its problem set
            // is merged into the result.
            problemTypes.addAll(transferDosageInstructions(newFmkMedicationOrder, oldFmkMedicationOrder, medicationOrderClones, now, vkaConfiguration));

            // The new version is stamped on every clone, so the next comparison sees these orders
            // as up to date.
            for (MedicationOrder medicationOrder : medicationOrderClones)
            {
                medicationOrder.setExternalReferenceVersion(newFmkMedicationOrder.getFMKVersion());
                medicationOrder.setReason(newFmkMedicationOrder.getIndication());
                medicationOrder.setControlDates(newFmkMedicationOrder.getControlDates());
                medicationOrder.setPrescribingDoctor(newFmkMedicationOrder.getPrescribingDoctor());
            }
        }

        // Validation runs whether or not the version changed, so even an unchanged order can raise
        // problems from missing data.
        if (asNeededMedicationOrder != null)
        {
            validateMedicationOrderForAutomaticSave(asNeededMedicationOrder, problemTypes, medicineConfiguration);
        }
        if (scheduledMedicationOrder != null)
        {
            validateMedicationOrderForAutomaticSave(scheduledMedicationOrder, problemTypes, medicineConfiguration);
        }

        return new FMKConvertedMedicationOrder(
                asNeededMedicationOrder, scheduledMedicationOrder, newFmkMedicationOrder,
                problemTypes, effectuations.getLeft(), effectuations.getRight(), prescriptions);
    }

    /**
     * Moves the FMK end date change onto the local orders. An order whose end date still equals
     * the old FMK end date gets the new one; an order with any other end date is left alone and
     * makes the method return false. For example, old end 10th and new end 20th: an order ending
     * the 10th moves to the 20th, while an order ending the 5th stays and reports false.
     */
    private boolean transferDiscontinuationDate(FMKMedicationOrder newFmkMedicationOrder, FMKMedicationOrder oldFmkMedicationOrder,
                                                List<MedicationOrder> medicationOrders)
    {
        if (Objects.equals(oldFmkMedicationOrder.getEndDate(), newFmkMedicationOrder.getEndDate()))
        {
            return true; // No work has to be done;
        }
        boolean transferedWithoutProblems = true;
        for (MedicationOrder medicationOrder : medicationOrders)
        {
            Date orderDateEnded = medicationOrder.getDateEndedNull();
            if (Objects.equals(orderDateEnded, oldFmkMedicationOrder.getEndDate()))
            {
                medicationOrder.setDateEnded(newFmkMedicationOrder.getEndDate());
            }
            else if (Objects.equals(orderDateEnded, oldFmkMedicationOrder.getEndDate()))
            {
                throw new IllegalStateException("Equals and Not Equals, there are no third case. Order End : " + orderDateEnded + ", FMK End: "
                                                + oldFmkMedicationOrder.getEndDate());
            }
            else // Not matching the FMK end date, the order is left unchanged and reported as a problem.
            {
                transferedWithoutProblems = false;
            }
        }
        return transferedWithoutProblems;
    }

    /**
     * Returns the later of two dates, the one that is not null when only one is given, and null
     * when both are null; equal dates return date1.
     */
    private Date getBestDate(Date date1, Date date2)
    {
        if (date1 == null && date2 != null)
        {
            return date2;
        }
        else if (date1 != null && date2 == null)
        {
            return date1;
        }
        else if (date1 == null)
        {
            return null;
        }
        else
        {
            if (date1.before(date2))
            {
                return date2;
            }
            else
            {
                return date1;
            }
        }
    }

    /**
     * Transfers the dosage instructions of a new FMK version onto the local orders and returns the
     * problems found. The dosage code must not change and the type transition must be allowed,
     * otherwise it throws; unstructured orders only report MEDICATION_ORDER_UNSTRUCTURED.
     */
    private Set<FMKConversionProblemType> transferDosageInstructions(FMKMedicationOrder newFmkMedicationOrder,
                                                                     FMKMedicationOrder oldFmkMedicationOrder,
                                                                     List<MedicationOrder> medicationOrders,
                                                                     Date now, VKAConfiguration vkaConfiguration)
    {
        MedicationOrderDosageCodeValueSet newDosageCode = newFmkMedicationOrder.getDosageCode();
        MedicationOrderDosageCodeValueSet existingDosageCode = oldFmkMedicationOrder.getDosageCode();
        if (newDosageCode != existingDosageCode)
        {
            throw new IllegalArgumentException("The code of the order has changed code : " + newDosageCode + ", existingCode : " + existingDosageCode);
        }
        MedicationOrderDosageTypeValueSet newDosageType = newFmkMedicationOrder.getDosageType();
        MedicationOrderDosageTypeValueSet existingDosageType = oldFmkMedicationOrder.getDosageType();
        if (!compareUtil.isLegalFMKDosageTypeTransition(newDosageType, existingDosageType))
        {
            throw new IllegalArgumentException("The type transition of order is not legal : " + newDosageType + ", existingType : " + existingDosageType);
        }
        if (newDosageCode == MedicationOrderDosageCodeValueSet.BY_WRITTEN_ORDER || newDosageCode == MedicationOrderDosageCodeValueSet.TEXT)
        {
            return Collections.singleton(FMKConversionProblemType.MEDICATION_ORDER_UNSTRUCTURED);
        }
        else
        {
            Set<FMKConversionProblemType> problems = new HashSet<>();
            // The rules rescale doses when the local orders use a different unit than the new FMK
            // unit; finding them can add DOSAGE_UNIT to the problems.
            RulesToApply rulesToApply = findDosageConversionRules(medicationOrders, problems, newFmkMedicationOrder);
            List<FMKStructuredDosageInstruction> newStructuredDosageInstructions = newFmkMedicationOrder.getStructuredDosageInstructions();
            List<FMKStructuredDosageInstruction> existingStructuredDosageInstructions = oldFmkMedicationOrder.getStructuredDosageInstructions();

            // With exactly one instruction on each side, the two are compared directly; any other
            // count goes to the time-interval matching below.
            if (newStructuredDosageInstructions.size() == 1 && existingStructuredDosageInstructions.size() == 1)
            {
                FMKStructuredDosageInstruction dosageInstruction = newStructuredDosageInstructions.get(0);
                Set<FMKConversionProblemType> compareResult = compareUtil.compareStructureDosageInstruction(
                        dosageInstruction, existingStructuredDosageInstructions.get(0));

                // The instruction is converted when the only difference is the dose or when the
                // period differs; other differences are returned as problems without touching the
                // orders.
                if ((compareResult.size() == 1 && compareResult.contains(DOSAGE)) || compareResult.contains(DOSAGE_PERIOD))
                {
                    boolean isVkaDosageInstruction = medicationDosageUtil.isVkaDosageInstruction(newFmkMedicationOrder, dosageInstruction, vkaConfiguration);
                    DosageInstructionConversionResult r = convertForSingleStructuredDosageInstruction(dosageInstruction, now, rulesToApply.ruleToApplyPN,
                            rulesToApply.ruleToApplyScheduled, isVkaDosageInstruction, vkaConfiguration);

                    // Orders are changed only when the conversion raised no problem, so a failed
                    // conversion leaves the existing instructions intact.
                    if (r.convertedCorrect.isEmpty())
                    {
                        for (MedicationOrder medicationOrder : medicationOrders)
                        {
                            // A scheduled order receives only a scheduled result, and an as-needed
                            // order only an as-needed result; an order whose kind is missing from
                            // the result is left unchanged.
                            if (medicationOrder.isScheduled() && r.scheduled != null)
                            {
                                List<DosageInstructionScheduled> scheduledDosageInstructions = medicationOrder.getScheduledDosageInstructions();
                                for (DosageInstructionScheduled dosageInstructionScheduled : scheduledDosageInstructions)
                                {
                                    // Existing instructions are ended one minute before now before
                                    // the new one is appended, so the old and new periods do not
                                    // overlap.
                                    closeExistingPeriodsIfNeeded( now, dosageInstructionScheduled, problems);
                                }
                                scheduledDosageInstructions.add(r.scheduled);
                                medicationOrder.setScheduledDosageInstructions(scheduledDosageInstructions);
                            }
                            else if (medicationOrder.isAsNeeded() && r.asNeeded != null)
                            {
                                List<DosageInstructionAsNeeded> asNeededDosageInstructions = medicationOrder.getAsNeededDosageInstructions();
                                for (DosageInstructionAsNeeded dosageInstructionAsNeeded : asNeededDosageInstructions)
                                {
                                    closeExistingPeriodsIfNeeded(now, dosageInstructionAsNeeded, problems);
                                }
                                asNeededDosageInstructions.add(r.asNeeded);
                                medicationOrder.setAsNeededDosageInstructions(asNeededDosageInstructions);
                            }
                        }
                    }
                    else // Something was wrong with the conversion
                    {
                        problems.addAll(r.convertedCorrect);
                    }
                }
                else // Other differences than only dosage or dosage period are reported as problems
                {
                    problems.addAll(compareResult);
                }
            }
            else // At least one of the dosageinstruction is more then one, so they are compared by time intervals
            {
                // Instructions starting after now are dropped from both orders first, because the
                // new FMK version replaces all planned future instructions.
                for (MedicationOrder medicationOrder : medicationOrders)
                {
                    if (medicationOrder.isScheduled())
                    {
                        List<DosageInstructionScheduled> scheduledDosageInstruction = medicationOrder.getScheduledDosageInstructions();
                        // The raw List cast is needed because removeFutureDosagePeriods returns a
                        // wildcard list; it is the same list the order returned, with the future
                        // entries removed.
                        medicationOrder.setScheduledDosageInstructions((List) removeFutureDosagePeriods(scheduledDosageInstruction, now));
                    }
                    else if (medicationOrder.isAsNeeded())
                    {
                        List<DosageInstructionAsNeeded> asNeededDosageInstructions = medicationOrder.getAsNeededDosageInstructions();
                        medicationOrder.setAsNeededDosageInstructions((List) removeFutureDosagePeriods(asNeededDosageInstructions, now));
                    }
                }

                // Each new instruction is matched against the existing instruction that covers
                // now, if any.
                for (FMKStructuredDosageInstruction newDosageInstruction : newStructuredDosageInstructions)
                {
                    boolean isVkaDosageInstruction = medicationDosageUtil.isVkaDosageInstruction(newFmkMedicationOrder, newDosageInstruction, vkaConfiguration);
                    // Only the first existing instruction whose period contains now is used as the
                    // counterpart.
                    FMKStructuredDosageInstruction existingInstruction = existingStructuredDosageInstructions.stream()
                            .filter(existingDosageInstruction -> existingDosageInstruction.getPeriod().contains(now)).findFirst().orElse(null);

                    // When both the new instruction and an existing one cover now, the new one
                    // replaces the current instruction; otherwise it is treated as a new or later
                    // instruction.
                    if (newDosageInstruction.getPeriod().contains(now) && existingInstruction != null)
                    {
                        Set<FMKConversionProblemType> compareResult = compareUtil.compareStructureDosageInstruction(newDosageInstruction,
                                existingInstruction);
                        // Unlike the single-instruction path, a dose or period difference here
                        // triggers conversion even when other differences are also present.
                        if (compareResult.contains(DOSAGE) || compareResult.contains(DOSAGE_PERIOD))
                        {
                            DosageInstructionConversionResult r = convertForSingleStructuredDosageInstruction(
                                    newDosageInstruction, now, rulesToApply.ruleToApplyPN, rulesToApply.ruleToApplyScheduled,
                                    isVkaDosageInstruction, vkaConfiguration);
                            if (!r.convertedCorrect.isEmpty())
                            {
                                problems.addAll(r.convertedCorrect);
                            }
                            else
                            {
                                // skipClosePeriod is false here, so the order's remaining
                                // instructions are ended at now minus one minute before the
                                // replacement is added.
                                addDosageInstructionsToOrders(medicationOrders, r, false, problems, now);
                            }
                        }
                        else
                        {
                            problems.addAll(compareResult);
                        }
                    }
                    else // New dosageinstruction or a dosageinstruction after the changed
                    {
                        // Empty instructions and those already ended before now are skipped,
                        // matching the first conversion.
                        if (newDosageInstruction.isEmptyDosageInstruction()
                            || (newDosageInstruction.getPeriod().getEnd() != null && newDosageInstruction.getPeriod().getEnd().before(now)))
                        {
                            continue;
                        }
                        else
                        {
                            DosageInstructionConversionResult r = convertForSingleStructuredDosageInstruction(newDosageInstruction, now,
                                    rulesToApply.ruleToApplyPN, rulesToApply.ruleToApplyScheduled, isVkaDosageInstruction, vkaConfiguration);
                            if (!r.convertedCorrect.isEmpty())
                            {
                                problems.addAll(r.convertedCorrect);
                            }
                            else
                            {
                                // skipClosePeriod is true, so the new instruction is appended
                                // without ending any current one; it starts later or covers a time
                                // with no current counterpart.
                                addDosageInstructionsToOrders(medicationOrders, r, true, problems, now);
                            }
                        }
                    }
                }
            }

            return problems;
        }
    }

    /**
     * Removes every instruction whose period starts after now from the given list in place and
     * returns that same list; the list must support removal through its iterator.
     */
    private List<? extends DosageInstruction> removeFutureDosagePeriods(List<? extends DosageInstruction> dosageInstructions, Date now)
    {
        for (Iterator<? extends DosageInstruction> iterator = dosageInstructions.iterator(); iterator.hasNext(); )
        {
            DosageInstruction dosageInstruction = iterator.next();
            if (dosageInstruction.getPeriod().startsAfter(now))
            {
                iterator.remove();
            }
        }
        return dosageInstructions;
    }


    /**
     * Appends the converted result to each order of the matching kind, ending the order's existing
     * instructions first unless skipClosePeriod is set.
     */
    private void addDosageInstructionsToOrders(List<MedicationOrder> medicationOrders, DosageInstructionConversionResult r, boolean skipClosePeriod,
                                               Set<FMKConversionProblemType> problems, Date now)
    {
        for (MedicationOrder medicationOrder : medicationOrders)
        {
            if (medicationOrder.isScheduled() && r.scheduled != null)
            {
                List<DosageInstructionScheduled> scheduledDosageInstructions = medicationOrder.getScheduledDosageInstructions();
                closePeriodsForOrder(scheduledDosageInstructions, skipClosePeriod, now, problems);
                scheduledDosageInstructions.add(r.scheduled);
                medicationOrder.setScheduledDosageInstructions(scheduledDosageInstructions);
            }
            else if (medicationOrder.isAsNeeded() && r.asNeeded != null)
            {
                List<DosageInstructionAsNeeded> asNeededDosageInstructions = medicationOrder.getAsNeededDosageInstructions();
                closePeriodsForOrder(asNeededDosageInstructions, skipClosePeriod, now, problems);
                asNeededDosageInstructions.add(r.asNeeded);
                medicationOrder.setAsNeededDosageInstructions(asNeededDosageInstructions);
            }
        }
    }

    /**
     * Ends every instruction in the list one minute before now, unless skipClosePeriod is set.
     */
    private void closePeriodsForOrder(List<? extends DosageInstruction> dosageInstructions, boolean skipClosePeriod,
                                      Date now, Set<FMKConversionProblemType> problems)
    {
        if (!skipClosePeriod)
        {
            for (DosageInstruction dosageInstruction : dosageInstructions)
            {
                closeExistingPeriodsIfNeeded(now, dosageInstruction, problems);
            }
        }
    }

    /**
     * Ends an instruction at now minus one minute when it is open-ended or still runs at now; an
     * instruction already ended before now is kept. Because now is minute-aligned, an instruction
     * that started at now minus one minute then ends where it starts, which raises DOSAGE_PERIOD:
     * with now 10:00 and a start of 09:59, the end becomes 09:59 too.
     */
    private void closeExistingPeriodsIfNeeded( Date now, DosageInstruction instruction, Set<FMKConversionProblemType> problems)
    {
        if (instruction.getPeriod().getEnd() == null || !instruction.getPeriod().getEnd().before(now))
        {
            instruction.setPeriod(new Period(instruction.getPeriod().getStart(), DateUtil.addMinutes(now, -1L)));
        }
        if(instruction.getPeriod().getEnd() != null && instruction.getPeriod().getEnd().equals(instruction.getPeriod().getStart()))
        {
            problems.add(FMKConversionProblemType.DOSAGE_PERIOD);
        }
    }

    /**
     * An empty quantity gives null instead of a number; the quantity itself must not be null.
     */
    private Double getDosage(QuantityDt quantity)
    {
        if (quantity.isEmpty())
        {
            return null;
        }
        else
        {
            return quantity.getValue().doubleValue();
        }
    }

    /**
     * Treats a missing as-needed flag as scheduled.
     */
    private boolean isAsNeeded(Boolean asNeeded)
    {
        if (asNeeded == null)
        {
            return false;
        }
        else
        {
            return asNeeded;
        }
    }

    /**
     * Builds the day schedule of a scheduled instruction. Every dosage time is resolved to a clock
     * time and grouped by day number, then the days are laid out from the cut start date so the
     * repetition cycle stays aligned with the FMK start. A time that cannot be resolved stops the
     * conversion with TIME.
     */
    ScheduledDosageInstructionConversionResult convertScheduledDosageInstruction(FMKStructuredDosageInstruction fmkStructuredDosageInstruction,
                                                                                 Date now, DosageRuleConverter ruleToApplyScheduled,
                                                                                 VKAConfiguration vkaConfiguration, boolean isVkaDosageInstruction)
    {
        // The start used for day alignment is the same cut start that
        // transferCommonDosageInstructionStuff later sets as the period start.
        Date startDate = getNewPeriodCutOnStart(now, fmkStructuredDosageInstruction.getPeriod()).getStart();
        ScheduledDosageInstructionConversionResult r = new ScheduledDosageInstructionConversionResult();
        DosageInstructionScheduled dosageInstructionScheduled = new DosageInstructionScheduled();
        r.scheduled = dosageInstructionScheduled;

        List<CuraIntDosageTime> dosageTimes = fmkStructuredDosageInstruction.getDosageTimes();
        // Default times per day are prepared for days whose times all lack a time; the lists are
        // consumed below.
        Map<Integer, List<MedicationOrderLocalTimeName>> localTimeDefaults = getStandardDailyTimes(dosageTimes,
                vkaConfiguration, isVkaDosageInstruction);

        MultiMap<Integer, DoseAndTimeModel> multiMap = new HashMultiMap<>();

        for (CuraIntDosageTime dosageTime : dosageTimes)
        {
            String time = getTimeFromIntDosageTime(dosageTime, vkaConfiguration, isVkaDosageInstruction);

            // A missing day number counts as day 1.
            int day = getInt(dosageTime.getDayNumber(), 1);
            if (time == null)
            {
                // remove(0) hands out the defaults in order, so the second untimed entry of a day
                // gets the second default, for example MORNING then EVENING.
                List<MedicationOrderLocalTimeName> times = localTimeDefaults.get(day);
                if (times != null && !times.isEmpty())
                {
                    time = times.remove(0).getTime();
                }
            }
            // A time still unresolved, for example on a day mixing timed and untimed entries,
            // returns at once with TIME and a scheduled instruction that has no day schedules.
            if (time == null)
            {
                r.convertedCorrect.add(TIME);
                return r;
            }

            Double dosage = getDosage(dosageTime.getDosage());
            // Each dose is rescaled with the scheduled rule when the local order uses another
            // unit.
            if (ruleToApplyScheduled != null)
            {
                dosage = ruleToApplyScheduled.convert(dosage);
            }
            multiMap.put(day, new DoseAndTimeModel(time, dosage));
        }

        // An interval of 0 means the schedule does not repeat.
        int interval = getInt(fmkStructuredDosageInstruction.getIntervalLength(), 0);
        // daysBetween is the offset between the cut start and the FMK period start; it is 0 when
        // the period starts at or after now.
        int daysBetween = DateUtil.daysBetween(startDate, fmkStructuredDosageInstruction.getPeriod().getStart());
        if (interval > 0)
        {
            // For a repeating schedule only the position within the cycle matters: an offset of 10
            // days with interval 7 becomes 3.
            daysBetween = daysBetween % interval;
        }

        // The number of days to lay out is the highest day number used; for days {1, 3} it is 3,
        // and day 2 is a day off.
        int noOfDaysToSave = 0;
        for (Integer day : multiMap.keySet())
        {
            noOfDaysToSave = Math.max(noOfDaysToSave, day);
        }
        // A non-repeating VKA instruction with an end covers every day from start to end
        // inclusive: a distance of 2 days gives 3 days to save. A negative distance keeps the
        // highest day number.
        if (isVkaDosageInstruction && interval == 0 && fmkStructuredDosageInstruction.getPeriod().getEnd() != null) // There is an end point of the vka repetition
        {
            int days = DateUtil.daysBetween(fmkStructuredDosageInstruction.getPeriod().getStart(),
                                            fmkStructuredDosageInstruction.getPeriod().getEnd());
            if (days > -1)
            {
                noOfDaysToSave = days + 1;
            }
        }
        else if (isVkaDosageInstruction) // A weekly vka repetition covers a full week
        {
            // A weekly VKA repetition always lays out 7 days, so days without doses are filled
            // with zero doses below.
            int daysPeriod = 7;
            if(interval == daysPeriod && noOfDaysToSave != daysPeriod)
            {
                noOfDaysToSave = daysPeriod;
            }
        }


        List<DayScheduleModel> dayScheduleModels = new ArrayList<>(noOfDaysToSave);

        for(int i = 0; i < noOfDaysToSave; i++)
        {
            int dayNumber = i + 1;

            // For a repeating cycle cut after its start, FMK day i + 1 is renumbered so the cycle
            // continues from the cut. With interval 7 and offset 3, i = 3 gives (7 % 7) + 1 = 1,
            // so FMK day 4 becomes day 1, and i = 0 gives (4 % 7) + 1 = 5.
            if (interval > 1 && daysBetween > 0)
            {
                dayNumber = ((interval - (daysBetween - i)) % interval) + 1; // + 1 when mapping to period models, zero is never a day
            }
            else if (interval == 0 && daysBetween > 0)
            {
                // For a non-repeating schedule cut after its start, the days before the cut are
                // dropped and the rest are renumbered from 1: with offset 2, i = 0 and 1 are
                // skipped and FMK day 3 becomes day 1.
                if (i + 1 < daysBetween + 1)
                {
                    continue;
                }
                else
                {
                    dayNumber = (i + 1) - daysBetween;
                }
            }


            Set<DoseAndTimeModel> doseAndTimeModels = multiMap.get(i + 1); // +1 because i starts at zero and a dosageInstruction starts at one
            List<DoseAndTimeModel> doseAndTimes;

            if (doseAndTimeModels == null) // The dosageinstruction takes a day off
            {
                doseAndTimes = Collections.emptyList();
            }
            else
            {
                doseAndTimes = new ArrayList<>(doseAndTimeModels);
                // Doses within a day are sorted by their time string.
                Collections.sort(doseAndTimes, new CompareDosageTime());
            }
            // A day without doses is left out of the schedule unless the instruction is VKA.
            if (!doseAndTimes.isEmpty())
            {
                dayScheduleModels.add(new DayScheduleModel(dayNumber, doseAndTimes));
            }
            else if (isVkaDosageInstruction) // A vka day without dosage gets a dose of zero at the default giving time
            {

                // A VKA day without doses still gets an explicit zero dose at the configured
                // default giving time.
                DoseAndTimeModel doseAndTimeModel = new DoseAndTimeModel(vkaConfiguration.getDefaultGivingTime(), 0d);
                List<DoseAndTimeModel> periods = new ArrayList<>();
                periods.add(doseAndTimeModel);
                dayScheduleModels.add(new DayScheduleModel(dayNumber, periods));
            }
        }

        dosageInstructionScheduled.setDaySchedules(dayScheduleModels);
        // Interval 0 marks the instruction as non-repeating; any other value becomes the
        // repetition length in days.
        if (interval == 0)
        {
            dosageInstructionScheduled.setIsNotRepeating();
        }
        else
        {
            dosageInstructionScheduled.setRepetitionLength(interval);
        }
        return r;
    }

    /**
     * Unboxes a possibly null Integer, using the default for null.
     */
    private int getInt(Integer value, int defaultValue)
    {
        if (value == null)
        {
            return defaultValue;
        }
        else
        {
            return value;
        }
    }

    /**
     * Groups the dosage times by day and, for a day where no entry resolves to a time, returns
     * default time names by count: 1 gives MORNING; 2 gives MORNING and EVENING; 3 adds NIGHT; 4
     * adds MIDDAY between MORNING and EVENING. A day with more than four untimed entries, or with
     * any timed entry, gets an empty list, so its untimed entries end in TIME.
     */
    private Map<Integer, List<MedicationOrderLocalTimeName>> getStandardDailyTimes(List<CuraIntDosageTime> dosageTimes,
                                                                                   VKAConfiguration vkaConfiguration,
                                                                                   boolean isVkaDosageInstruction)
    {
        Map<Integer, List<CuraIntDosageTime>> daysWithEmptyTimes = new HashMap<>();
        for (CuraIntDosageTime dosageTime : dosageTimes)
        {
            int day = getInt(dosageTime.getDayNumber(), 1);
            List<CuraIntDosageTime> dissaggeratedTimes = daysWithEmptyTimes.get(day);
            if (dissaggeratedTimes == null)
            {
                dissaggeratedTimes = new ArrayList<>();
                daysWithEmptyTimes.put(day, dissaggeratedTimes);
            }
            dissaggeratedTimes.add(dosageTime);
        }
        Map<Integer, List<MedicationOrderLocalTimeName>> result = new HashMap<>();
        for (Map.Entry<Integer, List<CuraIntDosageTime>> entry : daysWithEmptyTimes.entrySet())
        {
            int count = 0;
            List<CuraIntDosageTime> curaIntDosageTimes = entry.getValue();
            for (CuraIntDosageTime curaIntDosageTime : curaIntDosageTimes)
            {
                if (getTimeFromIntDosageTime(curaIntDosageTime, vkaConfiguration, isVkaDosageInstruction) == null)
                {
                    count++;
                }
            }
            ArrayList<MedicationOrderLocalTimeName> times;
            // Defaults apply only when every entry of the day lacks a time; defaults are never
            // mixed with explicit times.
            if(count == curaIntDosageTimes.size())
            {
                switch (count)
                {
                    case 1:
                        // The lists are mutable copies because convertScheduledDosageInstruction
                        // removes the entries it uses.
                        times = new ArrayList<>(Collections.singletonList(MedicationOrderLocalTimeName.MORNING));
                        break;
                    case 2:
                        times = new ArrayList<>(Arrays.asList(MedicationOrderLocalTimeName.MORNING,MedicationOrderLocalTimeName.EVENING));
                        break;
                    case 3:
                        times = new ArrayList<>(Arrays.asList(MedicationOrderLocalTimeName.MORNING,MedicationOrderLocalTimeName.EVENING,MedicationOrderLocalTimeName.NIGHT));
                        break;
                    case 4:
                        times = new ArrayList<>(Arrays.asList(
                                MedicationOrderLocalTimeName.MORNING,MedicationOrderLocalTimeName.MIDDAY,MedicationOrderLocalTimeName.EVENING,MedicationOrderLocalTimeName.NIGHT));
                        break;
                    default:
                        times = new ArrayList<>();
                }
            }
            else
            {
                times = new ArrayList<>();
            }
            result.put(entry.getKey(), times);
        }
        return result;
    }

    /**
     * Resolves one dosage time to a clock time: a time classification maps to the matching named
     * time, a VKA instruction without classification gets the configured default time, and
     * otherwise the fixed time is used, cut to its first five characters (for example, 08:00:00
     * becomes 08:00).
     */
    private String getTimeFromIntDosageTime(CuraIntDosageTime classificationTime,
                                            VKAConfiguration vkaConfiguration, boolean isVkaDosageInstruction)
    {
        if (classificationTime.getTime() != null)
        {
            TimePreferenceValueSet timeClassification = classificationTime.getTime();

            switch (timeClassification)
            {
                case MORNING:
                    return MedicationOrderLocalTimeName.MORNING.getTime();
                case MIDDAY:
                    return MedicationOrderLocalTimeName.MIDDAY.getTime();
                case EVENING:
                    return MedicationOrderLocalTimeName.EVENING.getTime();
                case NIGHT:
                    return MedicationOrderLocalTimeName.NIGHT.getTime();
                // A classification without a case returns null, which leads to default times or a
                // TIME problem.
                default:
                    return null;
            }
        }
        else
        {
            if (isVkaDosageInstruction)
            {
                return vkaConfiguration.getDefaultGivingTime();
            }
            String fixedCuraTime = classificationTime.getFixedCuraTime().getHourMinute();

            // Trimming to five characters keeps fixed times comparable with the other time strings
            // when days are sorted.
            if (fixedCuraTime != null && fixedCuraTime.length() > 5)
            {
                fixedCuraTime = fixedCuraTime.substring(0, 5);
            }
            return fixedCuraTime;
        }
    }

    /**
     * Runs the same checks as the automatic-save validation on a fresh set and reports whether
     * none were raised.
     */
    boolean canSaveMedicationOrder( MedicationOrder medicationOrder, MedicineConfiguration medicineConfiguration) {
        Set<FMKConversionProblemType> problems = new HashSet<>();

        validateMedicationOrderForAutomaticSave(medicationOrder, problems, medicineConfiguration);

        return problems.isEmpty();
    }

    /**
     * Adds a problem flag for each thing that blocks saving this order without a user: pauses,
     * medication data, dates, reason, route, unit, form, dosage instruction periods and schedules,
     * and the administrated-by value. It only adds to the given set and never removes a flag.
     */
    private void validateMedicationOrderForAutomaticSave(MedicationOrder medicationOrderAdd,
                                                         Set<FMKConversionProblemType> problemTypes, MedicineConfiguration medicineConfiguration)
    {
        // A pause without a start is reported as DOSAGE.
        for (CuraPause pauseInfo : medicationOrderAdd.getPauses())
        {
            if (pauseInfo.getPeriod().getStart() == null)
            {
                problemTypes.add(FMKConversionProblemType.DOSAGE);
            }
        }
        // The pauses are also checked as intervals for order and overlap; a pause without a start
        // sorts first.
        List<TimeInterval> customerPauses = new ArrayList<>();
        for (CuraPause pauseInfo : medicationOrderAdd.getPauses())
        {
            customerPauses.add(new TimeInterval(pauseInfo.getPeriod().getStart(), pauseInfo.getPeriod().getEnd()));
        }
        if (!areAllPeriodsValid(customerPauses))
        {
            problemTypes.add(FMKConversionProblemType.PAUSE);
        }

        // A drug that is present but empty is flagged; a null drug is not flagged here.
        if (medicationOrderAdd.getMedicationModel().getDrug() != null && medicationOrderAdd.getMedicationModel().getDrug().isEmpty())
        {
            problemTypes.add(FMKConversionProblemType.DOSAGE);
        }
        if (medicationOrderAdd.getStartDate() == null)
        {
            problemTypes.add(FMKConversionProblemType.DOSAGE);
        }
        if (medicationOrderAdd.getReason() == null || medicationOrderAdd.getReason().isEmpty())
        {
            problemTypes.add(FMKConversionProblemType.DOSAGE);
        }
        if (!medicationOrderAdd.getMedicationModel().hasStrengthQuantity())
        {
            problemTypes.add(FMKConversionProblemType.DOSAGE);
        }
        if (medicationOrderAdd.getRoute() == null)
        {
            problemTypes.add(FMKConversionProblemType.DOSAGE);
        }
        // A missing unit gives DOSAGE, while a unit present but not ACTIVE in the value set gives
        // DOSAGE_UNIT_HARD.
        if (medicationOrderAdd.getDoseUnit() == null)
        {
            problemTypes.add(FMKConversionProblemType.DOSAGE);
        }
        else if (medicationOrderAdd.getDoseUnit().getState() != MedicationOrderDosageUnitValueSet.State.ACTIVE)
        {
            problemTypes.add(FMKConversionProblemType.DOSAGE_UNIT_HARD);
        }
        if (medicationOrderAdd.getMedicationModel().getForm() == null)
        {
            problemTypes.add(FMKConversionProblemType.DOSAGE);
        }

        // An order is checked as as-needed first, so an order that reports both kinds is checked
        // only by the as-needed rules.
        if (medicationOrderAdd.isAsNeeded())
        {
            for (DosageInstructionAsNeeded asNeededDosageInstruction : medicationOrderAdd.getAsNeededDosageInstructions())
            {
                if (isDosageInstructionNotCorrect(asNeededDosageInstruction))
                {
                    problemTypes.add(FMKConversionProblemType.DOSAGE_PERIOD);
                }
                // An as-needed instruction without a dose value, such as the empty ones from
                // failed conversions, raises DOSAGE_PERIOD.
                if (asNeededDosageInstruction.getDoseValue() == null)
                {
                    problemTypes.add(FMKConversionProblemType.DOSAGE_PERIOD);
                }
            }
            // The instruction periods of one order must be ordered and must not overlap.
            if (!areAllDosageInstructionsValid(medicationOrderAdd.getAsNeededDosageInstructions()))
            {
                problemTypes.add(FMKConversionProblemType.DOSAGE_PERIOD);
            }
        }
        else if (medicationOrderAdd.isScheduled())
        {
            for (DosageInstructionScheduled scheduledDosageInstruction : medicationOrderAdd.getScheduledDosageInstructions())
            {
                if (isDosageInstructionNotCorrect(scheduledDosageInstruction))
                {
                    problemTypes.add(FMKConversionProblemType.DOSAGE_PERIOD);
                }
                // A scheduled instruction without scheduled days, or with a day holding no
                // dosages, raises DOSAGE_PERIOD.
                if (scheduledDosageInstruction.getScheduledDays().isEmpty())
                {
                    problemTypes.add(FMKConversionProblemType.DOSAGE_PERIOD);
                }
                boolean hasDayWithNoTimes = false;
                for (DayScheduleModel scheduleModel : scheduledDosageInstruction.getScheduledDays())
                {
                    if (scheduleModel.getAllDosages().isEmpty())
                    {
                        hasDayWithNoTimes = true;
                    }
                }
                if (hasDayWithNoTimes)
                {
                    problemTypes.add(FMKConversionProblemType.DOSAGE_PERIOD);
                }
                if (scheduledDosageInstruction.isRepetitionInvalid())
                {
                    problemTypes.add(FMKConversionProblemType.DOSAGE_PERIOD);
                }
            }
            if (!areAllDosageInstructionsValid(medicationOrderAdd.getScheduledDosageInstructions()))
            {
                problemTypes.add(FMKConversionProblemType.DOSAGE_PERIOD);
            }
        }
        else
        {
            // An order that is neither as-needed nor scheduled cannot be saved automatically.
            problemTypes.add(FMKConversionProblemType.DOSAGE_PERIOD);
        }

        // An order with no instruction of either kind raises DOSAGE_PERIOD, whatever its kind.
        if (medicationOrderAdd.getAsNeededDosageInstructions().isEmpty() && medicationOrderAdd.getScheduledDosageInstructions().isEmpty())
        {
            problemTypes.add(FMKConversionProblemType.DOSAGE_PERIOD);
        }

        // When the configuration flag isAdministratedByBlankByDefault is set, an order with no
        // administrated-by value raises ADMINISTRATED_BY.
        if (medicineConfiguration.isAdministratedByBlankByDefault && medicationOrderAdd.getAdministratedByOrNull() == null)
        {
            problemTypes.add(FMKConversionProblemType.ADMINISTRATED_BY);
        }
    }

    /**
     * Checks that a set of intervals is ordered and free of overlap. The list is sorted in place
     * by start, and it fails for an interval whose start is after its own end, for any interval
     * that follows one without an end, and for an interval that does not start after the previous
     * one's end per TimeInterval.startsAfter. For example, 1st to 5th followed by 3rd to 8th
     * fails.
     */
    static boolean areAllPeriodsValid(List<TimeInterval> customerPauses)
    {
        Collections.sort(customerPauses, new Comparator<TimeInterval>()
        {
            @Override
            public int compare(TimeInterval o1, TimeInterval o2)
            {
                // An interval without a start sorts first, as one open towards the past.
                return Comparator.nullsFirst(Comparator.<Date>naturalOrder()).compare(o1.getStart(), o2.getStart());
            }
        });

        TimeInterval previousPause = null;

        for (TimeInterval currentPause : customerPauses)
        {
            if (currentPause.getEnd() != null && currentPause.startsAfter(currentPause.getEnd()))
            {
                return false;
            }
            if (previousPause != null)
            {
                // Only the last interval, by start, may be open-ended.
                if (previousPause.getEnd() == null)
                {
                    return false;
                }
                if (!currentPause.startsAfter(previousPause.getEnd()))
                {
                    return false;
                }
            }
            previousPause = currentPause;
        }

        return true;
    }

    /**
     * Applies the interval rules to the periods of dosage instructions, so an order's instructions
     * must follow one another without overlap.
     */
    static boolean areAllDosageInstructionsValid(List<? extends DosageInstruction> customerDosageInstructions)
    {
        List<TimeInterval> dosageIntervals = new ArrayList<>();

        for (DosageInstruction customerDosageInstruction : customerDosageInstructions)
        {
            dosageIntervals.add(customerDosageInstruction.getPeriod());
        }

        return areAllPeriodsValid(dosageIntervals);
    }

    /**
     * Reports a missing period, a missing start, or an end not strictly after the start; an
     * instruction starting and ending at 10:00 counts as incorrect.
     */
    static boolean isDosageInstructionNotCorrect(DosageInstruction dosageInstruction)
    {
        // Start moment is mandatory
        if (dosageInstruction.getPeriod() == null)
        {
            return true;
        }
        if (dosageInstruction.getPeriod().getStart() == null)
        {
            return true;
        }

        // If end moment is present, it has to be greater than start moment
        return dosageInstruction.getPeriod().getEnd() != null && !dosageInstruction.getPeriod().getEnd().after(dosageInstruction.getPeriod().getStart());
    }

    /**
     * Classifies a fetched FMK order against the stored one. A different version, or no stored
     * order, means CHANGED, or DISCONTINUED when the new end date is already past; an equal
     * version is compared in detail, and only effectuation or prescription differences give
     * CHANGED_PRESCRIPTION_EFFECTUATION.
     */
    FMKIntegrationState compareFMKOrderWithOldFMKOrder(FMKMedicationOrder newFmkMedicationOrder, FMKMedicationOrder oldFmkMedicationOrder)
    {
        if (!Objects.equals(newFmkMedicationOrder.getFMKVersion(), oldFmkMedicationOrder != null ? oldFmkMedicationOrder.getFMKVersion() : null))
        {
            // The end date is compared with the current time, not with a minute-aligned value.
            if (newFmkMedicationOrder.getEndDate() != null && newFmkMedicationOrder.getEndDate().before(new Date()))
            {
                return FMKIntegrationState.DISCONTINUED;
            }
            return FMKIntegrationState.CHANGED;
        }
        else
        {
            Set<FMKConversionProblemType> problemTypes = compareUtil.compareSameVersionFMKOrder(newFmkMedicationOrder, oldFmkMedicationOrder);
            if (problemTypes.contains(EFFECTUATION) || problemTypes.contains(PRESCRIPTION))
            {
                return FMKIntegrationState.CHANGED_PRESCRIPTION_EFFECTUATION;
            }
            else
            {
                return FMKIntegrationState.UNCHANGED;
            }
        }
    }

    /**
     * Finds, per local order, a converter that rescales FMK doses to the unit the local order
     * uses. Any order whose unit differs from the new FMK unit, or any order at all when the FMK
     * unit does not resolve, raises DOSAGE_UNIT, even when a converter is found.
     */
    private RulesToApply findDosageConversionRules(List<MedicationOrder> medicationOrders, Set<FMKConversionProblemType> problems,
                                                   FMKMedicationOrder newFmkMedicationOrder)
    {
        // The FMK unit is resolved with the same helper as in transferCommonStuff, so identical
        // text gives the identical value set entry.
        MedicationOrderDosageUnitValueSet doseUnit = getCodeFromFMKString(valueSetHelper, MedicationOrderDosageUnitValueSet.values(), newFmkMedicationOrder.getUnit());

        DosageRuleProvider dosageRuleProvider = new DosageRuleProvider();
        DosageRuleConverter rulePN = null, ruleScheduled = null;

        for (MedicationOrder medicationOrder : medicationOrders)
        {

            if (medicationOrder.getDoseUnit() != doseUnit || doseUnit == null)
            {
                problems.add(DOSAGE_UNIT);
            }

            ProductStrengthQuantity productStrengthQuantity = medicationOrder.getProductStrengthQuantity();
            // The strength is needed because the rule's converter is built from it; a strength
            // without a quantity gives null.
            final Double productStrengthQuantityAsDouble = productStrengthQuantity.hasQuantity() ?
                    productStrengthQuantity.getDoubleValue() : null;
            if (medicationOrder.getDoseUnit() != doseUnit)
            {
                DosageConversionRule rule = dosageRuleProvider.getMatchingRule(doseUnit, medicationOrder.getDoseUnit(),
                        medicationOrder.getProductStrengthQuantity().getStrengthUnit());
                // A converter is made only when a rule exists and the strength is known and not
                // zero; otherwise the rule stays null and doses are used unchanged.
                DosageRuleConverter converter = rule != null && productStrengthQuantityAsDouble != null
                                                && productStrengthQuantityAsDouble != 0 ? rule
                        .getDosageRuleConverter(productStrengthQuantityAsDouble) : null;
                // A scheduled order sets the scheduled rule and an as-needed order sets the
                // as-needed rule; with at most one order of each kind, neither overwrites the
                // other.
                if (medicationOrder.isScheduled())
                {
                    ruleScheduled = converter;
                }
                else if (medicationOrder.isAsNeeded())
                {
                    rulePN = converter;
                }
            }
        }
        return new RulesToApply(rulePN, ruleScheduled);
    }

    /**
     * Result of a first structured conversion: up to one order of each kind plus the problem
     * flags.
     */
    private static final class MedicationOrderConversionResult
    {
        MedicationOrder asNeeded;
        MedicationOrder scheduled;
        /**
         * Despite its name, this set holds problem flags; an empty set means the conversion raised
         * no problem. The same holds for the sets in the other result holders.
         */
        Set<FMKConversionProblemType> convertedCorrect = new HashSet<>();
    }

    /**
     * Result for one FMK instruction; either side may be null when the instruction had no times of
     * that kind.
     */
    static final class DosageInstructionConversionResult
    {
        DosageInstructionAsNeeded asNeeded;
        DosageInstructionScheduled scheduled;
        Set<FMKConversionProblemType> convertedCorrect = new HashSet<>();
    }

    /**
     * Result of the scheduled conversion; scheduled is always set, even when the problems end the
     * conversion early.
     */
    static final class ScheduledDosageInstructionConversionResult
    {
        DosageInstructionScheduled scheduled;
        Set<FMKConversionProblemType> convertedCorrect = new HashSet<>();
    }

    /**
     * Pairs the as-needed and scheduled unit-conversion rules so they can be passed on together;
     * either may be null.
     */
    private static final class RulesToApply
    {
        private final DosageRuleConverter ruleToApplyPN;
        private final DosageRuleConverter ruleToApplyScheduled;


        RulesToApply(DosageRuleConverter ruleToApplyPN, DosageRuleConverter ruleToApplyScheduled)
        {

            this.ruleToApplyPN = ruleToApplyPN;
            this.ruleToApplyScheduled = ruleToApplyScheduled;
        }
    }

    /**
     * Orders doses by their time string, which matches clock order only for zero-padded
     * hour:minute strings like the five-character fixed times.
     */
    private static class CompareDosageTime implements java.util.Comparator<DoseAndTimeModel>
    {
        @Override
        public int compare(DoseAndTimeModel o1, DoseAndTimeModel o2)
        {
            return o1.getTime().compareTo(o2.getTime());
        }
    }
}
