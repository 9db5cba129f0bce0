package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraRequestOrderFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper for the CuraRequestOrder profile of the FHIR Basic resource.
 */
public class CuraRequestOrder extends FhirWrapper<CuraRequestOrderFHIR> {
    /**
     * The profile is laid on the plain FHIR Basic resource, so the wire type is "Basic" while
     * FHIR_ID names the profile.
     */
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "CuraRequestOrder";
    /**
     * registerProfile adds this URL to every new resource and requires it on every wrapped one.
     * Changing it makes existing stored resources fail on construction.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRequestOrder";

    public static final String VS_STATUS = "http://curafhir.dk/vs/request-order-status-valueSet";

    /**
     * The FIELD_ names match the SP_ search parameter names below, one to one, except for subject,
     * which the accessors call citizen.
     */
    public static final String FIELD_CASE = "case";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_AGREEMENTS = "agreements";
    public static final String FIELD_AUTHORITYCOORDINATION = "authorityCoordination";
    public static final String FIELD_PROVIDERCOORDINATION = "providerCoordination";
    public static final String FIELD_ACTIVITIES = "activities";
    public static final String FIELD_ORDERINGDATE = "orderingDate";
    public static final String FIELD_SUPPLIER = "supplier";
    public static final String FIELD_WITHLETTER = "withLetter";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_RESPONSIBLEORGANIZATION = "responsibleOrganization";
    public static final String FIELD_RESPONSIBLECASEWORKER = "responsibleCaseWorker";
    public static final String FIELD_CITIZENCONTACTS = "citizenContacts";
    public static final String FIELD_CITIZENSPECIALINFORMATION = "citizenSpecialInformation";
    public static final String FIELD_ATTACHEDDOCUMENTSDESCRIPTION = "attachedDocumentsDescription";
    public static final String FIELD_MUNICIPALRESPONSIBLEFORCOORDINATION = "municipalResponsibleForCoordination";
    public static final String FIELD_OTHERACTIVITIES = "otherActivities";
    public static final String FIELD_ISCOORDINATIONREQUIRED = "isCoordinationRequired";
    public static final String FIELD_RESPONSIBLEFORCOORDINATION = "responsibleForCoordination";
    public static final String FIELD_AGREEMENTSFORACTIVITY = "agreementsForActivity";
    public static final String FIELD_FREQUENCYOFFOLLOWUP = "frequencyOfFollowup";
    public static final String FIELD_RESPONSIBLEFORFOLLOWUP = "responsibleForFollowup";
    public static final String FIELD_NOTESFORFOLLOWUP = "notesForFollowup";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Each annotation's path names Basic plus the field, matching FHIR_NAME. Each constant's value
     * is also the key used in clientParamMap.
     */
    @SearchParamDefinition(name = "Basic-case", path = "Basic.case")
    public static final String SP_CASE = "case";
    @SearchParamDefinition(name = "Basic-status", path = "Basic.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "Basic-description", path = "Basic.description")
    public static final String SP_DESCRIPTION = "description";
    @SearchParamDefinition(name = "Basic-agreements", path = "Basic.agreements")
    public static final String SP_AGREEMENTS = "agreements";
    @SearchParamDefinition(name = "Basic-authorityCoordination", path = "Basic.authorityCoordination")
    public static final String SP_AUTHORITYCOORDINATION = "authorityCoordination";
    @SearchParamDefinition(name = "Basic-providerCoordination", path = "Basic.providerCoordination")
    public static final String SP_PROVIDERCOORDINATION = "providerCoordination";
    @SearchParamDefinition(name = "Basic-activities", path = "Basic.activities")
    public static final String SP_ACTIVITIES = "activities";
    @SearchParamDefinition(name = "Basic-orderingDate", path = "Basic.orderingDate")
    public static final String SP_ORDERINGDATE = "orderingDate";
    @SearchParamDefinition(name = "Basic-supplier", path = "Basic.supplier")
    public static final String SP_SUPPLIER = "supplier";
    @SearchParamDefinition(name = "Basic-withLetter", path = "Basic.withLetter")
    public static final String SP_WITHLETTER = "withLetter";
    @SearchParamDefinition(name = "Basic-startDate", path = "Basic.startDate")
    public static final String SP_STARTDATE = "startDate";
    @SearchParamDefinition(name = "Basic-endDate", path = "Basic.endDate")
    public static final String SP_ENDDATE = "endDate";
    @SearchParamDefinition(name = "Basic-responsibleOrganization", path = "Basic.responsibleOrganization")
    public static final String SP_RESPONSIBLEORGANIZATION = "responsibleOrganization";
    @SearchParamDefinition(name = "Basic-responsibleCaseWorker", path = "Basic.responsibleCaseWorker")
    public static final String SP_RESPONSIBLECASEWORKER = "responsibleCaseWorker";
    @SearchParamDefinition(name = "Basic-citizenContacts", path = "Basic.citizenContacts")
    public static final String SP_CITIZENCONTACTS = "citizenContacts";
    @SearchParamDefinition(name = "Basic-citizenSpecialInformation", path = "Basic.citizenSpecialInformation")
    public static final String SP_CITIZENSPECIALINFORMATION = "citizenSpecialInformation";
    @SearchParamDefinition(name = "Basic-attachedDocumentsDescription", path = "Basic.attachedDocumentsDescription")
    public static final String SP_ATTACHEDDOCUMENTSDESCRIPTION = "attachedDocumentsDescription";
    @SearchParamDefinition(name = "Basic-municipalResponsibleForCoordination", path = "Basic.municipalResponsibleForCoordination")
    public static final String SP_MUNICIPALRESPONSIBLEFORCOORDINATION = "municipalResponsibleForCoordination";
    @SearchParamDefinition(name = "Basic-isCoordinationRequired", path = "Basic.isCoordinationRequired")
    public static final String SP_ISCOORDINATIONREQUIRED = "isCoordinationRequired";
    @SearchParamDefinition(name = "Basic-responsibleForCoordination", path = "Basic.responsibleForCoordination")
    public static final String SP_RESPONSIBLEFORCOORDINATION = "responsibleForCoordination";
    @SearchParamDefinition(name = "Basic-otherActivities", path = "Basic.otherActivities")
    public static final String SP_OTHERACTIVITIES = "otherActivities";
    @SearchParamDefinition(name = "Basic-agreementsForActivity", path = "Basic.agreementsForActivity")
    public static final String SP_AGREEMENTSFORACTIVITY = "agreementsForActivity";
    @SearchParamDefinition(name = "Basic-frequencyOfFollowup", path = "Basic.frequencyOfFollowup")
    public static final String SP_FREQUENCYOFFOLLOWUP = "frequencyOfFollowup";
    @SearchParamDefinition(name = "Basic-responsibleForFollowup", path = "Basic.responsibleForFollowup")
    public static final String SP_RESPONSIBLEFORFOLLOWUP = "responsibleForFollowup";
    @SearchParamDefinition(name = "Basic-notesForFollowup", path = "Basic.notesForFollowup")
    public static final String SP_NOTESFORFOLLOWUP = "notesForFollowup";
    /**
     * This is the only search constant defined by reference to a FIELD_ constant. Changing
     * FIELD_CODE also changes the search parameter name.
     */
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
    public static final String SP_CODE = FIELD_CODE;
    /**
     * The dotted names under code address parts of the CodeableConcept. Each has its own client
     * parameter in the map below.
     */
    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
    public static final String SP_SUBJECT = "subject";

    /**
     * Reference-typed fields use FhirReferenceClientParam. Boolean fields (withLetter,
     * isCoordinationRequired, userSelected) use TokenClientParam. Each constant's type has to
     * match what the server expects for that parameter.
     */
    public static final FhirReferenceClientParam CASE = new FhirReferenceClientParam(CuraRequestOrder.SP_CASE);
    /**
     * Status is searched as a string even though it holds a bound code from
     * RequestOrderStatusValueSet.
     */
    public static final StringClientParam STATUS = new StringClientParam(CuraRequestOrder.SP_STATUS);
    public static final StringClientParam DESCRIPTION = new StringClientParam(CuraRequestOrder.SP_DESCRIPTION);
    public static final StringClientParam AGREEMENTS = new StringClientParam(CuraRequestOrder.SP_AGREEMENTS);
    public static final StringClientParam AUTHORITYCOORDINATION = new StringClientParam(CuraRequestOrder.SP_AUTHORITYCOORDINATION);
    public static final StringClientParam PROVIDERCOORDINATION = new StringClientParam(CuraRequestOrder.SP_PROVIDERCOORDINATION);
    public static final FhirReferenceClientParam ACTIVITIES = new FhirReferenceClientParam(CuraRequestOrder.SP_ACTIVITIES);
    public static final DateClientParam ORDERINGDATE = new DateClientParam(CuraRequestOrder.SP_ORDERINGDATE);
    public static final FhirReferenceClientParam SUPPLIER = new FhirReferenceClientParam(CuraRequestOrder.SP_SUPPLIER);
    public static final TokenClientParam WITHLETTER = new TokenClientParam(CuraRequestOrder.SP_WITHLETTER);
    public static final DateClientParam STARTDATE = new DateClientParam(CuraRequestOrder.SP_STARTDATE);
    public static final DateClientParam ENDDATE = new DateClientParam(CuraRequestOrder.SP_ENDDATE);
    public static final FhirReferenceClientParam RESPONSIBLEORGANIZATION = new FhirReferenceClientParam(CuraRequestOrder.SP_RESPONSIBLEORGANIZATION);
    public static final FhirReferenceClientParam RESPONSIBLECASEWORKER = new FhirReferenceClientParam(CuraRequestOrder.SP_RESPONSIBLECASEWORKER);
    public static final StringClientParam CITIZENCONTACTS = new StringClientParam(CuraRequestOrder.SP_CITIZENCONTACTS);
    public static final StringClientParam CITIZENSPECIALINFORMATION = new StringClientParam(CuraRequestOrder.SP_CITIZENSPECIALINFORMATION);
    public static final StringClientParam ATTACHEDDOCUMENTSDESCRIPTION = new StringClientParam(CuraRequestOrder.SP_ATTACHEDDOCUMENTSDESCRIPTION);
    public static final FhirReferenceClientParam MUNICIPALRESPONSIBLEFORCOORDINATION = new FhirReferenceClientParam(CuraRequestOrder.SP_MUNICIPALRESPONSIBLEFORCOORDINATION);
    public static final StringClientParam OTHERACTIVITIES = new StringClientParam(CuraRequestOrder.SP_OTHERACTIVITIES);
    public static final TokenClientParam ISCOORDINATIONREQUIRED = new TokenClientParam(CuraRequestOrder.SP_ISCOORDINATIONREQUIRED);
    public static final FhirReferenceClientParam RESPONSIBLEFORCOORDINATION = new FhirReferenceClientParam(CuraRequestOrder.SP_RESPONSIBLEFORCOORDINATION);
    public static final StringClientParam AGREEMENTSFORACTIVITY = new StringClientParam(CuraRequestOrder.SP_AGREEMENTSFORACTIVITY);
    public static final StringClientParam FREQUENCYOFFOLLOWUP = new StringClientParam(CuraRequestOrder.SP_FREQUENCYOFFOLLOWUP);
    public static final FhirReferenceClientParam RESPONSIBLEFORFOLLOWUP = new FhirReferenceClientParam(CuraRequestOrder.SP_RESPONSIBLEFORFOLLOWUP);
    public static final StringClientParam NOTESFORFOLLOWUP = new StringClientParam(CuraRequestOrder.SP_NOTESFORFOLLOWUP);
    public static final TokenClientParam CODE = new TokenClientParam(CuraRequestOrder.SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(CuraRequestOrder.SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(CuraRequestOrder.SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(CuraRequestOrder.SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(CuraRequestOrder.SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(CuraRequestOrder.SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(CuraRequestOrder.SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(CuraRequestOrder.SP_CODE_TEXT);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(CuraRequestOrder.SP_SUBJECT);

    /**
     * This constant can be used to construct instances of {@link Include} for
     * queries which have a parameter <b>case</b> and need to
     * include it in the results. <p> <b>Allowed Resource Types</b>:
     * CuraCase </p> <p> <b>Parameter Type</b>: <tt>reference</tt> </p>
     */
    public static final Include INCLUDE_CASE = new Include("Basic:" + SP_CASE);
    /**
     * This constant can be used to construct instances of {@link Include} for
     * queries which have a parameter <b>activities</b> and need to
     * include it in the results. <p> <b>Allowed Resource Types</b>:
     * CuraGrantedProcedureRequest </p> <p> <b>Parameter Type</b>: <tt>reference</tt> </p>
     */
    public static final Include INCLUDE_ACTIVITIES = new Include("Basic:" + SP_ACTIVITIES);
    /**
     * This constant can be used to construct instances of {@link Include} for
     * queries which have a parameter <b>supplier</b> and need to
     * include it in the results. <p> <b>Allowed Resource Types</b>:
     * CuraOrganization </p> <p> <b>Parameter Type</b>: <tt>reference</tt> </p>
     */
    public static final Include INCLUDE_SUPPLIER = new Include("Basic:" + SP_SUPPLIER);
    /**
     * This constant can be used to construct instances of {@link Include} for
     * queries which have a parameter <b>responsibleOrganization</b> and need to
     * include it in the results. <p> <b>Allowed Resource Types</b>:
     * CuraOrganization </p> <p> <b>Parameter Type</b>: <tt>reference</tt> </p>
     */
    public static final Include INCLUDE_RESPONSIBLEORGANIZATION = new Include("Basic:" + SP_RESPONSIBLEORGANIZATION);
    /**
     * This constant can be used to construct instances of {@link Include} for
     * queries which have a parameter <b>responsibleCaseWorker</b> and need to
     * include it in the results. <p> <b>Allowed Resource Types</b>:
     * CuraPractitioner </p> <p> <b>Parameter Type</b>: <tt>reference</tt> </p>
     */
    public static final Include INCLUDE_RESPONSIBLECASEWORKER = new Include("Basic:" + SP_RESPONSIBLECASEWORKER);
    /**
     * This constant can be used to construct instances of {@link Include} for
     * queries which have a parameter <b>municipalResponsibleForCoordination</b> and need to
     * include it in the results. <p> <b>Allowed Resource Types</b>:
     * CuraPractitioner </p> <p> <b>Parameter Type</b>: <tt>reference</tt> </p>
     */
    public static final Include INCLUDE_MUNICIPALRESPONSIBLEFORCOORDINATION = new Include("Basic:" + SP_MUNICIPALRESPONSIBLEFORCOORDINATION);
    /**
     * This constant can be used to construct instances of {@link Include} for
     * queries which have a parameter <b>responsibleForCoordination</b> and need to
     * include it in the results. <p> <b>Allowed Resource Types</b>:
     * CuraPractitioner </p> <p> <b>Parameter Type</b>: <tt>reference</tt> </p>
     */
    public static final Include INCLUDE_RESPONSIBLEFORCOORDINATION = new Include("Basic:" + SP_RESPONSIBLEFORCOORDINATION);
    /**
     * This constant can be used to construct instances of {@link Include} for
     * queries which have a parameter <b>responsibleForFollowup</b> and need to
     * include it in the results. <p> <b>Allowed Resource Types</b>:
     * CuraOrganization </p> <p> <b>Parameter Type</b>: <tt>reference</tt> </p>
     */
    public static final Include INCLUDE_RESPONSIBLEFORFOLLOWUP = new Include("Basic:" + SP_RESPONSIBLEFORFOLLOWUP);
    /**
     * This constant can be used to construct instances of {@link Include} for
     * queries which have a parameter <b>subject</b> and need to
     * include it in the results. <p> <b>Allowed Resource Types</b>:
     * CuraCitizen </p> <p> <b>Parameter Type</b>: <tt>reference</tt> </p>
     */
    public static final Include INCLUDE_SUBJECT = new Include("Basic:" + SP_SUBJECT);

    public CuraRequestOrder() {
        // Delegates with null, so the other constructor creates an empty resource and stamps it
        // with FHIR_PROFILE.
        this(null);
    }

    public CuraRequestOrder(CuraRequestOrderFHIR fhir) {
        // A null argument gives a fresh, empty resource, so fhir is never null by the time
        // registerProfile runs.
        super(fhir != null ? fhir : new CuraRequestOrderFHIR());

        // This must run after super has stored the resource, because it reads and may modify
        // fhir.getMeta().
        registerProfile();
    }

    private void registerProfile() {
        // Collect the profile URLs already present in the resource meta, so the wrapper can tell a
        // fresh resource from a loaded one.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        // A resource with no profile gets this wrapper's profile added. Resources built by the
        // no-argument constructor always take this path.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if(!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraRequestOrder> getReference() {
        // The reference points at this wrapper, so it follows the wrapper's current resource.
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        // registerProfile compares against this value, so a subclass that overrides it changes
        // which profile is required and added.
        return FHIR_PROFILE;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.case</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> case<br>
     *
     * @return a reference to the value.
     */
    public Reference<CuraCase> getCase() {
        // A Reference wrapper is returned even when the case is unset. Callers must test the
        // reference itself, not compare the result with null.
        return new Reference<>(fhir._getCase());
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.case</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> case<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setCase(Reference<CuraCase> theValue) {
        // Null clears the field. Otherwise the raw reference element is stored as given, not
        // copied.
        fhir._setCase(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.status</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> status<br>
     *
     * @return the value, or null if not assigned.
     */
    public RequestOrderStatusValueSet getStatus() {
        // An empty status code means the field is unset, so null is returned instead of asking for
        // an enum value.
        if (fhir._getStatus().isEmpty())
            return null;
        // getValueAsEnum is typed as Object here. The cast relies on the binder set in setStatus,
        // which is always RequestOrderStatusValueSet.VALUESET_BINDER.
        Object value = fhir._getStatus().getValueAsEnum();
        return (RequestOrderStatusValueSet) value;
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.status</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> status<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setStatus(RequestOrderStatusValueSet theValue) {
        // The code is wrapped with the value set's binder so that getStatus can turn it back into
        // the enum. Passing null clears the field.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(RequestOrderStatusValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.description</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> description<br>
     *
     * @return the value, or null if not assigned.
     */
    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.description</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> description<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setDescription(String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.agreements</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> agreements<br>
     *
     * @return the value, or null if not assigned.
     */
    public String getAgreements() {
        return fhir._getAgreements().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.agreements</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> agreements<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setAgreements(String theValue) {
        fhir._setAgreements(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.authorityCoordination</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> authorityCoordination<br>
     *
     * @return the value, or null if not assigned.
     */
    public String getAuthorityCoordination() {
        return fhir._getAuthorityCoordination().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.authorityCoordination</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> authorityCoordination<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setAuthorityCoordination(String theValue) {
        fhir._setAuthorityCoordination(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.providerCoordination</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> providerCoordination<br>
     *
     * @return the value, or null if not assigned.
     */
    public String getProviderCoordination() {
        return fhir._getProviderCoordination().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.providerCoordination</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> providerCoordination<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setProviderCoordination(String theValue) {
        fhir._setProviderCoordination(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.activities</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> activities<br>
     *
     * @return the value, or empty list if not assigned.
     */
    public List<Reference<CuraGrantedProcedureRequest>> getActivities() {
        // The getter reads the live list held by the FHIR object. addActivities writes to that
        // same list, so later additions show up on the next call to this getter.
        List<ResourceReferenceDt> fhirObjList = fhir._getActivities();
        List<Reference<CuraGrantedProcedureRequest>> curaList = new ArrayList<>();
        for (ResourceReferenceDt fhirObj : fhirObjList) {
            // Null entries in the underlying list stay null in the result, so the positions of the
            // two lists match one to one.
            curaList.add(fhirObj == null ? null : new Reference<>(
                    fhirObj));
        }
        // The returned list is a read-only copy. Changing it is not possible, and later changes to
        // the resource do not reach it. Use setActivities or addActivities to make changes.
        return Collections.unmodifiableList(curaList);
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.activities</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> activities<br>
     *
     * @param curaList the list, can be null or empty.
     * @return this
     */
    public CuraRequestOrder setActivities(List<Reference<CuraGrantedProcedureRequest>> curaList) {
        // A null list is passed through as null, not turned into an empty list, leaving the
        // underlying object to decide what an unset list means.
        if (curaList == null) {
            fhir._setActivities(null);
            return this;
        }
        List<ResourceReferenceDt> fhirObjectList = new ArrayList<>();
        // Order and null entries are kept. An empty input gives an empty underlying list.
        for (Reference<CuraGrantedProcedureRequest> curaObj : curaList) {
            fhirObjectList.add(curaObj == null ? null : curaObj.getBaseDt());
        }
        fhir._setActivities(fhirObjectList);
        return this;
    }

    /**
     * Adds an instance of <em>CuraRequestOrder.activities</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> activities<br>
     *
     * @param curaObj the instance to add, can be null.
     * @return this
     */
    public CuraRequestOrder addActivities(Reference<CuraGrantedProcedureRequest> curaObj) {
        // Appends straight to the FHIR object's own list, so it works only if _getActivities
        // returns a list that can be modified. A null argument adds a null entry.
        fhir._getActivities().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.orderingDate</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> orderingDate<br>
     *
     * @return the value, or null if not assigned.
     */
    public Date getOrderingDate() {
        return fhir._getOrderingDate().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.orderingDate</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> orderingDate<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setOrderingDate(Date theValue) {
        // The ordering date is stored as a DateTimeDt, which keeps the time of day. The start and
        // end dates below use DateDt, which holds only a calendar date.
        fhir._setOrderingDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.supplier</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> supplier<br>
     *
     * @return a reference to the value.
     */
    public Reference<CuraOrganization> getSupplier() {
        // Like getCase, this always returns a Reference object, even when no supplier is set.
        return new Reference<>(fhir._getSupplier());
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.supplier</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> supplier<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setSupplier(Reference<CuraOrganization> theValue) {
        fhir._setSupplier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.withLetter</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> withLetter<br>
     *
     * @return the value, or null if not assigned.
     */
    public Boolean getWithLetter() {
        // The returned Boolean is null when the field has no value. Unboxing it straight into a
        // boolean would throw.
        return fhir._getWithLetter().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.withLetter</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> withLetter<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setWithLetter(Boolean theValue) {
        fhir._setWithLetter(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.startDate</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> startDate<br>
     *
     * @return the value, or null if not assigned.
     */
    public Date getStartDate() {
        return fhir._getStartDate().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.startDate</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> startDate<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setStartDate(Date theValue) {
        // DateDt holds a date only, so any time part in theValue is not kept as part of this
        // field.
        fhir._setStartDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.endDate</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> endDate<br>
     *
     * @return the value, or null if not assigned.
     */
    public Date getEndDate() {
        return fhir._getEndDate().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.endDate</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> endDate<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setEndDate(Date theValue) {
        fhir._setEndDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.responsibleOrganization</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> responsibleOrganization<br>
     *
     * @return a reference to the value.
     */
    public Reference<CuraOrganization> getResponsibleOrganization() {
        return new Reference<>(fhir._getResponsibleOrganization());
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.responsibleOrganization</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> responsibleOrganization<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setResponsibleOrganization(Reference<CuraOrganization> theValue) {
        fhir._setResponsibleOrganization(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.responsibleCaseWorker</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> responsibleCaseWorker<br>
     *
     * @return a reference to the value.
     */
    public Reference<CuraPractitioner> getResponsibleCaseWorker() {
        return new Reference<>(fhir._getResponsibleCaseWorker());
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.responsibleCaseWorker</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> responsibleCaseWorker<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setResponsibleCaseWorker(Reference<CuraPractitioner> theValue) {
        fhir._setResponsibleCaseWorker(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.citizenContacts</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> citizenContacts<br>
     *
     * @return the value, or null if not assigned.
     */
    public String getCitizenContacts() {
        return fhir._getCitizenContacts().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.citizenContacts</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> citizenContacts<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setCitizenContacts(String theValue) {
        fhir._setCitizenContacts(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.citizenSpecialInformation</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> citizenSpecialInformation<br>
     *
     * @return the value, or null if not assigned.
     */
    public String getCitizenSpecialInformation() {
        return fhir._getCitizenSpecialInformation().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.citizenSpecialInformation</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> citizenSpecialInformation<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setCitizenSpecialInformation(String theValue) {
        fhir._setCitizenSpecialInformation(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.attachedDocumentsDescription</em>.<br>
     * <em>Description: </em> <em>Contained in parameters:</em> attachedDocumentsDescription<br>
     *
     * @return the value, or null if not assigned.
     */
    public String getAttachedDocumentsDescription() {
        return fhir._getAttachedDocumentsDescription().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.attachedDocumentsDescription</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> attachedDocumentsDescription<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setAttachedDocumentsDescription(String theValue) {
        fhir._setAttachedDocumentsDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.municipalResponsibleForCoordination</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> municipalResponsibleForCoordination<br>
     *
     * @return a reference to the value.
     */
    public Reference<CuraPractitioner> getMunicipalResponsibleForCoordination() {
        return new Reference<>(fhir._getMunicipalResponsibleForCoordination());
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.municipalResponsibleForCoordination</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> municipalResponsibleForCoordination<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setMunicipalResponsibleForCoordination(Reference<CuraPractitioner> theValue) {
        fhir._setMunicipalResponsibleForCoordination(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.otherActivities</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> otherActivities<br>
     *
     * @return the value, or null if not assigned.
     */
    public String getOtherActivities() {
        return fhir._getOtherActivities().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.otherActivities</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> otherActivities<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setOtherActivities(String theValue) {
        fhir._setOtherActivities(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.isCoordinationRequired</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> isCoordinationRequired<br>
     *
     * @return the value, or null if not assigned.
     */
    public Boolean getIsCoordinationRequired() {
        // Null means not assigned, which is different from false. Keep that in mind before
        // unboxing.
        return fhir._getIsCoordinationRequired().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.isCoordinationRequired</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> isCoordinationRequired<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setIsCoordinationRequired(Boolean theValue) {
        fhir._setIsCoordinationRequired(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.responsibleForCoordination</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> responsibleForCoordination<br>
     *
     * @return a reference to the value.
     */
    public Reference<CuraPractitioner> getResponsibleForCoordination() {
        return new Reference<>(fhir._getResponsibleForCoordination());
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.responsibleForCoordination</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> responsibleForCoordination<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setResponsibleForCoordination(Reference<CuraPractitioner> theValue) {
        fhir._setResponsibleForCoordination(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.agreementsForActivity</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> agreementsForActivity<br>
     *
     * @return the value, or null if not assigned.
     */
    public String getAgreementsForActivity() {
        return fhir._getAgreementsForActivity().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.agreementsForActivity</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> agreementsForActivity<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setAgreementsForActivity(String theValue) {
        fhir._setAgreementsForActivity(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.frequencyOfFollowup</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> frequencyOfFollowup<br>
     *
     * @return the value, or null if not assigned.
     */
    public String getFrequencyOfFollowup() {
        return fhir._getFrequencyOfFollowup().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.frequencyOfFollowup</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> frequencyOfFollowup<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setFrequencyOfFollowup(String theValue) {
        fhir._setFrequencyOfFollowup(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.responsibleForFollowup</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> responsibleForFollowup<br>
     *
     * @return a reference to the value.
     */
    public Reference<CuraOrganization> getResponsibleForFollowup() {
        return new Reference<>(fhir._getResponsibleForFollowup());
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.responsibleForFollowup</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> responsibleForFollowup<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setResponsibleForFollowup(Reference<CuraOrganization> theValue) {
        fhir._setResponsibleForFollowup(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the content of field <em>CuraRequestOrder.notesForFollowup</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> notesForFollowup<br>
     *
     * @return the value, or null if not assigned.
     */
    public String getNotesForFollowup() {
        return fhir._getNotesForFollowup().getValue();
    }

    /**
     * Sets the content of field <em>CuraRequestOrder.notesForFollowup</em>.<br>
     * <em>Description: </em><br>
     * <em>Contained in parameters:</em> notesForFollowup<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setNotesForFollowup(String theValue) {
        fhir._setNotesForFollowup(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    /**
     * Returns the content of field <em>CuraRequestOrder.code</em>.<br>
     * <em>Contained in parameters:</em> code<br>
     *
     * @return the value, or null if not assigned.
     */
    public CodeableConceptDt getCode() {
        // Returns the underlying CodeableConceptDt itself, so changes made to it change this
        // resource. This is the only way to alter code, because no setter exists.
        return fhir._getCode();
    }

    /**
     * Returns the content of field <em>Basic.subject</em>.<br>
     * <em>Contained in parameters:</em> subject<br>
     *
     * @return a reference to the value.
     */
    public Reference<CuraCitizen> getCitizen() {
        // The citizen is kept in Basic.subject, which is why the getter and setter are named
        // citizen but call _getSubject and _setSubject.
        return new Reference<>(fhir._getSubject());
    }

    /**
     * Sets the content of field <em>Basic.subject</em>.<br>
     * <em>Contained in parameters:</em> subject<br>
     *
     * @param theValue the value, can be null.
     * @return this
     */
    public CuraRequestOrder setCitizen(Reference<CuraCitizen> theValue) {
        // Null clears the subject. Searching by this value uses SP_SUBJECT, "subject", not a
        // parameter named citizen.
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Search-parameter evaluation is delegated to the underlying FHIR object. This wrapper only
     * adapts the types.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Built lazily on first use and then kept for the life of the class. getClientParamMap is
     * synchronized, so the map is built once and seen only when filled.
     */
    private static Map<String, IParam> clientParamMap;
    private static void initClientParamMap() {
        // A new HashMap is assigned before it is filled. getClientParamMap is synchronized, so
        // no caller sees the map until it is full.
        clientParamMap = new HashMap<>();

        // "_id" maps to RES_ID, which this class does not declare. It has to come from the
        // superclass or an interface. Every other key is one of the SP_ constants below.
        clientParamMap.put("_id", RES_ID);

        clientParamMap.put(CuraRequestOrder.SP_CASE, CASE);
        clientParamMap.put(CuraRequestOrder.SP_STATUS, STATUS);
        clientParamMap.put(CuraRequestOrder.SP_DESCRIPTION, DESCRIPTION);
        clientParamMap.put(CuraRequestOrder.SP_AGREEMENTS, AGREEMENTS);
        clientParamMap.put(CuraRequestOrder.SP_AUTHORITYCOORDINATION, AUTHORITYCOORDINATION);
        clientParamMap.put(CuraRequestOrder.SP_PROVIDERCOORDINATION, PROVIDERCOORDINATION);
        clientParamMap.put(CuraRequestOrder.SP_ACTIVITIES, ACTIVITIES);
        clientParamMap.put(CuraRequestOrder.SP_ORDERINGDATE, ORDERINGDATE);
        clientParamMap.put(CuraRequestOrder.SP_SUPPLIER, SUPPLIER);
        clientParamMap.put(CuraRequestOrder.SP_WITHLETTER, WITHLETTER);
        clientParamMap.put(CuraRequestOrder.SP_STARTDATE, STARTDATE);
        clientParamMap.put(CuraRequestOrder.SP_ENDDATE, ENDDATE);
        clientParamMap.put(CuraRequestOrder.SP_RESPONSIBLEORGANIZATION, RESPONSIBLEORGANIZATION);
        clientParamMap.put(CuraRequestOrder.SP_RESPONSIBLECASEWORKER, RESPONSIBLECASEWORKER);
        clientParamMap.put(CuraRequestOrder.SP_CITIZENCONTACTS, CITIZENCONTACTS);
        clientParamMap.put(CuraRequestOrder.SP_CITIZENSPECIALINFORMATION, CITIZENSPECIALINFORMATION);
        clientParamMap.put(CuraRequestOrder.SP_ATTACHEDDOCUMENTSDESCRIPTION, ATTACHEDDOCUMENTSDESCRIPTION);
        clientParamMap.put(CuraRequestOrder.SP_MUNICIPALRESPONSIBLEFORCOORDINATION, MUNICIPALRESPONSIBLEFORCOORDINATION);
        clientParamMap.put(CuraRequestOrder.SP_OTHERACTIVITIES, OTHERACTIVITIES);
        clientParamMap.put(CuraRequestOrder.SP_ISCOORDINATIONREQUIRED, ISCOORDINATIONREQUIRED);
        clientParamMap.put(CuraRequestOrder.SP_RESPONSIBLEFORCOORDINATION, RESPONSIBLEFORCOORDINATION);
        clientParamMap.put(CuraRequestOrder.SP_AGREEMENTSFORACTIVITY, AGREEMENTSFORACTIVITY);
        clientParamMap.put(CuraRequestOrder.SP_FREQUENCYOFFOLLOWUP, FREQUENCYOFFOLLOWUP);
        clientParamMap.put(CuraRequestOrder.SP_RESPONSIBLEFORFOLLOWUP, RESPONSIBLEFORFOLLOWUP);
        clientParamMap.put(CuraRequestOrder.SP_NOTESFORFOLLOWUP, NOTESFORFOLLOWUP);
        // SP_CODE is defined as FIELD_CODE, so the key here is "code", the same string as the
        // field name.
        clientParamMap.put(CuraRequestOrder.SP_CODE, CODE);
        clientParamMap.put(CuraRequestOrder.SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(CuraRequestOrder.SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(CuraRequestOrder.SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(CuraRequestOrder.SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(CuraRequestOrder.SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(CuraRequestOrder.SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(CuraRequestOrder.SP_CODE_TEXT, CODE_TEXT);
        clientParamMap.put(CuraRequestOrder.SP_SUBJECT, SUBJECT);
    }
    /**
     * Returns a read-only view. Callers cannot add or remove search parameters through it, but the
     * view reflects the shared static map underneath.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }


    /**
     * Looks the name up in the same table getClientParamMap returns. An unknown or null search
     * parameter name gives null rather than an exception, since HashMap accepts null lookups.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }
}
