/*
 * Builds a read-only history screen for one medication order, covering its dosage-bag-dispensed
 * prescriptions and its dosage bag dispenses together with all their earlier versions and client
 * timestamps. loadDataForReadOnly reads the current resources, fetches their history in a single
 * call, reads the effectuations they point to, and builds two LinkedHashMaps of item models keyed
 * by resource id part. In each list the current version comes first, followed by the sorted older
 * versions. modelToViewModel flattens both maps, in order, into the observable lists the view
 * binds to.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.history;

import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.history.HistoryBundle;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medication.MedicationOrderWithPrescriptions;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPrescriptionFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.MedicationPrescription;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDosageBagDispense;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationPrescription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class MedicationDosageBagDispensesHistoryViewModel extends OverviewViewModel<MedicationDosageBagDispensesHistoryViewModel.MedicationDosageBagDispensesHistoryOverviewModel, ReadOnlyNavigationParameter> {

    /**
     * Text describing the order itself, filled from the overview model in modelToViewModel.
     */
    private final LabelWidgetViewModel orderInfoViewModel = new LabelWidgetViewModel();
    /**
     * Flattened prescription rows across all prescriptions, replaced as a whole on each
     * modelToViewModel call.
     */
    private final ObservableArrayList<MedicationDosageDispensesPrescriptionItemViewModel> prescriptionStringModels = new ObservableArrayList<>();
    /**
     * Both empty-state labels start gone, and modelToViewModel makes them visible only when its
     * list turns out empty.
     */
    private final LabelWidgetViewModel noPrescriptions = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
    private final LabelWidgetViewModel noDispenses = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
    private final ObservableArrayList<MedicationDosageBagDispensesHistoryItemViewModel> dispensesHistoryItemViewModels = new ObservableArrayList<>();

    /**
     * Injected services used only while loading; the resource manager is also used when view
     * models are built.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final MedicationDispenseService medicationDispenseService;
    private final MedicationOrderService medicationOrderService;
    private final TimestampService timestampService;
    private final HistoryService historyService;
    private final ResourceManager resourceManager;
    private final MedicationFormatter medicationFormatter;
    private final MedicationPrescriptionFormatter medicationPrescriptionFormatter;

    /**
     * The prescription formatter is built here from the resource manager instead of being
     * injected, and the fixed texts of both empty-state labels are set once.
     */
    @Inject
    public MedicationDosageBagDispensesHistoryViewModel(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, MedicationDispenseService medicationDispenseService,
                                                        MedicationOrderService medicationOrderService, TimestampService timestampService, HistoryService historyService,
                                                        ResourceManager resourceManager, MedicationFormatter medicationFormatter) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.medicationDispenseService = medicationDispenseService;
        this.medicationOrderService = medicationOrderService;
        this.timestampService = timestampService;
        this.historyService = historyService;
        this.resourceManager = resourceManager;
        this.medicationFormatter = medicationFormatter;
        this.medicationPrescriptionFormatter = new MedicationPrescriptionFormatter(resourceManager);

        noPrescriptions.setValue(resourceManager.getResource("medication_dosage_dispense_no_prescriptions"));
        noDispenses.setValue(resourceManager.getResource("medication_dosage_dispense_no_dispenses"));
    }

    /**
     * Runs the whole load: read the order, keep only its dosage-bag-dispensed prescriptions, read
     * its dispenses, fetch history for both, resolve the effectuations and timestamps, then format
     * everything into the overview model. Any ServiceException from a service call ends the load.
     */
    @Override
    protected MedicationDosageBagDispensesHistoryOverviewModel loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        // The navigation parameter id names the medication order whose history is shown.
        MedicationOrder order = medicationOrderService.getMedicationOrder(navigationParameter.getId());

        // Get Order, prescriptions and dosage bag dispenses
        MedicationOrderWithPrescriptions medicationOrderWithPrescriptions = Iterables.getOnlyElement(new ArrayList<>(medicationOrderService.findPrescriptionsForOrders(
                fhirServiceOnlineWrapper, Collections.singletonList(order), true)));
        // Prescriptions that are not dosage bag dispensed are dropped here, so they get no
        // history, no timestamps and no rows.
        List<MedicationPrescription> prescriptions = medicationOrderWithPrescriptions.getPrescriptions().stream().filter(MedicationPrescription::isDosageBagDispensed)
                .collect(Collectors.toList());
        List<CuraMedicationPrescription> curaPrescriptions = prescriptions.stream().map(MedicationPrescription::getResource).collect(Collectors.toList());
        List<MedicationDosageBagDispense> dosageBagDispenses = medicationDispenseService.findDosageBagDispensesForOrder(fhirServiceOnlineWrapper, order);
        List<CuraMedicationDosageBagDispense> curaDosageBagDispenses = dosageBagDispenses.stream().map(MedicationDosageBagDispense::getResource).collect(Collectors.toList());

        // Build resource Ids to get history for
        Set<IdDt> resourceIdsForHistory = new HashSet<>();
        // Dispense and prescription ids share one set so that one history request covers both
        // kinds of resource, and the HashSet drops any repeated id.
        resourceIdsForHistory.addAll(curaDosageBagDispenses.stream().map(CuraMedicationDosageBagDispense::getId).collect(Collectors.toList()));
        resourceIdsForHistory.addAll(curaPrescriptions.stream().map(CuraMedicationPrescription::getId).collect(Collectors.toList()));

        // Passing DateUtil.minDate as the lower bound asks for history without a start limit.
        HistoryBundle historyBundle = historyService.getHistoryOnline(resourceIdsForHistory, DateUtil.minDate());

        Set<IdDt> effectuationIds = dosageBagDispenses.stream().filter(dispense -> !dispense.getEffectuation().isEmpty()).map(dispense -> dispense.getEffectuation().getId())
                .collect(Collectors.toSet());
        effectuationIds.addAll(dosageBagDispenses.stream().flatMap(dispense -> historyBundle.getHistory(CuraMedicationDosageBagDispense.class, dispense.getResource().getId()).stream())
                .filter(dispense -> !dispense.getTakenFromEffectuation().isEmpty()).map(dispense -> dispense.getTakenFromEffectuation().getId())
                .collect(Collectors.toSet()));
        // The map is keyed by id part alone, without version, which matches the lookup in
        // getEffectuationString; Collectors.toMap throws IllegalStateException if two read
        // effectuations share an id part.
        Map<String, CuraMedicationEffectuation> effectuationMap = fhirServiceOnlineWrapper.readWithIds(CuraMedicationEffectuation.class, effectuationIds).stream()
                .collect(Collectors.toMap(it -> it.getId().getIdPart(), it -> it));
        // The timestamp map covers current and historical versions of both resource kinds, so a
        // single map serves every row built below.
        Map<IdDt, ClientTimestampsDTO> timestampMap = getTimeStamps(curaDosageBagDispenses, curaPrescriptions, historyBundle);

        String orderInfo = medicationFormatter.formatOrder(order, resourceManager);
        // Both maps are LinkedHashMaps, so their key order is the sorted order of the
        // prescriptions and dispenses.
        Map<String, List<MedicationDosageDispensesPrescriptionItemModel>> prescriptionStringModels = generatePrescriptionModels(prescriptions, timestampMap, historyBundle);
        Map<String, List<MedicationDosageBagDispensesHistoryItemModel>> dispenseStringModels = generateDispensePeriodModels(
                dosageBagDispenses, timestampMap, historyBundle, effectuationMap, order);
        return new MedicationDosageBagDispensesHistoryOverviewModel(orderInfo, prescriptionStringModels, dispenseStringModels);
    }

    /**
     * Gathers current dispenses and prescriptions together with every historical version of each
     * into one list, then asks the timestamp service once for client timestamps of all of them.
     */
    private Map<IdDt, ClientTimestampsDTO> getTimeStamps(List<CuraMedicationDosageBagDispense> curaDosageBagDispenses, List<CuraMedicationPrescription> prescriptions,
                                                         HistoryBundle historyBundle) throws ServiceException {
        List<FhirWrapper> resources = new ArrayList<>();
        resources.addAll(curaDosageBagDispenses);
        resources.addAll(prescriptions);
        // History versions are looked up by the current resource id, so each resource contributes
        // itself plus its older versions.
        resources.addAll(prescriptions.stream().flatMap(prescription ->
                historyBundle.getHistory(CuraMedicationPrescription.class, prescription.getId()).stream()).collect(Collectors.toList()));
        resources.addAll(curaDosageBagDispenses.stream().flatMap(dispense ->
                historyBundle.getHistory(CuraMedicationDosageBagDispense.class, dispense.getId()).stream()).collect(Collectors.toList()));
        return timestampService.getClientTimestampMap(resources);
    }

    /**
     * Produces one list per dispense, with the current version first and then its history
     * versions, stored under the dispense id part. For example, a dispense with history versions
     * "1" and "2" yields three rows: current, then "2", then "1".
     */
    private Map<String, List<MedicationDosageBagDispensesHistoryItemModel>> generateDispensePeriodModels(List<MedicationDosageBagDispense> dosageBagDispenses,
                                                                                                         Map<IdDt, ClientTimestampsDTO> timestampMap,
                                                                                                         HistoryBundle historyBundle,
                                                                                                         Map<String, CuraMedicationEffectuation> effectuationMap,
                                                                                                         MedicationOrder order) {
        Map<String, List<MedicationDosageBagDispensesHistoryItemModel>> dispensationModels = new LinkedHashMap<>();
        // The incoming dispense list is sorted in place, so the caller's list is reordered.
        Collections.sort(dosageBagDispenses, new DosageDispensePeriodComparator());
        dosageBagDispenses.forEach(dosageBagDispenseWrapper -> {
            List<MedicationDosageBagDispensesHistoryItemModel> dosageBagDispenseStringModels = new ArrayList<>();
            // The current resource goes in first, ahead of its history versions.
            dosageBagDispenseStringModels.add(generateDispensationModel(dosageBagDispenseWrapper.getResource(), timestampMap,
                    getEffectuationString(dosageBagDispenseWrapper.getResource(), effectuationMap)));
            List<CuraMedicationDosageBagDispense> dosageBagDispenseVersions = historyBundle.getHistory(CuraMedicationDosageBagDispense.class, dosageBagDispenseWrapper.getResource().getId());
            // History versions are sorted in place by version id, highest string first.
            Collections.sort(dosageBagDispenseVersions, new DosageDispensePeriodVersionComparator());
            dosageBagDispenseVersions.forEach(it -> dosageBagDispenseStringModels.add(generateDispensationModel(it, timestampMap, getEffectuationString(it, effectuationMap))));
            dispensationModels.put(dosageBagDispenseWrapper.getResource().getId().getIdPart(), dosageBagDispenseStringModels);
        });
        return dispensationModels;
    }

    /**
     * Returns the medication text of the effectuation a dispense version was taken from, or null
     * when the version has no such reference or the effectuation was not among those read.
     */
    private String getEffectuationString(CuraMedicationDosageBagDispense dosageBagDispense, Map<String, CuraMedicationEffectuation> effectuationMap) {
        if (dosageBagDispense.getTakenFromEffectuation().isEmpty()) {
            return null;
        }
        // Looks the effectuation up by id part only, matching how the map was keyed during
        // loading.
        CuraMedicationEffectuation effectuation = effectuationMap.get(dosageBagDispense.getTakenFromEffectuation().getId().getIdPart());
        if (effectuation != null) {
            return medicationFormatter.getEffectuationStringNoPrefix(new MedicationModel(effectuation.getMedication()));
        }

        return null;
    }

    /**
     * Builds one history row: a period string from the dispense period, a status text, an
     * effectuation text and the timestamps stored for this exact resource id.
     */
    private MedicationDosageBagDispensesHistoryItemModel generateDispensationModel(CuraMedicationDosageBagDispense dispense, Map<IdDt, ClientTimestampsDTO> timestampMap, String effectuation) {
        String period = DateUtil.getPeriodString(dispense.getPeriod().getStart(), dispense.getPeriod().getEnd(), false);
        // Only IN_PROGRESS counts as active; any other status, including none, shows the stopped
        // text.
        String status = dispense.getStatus() == MedicationDispenseStatusEnum.IN_PROGRESS
                ? resourceManager.getResource("medication_dosage_dispense_history_status_active")
                : resourceManager.getResource("medication_dosage_dispense_history_status_stopped");
        // A null effectuation, as returned by getEffectuationString, turns into the
        // no-effectuation text instead of an empty value.
        String effectuationString = effectuation == null ? resourceManager.getResource("medication_dosage_dispense_no_effectuation") :
                resourceManager.getResource("medication_dosage_dispense_current_effectuation", effectuation);
        // The row version is the version id part of the resource id, so the current resource and
        // each history version show their own number.
        return new MedicationDosageBagDispensesHistoryItemModel(dispense.getId().getVersionIdPart(),
                period, status, effectuationString, timestampMap.get(dispense.getId()));
    }

    /**
     * Same pattern as for dispenses: each prescription gets its formatted current text followed by
     * its history versions in descending version order, stored under the prescription id part in
     * sorted prescription order.
     */
    private Map<String, List<MedicationDosageDispensesPrescriptionItemModel>> generatePrescriptionModels(List<MedicationPrescription> prescriptions,
                                                                                                         Map<IdDt, ClientTimestampsDTO> timestampMap, HistoryBundle historyBundle) {
        Map<String, List<MedicationDosageDispensesPrescriptionItemModel>> prescriptionsModels = new LinkedHashMap<>();
        Collections.sort(prescriptions, new PrescriptionListComparator());
        prescriptions.forEach(wrapper -> {
            List<MedicationDosageDispensesPrescriptionItemModel> models = new LinkedList<>();
            String prescriptionString = medicationPrescriptionFormatter.formatPrescriptionForDosageDispense(wrapper, true);
            models.add(new MedicationDosageDispensesPrescriptionItemModel(prescriptionString, timestampMap.get(wrapper.getResource().getId())));
            List<CuraMedicationPrescription> wrapperVersionList = historyBundle.getHistory(CuraMedicationPrescription.class, wrapper.getResource().getId());
            Collections.sort(wrapperVersionList, new PrescriptionListVersionComparator());
            wrapperVersionList.forEach(it -> {
                // Each raw history version is wrapped in a MedicationPrescription so that it goes
                // through the same formatter as the current one.
                String prescriptionStringForHistory = medicationPrescriptionFormatter.formatPrescriptionForDosageDispense(new MedicationPrescription(it), true);
                models.add(new MedicationDosageDispensesPrescriptionItemModel(prescriptionStringForHistory, timestampMap.get(it.getId())));
            });
            prescriptionsModels.put(wrapper.getResource().getId().getIdPart(), models);
        });
        return prescriptionsModels;
    }

    /**
     * Flattens both maps into plain lists in map order, replaces the observable lists in one step
     * each, and shows an empty-state label when its list ends up with no rows.
     */
    @Override
    protected void modelToViewModel(MedicationDosageBagDispensesHistoryOverviewModel model) {
        orderInfoViewModel.setValue(model.orderInfoString);

        List<MedicationDosageDispensesPrescriptionItemViewModel> prescriptionStringModels = new ArrayList<>();
        // Rows from all prescriptions are concatenated, so a prescription's history rows follow
        // its current row directly.
        for (List<MedicationDosageDispensesPrescriptionItemModel> list : model.prescriptionModels.values()) {
            list.forEach(it -> prescriptionStringModels.add(new MedicationDosageDispensesPrescriptionItemViewModel(it.getCreatedTimeStamp(),
                    it.getUpdatedTimeStamp(), it.getPrescriptionString(), resourceManager)));
        }
        this.prescriptionStringModels.replaceAll(prescriptionStringModels);
        if (this.prescriptionStringModels.isEmpty()) {
            noPrescriptions.setVisibleAndEnabled();
        }

        List<MedicationDosageBagDispensesHistoryItemViewModel> dispensesHistoryItemViewModels = new ArrayList<>();
        for (List<MedicationDosageBagDispensesHistoryItemModel> list : model.dispensesHistoryItemModels.values()) {
            list.forEach(it -> dispensesHistoryItemViewModels.add(new MedicationDosageBagDispensesHistoryItemViewModel(it, resourceManager)));
        }
        this.dispensesHistoryItemViewModels.replaceAll(dispensesHistoryItemViewModels);
        if (this.dispensesHistoryItemViewModels.isEmpty()) {
            noDispenses.setVisibleAndEnabled();
        }
    }

    public ObservableItems<MedicationDosageBagDispensesHistoryItemViewModel> getDispensationModels() {
        return dispensesHistoryItemViewModels.getObservableItems();
    }

    public LabelWidgetViewModel getOrderInfoViewModel() {
        return orderInfoViewModel;
    }

    public LabelWidgetViewModel getNoPrescriptions() {
        return noPrescriptions;
    }

    public LabelWidgetViewModel getNoDispenses() {
        return noDispenses;
    }

    public ObservableItems<MedicationDosageDispensesPrescriptionItemViewModel> getPrescriptionModels() {
        return prescriptionStringModels.getObservableItems();
    }

    /**
     * Carries the formatted order text and both id-part-keyed maps from loading to
     * modelToViewModel; it is Serializable.
     */
    public static final class MedicationDosageBagDispensesHistoryOverviewModel implements Serializable {

        private final String orderInfoString;
        private final Map<String, List<MedicationDosageDispensesPrescriptionItemModel>> prescriptionModels;
        private final Map<String, List<MedicationDosageBagDispensesHistoryItemModel>> dispensesHistoryItemModels;


        public MedicationDosageBagDispensesHistoryOverviewModel(String orderInfoString, Map<String, List<MedicationDosageDispensesPrescriptionItemModel>> prescriptionModels,
                                                                Map<String, List<MedicationDosageBagDispensesHistoryItemModel>> dispensesHistoryItemModels) {
            this.orderInfoString = orderInfoString;
            this.prescriptionModels = prescriptionModels;
            this.dispensesHistoryItemModels = dispensesHistoryItemModels;
        }

    }

    /**
     * Orders prescriptions with active ones first, then by valid period start descending, then by
     * end descending. An active prescription starting in March sorts before an inactive one
     * starting in April, because activity is compared first.
     */
    private static class PrescriptionListComparator implements Comparator<MedicationPrescription> {

        @Override
        public int compare(MedicationPrescription p1, MedicationPrescription p2) {
            // The arguments are swapped, so a true value for p1 gives -1 and places p1 first.
            int compare = Boolean.compare(p2.isActive(), p1.isActive());
            if (compare != 0) {
                return compare;
            }
            // Swapping the arguments reverses the order that DateUtil.compareToNullsFirst defines,
            // so later starts come earlier.
            compare = DateUtil.compareToNullsFirst(p2.getValidPeriod().getStart(), p1.getValidPeriod().getStart());
            if (compare != 0) {
                return compare;
            }
            return DateUtil.compareToNullsFirst(p2.getValidPeriod().getEnd(), p1.getValidPeriod().getEnd());
        }

    }

    /**
     * Compares version id parts as strings with the arguments swapped, so they sort in descending
     * string order, for example "2" before "1".
     */
    private static class PrescriptionListVersionComparator implements Comparator<CuraMedicationPrescription> {

        @Override
        public int compare(CuraMedicationPrescription p1, CuraMedicationPrescription p2) {
            return p2.getId().getVersionIdPart().compareTo(p1.getId().getVersionIdPart());
        }

    }

    /**
     * Orders dispenses by period start, then by period end, both with the arguments swapped so
     * that the ordering DateUtil defines is reversed.
     */
    private static class DosageDispensePeriodComparator implements Comparator<MedicationDosageBagDispense> {

        @Override
        public int compare(MedicationDosageBagDispense t1, MedicationDosageBagDispense t2) {
            int compare = DateUtil.compareToNullsFirst(t2.getPeriod().getStart(), t1.getPeriod().getStart());
            if (compare != 0) {
                return compare;
            }
            return DateUtil.compareToNullsFirst(t2.getPeriod().getEnd(), t1.getPeriod().getEnd());
        }
    }

    /**
     * Sorts dispense history versions by version id part string, descending, in the same way as
     * the prescription version comparator.
     */
    private static class DosageDispensePeriodVersionComparator implements Comparator<CuraMedicationDosageBagDispense> {

        @Override
        public int compare(CuraMedicationDosageBagDispense t1, CuraMedicationDosageBagDispense t2) {
            return t2.getId().getVersionIdPart().compareTo(t1.getId().getVersionIdPart());
        }
    }

}
