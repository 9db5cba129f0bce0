/*
 * Builds a linked set of medication test resources for one citizen around the current day. It
 * makes one medication order for each entry in the fixed drug list, then a prescription, an
 * effectuation and a dispense that point back to each order, and finally one dispense period list
 * that references every dispense. createMedications drives the flow: it computes a window from 14
 * days before to 14 days after the aligned current date and passes it to the private builders.
 * Random values come from TestDataRandomValueGenerator. Each resource is stamped through the
 * inherited addClientTimeStampToResource with a random practitioner from the supplied generator.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.PositiveIntDt;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CuraRandomGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraScheduleRepetitionDt;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedication;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispense;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispensePeriodList;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationPrescription;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDosageSchedule;
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalReference;
import com.privivio.cura.services.api.resources.wrapper.common.CuraScheduleRepetition;
import com.privivio.cura.services.api.resources.wrapper.common.CuraScheduledDosageDay;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTiming;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Relies on the inherited addClientTimeStampToResource, which is called once for every resource
 * built here with a date, a practitioner and an organization.
 */
public class TestDataHistoricalMedicationItemCreator extends TestDataHistoricalItemCreator {

    /**
     * Fixed drug catalogue in which each entry carries a name coding, an ATC coding and an
     * ingredient coding. An entry's position is the index createMedication takes, so the list size
     * sets how many orders createMedications builds (six here). The second entry's name coding has
     * a null code and only a display.
     */
    private List<CodeableConceptDt> medications = Arrays.asList(
            new CodeableConceptDt()
                    .addCoding(new CodingDt("LOCAL_DRUG_NAME", "28101674394").setDisplay("Panodil"))
                    .addCoding(new CodingDt("LOCAL_DRUG_ATC", "N02BE01").setDisplay("N02BE01"))
                    .addCoding(new CodingDt().setSystem("LOCAL_DRUG_INGREDIENT").setDisplay("Paracetamol")),
            new CodeableConceptDt()
                    .addCoding(new CodingDt("LOCAL_DRUG_NAME", null).setDisplay("Jern C \"medic\""))
                    .addCoding(new CodingDt("LOCAL_DRUG_ATC", "B03AA02").setDisplay("B03AA02"))
                    .addCoding(new CodingDt().setSystem("LOCAL_DRUG_INGREDIENT").setDisplay("Ferrofumarat")),
            new CodeableConceptDt()
                    .addCoding(new CodingDt("LOCAL_DRUG_NAME", "28104975011").setDisplay("Entocort"))
                    .addCoding(new CodingDt("LOCAL_DRUG_ATC", "A07EA06").setDisplay("A07EA06"))
                    .addCoding(new CodingDt().setSystem("LOCAL_DRUG_INGREDIENT").setDisplay("Budesonid")),
            new CodeableConceptDt()
                    .addCoding(new CodingDt("LOCAL_DRUG_NAME", "28105810516").setDisplay("Entecavir \"Stada\""))
                    .addCoding(new CodingDt("LOCAL_DRUG_ATC", "J05AF10").setDisplay("J05AF10"))
                    .addCoding(new CodingDt().setSystem("LOCAL_DRUG_INGREDIENT").setDisplay("Entecavir")),
            new CodeableConceptDt()
                    .addCoding(new CodingDt("LOCAL_DRUG_NAME", "28100989878").setDisplay("Furix"))
                    .addCoding(new CodingDt("LOCAL_DRUG_ATC", "C03CA01").setDisplay("C03CA01"))
                    .addCoding(new CodingDt().setSystem("LOCAL_DRUG_INGREDIENT").setDisplay("Furosemid")),
            new CodeableConceptDt()
                    .addCoding(new CodingDt("LOCAL_DRUG_NAME", "28100493671").setDisplay("Kaleorid"))
                    .addCoding(new CodingDt("LOCAL_DRUG_ATC", "A12BA01").setDisplay("A12BA01"))
            .addCoding(new CodingDt().setSystem("LOCAL_DRUG_INGREDIENT").setDisplay("Kaliumchlorid"))


    );

    /**
     * Returns all resources in a fixed order: orders, prescriptions, effectuations, dispenses,
     * then the single period list, so every order comes before the resources that reference it.
     * With six drugs that is 6 + 6 + 6 + 6 + 1 = 25 resources. The practitioner argument is used
     * only as the dispenser, while time stamps use random practitioners.
     */
    public List<FhirWrapper> createMedications(Reference<CuraCitizen> citizen, Reference<CuraPractitioner> practitioner, CuraRandomGenerator curaRandomGenerator, Reference<CuraOrganization> organization) {
        // The window spans 28 days centred on the aligned current date. Orders end at the last
        // minute of the end day, while prescriptions and the period list use the plain end date.
        Date now = DateUtil.createAlignedDate(new Date());
        Date start = DateUtil.addDays(now, 14 * -1);
        Date end = DateUtil.addDays(now, 14);
        List<CuraMedicationOrder> medicationOrders = new ArrayList<>();
        List<CuraMedicationPrescription> prescriptions = new ArrayList<>();
        List<CuraMedicationEffectuation> medicationEffectuations = new ArrayList<>();
        List<CuraMedicationDispense> medicationDispenses = new ArrayList<>();
        List<CuraMedicationDispensePeriodList> medicationDispensePeriodLists = new ArrayList<>();
        // The first pass builds every order so that the second pass can take each order's
        // medication, citizen and reference.
        for (int i = 0; i < medications.size(); i++) {
            CuraMedicationOrder medicationOrder = createMedicationOrder(start, DateUtil.createAlignedDateToLastMinuteOfDay(end), MedicationOrderStatusEnum.ACTIVE, citizen, i);
            // Orders are stamped with start, which matches their written date.
            addClientTimeStampToResource(medicationOrder, start, curaRandomGenerator.getRandomPractitioner(), null, organization);
            medicationOrders.add(medicationOrder);
        }

        for (int i = 0; i < medicationOrders.size(); i++) {
            // About one prescription in four is flagged as dosage dispensed. The prescription must
            // exist before the effectuation, because the effectuation copies that flag from it.
            CuraMedicationPrescription prescription = createPrescription(medicationOrders.get(i), TestDataRandomValueGenerator.getChanceWithPercentage(25), new Period(start, end), citizen, MedicationOrderStatusEnum.ACTIVE);
            addClientTimeStampToResource(prescription, start, curaRandomGenerator.getRandomPractitioner(), null, organization);
            prescriptions.add(prescription);
            CuraMedicationEffectuation medicationEffectuation = createEffectuation(medicationOrders.get(i), MedicationDispenseStatusEnum.IN_PROGRESS, start, prescription);
            addClientTimeStampToResource(medicationEffectuation, start, curaRandomGenerator.getRandomPractitioner(), null, organization);
            medicationEffectuations.add(medicationEffectuation);
            // Dispenses are collected separately because the period list built after the loop
            // needs all of them.
            CuraMedicationDispense medicationDispense = createMedicationDispense(medicationOrders.get(i), MedicationDispenseStatusEnum.IN_PROGRESS, practitioner, start);
            addClientTimeStampToResource(medicationDispense, start, curaRandomGenerator.getRandomPractitioner(), null, organization);
            medicationDispenses.add(medicationDispense);
        }
        // A single period list covers the whole window and holds one entry per dispense.
        CuraMedicationDispensePeriodList medicationDispensePeriodList = createDispensePeriodList(new Period(start, end), citizen, ListStatusEnum.CURRENT, medicationDispenses);
        addClientTimeStampToResource(medicationDispensePeriodList, start, curaRandomGenerator.getRandomPractitioner(), null, organization);
        medicationDispensePeriodLists.add(medicationDispensePeriodList);

        List<FhirWrapper> resources = new ArrayList<>();
        resources.addAll(medicationOrders);
        resources.addAll(prescriptions);
        resources.addAll(medicationEffectuations);
        resources.addAll(medicationDispenses);
        resources.addAll(medicationDispensePeriodLists);
        return resources;
    }


    /**
     * Builds an order for the drug at index in the catalogue, starting and written on dateWritten
     * and ending on dateEnded. It is taken orally as tablets given by a nurse, has random reason
     * and note text, and carries one scheduled dosage instruction. An index outside the catalogue
     * makes createMedication throw IndexOutOfBoundsException.
     */
    public CuraMedicationOrder createMedicationOrder(Date dateWritten, Date dateEnded, MedicationOrderStatusEnum status, Reference<CuraCitizen> citizen, int index) {
        CuraMedicationOrder medicationOrder = new CuraMedicationOrder();
        medicationOrder.setMedication(createMedication(index));
        medicationOrder.setStartDate(dateWritten);
        medicationOrder.setIsPrivate(false);
        medicationOrder.setIsExternal(false);
        medicationOrder.setRoute(MedicationOrderRouteOfAdministrationValueSet.OR);
        medicationOrder.setUnit(MedicationOrderDosageUnitValueSet.TABLET);
        medicationOrder.setAdministratedBy(MedicationOrderAdministratedByValueSet.NURSE);
        medicationOrder.setComplexDosageInstruction(false);

        medicationOrder.setDateWritten(dateWritten);
        medicationOrder.setStatus(status);
        medicationOrder.setDateEnded(dateEnded);

        medicationOrder.setCitizen(citizen);
        medicationOrder.setReason(new CodeableConceptDt().setText(TestDataRandomValueGenerator.getInstance().createRandomString(10, 200)));
        medicationOrder.setNote(TestDataRandomValueGenerator.getInstance().createRandomString(100, 500));
        CuraMedicationOrder.ScheduledDosageInstruction scheduledDosageInstruction = new CuraMedicationOrder.ScheduledDosageInstruction();
        CuraScheduledDosageDay curaScheduledDosageDay = new CuraScheduledDosageDay();
        curaScheduledDosageDay.setDayNumber(1);
        List<CuraDosageSchedule> doses = new ArrayList<>();
        // Doses start after 07:00 and are spread 1-4 hours apart
        int time = 7;
        // The loop bound is drawn again on every check, so the number of doses is random rather
        // than fixed before the loop starts. Each pass adds a random step from
        // createRandomInteger(1, 4) to the hour. For example, steps of 2 and then 3 give doses at
        // 09:00:00 and 12:00:00.
        for (int i = 0; i < TestDataRandomValueGenerator.getInstance().createRandomInteger(1, 5); i++) {
            time += TestDataRandomValueGenerator.getInstance().createRandomInteger(1, 4);
            CuraDosageSchedule dose = new CuraDosageSchedule();
            // The %02d format zero-pads single-digit hours, so 9 becomes 09:00:00.
            dose.getCuraTime().setTime(String.format("%02d", time) + ":00:00");
            dose.setQuantity(new QuantityDt().setValue(TestDataRandomValueGenerator.createRandomDouble(1, 6)));
            doses.add(dose);
        }

        curaScheduledDosageDay.setDosageSchedules(doses);
        // All doses sit on day 1 of the schedule, and the repetition length is a random positive
        // integer from createRandomInteger(1, 8).
        scheduledDosageInstruction.setScheduledDays(Arrays.asList(curaScheduledDosageDay));
        scheduledDosageInstruction.setRepetition(new CuraScheduleRepetition(new CuraScheduleRepetitionDt()._setLength(new PositiveIntDt(TestDataRandomValueGenerator.getInstance().createRandomInteger(1, 8)))));
        scheduledDosageInstruction.setType(MedicationOrderTypeValueSet.SCHEDULED);
        scheduledDosageInstruction.setText(TestDataRandomValueGenerator.getInstance().createRandomString(40, 100));
        CuraTiming curaTiming = new CuraTiming();
        // The timing bounds reuse the order's own start and end, so the schedule covers exactly
        // the order's period.
        curaTiming.setRepeat(new CuraTiming.Repeat().setBounds(new Period(dateWritten, dateEnded)));
        scheduledDosageInstruction.setTiming(curaTiming);
        medicationOrder.setScheduledDosageInstructions(Arrays.asList(scheduledDosageInstruction));
        return medicationOrder;
    }

    public List<FhirWrapper> dispenseMedicationOrdersInPeriod(List<CuraMedicationOrder> medicationOrders, Period period) {
        return null;
    }

    /**
     * Copies medication and citizen from the order and uses the order's reference as the
     * authorizing prescription. The given practitioner becomes the dispenser, and whenPrepared
     * becomes the preparation time.
     */
    private CuraMedicationDispense createMedicationDispense(CuraMedicationOrder medicationOrder, MedicationDispenseStatusEnum status, Reference<CuraPractitioner> practitioner, Date whenPrepared) {
        CuraMedicationDispense medicationDispense = new CuraMedicationDispense();
        medicationDispense.setMedication(medicationOrder.getMedication());
        medicationDispense.setStatus(status);
        medicationDispense.setCitizen(medicationOrder.getCitizen());
        medicationDispense.setDispenser(practitioner);
        medicationDispense.setAuthorizingPrescription(medicationOrder.getReference());
        medicationDispense.setWhenPrepared(whenPrepared);
        return medicationDispense;
    }

    /**
     * Adds one entry per dispense, in list order, each holding that dispense's reference. An empty
     * dispense list yields a period list with no entries.
     */
    private CuraMedicationDispensePeriodList createDispensePeriodList(Period period, Reference<CuraCitizen> citizen, ListStatusEnum status, List<CuraMedicationDispense> medicationDispenses) {
        CuraMedicationDispensePeriodList medicationDispensePeriodList = new CuraMedicationDispensePeriodList();
        medicationDispensePeriodList.setPeriod(period);
        medicationDispensePeriodList.setCitizen(citizen);
        medicationDispensePeriodList.setStatus(status);
        for (CuraMedicationDispense medicationDispense : medicationDispenses) {
            CuraMedicationDispensePeriodList.Entry entry = medicationDispensePeriodList.addEntry();
            entry.setItem(medicationDispense.getReference());
        }
        return medicationDispensePeriodList;
    }

    private List<CuraMedicationDispense> createMedicationDispenses(List<CuraMedicationOrder> medicationOrders) {
        return null;
    }

    /**
     * Copies the prescription's dosage-dispensed flag onto the effectuation's dosage bag flag. It
     * lists the order's reference as the single authorizing prescription and stores as text a
     * random package size drawn with bounds 10 and 50.
     */
    private CuraMedicationEffectuation createEffectuation(CuraMedicationOrder curaMedicationOrder, MedicationDispenseStatusEnum status, Date whenHandedOver, CuraMedicationPrescription curaMedicationPrescription) {
        CuraMedicationEffectuation curaMedicationEffectuation = new CuraMedicationEffectuation();
        curaMedicationEffectuation.setMedication(curaMedicationOrder.getMedication());
        curaMedicationEffectuation.setPackageSizeText(String.valueOf(TestDataRandomValueGenerator.getInstance().createRandomInteger(10, 50)));
        curaMedicationEffectuation.setExternalEffectuationFlag(false);
        curaMedicationEffectuation.setDosageBagDispensed(curaMedicationPrescription.getIsDosageDispensedPrescription());
        curaMedicationEffectuation.setStatus(status);
        curaMedicationEffectuation.setAuthorizingPrescriptions(Arrays.asList(curaMedicationOrder.getReference()));
        curaMedicationEffectuation.setWhenHandedOver(whenHandedOver);
        curaMedicationEffectuation.setCitizen(curaMedicationOrder.getCitizen());
        return curaMedicationEffectuation;
    }

    /**
     * Links the prescription to the order by reference and copies the order's medication. The
     * written date is the valid period's start, and the external reference gets a random
     * identifier of length 16 and a version of length 10.
     */
    private CuraMedicationPrescription createPrescription(CuraMedicationOrder medicationOrder, Boolean isDosageDispensedPrescription, Period period, Reference<CuraCitizen> citizen, MedicationOrderStatusEnum state) {
        CuraMedicationPrescription prescription = new CuraMedicationPrescription();
        prescription.addMedicationOrder(medicationOrder.getReference());
        prescription.setMedication(medicationOrder.getMedication());
        prescription.setDosage(TestDataRandomValueGenerator.getInstance().createRandomString(60, 100));
        prescription.setIsDosageDispensedPrescription(isDosageDispensedPrescription);
        prescription.setValidPeriod(period);
        prescription.setCitizen(citizen);
        prescription.setDateWritten(period.getStart());
        prescription.setStatus(state);
        prescription.setExternalReference(new CuraExternalReference().setReferenceId(TestDataRandomValueGenerator.getInstance().createRandomIdentifierOfLength(16)).setVersion(TestDataRandomValueGenerator.getInstance().createRandomIdentifierOfLength(10)));
        return prescription;
    }

    /**
     * Wraps the catalogue entry at index i in a medication with the TABFILM form. The strength is
     * a random double from createRandomDouble(1, 11) multiplied by 100, in mg, so a draw of 2.5
     * gives 250 mg.
     */
    private CuraMedication createMedication(int i) {
        CuraMedication medication = new CuraMedication();
        medication.setCode(medications.get(i));
        CuraMedication.Product product = new CuraMedication.Product();
        product.setStrengthQuantity(new ProductStrengthQuantity(TestDataRandomValueGenerator.getInstance().createRandomDouble(1, 11) * 100.0, "mg", "MG").getQuantity());
        product.setForm(MedicationOrderDrugFormValueSet.TABFILM);
        medication.setProduct(product);
        return medication;
    }
}
