/*
 * Builds medication order objects filled with fixed placeholder values, with one public method per
 * order shape: scheduled dosage, as-needed dosage, internal order with three dosage instruction
 * kinds, and prescription order. The scheduled and as-needed methods start from
 * getCuraMedicationOrder, and the internal order starts from getCuraIntMedicationOrder; each then
 * attaches its own dosage instructions. The prescription order is built on its own. No state is
 * shared between calls: every call creates new objects, and every date comes from new Date() at
 * call time, so each period starts and ends within moments of the call.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.medication.DayScheduleModel;
import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionAsNeeded;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionScheduled;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedication;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationPrescriptionOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedication;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalReference;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntDosageTime;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntPrescription;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPause;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPauseInfo;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPrescriptionRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.DeliveryPriorityValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet;
import com.privivio.cura.services.api.valuesets.TimePreferenceValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/**
 * Holds no fields and only static methods, so the methods can be called in any order and any
 * number of times.
 */
public class FhirContextWarmUp {


    /**
     * Takes the base order from getCuraMedicationOrder and gives it exactly one scheduled dosage
     * instruction. That instruction is read from a DosageInstructionScheduled model once its
     * period, three texts, repetition length 22 and day schedules are set.
     */
    public static CuraMedicationOrder generateMedicationOrderSchedule() {        
        CuraMedicationOrder curaMedicationOrder = getCuraMedicationOrder();
        
        
        DosageInstructionScheduled scheduled = new DosageInstructionScheduled();
        // Start and end come from two separate new Date() calls, so the period is empty or at most
        // a few milliseconds long.
        scheduled.setPeriod(new Period(new Date(), new Date()));
        scheduled.setLongDosageText("FhirWarmUpLongText");
        scheduled.setShortDosageText("FhirWarmUpShortText");
        scheduled.setText("FhirWarmUpText");
        scheduled.setRepetitionLength(22);
        
        // One day schedule for day 1, holding one dose of 22.1 at "12:00". The immutable singleton
        // list is copied into a modifiable ArrayList.
        ArrayList<DayScheduleModel> dayScheduleModels = new ArrayList<>(Collections.singletonList(new DayScheduleModel(1, Collections.singletonList(
                new DoseAndTimeModel("12:00", 22.1))
        )));

        scheduled.setDaySchedules(dayScheduleModels);

        // getDosageInstruction is called only after every setter on the model has run. The
        // singleton list gives the order exactly one scheduled instruction, and adding to that
        // list throws UnsupportedOperationException.
        curaMedicationOrder.setScheduledDosageInstructions(Collections.singletonList(scheduled.getDosageInstruction()));
        
        return curaMedicationOrder;
    }

    /**
     * Uses the same base order as the scheduled variant but attaches a single as-needed
     * instruction: dose 22.1, at most 22 per day, between-minutes value 22, plus a period and
     * three texts.
     */
    public static CuraMedicationOrder generateMedicationOrderAsNeeded() {        
        CuraMedicationOrder curaMedicationOrder = getCuraMedicationOrder();
                
        DosageInstructionAsNeeded scheduled = new DosageInstructionAsNeeded();
        scheduled.setMaxPrDayValue(22);
        scheduled.setPeriod(new Period(new Date(), new Date()));
        scheduled.setLongDosageText("FhirWarmUpLongText");
        scheduled.setBetweenMinutesValue(22);
        scheduled.setDoseValue(22.1);
        scheduled.setShortDosageText("FhirWarmUpShortText");
        scheduled.setText("FhirWarmUpText");
        // Sets only the as-needed list; the scheduled instructions are left untouched on the fresh
        // base order.
        curaMedicationOrder.setAsNeededDosageInstructions(Collections.singletonList(scheduled.getDosageInstruction()));
        
        return curaMedicationOrder;
    }

    /**
     * Takes the internal order from getCuraIntMedicationOrder and gives it three dosage
     * instructions, one of each kind. These are empty (period only), structured (period, texts,
     * interval 22 and one dosage time) and text (text and period).
     */
    public static CuraIntMedicationOrder generateIntMedicationOrder() {
        CuraIntMedicationOrder curaIntMedicationOrder = getCuraIntMedicationOrder();
                
        CuraIntMedicationOrder.EmptyDosageInstruction emptyDosageInstruction = new CuraIntMedicationOrder.EmptyDosageInstruction();
        emptyDosageInstruction.setPeriod(new Period(new Date(), new Date()));
        
        CuraIntMedicationOrder.StructuredDosageInstruction structuredDosageInstruction  = new CuraIntMedicationOrder.StructuredDosageInstruction();

        structuredDosageInstruction.setPeriod(new Period(new Date(), new Date()));
        structuredDosageInstruction.setText("FhirWarmUpText");
        structuredDosageInstruction.setIntervalLength(22);
        structuredDosageInstruction.setLongText("FhirWarmUpLongText");
        // A single dosage time on day 2, not as-needed, with dose and maximum both 22.1, fixed
        // time "12:00" and time preference MORNING. Each chained setter returns an object that
        // takes the next setter, so the whole time is built in one expression.
        structuredDosageInstruction.setDosageTimes(Collections.singletonList(new CuraIntDosageTime()
                .setAsNeeded(Boolean.FALSE)
                .setDayNumber(2)
                .setDosage(new QuantityDt(22.1))
                .setFixedTime("12:00")
                .setMaxDosage(new QuantityDt(22.1))
                .setTime(TimePreferenceValueSet.MORNING)
        ));

        CuraIntMedicationOrder.TextDosageInstruction textDosageInstruction  = new CuraIntMedicationOrder.TextDosageInstruction();
        textDosageInstruction.setText("FhirWarmUpText");
        textDosageInstruction.setPeriod(new Period(new Date(), new Date()));

        // Arrays.asList keeps the order empty, structured, text and returns a fixed-size list, so
        // adding or removing instructions on it later throws UnsupportedOperationException.
        curaIntMedicationOrder.setDosageInstructions(Arrays.asList(emptyDosageInstruction, structuredDosageInstruction, textDosageInstruction));

        return curaIntMedicationOrder;
    }

    /**
     * Builds the shared base for the scheduled and as-needed orders: citizen and prescriber
     * references, one pause, written, start and end dates, and ACTIVE status. It also sets route
     * BU, unit AMPUL, a reason coding and a medication with one product. Route, unit and drug form
     * here use value-set enums, while the internal order uses CodeableConceptDt codings.
     */
    private static CuraMedicationOrder getCuraMedicationOrder() {
        CuraMedicationOrder curaMedicationOrder = new CuraMedicationOrder();
        curaMedicationOrder.setCitizen(new Reference<>(new IdDt("Citizen/1234FhirWarmUp")));
        curaMedicationOrder.setIsPrivate(Boolean.FALSE);
        curaMedicationOrder.setExternalReference(new CuraExternalReference()
                .setReferenceId("FhirWarmUp")
                .setVersion("bb"));
        // One pause whose period uses the same Period class as the import. Here it is built with
        // chained setStart and setEnd instead of the two-date constructor.
        curaMedicationOrder.setPauses(Collections.singletonList(new CuraPause()
                .setPausedAt(new Date())
                .setPausedBy("FhirWarmUpPause")
                .setPeriod(new com.privivio.cura.services.api.resources.wrapper.common.Period().setStart(new Date()).setEnd(new Date()))));
        curaMedicationOrder.setDateEnded(new Date());
        curaMedicationOrder.setDateWritten(new Date());
        curaMedicationOrder.setStartDate(new Date());
        curaMedicationOrder.setIsExternal(Boolean.FALSE);
        curaMedicationOrder.setStatus(MedicationOrderStatusEnum.ACTIVE);
        curaMedicationOrder.setRoute(MedicationOrderRouteOfAdministrationValueSet.BU);
        curaMedicationOrder.setNote("FhirWarmUpRoute");
        curaMedicationOrder.setExternalDosageText("FhirWarmUpExternalDosageText");
        curaMedicationOrder.setNote("FhirWarmUpNote");
        curaMedicationOrder.setUnit(MedicationOrderDosageUnitValueSet.AMPUL);

        curaMedicationOrder.setPrescriber(new Reference<>(new IdDt("Practitioner/1234FhirWarmUp")));

        // A reason with one coding that carries a system, a code and display text.
        CodeableConceptDt reason = new CodeableConceptDt().addCoding(new CodingDt("http://fhirwarmup.dk","fhirwarmup").setDisplay("fhirwarmup"));
        curaMedicationOrder.setReason(reason);
        
        // A medication with its own code coding and a product with form BADKONE, a strength text,
        // one substance and strength quantity 22.1. The product is attached to the medication
        // before the medication is set on the order.
        CuraMedication medicationResource = new CuraMedication();

        medicationResource.setCode(new CodeableConceptDt().addCoding(new CodingDt("http://fhirwarmup.dk", "fhirWarmup")));
        CuraMedication.Product product = new CuraMedication.Product();
        product.setForm(MedicationOrderDrugFormValueSet.BADKONE);
        product.setStrengthText("StrengthText");
        product.setSubstances(Collections.singletonList("FhirWarmUpSubstance1"));
        product.setStrengthQuantity(new QuantityDt(22.1));


        medicationResource.setProduct(product);

        curaMedicationOrder.setMedication(medicationResource);
        
        return curaMedicationOrder;
    }

    /**
     * Builds the base for generateIntMedicationOrder: citizen reference, one prescription, version
     * 22, a payload string, pause info, withdrawn date and last-known prescription and
     * effectuation dates. It also sets the order's lifecycle dates and ACTIVE status, with route,
     * unit and product form given as CodeableConceptDt codings.
     */
    private static CuraIntMedicationOrder getCuraIntMedicationOrder() {
        CuraIntMedicationOrder curaIntMedicationOrder = new CuraIntMedicationOrder();
        curaIntMedicationOrder.setCitizen(new Reference<>( new IdDt("Citizen/1234FhirWarmUp")));
        
        // One prescription with created and terminated dates, the dosage as the text "22.1", the
        // dose-dispensed flag false, and 2 repeats.
        CuraIntPrescription prescription = new CuraIntPrescription();
        prescription.setCreated(new Date());
        prescription.setCreatedBy("DD");
        prescription.setDateTerminated(new Date());
        prescription.setDosage("22.1");
        prescription.setIsDosageDispensedPrescription(Boolean.FALSE);
        prescription.setNumberOfRepeats(2);
        
        curaIntMedicationOrder.setPrescriptions(Collections.singletonList(prescription));
        
        curaIntMedicationOrder.setVersion(new DecimalDt(22L));
        curaIntMedicationOrder.setPayload("fhir warmup some html");
        curaIntMedicationOrder.setIsPrivate(Boolean.FALSE);
        // Pause data here is a single CuraPauseInfo with when, who and period, whereas the base
        // order above holds a list of CuraPause entries.
        curaIntMedicationOrder.setPauseInfo(new CuraPauseInfo()
                .setWhen(new Date())
                .setWho("FhirWarmUpWho")
                .setPeriod(new com.privivio.cura.services.api.resources.wrapper.common.Period().setStart(new Date()).setEnd(new Date())));
        curaIntMedicationOrder.setWithdrawn(new Date());

        CodeableConceptDt reason = new CodeableConceptDt().addCoding(new CodingDt("http://fhirwarmup.dk","fhirwarmup").setDisplay("fhirwarmup"));
        curaIntMedicationOrder.setReason(reason);
        
        curaIntMedicationOrder.setLastKnownPrescriptionCreated(new Date());
        curaIntMedicationOrder.setLastKnownEffectuationCreated(new Date());

        curaIntMedicationOrder.setDateEnded(new Date());
        curaIntMedicationOrder.setDateWritten(new Date());
        curaIntMedicationOrder.setStartDate(new Date());
        curaIntMedicationOrder.setStatus(MedicationOrderStatusEnum.ACTIVE);
        curaIntMedicationOrder.setRoute(new CodeableConceptDt().addCoding(new CodingDt("http://fhirwarmup.dk", "fhirwarmup")));
        curaIntMedicationOrder.setNote("FhirWarmUpRoute");
        curaIntMedicationOrder.setNote("FhirWarmUpNote");
        curaIntMedicationOrder.setUnit( new CodeableConceptDt( "http://fhirwarmup.dk", "fhirwarmup"));

        // A medication with a code coding and a product whose form is a CodeableConceptDt, with
        // strength quantity 22.1, one substance and a strength text.
        CuraIntMedication medicationResource = new CuraIntMedication();

        medicationResource.setCode(new CodeableConceptDt().addCoding(new CodingDt("http://fhirWarmup.dk", "fhirWarmup")));
        CuraIntMedication.Product product = new CuraIntMedication.Product();
        product.setForm(new CodeableConceptDt("http://fhirwarmup", "form"));
        product.setStrengthQuantity(new QuantityDt(22.1));
        product.setSubstances(Collections.singletonList("fhirwarmupsubstance1"));
        product.setStrengthText("fhirwarmuptext");


        medicationResource.setProduct(product);

        curaIntMedicationOrder.setMedication(medicationResource);
        
        return curaIntMedicationOrder;
    }

    /**
     * Builds a prescription order that sets only the citizen and a prescription request. Unlike
     * the other public methods, it uses no base builder and has no dosage instructions or
     * medication.
     */
    public static CuraIntMedicationPrescriptionOrder generateCuraIntMedicationPrescriptionOrder() {
        CuraIntMedicationPrescriptionOrder curaIntMedicationPrescriptionOrder = new CuraIntMedicationPrescriptionOrder();
        curaIntMedicationPrescriptionOrder.setCitizen(new Reference<>( new IdDt("Citizen/1234FhirWarmUp")));
        
        // The request carries a contact name, pick-up-at-pharmacy delivery priority, address
        // fields and one delivery instruction. It also names the effectuating organization and one
        // prescribing organization, both referencing Organization/1234.
        CuraPrescriptionRequest prescriptionRequest = new CuraPrescriptionRequest();
        prescriptionRequest.setContactName("1234FhirWarmUp");
        prescriptionRequest.setDeliveryPriority(DeliveryPriorityValueSet.PICK_UP_AT_PHARMACY);
        prescriptionRequest.setPostCode("dddd");
        prescriptionRequest.setPseudoAddress("dsa");
        prescriptionRequest.setStreetName("dds");
        prescriptionRequest.setDeliveryInstructionses(Collections.singletonList("aa"));
        prescriptionRequest.setEffectuatingOrganization(new Reference<>(new IdDt("Organization/1234")));
        prescriptionRequest.setPrescribingOrganizationses(Collections.singletonList(new Reference<>(new IdDt("Organization/1234"))));
        
        curaIntMedicationPrescriptionOrder.setPrescriptionRequest(prescriptionRequest);
        
        return curaIntMedicationPrescriptionOrder;
    }
}
