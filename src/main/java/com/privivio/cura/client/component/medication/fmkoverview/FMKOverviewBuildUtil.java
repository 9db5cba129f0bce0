/*
 * Sorts a citizen's local medication orders and the orders on an FMK medication card into buckets
 * of item view models keyed by FMKIntegrationState. arrangeData groups local orders by their
 * external reference id and pairs each group with the FMK order of that id, removing it from a
 * working copy of the card's orders. Local orders with no reference are handled separately, and
 * every FMK order left unmatched becomes a NEW or NEW_DISCONTINUED item. Each bucket is then
 * sorted with FMKModelComparator. The converter and compare util decide states, while most other
 * injected services are only passed through to each item view model.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.medication.ExternalMedicationTimeFilterEnum;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.IntMedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationCard;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Holds no per-call state: each arrangeData call builds its own maps, so the only mutable data are
 * the copies made inside that call.
 */
public class FMKOverviewBuildUtil {

	private final FMKMedicationOrderConverter converter;
	private final MedicationOrderService medicationOrderService;
	private final IntMedicationDosageUtil intMedicationDosageUtil;
	private final MedicationDosageUtil medicationDosageUtil;
	private final DialogService dialogService;
	private final FMKMedicationOrderCompareUtil compareUtil;
	private final CitizenContext citizenContext;
	private final AsyncExecutor asyncExecutor;
	private final NavigationService navigationService;
	private final ResourceManager resourceManager;
	private final CuraBus curaBus;
	private final CuraPerformanceLogger curaPerformanceLogger;
	private final UserContext userContext;
	private final FeatureConfigurationService featureConfigurationService;

	@Inject
	public FMKOverviewBuildUtil(FMKMedicationOrderConverter converter,
	                            MedicationOrderService medicationOrderService,
	                            IntMedicationDosageUtil intMedicationDosageUtil,
	                            MedicationDosageUtil medicationDosageUtil, DialogService dialogService,
	                            FMKMedicationOrderCompareUtil compareUtil, CitizenContext citizenContext,
	                            AsyncExecutor asyncExecutor, NavigationService navigationService,
	                            ResourceManager resourceManager, CuraBus curaBus, CuraPerformanceLogger curaPerformanceLogger,
	                            UserContext userContext, FeatureConfigurationService featureConfigurationService) {
		this.converter = converter;
		this.medicationOrderService = medicationOrderService;
		this.intMedicationDosageUtil = intMedicationDosageUtil;
		this.medicationDosageUtil = medicationDosageUtil;
		this.dialogService = dialogService;
		this.compareUtil = compareUtil;
		this.citizenContext = citizenContext;
		this.asyncExecutor = asyncExecutor;
		this.navigationService = navigationService;
		this.resourceManager = resourceManager;
		this.curaBus = curaBus;
		this.curaPerformanceLogger = curaPerformanceLogger;
		this.userContext = userContext;
		this.featureConfigurationService = featureConfigurationService;
	}

	/**
	 * Returns a fresh map in which states with no items have no key, so callers must treat a
	 * missing bucket as empty. The card supplies both the current FMK orders and, through
	 * getExistingOrder, the order used as the old version in comparisons. The filter only affects
	 * local orders without an FMK reference.
	 */
	public Map<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>> arrangeData(List<MedicationOrder> medicationOrders, FMKMedicationCard fmkMedicationCard, ExternalMedicationTimeFilterEnum filter, FMKMedicationOrdersViewModel fmkMedicationOrdersViewModel) throws ServiceException {
		// Working copy: matched FMK orders are removed from it as local groups are processed, so
		// afterwards it holds only FMK orders no local order refers to, and the card's own map is
		// not modified.
		Map<String, FMKMedicationOrder> fmkMedicationOrdersMap = new HashMap<>(fmkMedicationCard.getFMKMedicationOrders());

		// Local orders sharing an external reference id land in one group, and orders without a
		// reference id are grouped under the null key.
		MultiMap<String, MedicationOrder> fmkIdToLocalOrder = constructFMKIdentifierToLocalOrders(medicationOrders);

		Map<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>> map = new HashMap<>();

		// Read once per call and passed to every item, so all items built in one pass agree on
		// label printing.
		final boolean fmkLabelPrintEnabled = featureConfigurationService
				.getFeatureConfiguration()
				.getLabelPrinterFeatureConfiguration()
				.isFMKLabelPrintEnabled();

		for (Map.Entry<String, Set<MedicationOrder>> entry : fmkIdToLocalOrder.entrySet()) {
			String fmkId = entry.getKey();
			if (fmkId == null) {
				addLocalOrdersWithoutFMKReference(fmkMedicationOrdersViewModel, map, entry, filter, fmkLabelPrintEnabled);
			} else {
				addFMKOrderWithLocalBuddy(fmkMedicationCard, fmkMedicationOrdersViewModel, fmkMedicationOrdersMap, map, entry, fmkId, fmkLabelPrintEnabled);
			}
		}

		// Must run after the loop, because only then have all matched FMK ids been removed;
		// otherwise a matched FMK order would also appear as a NEW item. The current time decides
		// whether a leftover order counts as discontinued.
		addFMKOrdersWithoutALocalOrder(fmkMedicationOrdersViewModel, new Date(), fmkMedicationOrdersMap, map, fmkLabelPrintEnabled);
		sortAllBuckets(map);
		return map;
	}

	/**
	 * Sorts each bucket in place; the order of the buckets themselves is whatever the HashMap
	 * gives.
	 */
	private void sortAllBuckets(Map<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>> map) {
		for (Map.Entry<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>> entry : map.entrySet()) {
			Collections.sort(entry.getValue(), new FMKModelComparator());
		}
	}

	private void addFMKOrdersWithoutALocalOrder(FMKMedicationOrdersViewModel fmkMedicationOrdersViewModel,
			Date discontinuedDate, Map<String, FMKMedicationOrder> fmkMedicationOrdersMap, Map<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>> map,
			final boolean fmkLabelPrintEnabled) {
		for (FMKMedicationOrder fmkMedicationOrder : fmkMedicationOrdersMap.values()) {
			// Leftover FMK orders have no local order and no old FMK version, so both are passed
			// as null. An order discontinued by discontinuedDate goes to NEW_DISCONTINUED,
			// otherwise NEW.
			addToMap(map, createFMKMedicationOrdersItemViewModel(null,
					fmkMedicationOrder, null, fmkMedicationOrder.isDiscontinued(discontinuedDate) ? FMKIntegrationState.NEW_DISCONTINUED : FMKIntegrationState.NEW, fmkMedicationOrdersViewModel, null, fmkLabelPrintEnabled));
		}
	}

	/**
	 * Handles one group of local orders that reference fmkId. If the working copy still has that
	 * FMK order, the group is compared against it and yields exactly one item; if not, each
	 * still-active local order yields its own DISCONTINUED item.
	 */
	private void addFMKOrderWithLocalBuddy(FMKMedicationCard fmkMedicationCard,
			FMKMedicationOrdersViewModel fmkMedicationOrdersViewModel, Map<String, FMKMedicationOrder> fmkMedicationOrdersMap,
			Map<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>> map,
			Map.Entry<String, Set<MedicationOrder>> entry, String fmkId, final boolean fmkLabelPrintEnabled
	) {
		if (fmkMedicationOrdersMap.containsKey(fmkId)) {
			FMKMedicationOrder fmkMedicationOrder = fmkMedicationOrdersMap.get(fmkId);
			// Removing here keeps addFMKOrdersWithoutALocalOrder from listing this FMK order
			// again.
			fmkMedicationOrdersMap.remove(fmkId);
			// The card's existing order for the same identifier, passed on as the old FMK order in
			// every comparison below.
			FMKMedicationOrder fmkMedicationOrderValue = fmkMedicationCard.getExistingOrder(fmkMedicationOrder.getFMKIdentifier());
			List<MedicationOrder> unchangedLocalOrders = new ArrayList<>(2);
			StringBuilder alertFinal = new StringBuilder();
			// A change counts if compareUtil reports one or if moving from the old dosage type to
			// the new one is not an allowed transition. In that case alertFinal starts with the
			// changed fields, one per line.
			boolean hasTreatmentChanged = compareUtil.hasTreatmentChanged(
					fmkMedicationOrder, fmkMedicationOrderValue) || !compareUtil.isLegalFMKDosageTypeTransition(fmkMedicationOrder.getDosageType(), fmkMedicationOrderValue.getDosageType());
			if (hasTreatmentChanged) {
				alertFinal.append(
						StringUtils.join(compareUtil.getTreatmentChangedList(resourceManager, fmkMedicationOrder, fmkMedicationOrderValue), '\n')
				);
			}
			List<MedicationOrder> treatmentChangedLocalOrders = new ArrayList<>(2);
			for (MedicationOrder medicationOrder : entry.getValue()) {
				// A local order clashes when FMK says FIXED but the local order is as-needed, or
				// FMK says AS_NEEDED but the local order is scheduled. Example: an FMK FIXED order
				// with a local as-needed order adds a mismatch line to the alert and moves that
				// order to the changed list.
				boolean dosageTypeMismatch =
						(fmkMedicationOrder.getDosageType() == MedicationOrderDosageTypeValueSet.FIXED && medicationOrder.isAsNeeded())
								|| (fmkMedicationOrder.getDosageType() == MedicationOrderDosageTypeValueSet.AS_NEEDED && medicationOrder.isScheduled());
				// When the whole treatment changed, every local order in the group goes to the
				// changed list, so unchangedLocalOrders stays empty.
				if (hasTreatmentChanged || dosageTypeMismatch) {
					if (dosageTypeMismatch) {
						String fmToValueText = resourceManager.getResource("medication_integration_treatment_changed_dosagetype_mismatch", IntMedicationDosageUtil.getPlanTypeDisplayText(resourceManager, fmkMedicationOrder.getDosageType()),
								IntMedicationDosageUtil.getPlanTypeDisplayText(resourceManager, medicationOrder.isAsNeeded() ? MedicationOrderDosageTypeValueSet.AS_NEEDED : MedicationOrderDosageTypeValueSet.FIXED));
						alertFinal.append('\n').append(fmToValueText);
					}
					treatmentChangedLocalOrders.add(medicationOrder);
				} else {
					unchangedLocalOrders.add(medicationOrder);
				}
			}

			// At most two local orders may stay paired with one FMK order. A third aborts the
			// whole arrangeData call with an exception, so no buckets are returned.
			if (unchangedLocalOrders.size() > 2) {
				throw new IllegalStateException("Found more then 2 local orders that matches the FMK order " + unchangedLocalOrders + ", FMK ID: " + fmkId);
			}

			// Builds one item that carries the unchanged orders as its local orders, and the
			// changed ones together with the accumulated alert text as its treatment-changed pair.
			if (!treatmentChangedLocalOrders.isEmpty()) {
				addToMap(map, createFMKMedicationOrdersItemViewModel(unchangedLocalOrders,
						fmkMedicationOrder, fmkMedicationOrderValue,
						FMKIntegrationState.TREATMENT_CHANGED_DISCONTINUED, fmkMedicationOrdersViewModel, Pair.of(treatmentChangedLocalOrders, alertFinal.toString()), fmkLabelPrintEnabled));
			} else {
				// No change found, so the converter derives the state from the new and the old FMK
				// order.
				FMKIntegrationState state = converter.compareFMKOrderWithOldFMKOrder(fmkMedicationOrder, fmkMedicationOrderValue);
				if (state == FMKIntegrationState.DISCONTINUED) {
					// Starts true, so only a still-active local order turns it false. A
					// DISCONTINUED FMK order whose local orders are all already discontinued is
					// shown as UNCHANGED.
					boolean allLocalDiscontinued = true;
					for (MedicationOrder unchangedLocalOrder : unchangedLocalOrders) {
						allLocalDiscontinued &= unchangedLocalOrder.isDiscontinued();
					}
					if(allLocalDiscontinued){
						state = FMKIntegrationState.UNCHANGED;
					}
				}
				addToMap(map, createFMKMedicationOrdersItemViewModel(unchangedLocalOrders,
						fmkMedicationOrder, fmkMedicationOrderValue, state, fmkMedicationOrdersViewModel, null, fmkLabelPrintEnabled));
			}
		} else {
			// The working copy no longer lists this id. Each still-active local order is marked
			// DISCONTINUED, with the card's existing order for its reference id as the old FMK
			// order; local orders that are already discontinued are dropped.
			for (MedicationOrder medicationOrder : entry.getValue()) {
				if (!medicationOrder.isDiscontinued()) {
					addToMap(map, createFMKMedicationOrdersItemViewModelNoFMK(medicationOrder,
							fmkMedicationCard.getExistingOrder(medicationOrder.getExternalReferenceId()),
							FMKIntegrationState.DISCONTINUED, fmkMedicationOrdersViewModel, fmkLabelPrintEnabled));
				}
			}
		}
	}

	/**
	 * Local orders without an FMK reference become LOCAL items. With the NOW filter discontinued
	 * ones are skipped, while any other filter value keeps them.
	 */
	private void addLocalOrdersWithoutFMKReference(FMKMedicationOrdersViewModel fmkMedicationOrdersViewModel,
			Map<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>> map, Map.Entry<String, Set<MedicationOrder>> entry, ExternalMedicationTimeFilterEnum filter, final boolean fmkLabelPrintEnabled) {
		for (MedicationOrder medicationOrder : entry.getValue()) {
			if (filter == ExternalMedicationTimeFilterEnum.NOW && medicationOrder.isDiscontinued()) {
				continue;
			}
			addToMap(map, createFMKMedicationOrdersItemViewModelNoFMK(medicationOrder,
					null, FMKIntegrationState.LOCAL, fmkMedicationOrdersViewModel, fmkLabelPrintEnabled));
		}
	}

	private MultiMap<String, MedicationOrder> constructFMKIdentifierToLocalOrders(List<MedicationOrder> medicationOrders) {
		// Initial capacity is a third above the order count, e.g. 9 orders give (9*4)/3 = 12.
		MultiMap<String, MedicationOrder> map = new HashMultiMap<>((medicationOrders.size() * 4) / 3);
		for (MedicationOrder medicationOrder : medicationOrders) {
			map.put(medicationOrder.getExternalReferenceId(), medicationOrder);
		}
		return map;
	}

	/**
	 * Buckets are created on first use and keyed by the state the item itself reports.
	 */
	private void addToMap(Map<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>> map, FMKMedicationOrdersItemViewModel fmkMedicationOrdersItemViewModel) {
		FMKIntegrationState fmkIntegrationState = fmkMedicationOrdersItemViewModel.getFMKIntegrationState();
		List<FMKMedicationOrdersItemViewModel> list = map.get(fmkIntegrationState);
		if (list == null) {
			list = new ArrayList<>();
			map.put(fmkIntegrationState, list);
		}
		list.add(fmkMedicationOrdersItemViewModel);
	}

	/**
	 * Wraps one local order as a single-element list with no current FMK order, and the given FMK
	 * order fills the old-order slot.
	 */
	private FMKMedicationOrdersItemViewModel createFMKMedicationOrdersItemViewModelNoFMK(MedicationOrder medicationOrders,
			FMKMedicationOrder fmkMedicationOrder, FMKIntegrationState fmkIntegrationState, FMKMedicationOrdersViewModel fmkMedicationOrdersViewModel, final boolean fmkLabelPrintEnabled) {
		return createFMKMedicationOrdersItemViewModel(Collections.singletonList(medicationOrders), null, fmkMedicationOrder, fmkIntegrationState, fmkMedicationOrdersViewModel, null, fmkLabelPrintEnabled);
	}

	/**
	 * Each item gets the shared services plus its own orders and state. treatmentChanged is null
	 * except for TREATMENT_CHANGED_DISCONTINUED items.
	 */
	private FMKMedicationOrdersItemViewModel createFMKMedicationOrdersItemViewModel(List<MedicationOrder> medicationOrders,
			FMKMedicationOrder fmkMedicationOrder, FMKMedicationOrder oldFmkMedicationOrder, FMKIntegrationState fmkIntegrationState, FMKMedicationOrdersViewModel fmkMedicationOrdersViewModel, Pair<? extends List<MedicationOrder>, String> treatmentChanged, final boolean fmkLabelPrintEnabled) {
		return new FMKMedicationOrdersItemViewModel(fmkMedicationOrdersViewModel, fmkIntegrationState, medicationOrderService, fmkMedicationOrder, oldFmkMedicationOrder, medicationOrders, intMedicationDosageUtil, medicationDosageUtil, dialogService, citizenContext, asyncExecutor, curaBus, navigationService, resourceManager, curaPerformanceLogger, featureConfigurationService, treatmentChanged, userContext, fmkLabelPrintEnabled);
	}

	/**
	 * Puts items with an FMK order before those without. Within each group it compares start date,
	 * then drug, then an id, so two items only tie when the id matches too. Example: two FMK items
	 * with the same start date and drugs A and B sort A first.
	 */
	private static class FMKModelComparator implements Comparator<FMKMedicationOrdersItemViewModel> {
		@Override
		public int compare(FMKMedicationOrdersItemViewModel o1, FMKMedicationOrdersItemViewModel o2) {
			if (o1.getFmkMedicationOrder() == null && o2.getFmkMedicationOrder() != null) {
				return 1;
			} else if (o1.getFmkMedicationOrder() != null && o2.getFmkMedicationOrder() == null) {
				return -1;
			} else if (o1.getFmkMedicationOrder() == null && o2.getFmkMedicationOrder() == null) {
				// Items without an FMK order come only from the NoFMK path, which always supplies
				// exactly one local order, so index 0 exists.
				MedicationOrder order1 = ((FMKMedicationOrdersItemViewModel.FMKMedicationOrdersItemViewModelLocalMedicationOrder) o1.getMedicationOrders().get(0)).getMedicationOrder();
				MedicationOrder order2 = ((FMKMedicationOrdersItemViewModel.FMKMedicationOrdersItemViewModelLocalMedicationOrder) o2.getMedicationOrders().get(0)).getMedicationOrder();
				int c = DateUtil.compareToNullsLast(getStartDateOrNull(order1), getStartDateOrNull(order2));
				if (c != 0) {
					return c;
				}
				c = order1.getMedicationModel().getDrug().compareTo(order2.getMedicationModel().getDrug());
				if (c != 0) {
					return c;
				}
				return order1.getId().getIdPart().compareTo(order2.getId().getIdPart());
			} else {
				int c = DateUtil.compareToNullsLast(getStartDateOrNull(o1.getFmkMedicationOrder()), getStartDateOrNull(o2.getFmkMedicationOrder()));
				if (c != 0) {
					return c;
				}
				c = o1.getFmkMedicationOrder().getDrug().compareTo(o2.getFmkMedicationOrder().getDrug());
				if (c != 0) {
					return c;
				}
				return o1.getFmkMedicationOrder().getFMKIdentifier().compareTo(o2.getFmkMedicationOrder().getFMKIdentifier());
			}
		}

		/**
		 * Null-safe start date lookups for either order type, passing null on to DateUtil instead
		 * of failing.
		 */
		private Date getStartDateOrNull(MedicationOrder medicationOrder) {
			if (medicationOrder != null) {
				return medicationOrder.getStartDate();
			}
			return null;
		}

		private Date getStartDateOrNull(FMKMedicationOrder medicationOrder) {
			if (medicationOrder != null) {
				return medicationOrder.getStartDate();
			}
			return null;
		}
	}
}
