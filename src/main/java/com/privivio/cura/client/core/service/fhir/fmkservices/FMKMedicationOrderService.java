/*
 * Builds requests to an FMK-facing FHIR endpoint through the online wrapper and turns the replies
 * into client-side objects. Most public methods fill a Parameters resource with named values, such
 * as the citizen's cpr, an optional one-day consent window and the practitioner being worked on
 * behalf of, and then run a named $ operation. The medication card is fetched instead by a bundle
 * search built from ICriterion values, and its JSON payload entries are parsed in parallel before
 * the card is built. A card from that search can then be passed to
 * updateMedicineCardWithLocalFMKOrders, which looks up matching local orders through the general
 * FHIR wrapper. The on-behalf-of practitioner id lives in a practitioner setting that each request
 * adding it reads afresh and that saveOnBehalfOf writes, so a change applies to the next request.
 */
package com.privivio.cura.client.core.service.fhir.fmkservices;

import ca.uhn.fhir.model.base.composite.BaseIdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.medication.ExternalMedicationTimeFilterEnum;
import com.privivio.cura.client.core.domain.medication.PrivateOrdersRequestToSeeReason;
import com.privivio.cura.client.core.domain.prescription.ExternalEffectuation;
import com.privivio.cura.client.core.domain.prescription.ExternalEffectuationFetchDTO;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationCard;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.fhir.CuraIntEffectuationBundleFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationBundleFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationDoseDispenseCardFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntOrderedEffectuationsListFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraIntEffectuationBundle;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationAdministration;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationBundle;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraIntOrderedEffectuationsList;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraOrderedPrescription;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPayloadEntry;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedDeque;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Service for querying FMK and returning requested data
 */
public class FMKMedicationOrderService {

    /**
     * All six collaborators are injected once and kept in final fields; the FMK wrapper is stored
     * under the FhirServiceOnlineWrapper type, so only that type's methods are called on it.
     */
    @Inject
    public FMKMedicationOrderService(FMKFhirServiceWrapper fmkFhirServiceWrapper,
            FhirServiceWrapper fhirServiceWrapper, SettingServiceWrapper settingServiceWrapper,
            FHIRServiceResourceWrapper fhirServiceResourceWrapper, CuraLogger logger, AsyncExecutor asyncExecutor) {
        this.fmkFhirServiceWrapper = fmkFhirServiceWrapper;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.settingServiceWrapper = settingServiceWrapper;
        this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
        this.logger = logger;
        this.asyncExecutor = asyncExecutor;
    }

    /**
     * Carries every FMK operation and the card search; the general wrapper below is used only for
     * the local medication order lookup.
     */
    private final FhirServiceOnlineWrapper fmkFhirServiceWrapper;
    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Reads and writes the work-on-behalf-of practitioner id that is attached to FMK requests.
     */
    private final SettingServiceWrapper settingServiceWrapper;
    /**
     * Used by ParseResourceCallable to turn payload JSON into FHIR resources.
     */
    private final FHIRServiceResourceWrapper fhirServiceResourceWrapper;
    private final CuraLogger logger;
    /**
     * Runs the payload parsing callables in parallel.
     */
    private final AsyncExecutor asyncExecutor;


    /**
     * Runs the dose dispense card operation and returns the raw content bytes of the result. With
     * consent, a window starting now and ending one day later is sent, e.g. a call at 10:00 on a
     * Monday gives fromDate Monday 10:00 and toDate Tuesday 10:00.
     */
    public byte[] getFMKMedicationDoseDispenseCardPdfData(Identifier officialCitizenID,
            PrivateOrdersRequestToSeeReason consent) throws ServiceException {
        Parameters inParameters = new Parameters();

        if (consent != null) {
            Date fromDate = new Date();
            Date toDate = DateUtil.addDays(fromDate, 1);
            // The consent is sent as the enum constant name of its service key, not as free text.
            inParameters.addParameter().setName("consent").setValue(new StringDt(consent.getServiceKey().name()));
            inParameters.addParameter().setName("fromDate").setValue(new DateTimeDt(fromDate));
            inParameters.addParameter().setName("toDate").setValue(new DateTimeDt(toDate));
        }

        addCitizenIdParameter(officialCitizenID, inParameters);
        addOnBehalfOfSearchParam(inParameters);
        // The cast expects a dose dispense card result; any other result type raises
        // ClassCastException.
        return ((CuraIntMedicationDoseDispenseCardFHIR) fmkFhirServiceWrapper.executeCommandGetResult("$dose-dispense-card", inParameters))
                .getContent();
    }


    /**
     * Runs the version operation for the citizen and returns only the version number taken from
     * the returned bundle; no update is sent from this method.
     */
    public BigDecimal getAndUpdateFMKMedicineCardVersionByCitizen(Identifier
            officialCitizenID) throws ServiceException {
        Parameters params = new Parameters();
        addCitizenIdParameter(officialCitizenID, params);
        addOnBehalfOfSearchParam(params);
        CuraIntMedicationBundleFHIR fmkMedicationBundleFHIR;
        fmkMedicationBundleFHIR = (CuraIntMedicationBundleFHIR) fmkFhirServiceWrapper
                .executeCommandGetResult("$fmk-version", params);
        return fmkMedicationBundleFHIR._getVersion().getValue();
    }

    /**
     * Retrieves all the FMK medication cards based on the given citizen
     * identifier and updates the medicine cards and details.
     *
     * @param citizen            the citizen.
     * @param consent            the reason for seeing private orders, or null.
     * @param searchBackInTime   how far back withdrawn orders are included.
     * @return the medicine cards with their details but will not contain the
     * FMK Orders details.
     * @throws ServiceException
     */
    public FMKMedicationCard getFMKMedicationCardByCitizen(
            CuraCitizen citizen, PrivateOrdersRequestToSeeReason consent, ExternalMedicationTimeFilterEnum searchBackInTime) throws ServiceException {

        // Criteria are collected in a list so optional ones can be appended, then converted to an
        // array for the search call.
        List<ICriterion> params = new ArrayList<>();

        // The subject id is built from the citizen identifier's value.
        params.add(CuraIntMedicationBundleFHIR.SUBJECT.hasId(new IdDt(citizen.getIdentifier().getValue())));

        // Asks for resources as payload entries holding JSON strings, the form that
        // parsePayloadEntries turns back into bundle entries.
        params.add(new StringClientParam("encodeResourcesAsPayloadEntries").matches().value
                ("true"));

        if (consent != null) {
            Date fromDate = new Date();
            Date toDate = DateUtil.addDays(fromDate, 1);
            params.add(new StringClientParam("consent").matches().value(consent.getServiceKey()
                    .name()));
            // Unlike the operation calls, which send full date-times, this search sends the
            // consent bounds at day precision.
            params.add(new DateClientParam("fromDate").exactly().day(
                    fromDate));
            params.add(new DateClientParam("toDate").exactly().day(toDate));
        }

        // NOW adds no withdrawnDate criterion; the other values count back from the current
        // moment, e.g. TWO_DAYS on the 10th gives the 8th and ONE_MONTH gives the same day of the
        // previous month.
        if (searchBackInTime != ExternalMedicationTimeFilterEnum.NOW) {
            Date searchFromDate;
            switch (searchBackInTime) {
                case TWO_DAYS:
                    searchFromDate = DateUtil.addDays(new Date(), -2);
                    break;
                case ONE_MONTH:
                    searchFromDate = DateUtil.addMonth(new Date(), -1);
                    break;
                case TWO_YEARS:
                    searchFromDate = DateUtil.addYears(new Date(), -2);
                    break;
                // Any constant other than the three handled ones is rejected with
                // IllegalArgumentException.
                default:
                    throw new IllegalArgumentException("Unsupported enum : " + searchBackInTime);
            }
            params.add(new DateClientParam("withdrawnDate").exactly().day(searchFromDate));
        }


        // Add work on behalf of parameter
        addOnBehalfOfSearchParam(params);


        CuraIntMedicationBundle bundle = fmkFhirServiceWrapper
                .searchForBundleType(CuraIntMedicationBundle.class, null, params.toArray(new ICriterion[params.size()]));
        // Parsing replaces the JSON payload entries with parsed entries before the bundle is
        // turned into the card.
        parsePayloadEntries(bundle);
        return FMKMedicationCard.createFromBundle(bundle, citizen);

    }

    /**
     * Parses the resource sent in the payload entries of the bundle, and sets the parsed resource in a new list of entries.
     * As an optimization the entries are iterated in parallel.
     *
     * @param curaIntMedicationBundle the bundle whose payload entries are parsed.
     * @throws ServiceException
     */
    private void parsePayloadEntries(CuraIntMedicationBundle curaIntMedicationBundle) throws ServiceException {
        // The measurement is always ended in the finally block, but marked successful only when
        // execution gets past the parallel run and the entry copy.
        PerfToken perfToken = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.PARSE_RESOURCES).auditLogAtThresshold(true).subKey("fmkbundle"));
        try {
            // A concurrent queue is needed because the callables add to it from several threads;
            // entries therefore end up in the order the callables add them, which need not match
            // the payload order.
            Queue<Bundle.Entry> entries = new ConcurrentLinkedDeque<>();
            List<Callable<Void>> callables = new ArrayList<>(curaIntMedicationBundle.getPayloadEntries().size());

            for (CuraPayloadEntry resource : curaIntMedicationBundle.getPayloadEntries()) {
                callables.add(new ParseResourceCallable(entries, resource));
            }
            // The queue is copied into the bundle right after this call returns.
            asyncExecutor.runCallablesInParallel(callables);
            curaIntMedicationBundle.setEntries(new ArrayList<>(entries));
            // Payload entries are cleared once converted, so the bundle keeps each resource only
            // in parsed form.
            curaIntMedicationBundle.setPayloadEntries(null);
            perfToken.setSuccess();
            // Records the number of parsed entries, e.g. 40 payload entries give a size of 40.
            perfToken.setSize1(entries.size());
        } finally {
            logger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Callable class to be run in parallel by parsing the payload entry JSON-string representation of the resource,
     * into the internal FHIR resource representation.
     */
    private class ParseResourceCallable implements Callable<Void> {
        /**
         * Shared output queue; every callable of one parse run receives the same instance.
         */
        private final Queue<Bundle.Entry> queue;
        private final CuraPayloadEntry resource;

        ParseResourceCallable(Queue<Bundle.Entry> queue, CuraPayloadEntry resource) {
            this.queue = queue;
            this.resource = resource;
        }

        @Override
        public Void call() {
            // Each callable wraps one parsed resource in a new bundle entry; as an inner class it
            // uses the outer service's resource wrapper, and the resource class is looked up from
            // the entry's stored class name so the JSON is parsed into that type.
            Bundle.Entry entry = new Bundle.Entry();
            entry.setResource(fhirServiceResourceWrapper.parseResource(getClass(resource), resource.getResourceJson()));
            queue.add(entry);
            return null;
        }

        /**
         * A private overload taking a payload entry; it does not replace Object.getClass().
         */
        private Class<? extends BaseResource> getClass(CuraPayloadEntry resource) {
            return FHIRServiceResourceWrapper.getFHIRClass(resource.getResourceClass());
        }
    }

    /**
     * All the local FMK MedicationOrders that are not already in the list of {@link FMKMedicationOrder},
     * and that contains an FMK external reference string will be added.
     * <p>
     * The local orders will be searched and based on the list of {@link BaseIdentifierDt}
     *
     * @return the medicine cards with their details including the FMK Orders.
     * @throws ServiceException
     */
    public FMKMedicationCard updateMedicineCardWithLocalFMKOrders(FMKMedicationCard existingMedicineCard
            , List<MedicationOrder> curaIntMedicationOrders) throws ServiceException {

        // Identifiers for the local search, plus a set of values already added so each value is
        // queried only once.
        List<BaseIdentifierDt> orderIdentifiers = new ArrayList<>();
        Set<String> alreadyReferrencedIds = new HashSet<String>();

        // Order matters for duplicates: orders already on the card are taken first, then existing
        // orders, then external references of the given local orders.
        addIdentifiers(existingMedicineCard.getFMKMedicationOrders(), orderIdentifiers, alreadyReferrencedIds);
        addIdentifiers(existingMedicineCard.getExistingFMKMedicationOrders(), orderIdentifiers,
                alreadyReferrencedIds);

        // Local orders without an external reference are skipped, and one whose reference is
        // already in the set is not added again. The set mixes card identifier values with
        // external reference ids, so an equal string from either source counts as one.
        for (MedicationOrder medicationOrder : curaIntMedicationOrders) {
            String externalReferenceId = medicationOrder.getExternalReferenceId();
            if (externalReferenceId != null) {
                if (!alreadyReferrencedIds.contains(externalReferenceId)) {
                    // fmk external id not already in identifiers
                    alreadyReferrencedIds.add(externalReferenceId);
                    // The external id is wrapped as an identifier under the FMK system so it can
                    // be matched in the identifier search.
                    orderIdentifiers.add(new Identifier("http://fmk-online.dk", externalReferenceId)
                            .getBaseDt());
                }
            }
        }


        // All collected identifiers go into one exact-identifier search through the general FHIR
        // wrapper rather than the FMK wrapper, and the card is rebuilt from the existing card plus
        // the orders found.
        List<CuraIntMedicationOrder> localMedicationOrders = fhirServiceWrapper
                .searchForType(CuraIntMedicationOrder.class, CuraIntMedicationOrder.IDENTIFIER.exactly()
                        .identifiers(orderIdentifiers));
        return FMKMedicationCard.createWithUpdateLocalOrders(existingMedicineCard, localMedicationOrders);
    }

    /**
     * Adds the Cura identifier of each order in the map's values, skipping values already in the
     * set and recording new ones, so the first occurrence across both calls is the one kept.
     */
    private void addIdentifiers(Map<String, FMKMedicationOrder> fmkMedicationOrderMap, Collection<BaseIdentifierDt>
            orderIdentifiers,
            Set<String> alreadyFetchedCuraIdentifierValues) {
        for (FMKMedicationOrder curaIntMedicationOrder : fmkMedicationOrderMap.values()) {
            Identifier identifier = curaIntMedicationOrder.getCuraIntMedicationOrder().getIdentifier();
            if (!alreadyFetchedCuraIdentifierValues.contains(identifier.getValue())) {
                orderIdentifiers.add(identifier.getBaseDt());
                alreadyFetchedCuraIdentifierValues.add(identifier.getValue());

            }
        }

    }

    /**
     * Adds the work on behalf of practitioner parameter to the search criteria, if one is configured.
     *
     * @param params the list to add the search param to.
     * @throws ServiceException if an exception occurred.
     */
    private void addOnBehalfOfSearchParam(List<ICriterion> params) throws ServiceException {
        // The setting is read on every call, so a value saved through saveOnBehalfOf affects the
        // next search.
        String userIdString = settingServiceWrapper.getSettingForPractitioner(SettingItem
                .FMK_WORK_ON_BEHALF_OF_USER_SETTING);
        // Only a null setting leaves the criterion out.
        if (userIdString != null) {
            params.add(new StringClientParam("onBehalfOfPractitionerId").matches()
                    .value(userIdString));
        }
    }

    /**
     * Adds the work on behalf of practitioner parameter to the operation parameters, if one is configured.
     *
     * @param params the parameters to add the param to.
     * @throws ServiceException if an exception occurred.
     */
    private void addOnBehalfOfSearchParam(Parameters params) throws ServiceException {
        // Same lookup as the list overload, but the id is added as a named string parameter of an
        // operation.
        String userIdString = settingServiceWrapper.getSettingForPractitioner(SettingItem
                .FMK_WORK_ON_BEHALF_OF_USER_SETTING);
        // Only a null setting leaves the parameter out.
        if (userIdString != null) {
            params.addParameter().setName("onBehalfOfPractitionerId").setValue(
                    new StringDt(userIdString));
        }
    }

    /**
     * Returns the requested flag itself rather than a server result; the boolean from
     * executeCommand is not read here, and a failure reaches the caller only as ServiceException.
     */
    public boolean registerMunicipality(Identifier officialCitizenID, boolean register) throws ServiceException {
        Parameters inParameters = new Parameters();

        addCitizenIdParameter(officialCitizenID, inParameters);
        // true sends REGISTER and false sends DEREGISTER.
        inParameters.addParameter().setName("command").setValue(new StringDt(register ?
                "REGISTER" : "DEREGISTER"));
        addOnBehalfOfSearchParam(inParameters);

        fmkFhirServiceWrapper.executeCommand("$fmk-registration", inParameters);

        return register;
    }

    /**
     * Same registration command as registerMunicipality, with the organization id added after the
     * on-behalf-of parameter; it also returns the requested flag.
     */
    public boolean registerOrganization(Identifier officialCitizenID, boolean register, String organizationId) throws ServiceException {
        Parameters inParameters = new Parameters();

        addCitizenIdParameter(officialCitizenID, inParameters);
        inParameters.addParameter().setName("command").setValue(new StringDt(register ?
                "REGISTER" : "DEREGISTER"));
        addOnBehalfOfSearchParam(inParameters);

        addOrganizationIdParameter(organizationId, inParameters);

        fmkFhirServiceWrapper.executeCommand("$fmk-registration", inParameters);

        return register;
    }

    /**
     * Uses the same registration operation with the REMOVE_EXTERNAL command, naming the relation
     * to remove through relationIdentifier.
     */
    public void removeExternalMapping(Identifier officialCitizenID, String organizationId, String relationIdentifier) throws ServiceException {
        Parameters inParameters = new Parameters();

        addCitizenIdParameter(officialCitizenID, inParameters);
        inParameters.addParameter().setName("command").setValue(new StringDt("REMOVE_EXTERNAL"));
        inParameters.addParameter().setName("relationIdentifier").setValue(new StringDt(relationIdentifier));
        addOnBehalfOfSearchParam(inParameters);

        addOrganizationIdParameter(organizationId, inParameters);

        fmkFhirServiceWrapper.executeCommand("$fmk-registration", inParameters);
    }

    /**
     * Sends a prepared reorder bundle as a resource parameter together with the card version the
     * caller holds; no cpr parameter is added here.
     */
    public void reorderMedicine(Bundle reorderBundle, BigDecimal currentMedicationCardVersion) throws ServiceException {
        Parameters inParameters = new Parameters();

        inParameters.addParameter().setName("reorderBundle").setResource(reorderBundle);
        inParameters.addParameter().setName("medicationCardVersion").setValue(new
                DecimalDt(currentMedicationCardVersion));
        addOnBehalfOfSearchParam(inParameters);

        fmkFhirServiceWrapper.executeCommand("$fmk-update-medication-reorders", inParameters);
    }

    /**
     * Groups ordered prescriptions by the value of their medication order identifier; a multimap
     * keeps every prescription, e.g. two prescriptions for order A both stay under key A.
     */
    public MultiMap<String, CuraOrderedPrescription> getOrderedPrescriptionsForCitizen(Identifier officialCitizenID) throws
            ServiceException {
        Parameters inParameters = new Parameters();

        addCitizenIdParameter(officialCitizenID, inParameters);
        addOnBehalfOfSearchParam(inParameters);

        CuraIntOrderedEffectuationsListFHIR orderedEffectuationsListFHIR = (CuraIntOrderedEffectuationsListFHIR) fmkFhirServiceWrapper
                .executeCommandGetResult("$fmk-get-ordered-effectuations", inParameters);

        // The raw FHIR result is wrapped before its ordered prescriptions are read.
        CuraIntOrderedEffectuationsList curaIntOrderedEffectuationsList = new
                CuraIntOrderedEffectuationsList(orderedEffectuationsListFHIR);
        MultiMap<String, CuraOrderedPrescription> outMap = new HashMultiMap<>();
        // convert into Map
        for (CuraOrderedPrescription orderedPrescription : curaIntOrderedEffectuationsList.getOrderedPrescriptions()) {
            outMap.put(orderedPrescription.getMedicationOrderIdentifier().getValue(), orderedPrescription);
        }

        return outMap;

    }

    /**
     * Adds one repeated cancelIdentifierList parameter per identifier, so three identifiers give
     * three parameters and an empty list gives none; the result is the boolean executeCommand
     * returns.
     */
    public boolean cancelOrders(Identifier officialCitizenID, BigDecimal medicationCardVersion, List<IdentifierDt>
            identifierDts) throws ServiceException {
        Parameters inParameters = new Parameters();

        addCitizenIdParameter(officialCitizenID, inParameters);
        inParameters.addParameter().setName("medicationCardVersion").setValue(new
                DecimalDt(medicationCardVersion));
        for (IdentifierDt dt : identifierDts) {
            inParameters.addParameter().setName("cancelIdentifierList").setValue(dt);
        }

        addOnBehalfOfSearchParam(inParameters);

        return fmkFhirServiceWrapper.executeCommand("$fmk-cancel-prescription", inParameters);
    }

    /**
     * The citizen id is sent under the name cpr as the plain identifier value, without its system.
     */
    private void addCitizenIdParameter(Identifier officialCitizenID, Parameters inParameters) {
        inParameters.addParameter().setName("cpr").setValue(
                new StringDt(officialCitizenID.getValue()));
    }


    private void addOrganizationIdParameter(String organizationId, Parameters inParameters) {
        inParameters.addParameter().setName("organizationId").setValue(
                new StringDt(organizationId));
    }

    /**
     * Returns null when the setting is null or empty, otherwise a Practitioner reference whose id
     * part is the stored value, e.g. stored 123 gives Practitioner/123.
     */
    public Reference<CuraPractitioner> getWorkOnBehalfOfPractitioner() throws ServiceException {
        String workOnBehalfOfId = settingServiceWrapper.getSettingForPractitioner(SettingItem.FMK_WORK_ON_BEHALF_OF_USER_SETTING);
        if (StringUtils.isEmpty(workOnBehalfOfId)) {
            return null;
        }
        return new Reference<>(new IdDt("Practitioner", workOnBehalfOfId));
    }


    /**
     * Stores only the id part of the reference; passing null stores a null id.
     */
    public void saveOnBehalfOf(Reference<CuraPractitioner> onBehalfOf) throws ServiceException {
        String practitionerId = null;
        if (onBehalfOf != null) {
            practitionerId = onBehalfOf.getId().getIdPart();
        }
        settingServiceWrapper.setPractitionerConfigurationObject(SettingItem.FMK_WORK_ON_BEHALF_OF_USER_SETTING, practitionerId);
    }

    /**
     * Sends the administration as a full FHIR resource with the card version the caller holds.
     */
    public void saveEffectuation(BigDecimal currentMedicationCardVersion, CuraIntMedicationAdministration curaIntMedicationAdministration) throws ServiceException {
        Parameters inParameters = new Parameters();
        inParameters.addParameter().setName("medicationCardVersion").setValue(new DecimalDt(currentMedicationCardVersion));
        inParameters.addParameter().setName("medicationAdministration").setResource(curaIntMedicationAdministration.getFhirResource());
        addOnBehalfOfSearchParam(inParameters);

        fmkFhirServiceWrapper.executeCommand("$fmk-create-effectuation", inParameters);
    }

    /**
     * The citizen is passed as a reference rather than a cpr; the medication order id and
     * pagination token are added only when non-null.
     */
    public ExternalEffectuationFetchDTO getFMKEffectuations(Reference<CuraCitizen> curaCitizenReference, String medicationOrderId, String paginationToken, PrivateOrdersRequestToSeeReason consent) throws ServiceException {
        Parameters inParameters = new Parameters();
        inParameters.addParameter().setName("citizenReference").setValue(curaCitizenReference.getBaseDt());
        if (medicationOrderId != null) {
            inParameters.addParameter().setName("medicationOrderId").setValue(new StringDt(medicationOrderId));
        }
        if (paginationToken != null) {
            inParameters.addParameter().setName("paginationToken").setValue(new StringDt(paginationToken));
        }
        addOnBehalfOfSearchParam(inParameters);

        if (consent != null) {
            Date fromDate = new Date();
            Date toDate = DateUtil.addDays(fromDate, 1);
            inParameters.addParameter().setName("consent").setValue(new StringDt(consent.getServiceKey().name()));
            inParameters.addParameter().setName("fromDate").setValue(new DateTimeDt(fromDate));
            inParameters.addParameter().setName("toDate").setValue(new DateTimeDt(toDate));
        }


        CuraIntEffectuationBundleFHIR effectuationBundleFHIR = (CuraIntEffectuationBundleFHIR) fmkFhirServiceWrapper.executeCommandGetResult("$fmk-get-effectuation", inParameters);
        CuraIntEffectuationBundle fmkCuraIntEffectuationBundle = new CuraIntEffectuationBundle(effectuationBundleFHIR);

        List<ExternalEffectuation> externalEffectuations = new ArrayList<>(fmkCuraIntEffectuationBundle.getEntries().size());
        for (CuraIntEffectuationBundle.Entry entry : fmkCuraIntEffectuationBundle.getEntries()) {
            // Each entry's resource is cast to a medication effectuation; any other resource type
            // in the bundle raises ClassCastException.
            CuraIntMedicationEffectuation curaIntMedicationEffectuation = (CuraIntMedicationEffectuation) entry.getResource().getResource();
            externalEffectuations.add(new ExternalEffectuation(curaIntMedicationEffectuation));
        }

        // An empty total becomes null rather than zero, so an unknown count differs from a count
        // of 0; otherwise the decimal total is converted to long, e.g. 12 stays 12. The bundle's
        // pagination token is handed back so a caller can send it on a later call.
        return new ExternalEffectuationFetchDTO(externalEffectuations,
                fmkCuraIntEffectuationBundle.getTotal().isEmpty() ? null : fmkCuraIntEffectuationBundle.getTotal().getValue().longValue(),
                fmkCuraIntEffectuationBundle.getPaginationToken()
        );

    }
}
