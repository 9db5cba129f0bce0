/*
 * Reads, filters and saves a citizen's medication orders through a FHIR search wrapper, and
 * reports related external change flags, prescriptions and effectuations. Most order readers run
 * two disjoint searches: one for orders whose end date is at or after a bound, and one for orders
 * with no end date. They merge the results into one mutable list, drop some orders in memory and
 * wrap each CuraMedicationOrder in a MedicationOrder. The two order-saving methods first check the
 * EditMedication permission, fill in a missing end date with DateUtil.maxDate() and send
 * everything in one transaction. Versioned reads and the checks of whether external prescriptions
 * and effectuations were already converted go through the online wrapper, while plain searches use
 * fhirServiceWrapper. Whether orders administered from medication stock are returned defaults to
 * the functional profiles of the injected UserContext.
 */
package com.privivio.cura.client.core.service.fhir;

import static com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag.INCLUDE_LASTAPPROVEDBY;
import static com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag.INCLUDE_SUBJECT;
import static com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag.STATUS;
import static com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag.SUBJECT;
import static com.privivio.cura.services.api.resources.wrapper.CuraMedicationAdministration.EXTERNALID;
import static com.privivio.cura.services.api.resources.wrapper.CuraMedicationAdministration.PRESCRIPTION;
import static com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation.AUTHORIZINGPRESCRIPTION;
import static com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation.EXTERNALEFFECTUATIONIDENTIFIER;
import static com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder.COMPLEXDOSAGEINSTRUCTION;
import static com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder.DATEENDED;
import static com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder.PATIENT;
import static com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder.STARTDATE;
import static com.privivio.cura.services.api.resources.wrapper.CuraMedicationPrescription.MEDICATIONORDER;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.base.composite.BaseIdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.authorization.UserAuthorizationException;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.context.cards.OverviewItemDateIntervalType;
import com.privivio.cura.client.core.domain.medication.ExternalMedicationChangeModel;
import com.privivio.cura.client.core.domain.medication.FMKConvertedMedicationOrder;
import com.privivio.cura.client.core.domain.medication.overview.MedicationChangeFlagOverviewGroupType;
import com.privivio.cura.client.core.domain.medication.overview.UserExternalMedicationChangeOverviewModel;
import com.privivio.cura.client.core.domain.prescription.ExternalEffectuation;
import com.privivio.cura.client.core.domain.prescription.ExternalPrescription;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationOrderWithPrescriptions;
import com.privivio.cura.client.core.service.fhir.model.MedicationPrescription;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOverviewModel;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationOrderFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationAdministration;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationPrescription;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;
import com.privivio.cura.services.api.valuesets.FMKEffectuationMethodValueSet;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service class responsible for reading and saving medication orders and related resources.
 */
public class MedicationOrderService implements SingleVersionedModelService<MedicationOrder> {

	private static final Logger LOGGER = LoggerFactory.getLogger(MedicationOrderService.class);
	/**
	 * Search parameter on the order's dosage instruction type; the searches below pair it with the
	 * SCHEDULED or AS_NEEDED code to narrow results to one kind of order.
	 */
	private final static StringClientParam TYPE = new StringClientParam("dosageInstruction-type");
	/**
	 * Flag types that count toward the user-wide overview of external medication changes. The
	 * static block below fills it once and it is passed as the FLAGTYPE filter, so a flag of any
	 * other type never reaches getExternalMedicationChangesForUserContext.
	 */
	private static final List<BaseIdentifierDt> USER_OVERVIEW_ACTIVE_FLAG_TYPES = new ArrayList<>();

	private final FhirServiceWrapper fhirServiceWrapper;
	private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
	private final UserAuthorizer userAuthorizer;
	private final LoginHierarchyService loginHierarchyService;
	private final CitizenCareProviderService citizenCareProviderService;
	private final UserContext userContext;


	static {
		// Each entry is a system-and-code identifier built by toIdentifier; adding a type here
		// widens the user overview search to flags of that type.
		USER_OVERVIEW_ACTIVE_FLAG_TYPES.add(toIdentifier(ExternalMedicationFlagTypeValueSet.MEDICINE_CARD_INVALIDATED));
		USER_OVERVIEW_ACTIVE_FLAG_TYPES.add(toIdentifier(ExternalMedicationFlagTypeValueSet.ADVIS_LOST));
		USER_OVERVIEW_ACTIVE_FLAG_TYPES.add(toIdentifier(ExternalMedicationFlagTypeValueSet.MEDICATION_ORDER));
		USER_OVERVIEW_ACTIVE_FLAG_TYPES.add(toIdentifier(ExternalMedicationFlagTypeValueSet.PRESCRIPTION_RENEWAL_CANCELLED));
		USER_OVERVIEW_ACTIVE_FLAG_TYPES.add(toIdentifier(ExternalMedicationFlagTypeValueSet.PRESCRIPTION_RENEWAL_DELETED));
		USER_OVERVIEW_ACTIVE_FLAG_TYPES.add(toIdentifier(ExternalMedicationFlagTypeValueSet.DOSE_DISPENSING_CARD_UPDATED));

	}


	/**
	 * All collaborators are injected once and held in final fields; apart from them the instance
	 * keeps no state between calls.
	 */
	@Inject
	public MedicationOrderService(FhirServiceWrapper fhirServiceWrapper,
	                              FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
	                              UserAuthorizer userAuthorizer,
	                              LoginHierarchyService loginHierarchyService,
	                              CitizenCareProviderService citizenCareProviderService,
	                              UserContext userContext) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
		this.userAuthorizer = userAuthorizer;
		this.loginHierarchyService = loginHierarchyService;
		this.citizenCareProviderService = citizenCareProviderService;
		this.userContext = userContext;
	}

	/**
	 * Returns only non-external orders that are open now: an end date strictly after the current
	 * time, or no end date at all. The two searches are disjoint, so no order is added twice, and
	 * external orders are dropped by checking getIsExternal on each result.
	 */
	public List<MedicationOrder> getLocalMedicationOrdersByCitizen(IdDt citizenId) throws ServiceException {
		Date now = new Date();
		List<CuraMedicationOrder> orders = fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
				PATIENT.hasId(citizenId),
				DATEENDED.after().now());
		orders.addAll(fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
				PATIENT.hasId(citizenId),
				DATEENDED.isMissing(true)));

		List<MedicationOrder> localOrders = new ArrayList<>();

		for(CuraMedicationOrder order : orders) {
			if(!order.getIsExternal()) {
				localOrders.add(new MedicationOrder(order));
			}
		}

		return localOrders;
	}

	/**
	 * Finds orders overlapping the period: an order qualifies when it ends at or after periodStart
	 * and starts at or before periodEnd, or has no end and starts by periodEnd. For a period from
	 * hour 8 to hour 16, an order running from hour 6 to hour 9 is kept, one ending at hour 7 is
	 * not, and an open-ended order starting at hour 15 is kept.
	 */
	public List<MedicationOrder> getMedicationOrdersActiveInPeriod(IdDt citizenId, Date periodStart, Date periodEnd, boolean includeMedicationStockOrders) throws ServiceException {
		List<CuraMedicationOrder> orders = fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
				PATIENT.hasId(citizenId),
				DATEENDED.afterOrEquals().second(periodStart),
				STARTDATE.beforeOrEquals().second(periodEnd));
		orders.addAll(fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
				PATIENT.hasId(citizenId),
				DATEENDED.isMissing(true),
				STARTDATE.beforeOrEquals().second(periodEnd)));

		// Stock filtering happens in memory after both searches, on the merged list.
		if(!includeMedicationStockOrders) {
			removeMedicationOrdersAdministeredFromMedicationStock(orders);
		}

		return wrap(orders);
	}

	/**
	 * Defaults the stock flag to whether the user has the STOCK_MANAGEMENT_OF_MEDICATION
	 * functional profile, so users without it get no orders administered from medication stock.
	 */
	public List<MedicationOrder> getMedicationOrdersActiveInPeriod(IdDt citizenId, Date periodStart, Date periodEnd) throws ServiceException {
		return getMedicationOrdersActiveInPeriod(citizenId, periodStart, periodEnd, hasStockManagementOfMedicationFunctionalProfile());
	}

	/**
	 * Removes in place every order whose administratedBy equals MEDICATION_STOCK; the list must be
	 * mutable, which the callers' search results are, since they already accepted addAll.
	 */
	private void removeMedicationOrdersAdministeredFromMedicationStock(List<CuraMedicationOrder> curaMedicationOrders) {
		curaMedicationOrders.removeIf(medicationOrder -> MedicationOrderAdministratedByValueSet.MEDICATION_STOCK.equals(medicationOrder.getAdministratedBy()));
	}

	/**
	 * Same overlap rule as getMedicationOrdersActiveInPeriod, limited to SCHEDULED orders;
	 * stock-administered orders are not removed here.
	 */
	public List<MedicationOrder> getScheduledMedicationOrdersActiveInPeriod(IdDt citizenId, Date periodStart, Date periodEnd) throws ServiceException {
		List<CuraMedicationOrder> orders = fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
				PATIENT.hasId(citizenId),
				DATEENDED.afterOrEquals().second(periodStart),
				STARTDATE.beforeOrEquals().second(periodEnd),
				TYPE.matches().value(MedicationOrderTypeValueSet.SCHEDULED.getCode()));
		orders.addAll(fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
				PATIENT.hasId(citizenId),
				DATEENDED.isMissing(true),
				STARTDATE.beforeOrEquals().second(periodEnd),
				TYPE.matches().value(MedicationOrderTypeValueSet.SCHEDULED.getCode())));

		return wrap(orders);
	}

	/**
	 * Builds a list of the same size by passing each order through
	 * wrapCuraMedicationOrderInMedicationOrder, keeping input order; an empty input gives an empty
	 * list.
	 */
	public List<MedicationOrder> wrap(List<CuraMedicationOrder> curaMedicationOrders) {
		List<MedicationOrder> list = new ArrayList<>(curaMedicationOrders.size());
		for (CuraMedicationOrder curaMedicationOrder : curaMedicationOrders) {
			list.add(wrapCuraMedicationOrderInMedicationOrder(curaMedicationOrder));
		}
		return list;
	}

	/**
	 * As-needed orders overlapping startTime to endTime, using the same end-on-or-after and
	 * start-on-or-before rule as the period searches; no dosage or stock filtering is applied.
	 */
	public List<MedicationOrder> getActivePNMedicationOrdersByCitizen(Reference<CuraCitizen> citizenId, Date startTime, Date endTime) throws ServiceException {
		List<CuraMedicationOrder> orders = fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
				PATIENT.hasId(citizenId.getId()),
				DATEENDED.afterOrEquals().second(startTime),
				STARTDATE.beforeOrEquals().second(endTime),
				TYPE.matches().value(MedicationOrderTypeValueSet.AS_NEEDED.getCode()));
		orders.addAll(fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
				PATIENT.hasId(citizenId.getId()),
				DATEENDED.isMissing(true),
				STARTDATE.beforeOrEquals().second(endTime),
				TYPE.matches().value(MedicationOrderTypeValueSet.AS_NEEDED.getCode())));

		return wrap(orders);
	}

	/**
	 * Lists as-needed orders active at this instant. A single timestamp is taken once and used
	 * both in the searches and in the dosage filter, so all checks refer to the same moment.
	 */
	public List<MedicationOrder> getActivePNMedicationOrdersByCitizenForAdministration(Reference<CuraCitizen> citizenId, boolean includeOrdersFromMedicationStock) throws ServiceException {
		Date now = new Date();
		List<CuraMedicationOrder> orders = fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
		                                                                                          PATIENT.hasId(citizenId.getId()),
		                                                                                          DATEENDED.afterOrEquals().second(now),
		                                                                                          STARTDATE.beforeOrEquals().second(now),
		                                                                                          TYPE.matches().value(MedicationOrderTypeValueSet.AS_NEEDED.getCode()));
		orders.addAll(fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
		                                                            PATIENT.hasId(citizenId.getId()),
		                                                            DATEENDED.isMissing(true),
				                                                         STARTDATE.beforeOrEquals().second(now),
		                                                            TYPE.matches().value(MedicationOrderTypeValueSet.AS_NEEDED.getCode())));

		// Drops orders where no dosage instruction period covers now, so an order can be within
		// its own start and end dates yet still be excluded here.
		filterInactiveDosages(orders, now);

		if(!includeOrdersFromMedicationStock) {
			removeMedicationOrdersAdministeredFromMedicationStock(orders);
		}

		return wrap(orders);
	}

	/**
	 * Scheduled orders not yet ended, with no start-date bound, so orders starting in the future
	 * are included; stock-administered orders are kept.
	 */
	public List<MedicationOrder> getActiveScheduledMedicationOrdersByCitizen(Reference<CuraCitizen> citizenId) throws ServiceException {
		List<CuraMedicationOrder> orders = fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
		                                                                PATIENT.hasId(citizenId.getId()),
		                                                                DATEENDED.afterOrEquals().second(new Date()),
		                                                                TYPE.matches().value(MedicationOrderTypeValueSet.SCHEDULED.getCode()));
		orders.addAll(fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
		                                               PATIENT.hasId(citizenId.getId()),
		                                               DATEENDED.isMissing(true),
		                                               TYPE.matches().value(MedicationOrderTypeValueSet.SCHEDULED.getCode())));

		return wrap(orders);
	}

	/**
	 * Scheduled orders not yet ended, filtered by the complex-dosage flag. When
	 * complexDosageInstruction is true, only orders explicitly flagged true are returned. When it
	 * is false, orders flagged false and orders with no flag are both returned through two extra
	 * searches, giving four disjoint queries.
	 */
	public List<MedicationOrder> getActiveScheduledMedicationOrdersByCitizen(Reference<CuraCitizen> citizenId, boolean complexDosageInstruction, boolean includeOrdersFromMedicationStock) throws ServiceException {
		Date now = new Date();
		List<CuraMedicationOrder> orders = fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
		                                                                                          PATIENT.hasId(citizenId.getId()),
		                                                                                          DATEENDED.afterOrEquals().second(now),
		                                                                                          TYPE.matches().value(MedicationOrderTypeValueSet.SCHEDULED.getCode()),
		                                                                                          COMPLEXDOSAGEINSTRUCTION.exactly().code(Boolean.toString(complexDosageInstruction)));
		orders.addAll(fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
		                                                            PATIENT.hasId(citizenId.getId()),
		                                                            DATEENDED.isMissing(true),
		                                                            TYPE.matches().value(MedicationOrderTypeValueSet.SCHEDULED.getCode()),
		                                                            COMPLEXDOSAGEINSTRUCTION.exactly().code(Boolean.toString(complexDosageInstruction))));

		// An absent flag is counted as not complex, which is why the missing-flag searches run
		// only for false.
		if (!complexDosageInstruction) {
			orders.addAll(fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
			                                                            PATIENT.hasId(citizenId.getId()),
			                                                            DATEENDED.afterOrEquals().second(now),
			                                                            TYPE.matches().value(MedicationOrderTypeValueSet.SCHEDULED.getCode()),
			                                                            COMPLEXDOSAGEINSTRUCTION.isMissing(true)));
			orders.addAll(fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
			                                                            PATIENT.hasId(citizenId.getId()),
			                                                            DATEENDED.isMissing(true),
			                                                            TYPE.matches().value(MedicationOrderTypeValueSet.SCHEDULED.getCode()),
			                                                            COMPLEXDOSAGEINSTRUCTION.isMissing(true)));
		}

		if(!includeOrdersFromMedicationStock) {
			removeMedicationOrdersAdministeredFromMedicationStock(orders);
		}

		return wrap(orders);
	}

	/**
	 * Same stock default as the period overload: the user's STOCK_MANAGEMENT_OF_MEDICATION profile
	 * decides whether stock-administered orders stay.
	 */
	public List<MedicationOrder> getActiveScheduledMedicationOrdersByCitizen(Reference<CuraCitizen> citizenId, boolean complexDosageInstruction) throws ServiceException {
		return getActiveScheduledMedicationOrdersByCitizen(citizenId, complexDosageInstruction, hasStockManagementOfMedicationFunctionalProfile());
	}

	/**
	 * Removes in place each order with no dosage instruction active at now, as decided by
	 * hasActiveDosageInstruction.
	 */
	private void filterInactiveDosages(List<CuraMedicationOrder> toFilter, Date now) {
		toFilter.removeIf(cmo -> !hasActiveDosageInstruction(cmo.getDosageInstructions(), now));
	}

	/**
	 * True when any instruction's period started strictly before now and either has no end or ends
	 * strictly after now. With now at 10:00, a period from 09:00 with no end counts; one starting
	 * exactly at 10:00 does not, and neither does one ending at 10:00. An empty list returns
	 * false.
	 */
	private boolean hasActiveDosageInstruction(List<CuraMedicationOrder.DosageInstruction> dosageInstructions, Date now) {
		for (CuraMedicationOrder.DosageInstruction dosageInstruction : dosageInstructions) {
			if (dosageInstruction.getPeriod().getStart().before(now) &&
					(dosageInstruction.getPeriod().getEnd() == null || dosageInstruction.getPeriod().getEnd().after(now)))
				return true;
		}

		return false;
	}


	/**
	 * onlyActive chooses between open orders and every order of the citizen; the searches are in
	 * getMedicationOrdersByCitizenId.
	 */
	public List<MedicationOrder> getMedicationOrdersByCitizen(IdDt citizenId, boolean onlyActive) throws ServiceException {
		return wrap(getMedicationOrdersByCitizenId(citizenId, onlyActive));
	}

	/**
	 * When onlyActive is set, two disjoint searches collect orders ending now or later and orders
	 * with no end date. Otherwise a single search by patient returns all orders, ended ones
	 * included.
	 */
	private List<CuraMedicationOrder> getMedicationOrdersByCitizenId(IdDt citizenId, boolean onlyActive) throws ServiceException {
		List<CuraMedicationOrder> orders;
		if(onlyActive) {
			orders = fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
					PATIENT.hasId(citizenId),
					DATEENDED.afterOrEquals().second(new Date()));
			orders.addAll(fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
					PATIENT.hasId(citizenId),
					DATEENDED.isMissing(true)));
		} else {
			orders = fhirServiceWrapper.searchForType(CuraMedicationOrder.class, PATIENT.hasId(citizenId));
		}
		return orders;
	}

	/**
	 * Looks up the citizen's orders as of an earlier time. It first loads all of the citizen's
	 * orders, ended ones included, returns an empty list if there are none, and then collects
	 * their distinct id parts.
	 */
	public List<MedicationOrder> getPreviousMedicationOrdersByCitizen(IdDt citizenId, Date versionTime) throws ServiceException {
		List<CuraMedicationOrder> activeMedicationOrders = getMedicationOrdersByCitizenId(citizenId, false);
		if (activeMedicationOrders.isEmpty()) {
			return Collections.emptyList();
		}

		List<String> medicationOrderIds = activeMedicationOrders.stream()
				.map(CuraMedicationOrder::getId)
				.map(IdDt::getIdPart)
				.distinct()
				.collect(Collectors.toList());

		// Calls the server operation searchLatestVersionsByIds with those ids and an _updateDate
		// one second before versionTime; for a versionTime of 12:00:00 the value sent is 11:59:59.
		// Each bundle entry is cast to CuraMedicationOrderFHIR, so an entry of another resource
		// type throws ClassCastException; the rest are wrapped and turned into MedicationOrder
		// models.
		return fhirServiceOnlineWrapper.performCuraTaldaVanForBundle(Bundle.class,
				"searchLatestVersionsByIds",
				Arrays.asList(new StringClientParam("_id").matches().values(medicationOrderIds),
						new DateClientParam("_updateDate").exactly().millis(DateUtil.addSeconds(versionTime, -1))))
		.getEntry()
		.stream()
		.map(b -> (CuraMedicationOrderFHIR)b.getResource())
		.map(fhir -> fhir.wrap())
		.collect(Collectors.toList())
		.stream()
		.map(r -> new MedicationOrder(r))
		.collect(Collectors.toList());
	}

	/**
	 * Looks up all medication orders and external medication changes for the given citizen and creates a wrapper model
	 * for them combined.
	 * @param citizenId the citizen to get model for
	 * @param onlyActive should only active orders be fetched
	 * @return A {@link MedicationOverviewModel}
	 * @throws ServiceException If an exception occurred during communication with service
	 */
	public MedicationOverviewModel getMedicationOverviewModel(IdDt citizenId, boolean onlyActive) throws ServiceException {
		// Orders and flags are fetched in separate searches and combined only in the returned
		// model.
		List<MedicationOrder> orders = getMedicationOrdersByCitizen(citizenId, onlyActive);
		ExternalMedicationChangeModel flag = getMedicationIsUpdatedFlag(citizenId);

		return new MedicationOverviewModel(orders, flag);
	}

	/**
	 * Returns a model over all of the citizen's change flags regardless of status, with the
	 * INCLUDE_LASTAPPROVEDBY include requested in the same search.
	 */
	public ExternalMedicationChangeModel getMedicationIsUpdatedFlag(IdDt citizenId) throws ServiceException {
		List<CuraExternalMedicationChangeFlag> flags = fhirServiceWrapper.searchForType(CuraExternalMedicationChangeFlag.class,
				Collections.singletonList(INCLUDE_LASTAPPROVEDBY),
				CuraExternalMedicationChangeFlag.SUBJECT.hasId(citizenId));
		return new ExternalMedicationChangeModel(flags, citizenId);
	}

	/**
	 * Searches only active flags for the citizen and returns true if at least one of them lists
	 * ADVIS_LOST among its flag types; a citizen with no active flags gives false.
	 */
	public boolean citizenHasMedicationLostAdvisActiveFlag(IdDt citizenId) throws ServiceException {
		return fhirServiceWrapper.searchForType(
				CuraExternalMedicationChangeFlag.class,
				SUBJECT.hasId(citizenId),
				STATUS.matches().values(FlagStatusEnum.ACTIVE.getCode()))
		.stream()
		.filter(f -> f.getFlagType().contains(ExternalMedicationFlagTypeValueSet.ADVIS_LOST))
		.collect(Collectors.toList())
		.size() > 0;
	}

	/**
	 * Saves the flag's resource directly, without the EditMedication check used by the
	 * order-saving methods.
	 */
	public void saveMedicationIsUpdateFlag(ExternalMedicationChangeModel flag) throws ServiceException {
		fhirServiceWrapper.saveResource(flag.getResource());
	}

	/**
	 * Collects active flags of the overview types for all citizens. Each flag's subject citizen is
	 * included in the search, so getCitizen().getResource below needs no further reads.
	 */
	public List<UserExternalMedicationChangeOverviewModel> getExternalMedicationChangesForUserContext() throws ServiceException {
		List<CuraExternalMedicationChangeFlag> flags =
				fhirServiceWrapper.searchForType(
						CuraExternalMedicationChangeFlag.class,
						Collections.singletonList(INCLUDE_SUBJECT),
						CuraExternalMedicationChangeFlag.STATUS.matches().values(FlagStatusEnum.ACTIVE.getCode()),
						CuraExternalMedicationChangeFlag.FLAGTYPE.exactly().identifiers(USER_OVERVIEW_ACTIVE_FLAG_TYPES));

		// Groups flags per citizen id; citizenById keeps one citizen object per id, and a later
		// flag for the same citizen simply replaces it.
		Map<IdDt, CuraCitizen> citizenById = new HashMap<>();
		MultiMap<IdDt, CuraExternalMedicationChangeFlag> flagsByCitizenId = new HashMultiMap<>();
		for (CuraExternalMedicationChangeFlag flag : flags) {
			CuraCitizen citizen = flag.getCitizen().getResource(CuraCitizen.class);
			IdDt citizenId = citizen.getId();
			flagsByCitizenId.put(citizenId, flag);
			citizenById.put(citizenId, citizen);
		}

		// Citizens served by care providers in the user's relevant organization hierarchy; their
		// id parts are compared with each flagged citizen.
		List<String> relevanceOrganizations = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
		List<String> citizenIdsInRelevancyHierarchy = citizenCareProviderService.getCitizensForCareProviderOrganizations(relevanceOrganizations)
		                                                                        .stream()
		                                                                        .map(CuraCitizen::getId)
		                                                                        .map(IdDt::getIdPart)
		                                                                        .collect(Collectors.toList());

		// Only citizens inside that hierarchy produce a model; the others are logged and skipped,
		// so the result can hold fewer entries than there are flagged citizens.
		List<UserExternalMedicationChangeOverviewModel> overviewModels = new ArrayList<>(flagsByCitizenId.size());
		for (Map.Entry<IdDt, Set<CuraExternalMedicationChangeFlag>> citizenFlags : flagsByCitizenId.entrySet()) {
			CuraCitizen citizen = citizenById.get(citizenFlags.getKey());
			Set<CuraExternalMedicationChangeFlag> citizenFlag = citizenFlags.getValue();

			if (isCitizenInRelevancyHierarchy(citizen, citizenIdsInRelevancyHierarchy, citizenFlag)) {
				overviewModels.add(new UserExternalMedicationChangeOverviewModel(citizenFlag, citizen));
			}
		}

		return overviewModels;
	}

	/**
	 * Checks membership by comparing the citizen's id part with the list. On a miss, it builds a
	 * warning that lists the citizen's care providers, the current hierarchy and the flags, which
	 * costs two extra service calls, and then returns false.
	 */
	private boolean isCitizenInRelevancyHierarchy(CuraCitizen citizen, List<String> citizensIdsInRelevancyHierarchy, Set<CuraExternalMedicationChangeFlag> citizenFlag) throws ServiceException {
		String citizenIdPart = citizen.getId().getIdPart();
		boolean isCitizenInRelevancyHierarchy = citizensIdsInRelevancyHierarchy.contains(citizenIdPart);
		if (!isCitizenInRelevancyHierarchy) {
			String careProvidersToCitizen = citizenCareProviderService.getCareProvidersWithOrganizations(citizen.getId())
			                                                          .stream()
			                                                          .map(cp -> "CareProviderId: " + cp.getId().getIdPart() + ", OrganizationId: " + cp.getOrganization().getId().getIdPart())
			                                                          .collect(Collectors.joining("\n"));
			String relevancyHierarchy = loginHierarchyService.getRelevantOrganizationHierarchy()
			                                                 .stream()
			                                                 .map(org -> "Organization: " + OrganizationUtil.getNameAndIdPart(org))
			                                                 .collect(Collectors.joining("\n"));
			// More than five ids are logged as a count to keep the message short: seven ids give
			// "7", while three ids are joined as "a, b, c".
			String citizensInRelevancyHierarchy = citizensIdsInRelevancyHierarchy.size() > 5 ? citizensIdsInRelevancyHierarchy.size() + "" : StringUtils.join(citizensIdsInRelevancyHierarchy, ", ");
			String message = "Citizen " + citizenIdPart + " is not in current relevancy hierarchy.\n" +
					"CitizenCareProviders for citizen:\n" + careProvidersToCitizen + "\n" +
					"Current organization relevancy hierarchy:\n" + relevancyHierarchy + "\n" +
					"Citizens in relevancy hierarchy:\n" + citizensInRelevancyHierarchy + "\n" +
					"ExternalMedicationChangesFlag for citizen:\n" + StringUtils.join(citizenFlag, "\n");
			LOGGER.warn(message);
		}
		return isCitizenInRelevancyHierarchy;
	}

	/**
	 * Reads the profiles from the user context on each call, so the default follows whichever user
	 * is current.
	 */
	private boolean hasStockManagementOfMedicationFunctionalProfile() {
		return userContext.getFunctionalProfiles().contains(FunctionalProfile.STOCK_MANAGEMENT_OF_MEDICATION);
	}

	/**
	 * Builds an identifier from the flag type's system and code, the form the FLAGTYPE search
	 * takes.
	 */
	private static IdentifierDt toIdentifier(ExternalMedicationFlagTypeValueSet flagType) {
		return new IdentifierDt(flagType.getSystem(), flagType.getCode());
	}

	/**
	 * Checks EditMedication before touching any order, so a call without that permission throws
	 * before any end date is changed or anything is saved. Each order gets a maximum end date if
	 * it has none, then all orders are saved together in one transaction bundle.
	 */
	public void saveMedicationOrder(MedicationOrder... medicationOrders) throws ServiceException {
		ensurePermissionIsGranted();

		final List<FhirWrapper> resourceToSave = new ArrayList<>(medicationOrders.length);
		for (MedicationOrder medicationOrder : medicationOrders) {
			ensureEndDateIsSet(medicationOrder);
			resourceToSave.add(medicationOrder.getResourceWrapper());
		}
		fhirServiceWrapper.saveResourceBundleInTransaction(resourceToSave);
	}

	/**
	 * Changes the model in place: a null end date becomes DateUtil.maxDate(), so the saved order
	 * matches the end-on-or-after searches; an existing end date is kept.
	 */
	private void ensureEndDateIsSet(MedicationOrder medicationOrder) {
		if(medicationOrder.getDateEnded() == null) {
			medicationOrder.setDateEnded(DateUtil.maxDate());
		}
	}

	/**
	 * Reads one order by its id, without a version, and wraps it as a model.
	 */
	public MedicationOrder getMedicationOrder(IdDt id) throws ServiceException {
		CuraMedicationOrder curaMedicationOrder = fhirServiceWrapper.readWithId(CuraMedicationOrder.class, id);
		return wrapCuraMedicationOrderInMedicationOrder(curaMedicationOrder);
	}

	/**
	 * Reads all ids in one call and keys each wrapped order by FHIRResourceHelper.getIdAsString of
	 * the returned resource's id. If two resources give the same key, only the last one is kept,
	 * and ids with no returned resource get no entry.
	 */
	public Map<String, MedicationOrder> getMedicationOrdersFromList(List<IdDt> orderIds) throws ServiceException {
		Collection<CuraMedicationOrder> coll = fhirServiceWrapper.readWithIds(CuraMedicationOrder.class, orderIds);
		Map<String, MedicationOrder> idToOrderMap = new HashMap<>(coll.size()) ;
		for (CuraMedicationOrder curaMedicationOrder : coll) {
			idToOrderMap.put(FHIRResourceHelper.getIdAsString(curaMedicationOrder.getId()), wrapCuraMedicationOrderInMedicationOrder(curaMedicationOrder));
		}
		return idToOrderMap;
	}

	/**
	 * Used by wrap and the single-order reads; getLocalMedicationOrdersByCitizen and
	 * getPreviousMedicationOrdersByCitizen call the MedicationOrder constructor directly instead.
	 */
	public MedicationOrder wrapCuraMedicationOrderInMedicationOrder(CuraMedicationOrder curaMedicationOrder) {
		return new MedicationOrder(curaMedicationOrder);
	}

	/**
	 * Throws UserAuthorizationException when the current user lacks EditMedication.
	 */
	private void ensurePermissionIsGranted() throws UserAuthorizationException {
		userAuthorizer.checkPermission(CuraPermissions.EditMedication);
	}

	/**
	 * Saves several conversions in one transaction after the permission check. For each conversion
	 * it adds, in this order, the orders to disconnect, the orders to save with end dates filled
	 * in, and the other resources. Any CuraMedicationOrder among the other resources also gets
	 * DateUtil.maxDate() when its end date is null, so every order model and order resource passed
	 * in for saving carries an end date.
	 */
	public void saveConvertedMedicationOrder(FMKConvertedMedicationOrder... converted) throws ServiceException {
		ensurePermissionIsGranted();

		List<FhirWrapper> toSave = new ArrayList<>(converted.length);
		for(FMKConvertedMedicationOrder convert : converted) {
			toSave.addAll(convert.getOrderToDisconnectFromFMK());
			for (MedicationOrder medicationOrder : convert.getOrdersToSave()) {
				ensureEndDateIsSet(medicationOrder);
				toSave.add(medicationOrder.getResourceWrapper());
			}
			for(FhirWrapper wrapper : convert.getOtherStuffToSave()) {
				if (wrapper instanceof CuraMedicationOrder) {
					CuraMedicationOrder curaMedicationOrder = (CuraMedicationOrder) wrapper;
					if (curaMedicationOrder.getDateEnded() == null) {
						curaMedicationOrder.setDateEnded(DateUtil.maxDate());
					}
				}
			}
			toSave.addAll(convert.getOtherStuffToSave());
		}

		fhirServiceWrapper.saveResourceBundleInTransaction(toSave);
	}

	/**
	 * Wraps prescriptions one by one. Overload resolution picks this version for prescription
	 * collections because its generic type differs from the public order-list wrap.
	 */
	private Collection<MedicationPrescription> wrap(Collection<CuraMedicationPrescription> curaMedicationPrescriptionList) {
		Collection<MedicationPrescription> list = new ArrayList<>(curaMedicationPrescriptionList.size());
		for (CuraMedicationPrescription curaMedicationPrescription : curaMedicationPrescriptionList) {
			list.add(new MedicationPrescription(curaMedicationPrescription));
		}
		return list;
	}

	/**
	 * Finds prescriptions whose medication order is any of the given orders. ACTIVE status is
	 * always accepted, and with prn set ON_HOLD prescriptions count too. The include list stays
	 * empty, so no related resources are requested, and the caller chooses which search service
	 * runs the query.
	 */
	private Collection<MedicationPrescription> findActivePrescriptionsForOrders(FhirSearchService searchService, Collection<MedicationOrder> orders, boolean prn) throws ServiceException {
		List<Include> includes = new ArrayList<>();
		List<String> includedStatusses = new ArrayList<>();
		includedStatusses.add(MedicationOrderStatusEnum.ACTIVE.getCode());
		if(prn) {
			includedStatusses.add(MedicationOrderStatusEnum.ON_HOLD.getCode());
		}

		List<CuraMedicationPrescription> curaMedicationPrescriptionList = searchService.searchForType(CuraMedicationPrescription.class,
				includes,
				CuraMedicationPrescription.MEDICATIONORDER.hasAnyOfIds(getIds(orders)),
				CuraMedicationPrescription.STATUS.matches().values(includedStatusses));

		return wrap(curaMedicationPrescriptionList);
	}

	/**
	 * Converts model ids to strings with FHIRResourceHelper.getIdAsString for the hasAnyOfIds
	 * filter, keeping input order.
	 */
	private Collection<String> getIds(Collection<MedicationOrder> orders) {
		Collection<String> list = new ArrayList<>(orders.size());
		for (MedicationOrder order : orders) {
			list.add(FHIRResourceHelper.getIdAsString(order.getId()));
		}
		return list;
	}

	/**
	 * Same conversion for a list of plain ids, keeping input order.
	 */
	private List<String> getIds(List<IdDt> orders) {
		List<String> list = new ArrayList<>(orders.size());
		for (IdDt order : orders) {
			list.add(FHIRResourceHelper.getIdAsString(order));
		}
		return list;
	}


	/**
	 * Pairs every given order with its prescriptions. A prescription that references several
	 * orders is filed under each of their id strings, so it can appear in more than one pair. Both
	 * sides use the getIdAsString form, and the result has one entry per input order, in input
	 * order.
	 */
	public Collection<MedicationOrderWithPrescriptions> findPrescriptionsForOrders(FhirSearchService searchService, Collection<MedicationOrder> orders, boolean prn) throws ServiceException {
		Collection<MedicationPrescription> prescriptions = findActivePrescriptionsForOrders(searchService, orders, prn);
		// Make a map by id of orders
		MultiMap<String, MedicationPrescription> map = new HashMultiMap<>();
		for (MedicationPrescription prescription : prescriptions) {
			for (Reference<CuraMedicationOrder> orderRef : prescription.getResource().getMedicationOrders()) {
				map.put(FHIRResourceHelper.getIdAsString(orderRef.getId()), prescription);
			}
		}
		// Create the  MedicationOrderWithPrescriptions collection
		Collection<MedicationOrderWithPrescriptions> filteredList = new ArrayList<>(orders.size());
		for (MedicationOrder order : orders) {
			filteredList.add(new MedicationOrderWithPrescriptions(order, map.get(FHIRResourceHelper.getIdAsString(order.getId()))));
		}

		return filteredList;
	}

	/**
	 * Groups the external medication change models based on their group type.
	 * @param itemModels the models to group
	 * @return A {@link MultiMap} of the given models grouped by group type
	 */
	public static MultiMap<MedicationChangeFlagOverviewGroupType, UserExternalMedicationChangeOverviewModel> groupFlagModelsByType(
			List<? extends UserExternalMedicationChangeOverviewModel> itemModels) {


		// Each model lands under the value of its getGroupType, so models sharing a type end up in
		// the same set.
		MultiMap<MedicationChangeFlagOverviewGroupType, UserExternalMedicationChangeOverviewModel> grouped = new HashMultiMap<>();

		for (UserExternalMedicationChangeOverviewModel model : itemModels) {
			grouped.put(model.getGroupType(), model);
		}


		return grouped;
	}

	/**
	 * Splits given models based on whether they are older or younger than 24 hours
	 * @param itemModels The models to split
	 * @return A {@link MultiMap} of intervals and the models belonging to each
	 */
	public static MultiMap<OverviewItemDateIntervalType, UserExternalMedicationChangeOverviewModel> groupFlagModelsByDateInterval(
			List<? extends UserExternalMedicationChangeOverviewModel> itemModels) {

		// The cutoff is fixed once per call. Models changed before it go to OLDER; the rest,
		// including models with no changed date, go to TWENTYFOUR_HOURS. For a call at 12:00, a
		// flag changed 30 hours earlier is OLDER and one changed 2 hours earlier is
		// TWENTYFOUR_HOURS.
		Date twentyFourHoursAgo = DateUtil.addHours(new Date(), -24);

		MultiMap<OverviewItemDateIntervalType, UserExternalMedicationChangeOverviewModel> grouped = new HashMultiMap<>();
		for (UserExternalMedicationChangeOverviewModel itemModel : itemModels) {
			Date changedDate = itemModel.getFlagChangedDate();
			if (changedDate != null && changedDate.before(twentyFourHoursAgo)) {
				grouped.put(OverviewItemDateIntervalType.OLDER, itemModel);
			} else {
				grouped.put(OverviewItemDateIntervalType.TWENTYFOUR_HOURS, itemModel);
			}
		}

		return grouped;
	}


	/**
	 * Finds every order whose external reference id matches the given id, with no date or status
	 * filter, so ended orders are included.
	 */
	public List<MedicationOrder> getExternalMedicationOrdersWithSameId(String id) throws ServiceException {
		return wrap(fhirServiceWrapper.searchForType(CuraMedicationOrder.class,
				CuraMedicationOrder.EXTERNALREFERENCE_REFERENCEID.matches().value(id)));
	}

	/**
	 * Reports which of the two newest external prescriptions already exist as prescriptions on the
	 * given orders. Prescriptions are sorted by created time, newest first, and limited to two, so
	 * of three created at t1, t2 and t3 only t3 and t2 are checked. An empty input returns an
	 * empty list before any search.
	 */
	public List<Pair<ExternalPrescription, Boolean>> getExternalPrescriptionsConvertedPairs(List<ExternalPrescription> externalPrescriptions, List<String> medicationOrderId) throws ServiceException {
		List<ExternalPrescription> externalPrescriptionsToTake = externalPrescriptions.stream()
				.sorted(Comparator.comparing(ExternalPrescription::getCreated).reversed())
				.limit(2)
				.collect(Collectors.toList());

		if (externalPrescriptionsToTake.isEmpty()) {
			return Collections.emptyList();
		}

		List<String> curaIntPrescriptionIdentifiers = externalPrescriptionsToTake.stream()
				.map(ep -> ep.getCuraIntPrescription().getIdentifier().getValue())
				.collect(Collectors.toList());

		// One online search finds prescriptions linked to any given order whose external reference
		// id exactly equals one of the kept identifiers; the matches are reduced to those
		// reference ids.
		List<String> prescriptionIdsThatAreConverted = fhirServiceOnlineWrapper.searchForType(CuraMedicationPrescription.class,
				Collections.emptyList(),
				MEDICATIONORDER.hasAnyOfIds(medicationOrderId),
				new StringClientParam("externalReference-referenceId").matchesExactly().values(curaIntPrescriptionIdentifiers))
				.stream()
				.map(p -> p.getExternalReference().getReferenceId())
				.collect(Collectors.toList());

		// Each kept prescription is paired with true when its identifier value is among the found
		// reference ids, keeping newest-first order.
		return externalPrescriptionsToTake.stream()
				.map(e -> Pair.of(e, prescriptionIdsThatAreConverted.contains(e.getCuraIntPrescription().getIdentifier().getValue())))
				.collect(Collectors.toList());
	}

	/**
	 * Splits effectuations by whether their type is INDGIVET and keeps the two newest of each
	 * group by created time, so at most four pairs come back. The non-INDGIVET group is checked
	 * against CuraMedicationEffectuation resources authorized by the given orders, and the
	 * INDGIVET group against CuraMedicationAdministration resources on them. Each effectuation is
	 * paired with whether a match was found.
	 */
	public List<Pair<ExternalEffectuation, Boolean>> getExternalEffectuationsConvertedPairs(Set<ExternalEffectuation> externalEffectuations, List<String> medicationOrderId) throws ServiceException {
		List<Pair<ExternalEffectuation, Boolean>> convertedEffectuations = new ArrayList<>();

		List<ExternalEffectuation> notGivenEffectuations = externalEffectuations.stream()
				.filter(ef -> !ef.getCuraIntMedicationEffectutation().getType().equals(FMKEffectuationMethodValueSet.INDGIVET))
				.sorted(Comparator.comparing(ExternalEffectuation::getCreated).reversed())
				.limit(2)
				.collect(Collectors.toList());

		List<ExternalEffectuation> givenEffectuations = externalEffectuations.stream()
				.filter(ef -> ef.getCuraIntMedicationEffectutation().getType().equals(FMKEffectuationMethodValueSet.INDGIVET))
				.sorted(Comparator.comparing(ExternalEffectuation::getCreated).reversed())
				.limit(2)
				.collect(Collectors.toList());

		// The search filters by the identifier objects, but the pairing below compares only their
		// value strings.
		if (!notGivenEffectuations.isEmpty()) {
			List<BaseIdentifierDt> externalEffectuationIdentifiers = notGivenEffectuations.stream()
					.map(ef -> ef.getCuraIntMedicationEffectutation().getIdentifier().getBaseDt())
					.collect(Collectors.toList());

			List<String> effectuationIds = fhirServiceOnlineWrapper.searchForType(CuraMedicationEffectuation.class,
					Collections.emptyList(),
					AUTHORIZINGPRESCRIPTION.hasAnyOfIds(medicationOrderId),
					EXTERNALEFFECTUATIONIDENTIFIER.exactly().identifiers(externalEffectuationIdentifiers))
					.stream()
					.map(res -> res.getExternalEffectuationIdentifier().getValue())
					.collect(Collectors.toList());

			// Non-INDGIVET pairs are added first, then INDGIVET pairs, each group newest first.
			for (ExternalEffectuation effectuation : notGivenEffectuations) {
				convertedEffectuations.add(Pair.of(effectuation, effectuationIds.contains(effectuation.getCuraIntMedicationEffectutation().getIdentifier().getValue())));
			}
		}
		// This group is searched through EXTERNALID by exact string value rather than by
		// identifier objects, and the check compares the returned external ids with the identifier
		// values.
		if (!givenEffectuations.isEmpty()) {
			List<String> externalAdministrationIds = givenEffectuations.stream()
					.map(ef -> ef.getCuraIntMedicationEffectutation().getIdentifier().getValue())
					.collect(Collectors.toList());

			List<String> administrationIds = fhirServiceOnlineWrapper.searchForType(CuraMedicationAdministration.class,
					Collections.emptyList(),
					PRESCRIPTION.hasAnyOfIds(medicationOrderId),
					EXTERNALID.matchesExactly().values(externalAdministrationIds))
					.stream()
					.map(res -> res.getExternalId())
					.collect(Collectors.toList());

			for (ExternalEffectuation effectuation : givenEffectuations) {
				convertedEffectuations.add(Pair.of(effectuation, administrationIds.contains(effectuation.getCuraIntMedicationEffectutation().getIdentifier().getValue())));
			}
		}

		return convertedEffectuations;
	}

	/**
	 * Builds an id with the same resource type and id part plus the requested version, for example
	 * id part 42 with version 3, and reads exactly that version through the online wrapper.
	 */
	@Override
	public MedicationOrder readResourceWithVersion(MedicationOrder existingModel, long version) throws ServiceException {
		IdDt baseId = existingModel.getResourceWrapper().getId();
		IdDt versionedId = new IdDt(baseId.getResourceType(), baseId.getIdPart(), String.valueOf(version));
		return wrapCuraMedicationOrderInMedicationOrder(fhirServiceOnlineWrapper.vReadWithId(CuraMedicationOrder.class, versionedId));
	}

	/**
	 * Reads by the model's current id through fhirServiceWrapper, not the online wrapper used for
	 * versioned reads.
	 */
	@Override
	public MedicationOrder readLatestVersionOfResource(MedicationOrder existingModel) throws ServiceException {
		IdDt id = existingModel.getResourceWrapper().getId();
		return wrapCuraMedicationOrderInMedicationOrder(fhirServiceWrapper.readWithId(CuraMedicationOrder.class, id));
	}

	/**
	 * Reads the order, sets its not-risk flag and saves it in a transaction. Only an explicit
	 * false stores true; true or null set the flag to null, so false is never stored.
	 */
	public void markAsRiskSituationDrug(IdDt id, Boolean riskSituationDrug) throws ServiceException {
		CuraMedicationOrder medicationOrder = fhirServiceWrapper.readWithId(CuraMedicationOrder.class, id);
		medicationOrder.setIsNotRiskDrug(riskSituationDrug != null && !riskSituationDrug ? true : null);
		fhirServiceWrapper.saveResourceBundleInTransaction(medicationOrder);
	}
}
