/*
 * Wraps a DeliveryInstructions2FHIR object, a FHIR Basic resource marked by its own meta profile,
 * with typed getters and setters for description, links, goal, code and the citizen subject. Both
 * constructors end in registerProfile, which adds the profile to an empty profile list or rejects
 * an object that carries other profiles but not this one. Setters write into the wrapped object
 * and return this, so calls can be chained. For searches, getClientParam resolves SP_ names to
 * HAPI client parameters from a lazily built static map, and getFieldValuesForSearchParam hands
 * value matching to the FHIR class.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DeliveryInstructions2FHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DeliveryInstructions2 extends FhirWrapper<DeliveryInstructions2FHIR> {

    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_LINK = "link";
    public static final String FIELD_GOAL = "goal";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Each annotation ties an SP_ name to a path under Basic. The dotted names reach into the
     * code's codings and text, and getClientParamMap uses these same strings as its keys.
     */
    @SearchParamDefinition(name = "Basic-description", path = "Basic.description")
    public static final String SP_DESCRIPTION = "description";
    @SearchParamDefinition(name = "Basic-link", path = "Basic.link")
    public static final String SP_LINK = "link";
    @SearchParamDefinition(name = "Basic-goal", path = "Basic.goal")
    public static final String SP_GOAL = "goal";
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
    public static final String SP_SUBJECT = "subject";
    /**
     * FHIR_NAME is the generic Basic type, so the profile built from FHIR_ID is what marks a
     * resource as this kind.
     */
    public static final String FHIR_ID = "DeliveryInstructions2";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
    public static final UriClientParam LINK = new UriClientParam(SP_LINK);
    public static final StringClientParam GOAL = new StringClientParam(SP_GOAL);
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
    /**
     * Include for the Basic:subject path, so a search can return the referenced citizen along with
     * its results.
     */
    public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");

    /**
     * Null until the first getClientParamMap call builds it, and written only inside that
     * synchronized method.
     */
    private static Map<String, IParam> clientParamMap;

    public DeliveryInstructions2() {
        // A null argument makes the other constructor create an empty FHIR object, so a new
        // wrapper starts blank but profiled.
        this(null);
    }

    public DeliveryInstructions2(DeliveryInstructions2FHIR fhir) {
        super(fhir == null ? new DeliveryInstructions2FHIR() : fhir);
        registerProfile();
    }

    private void registerProfile() {
        // Collects the profile values already present. An empty list gets this class's profile
        // added. A non-empty list must already contain it, so wrapping an object that holds only
        // another profile makes the constructor throw IllegalStateException.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (!profiles.contains(getFhirProfile())) {
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    /*
     * Get a reference of the given type.
     */
    @Override
    public Reference<DeliveryInstructions2> getReference() {
        return new Reference<>(this);
    }

    /*
     * Getters - spec resource names and ids
     */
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
        return FHIR_PROFILE;
    }

    /*
     * Getters and setters for field values
     */
    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    public DeliveryInstructions2 setDescription(String value) {
        // A null value is passed on as null rather than wrapped in a StringDt.
        fhir._setDescription(value == null ? null : new StringDt(value));
        return this;
    }

    public List<String> getLinks() {
        // Copies into a fresh list of plain strings, keeping null entries in place, and returns it
        // read-only. Links are changed through addLink or setLinks, not through the returned list.
        List<UriDt> value = fhir._getLink();
        List<String> result = new ArrayList<>();
        for (UriDt entry : value) {
            result.add(entry == null ? null : entry.getValue());
        }
        return Collections.unmodifiableList(result);
    }

    public DeliveryInstructions2 setLinks(List<String> value) {
        // A null list is passed on as null. Otherwise each string becomes a UriDt in a new list,
        // so ["a", null] becomes [UriDt("a"), null].
        if (value == null) {
            fhir._setLink(null);
        } else {
            List<UriDt> result = new ArrayList<>();
            for (String entry : value) {
                result.add(entry == null ? null : new UriDt(entry));
            }
            fhir._setLink(result);
        }
        return this;
    }

    public DeliveryInstructions2 addLink(String obj) {
        // Appends through the list returned by _getLink instead of rebuilding it as setLinks does.
        // A null argument adds a null entry.
        fhir._getLink().add(obj == null ? null : new UriDt(obj));
        return this;
    }

    public String getGoal() {
        return fhir._getGoal().getValue();
    }

    public DeliveryInstructions2 setGoal(String value) {
        fhir._setGoal(value == null ? null : new StringDt(value));
        return this;
    }

    public CodeableConceptDt getCode() {
        // The object is returned as is, with no copy made here, and there is no setter, so callers
        // change the code by editing what this returns.
        return fhir._getCode();
    }

    public Reference<CuraCitizen> getCitizen() {
        // Each call wraps the current subject element in a new Reference.
        return new Reference<>(fhir._getSubject());
    }

    public DeliveryInstructions2 setCitizen(Reference<CuraCitizen> obj) {
        // A null reference is passed on as null. Otherwise getBaseDt supplies the underlying
        // reference element.
        fhir._setSubject(obj == null ? null : obj.getBaseDt());
        return this;
    }

    // Used to simulate searching
    @Override
    public List<String> getFieldValuesForSearchParam(String name) {
        return fhir.getFieldValuesForSearchParam(name);
    }

    private static void initClientParamMap() {
        // Maps "_id" to the inherited RES_ID parameter and each of the 12 SP_ names to its client
        // parameter, 13 entries in all.
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
        clientParamMap.put(SP_LINK, LINK);
        clientParamMap.put(SP_GOAL, GOAL);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
    }

    public static synchronized Map<String, IParam> getClientParamMap() {
        // Synchronized, so only one thread builds the map. Every call returns a read-only view of
        // the same shared map.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParamName) {
        // A name with no entry in the map gives null rather than an exception.
        return getClientParamMap().get(searchParamName);
    }
}
