/*
 * Static helpers for HAPI FHIR DSTU2 data: they compare resources, references and codings, turn
 * ids into strings, read and set codes in CodeableConcepts, collect patient references, build
 * lists and maps keyed by id, and pick the newest resource. Many methods go through getIdAsString,
 * so its "Type/idPart" format decides what counts as the same resource in isSameResource,
 * isReferenceToResource and the id-list helpers. The class holds no mutable state; the one static
 * field is a function constant, and the private constructor keeps it from being instantiated.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.fhir.FhirValidationUtil;
import com.privivio.cura.client.core.util.functional.Func;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.PatientAware;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.Identifiable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * This class contains helper methods for FHIR resources.
 */
public class FHIRResourceHelper {

    /**
     * Exposes toString(CodeableConceptDt) as a Func so it can be passed wherever a conversion
     * function is expected, for example to a join or map helper.
     */
    public static final Func<CodeableConceptDt, String> codeableConceptToStringFunction = FHIRResourceHelper::toString;

    /**
     * Private because every member is static.
     */
    private FHIRResourceHelper() {
    }

    /**
     * Checks if two resources are the same resource.
     *
     * @param resource The resource.
     * @param other    The other resource.
     * @return True or false.
     */
    public static boolean isSameResource(FhirWrapper resource, FhirWrapper other) {
        // Two nulls count as the same and one null as different. Otherwise both ids are reduced by
        // getIdAsString, which drops the version for most types, so Patient/1/_history/2 and
        // Patient/1/_history/3 compare as the same resource.
        if (resource == null && other != null) {
            return false;
        }
        if (other == null && resource != null) {
            return false;
        }
        if (other == null) {
            return true;
        }
        return getIdAsString(resource.getFhirResource().getId()).equals(getIdAsString(other.getFhirResource().getId()));
    }

    /**
     * Same null rules and version-insensitive comparison as the wrapper overload, applied to bare
     * ids.
     */
    public static boolean isSameResource(IdDt resource, IdDt other) {
        if (resource == null && other != null) {
            return false;
        }
        if (other == null && resource != null) {
            return false;
        }
        if (other == null) {
            return true;
        }
        return getIdAsString(resource).equals(getIdAsString(other));
    }

    public static boolean isSameReference(Reference<?> x, Reference<?> y) {
        // Emptiness is judged by FhirValidationUtil.isObjectEmpty, so a non-null but empty
        // reference counts like null, and two empty references are the same. Non-empty references
        // must match on both id part and resource type; Objects.equals lets two null parts match,
        // and the version is not compared.
        if (FhirValidationUtil.isObjectEmpty(x) && !FhirValidationUtil.isObjectEmpty(y)) {
            return false;
        }
        if (FhirValidationUtil.isObjectEmpty(y) && !FhirValidationUtil.isObjectEmpty(x)) {
            return false;
        }
        if (FhirValidationUtil.isObjectEmpty(y)) {
            return true;
        }
        return Objects.equals(x.getId().getIdPart(), y.getId().getIdPart()) &&
                Objects.equals(x.getId().getResourceType(), y.getId().getResourceType());
    }

    /**
     * Unlike isSameReference, two null references give false here.
     */
    public static boolean isSameReferenceNotNull(Reference<?> x, Reference<?> y) {
        if (x == null || y == null) {
            return false;
        }
        else {
            return isSameReference(x, y);
        }
    }

    public static boolean isIdOfType(IdDt resourceID, String forResourceType) {
        // Exact, case-sensitive match on the type string. A null forResourceType throws
        // NullPointerException.
        return forResourceType.equals(resourceID.getResourceType());
    }

    /**
     * Checks if the given (id) reference is a reference to the given resource.
     *
     * @param reference The reference.
     * @param resource  The resource.
     * @param <T>       The type.
     * @return True if the reference points to the resource.
     * @see #isSameResource(FhirWrapper, FhirWrapper)
     */
    public static <T extends FhirWrapper> boolean isReferenceToResource(Reference<T> reference, T resource) {
        // Uses the same version-insensitive getIdAsString form as isSameResource, but reads the
        // wrapper's own getId rather than the inner resource's id.
        return getIdAsString(reference.getId()).equals(getIdAsString(resource.getId()));
    }

    public static boolean hasId(FhirWrapper resource, IdDt otherId) {
        // Uses IdDt.equals directly rather than the getIdAsString form, so it can differ from
        // isSameResource.
        return resource.getFhirResource().getId().equals(otherId);
    }

    public static Identifier getIdentifierWithSystem(List<Identifier> identifiers, String system) {
        // Returns the first identifier whose system matches, or null when none does.
        for (Identifier identifier : identifiers) {
            if (system.equals(identifier.getSystem())) {
                return identifier;
            }
        }
        return null;
    }

    public static String getIdentifierValue(List<Identifier> identifiers, String system) {
        Identifier identifier = getIdentifierWithSystem(identifiers, system);
        return (identifier != null ? identifier.getValue() : null);
    }

    /**
     * Works on a copy, so the caller's list is left unchanged. Only the first identifier with an
     * equal system is removed, and Objects.equals lets two null systems match. The new one is then
     * appended, so a replaced entry moves to the end, e.g. [A(sys1), B(sys2)] with C(sys1) gives
     * [B, C].
     */
    public static List<Identifier> addOrReplaceIdentifier(List<Identifier> identifiers, Identifier toAdd) {
        List<Identifier> newList = new ArrayList<>(identifiers);
        Iterator<Identifier> iterator = newList.iterator();
        while (iterator.hasNext()) {
            Identifier identifier = iterator.next();
            if (Objects.equals(identifier.getSystem(), toAdd.getSystem())) {
                iterator.remove();
                break;
            }
        }

        newList.add(toAdd);
        return newList;
    }

    /**
     * This method should be used over {@link #getCode(String, CodeableConceptDt)} when an enum value is used
     * to be supply the systemKey.
     *
     * @param systemKey    The enum value.
     * @param codeableConcept The {@link CodeableConceptDt}.
     * @return The found {@link CodingDt} or <code>null</code>.
     * @see #getCode(String, CodeableConceptDt)
     */
    public static CodingDt getCode(Enum systemKey, CodeableConceptDt codeableConcept) {
        // The enum constant's name() is used as the system string.
        return getCode(systemKey.name(), codeableConcept);
    }

    public static CodingDt getCode(String systemKey, CodeableConceptDt codeableConcept) {
        // Rebuilds the system map on every call and returns null when the system is absent.
        return mapSystemToCodingDt(codeableConcept).get(systemKey);
    }

    private static Map<String, CodingDt> mapSystemToCodingDt(CodeableConceptDt codeableConcept) {
        Map<String, CodingDt> systemToCodingDt = new HashMap<>();
        for (CodingDt codingDt : codeableConcept.getCoding()) {
            // If several codings share a system, the later one overwrites the earlier. A null
            // system becomes a null key, which HashMap allows.
            systemToCodingDt.put(codingDt.getSystemElement().getValue(), codingDt);
        }
        return systemToCodingDt;
    }

    public static String getDisplayValueForCode(CodingDt codingDt) {
        if (codingDt != null) {
            return codingDt.getDisplay();
        }
        // Returns an empty string rather than null, so callers can show the result directly.
        return "";
    }

    public static String getCode(CodeableConceptDt codeableConcept) {
        // Takes the code of the single coding picked by Iterables.getOnlyElement. getCodeOrNull
        // adds an empty-list guard before the same call.
        return Iterables.getOnlyElement(codeableConcept.getCoding()).getCode();
    }

    public static boolean isCodingsEqual(CodingDt coding1, CodingDt coding2) {
        // Unlike isSameResource, two nulls give false. Two non-null codings must match on both
        // code and system.
        if (coding1 != null && coding2 == null) {
            return false;
        }
        else if (coding1 == null && coding2 != null) {
            return false;
        }
        else if (coding2 == null) {
            return false;
        }
        else {
            return coding1.getCode().equals(coding2.getCode()) && coding1.getSystem().equals(coding2.getSystem());
        }
    }

    /**
     * Only the first coding of each concept is compared and any further codings are ignored. A
     * concept with no codings maps to null, which makes the result false through isCodingsEqual.
     */
    public static boolean isCodeableConceptEqual(CodeableConceptDt conceptDt1, CodeableConceptDt conceptDt2) {
        if (conceptDt1 != null && conceptDt2 == null) {
            return false;
        }
        else if (conceptDt1 == null && conceptDt2 != null) {
            return false;
        }
        else if (conceptDt2 == null) {
            return false;
        }
        else {
            return isCodingsEqual(conceptDt1.getCoding().isEmpty() ? null : conceptDt1.getCodingFirstRep(),
                    conceptDt2.getCoding().isEmpty() ? null : conceptDt2.getCodingFirstRep());
        }
    }

    public static String getCodeOrNull(CodeableConceptDt codeableConcept) {
        // An empty coding list returns null before the single-element lookup is reached.
        if (codeableConcept.getCoding().isEmpty()) {
            return null;
        }
        return Iterables.getOnlyElement(codeableConcept.getCoding()).getCode();
    }

    public static String getCodeOrNull(Coding coding) {
        if (coding == null) {
            return null;
        }
        // Unwraps the Coding to its CodingDt and applies the CodingDt rules.
        return getCodeOrNull(coding.getBaseDt());
    }

    public static String getCodeOrNull(CodingDt coding) {
        // A coding with no populated content is treated the same as a missing one.
        if (coding == null || coding.isEmpty()) {
            return null;
        }
        return coding.getCode();
    }

    public static List<String> getIdsAsStrings(List<? extends Identifiable> resources) {
        // Each entry has the "Type/idPart" form from getIdAsString, and output order follows input
        // order.
        List<String> ids = new ArrayList<>(resources.size());
        for (Identifiable resource : resources) {
            ids.add(getIdAsString(resource.getId()));
        }
        return ids;
    }

    public static List<IdDt> getIdsFromResources(List<? extends FhirWrapper> resources) {
        List<IdDt> ids = new ArrayList<>(resources.size());
        for (FhirWrapper resource : resources) {
            ids.add(resource.getId());
        }
        return ids;
    }

    public static List<String> getIdDtsAsStrings(Collection<IdDt> ids) {
        List<String> idsStrings = new ArrayList<>(ids.size());
        for (IdDt id : ids) {
            idsStrings.add(getIdAsString(id));
        }
        return idsStrings;
    }

    public static IdDt getPreviousVersion(IdDt idDt) {
        // Steps the version down by one and keeps the type and id part, e.g. Patient/7/_history/3
        // gives Patient/7/_history/2. Version 1 or no version gives null.
        if (idDt.getVersionIdPartAsLong() != null && idDt.getVersionIdPartAsLong() > 1) {
            return new IdDt(idDt.getResourceType(), idDt.getIdPart(), Long.toString(idDt.getVersionIdPartAsLong() - 1));
        }
        return null;
    }

    public static List<String> getReferenceIdsAsStrings(Collection<? extends Reference<?>> references) {
        List<String> ids = new ArrayList<>(references.size());
        for (Reference<?> reference : references) {
            ids.add(getIdAsString(reference.getId()));
        }
        return ids;
    }

    public static <R extends BaseResource, W extends FhirWrapper<R>> List<String> getIdPartsFromReferences(List<Reference<W>> references) {
        List<String> ids = new ArrayList<>(references.size());
        for (Reference<W> reference : references) {
            // Only the id part is kept; the resource type and version are dropped.
            ids.add(reference.getId().getIdPart());
        }
        return ids;
    }

    /**
     * Returns the reference as a string.
     *
     * @param id The reference.
     * @return The string.
     */
    public static String getIdAsString(IdDt id) {
        if (id != null) {
            // StructureDefinition ids keep their unqualified value as a whole. Every other id is
            // rebuilt as type plus id part, e.g. Patient/123/_history/4 becomes "Patient/123".
            if (id.hasResourceType() && id.getResourceType().equals("StructureDefinition")) {
                return id.toUnqualified().getValueAsString();
            }
            return id.getResourceType() + "/" + id.getIdPart();
        }
        return null;
    }

    public static List<String> getIdPartsAsString(List<? extends Identifiable> resources) {
        List<String> ids = new ArrayList<>(resources.size());
        for (Identifiable resource : resources) {
            ids.add(resource.getId().getIdPart());
        }
        return ids;
    }

    public static IdDt getIdFromString(String idAsString) {
        // Expects "Type/idPart", and any further segments are ignored, e.g.
        // "Patient/12/_history/3" gives Patient/12. A string with no slash throws
        // ArrayIndexOutOfBoundsException at split[1].
        String[] split = idAsString.split("/");
        return new IdDt(split[0], split[1]);
    }

    /**
     * Sets the code and display on the coding whose system is the name of the enum value, adding a new
     * coding if there is none.
     *
     * @param systemKey        The enum value.
     * @param codeValue        The code value.
     * @param display          The display value.
     * @param codeableConcept    The {@link CodeableConceptDt}.
     */
    public static void setCode(Enum systemKey, String codeValue, String display, CodeableConceptDt codeableConcept) {
        // The lookup keys on the enum name as the system. An existing coding is updated in place,
        // so other codings in the concept keep their positions.
        CodingDt code = getCode(systemKey, codeableConcept);
        if (code == null) {
            code = new CodingDt(systemKey.name(), codeValue);
            code.setDisplay(display);
            codeableConcept.addCoding(code);
        }
        else {
            code.setCode(codeValue);
            code.setDisplay(display);
        }
    }

    /**
     * Returns the coding as a coding object.
     *
     * @param codeableConcept The {@link CodeableConceptDt}.
     * @return The coding or null.
     */
    public static Coding getOnlyCodingOrNull(CodeableConceptDt codeableConcept) {
        // An empty concept gives null; otherwise the single coding is wrapped in a new Coding.
        if (codeableConcept.isEmpty()) {
            return null;
        }
        List<CodingDt> codings = codeableConcept.getCoding();
        return new Coding<>(Iterables.getOnlyElement(codings));
    }

    public static Collection<? extends String> getReferencedResourceIds(FhirWrapper<?> resource) {
        // HAPI collects every populated reference anywhere in the resource tree. Here the id part
        // of each one is kept whatever its type, so duplicates collapse in the set and empty ids
        // are skipped.
        List<ResourceReferenceDt> references = resource.getFhirResource().getAllPopulatedChildElementsOfType(ResourceReferenceDt.class);
        if (references == null || references.isEmpty()) {
            return Collections.emptySet();
        }
        Set<String> citizenIds = new HashSet<>();
        for (ResourceReferenceDt referenceDt : references) {
            String id = referenceDt.getReference().getIdPart();
            if (id != null && id.length() > 0) {
                citizenIds.add(id);
            }
        }
        return citizenIds;
    }

    public static Set<String> getReferencedCitizens(FhirWrapper<?> resource) {
        // Reduces each patient reference to its bare id part, e.g. Patient/5 gives "5".
        Set<IdDt> allReferencesToCitizens = getReferencedCitizenIds(resource);
        if (allReferencesToCitizens.isEmpty()) {
            return Collections.emptySet();
        }
        Set<String> citizenIds = new HashSet<>();
        for (IdDt id : allReferencesToCitizens) {
            citizenIds.add(id.getIdPart());
        }
        return citizenIds;
    }

    public static Set<String> getReferencedCitizensAsStringIds(FhirWrapper<?> resource) {
        // Same source as getReferencedCitizens, but each entry keeps the "Patient/id" form from
        // getIdAsString.
        Set<IdDt> allReferencesToCitizens = getReferencedCitizenIds(resource);
        if (allReferencesToCitizens.isEmpty()) {
            return Collections.emptySet();
        }
        Set<String> citizenIds = new HashSet<>();
        for (IdDt id : allReferencesToCitizens) {
            citizenIds.add(getIdAsString(id));
        }
        return citizenIds;
    }

    public static Set<IdDt> getReferencedCitizenIds(FhirWrapper<?> resource) {
        // A PatientAware resource is trusted to name its patient through one accessor. Any other
        // resource has its whole reference tree scanned.
        if (resource.getFhirResource() instanceof PatientAware) {
            return getReferencedCitizenIdsPatientAware((PatientAware) resource.getFhirResource());
        }

        return getReferencedCitizenIdsNotPatientAware(resource);
    }

    private static Set<IdDt> getReferencedCitizenIdsPatientAware(PatientAware patientAwareResource) {
        IdDt patientId = patientAwareResource.getPatientReference();
        // A missing or empty patient id gives an empty set; otherwise the result is an immutable
        // one-element set.
        if (patientId == null || patientId.isEmpty()) {
            return Collections.emptySet();
        }

        return Collections.singleton(patientId);
    }

    private static Set<IdDt> getReferencedCitizenIdsNotPatientAware(FhirWrapper<?> resource) {
        List<ResourceReferenceDt> references = resource.getFhirResource().getAllPopulatedChildElementsOfType(ResourceReferenceDt.class);
        if (references == null || references.isEmpty()) {
            return Collections.emptySet();
        }
        Set<IdDt> citizenIds = new HashSet<>();
        for (ResourceReferenceDt referenceDt : references) {
            String id = referenceDt.getReference().getIdPart();
            // Keeps only references of type Patient with a non-empty id part, and adds the full
            // IdDt rather than just the id part.
            if ("Patient".equals(referenceDt.getReference().getResourceType()) && id != null && id.length() > 0) {
                citizenIds.add(referenceDt.getReference());
            }
        }
        return citizenIds;
    }

    public static <E extends FhirWrapper> List<String> getIdsFromReferences(Collection<Reference<E>> references) {
        List<String> ids = new ArrayList<>(references.size());
        for (Reference<?> reference : references) {
            // Collects only id parts, in iteration order, without the resource type.
            ids.add(reference.getId().getIdPart());
        }
        return ids;
    }

    public static List<String> getIdsFromFHIRIds(Collection<FHIRId> fhirIds) {
        List<String> ids = new ArrayList<>(fhirIds.size());
        for (FHIRId fhirId : fhirIds) {
            ids.add(fhirId.getIdPart());
        }
        return ids;
    }

    public static List<IdDt> getIdDtsFromFHIRIds(Collection<FHIRId> fhirIds) {
        List<IdDt> ids = new ArrayList<>(fhirIds.size());
        for (FHIRId fhirId : fhirIds) {
            ids.add(fhirId.getIdDt());
        }
        return ids;
    }

    public static <T extends BaseResource, X extends FhirWrapper<T>> Reference<X> getReferenceWithResource(X fhirWrapper) {
        // Builds a reference from the resource object itself rather than from a bare id.
        ResourceReferenceDt fhirResource = new ResourceReferenceDt(fhirWrapper.getFhirResource());
        return new Reference<>(fhirResource);
    }

    public static <T extends Identifiable> Map<String, T> mapByIdPart(Collection<T> identifiables) {
        // LinkedHashMap keeps each id part at the position where it first appeared, but a later
        // item with the same id part replaces the stored value. For example, [a1(id 1), b(id 2),
        // a2(id 1)] gives {1: a2, 2: b}.
        Map<String, T> mapByIdPart = new LinkedHashMap<>();
        for (T identifiable : identifiables) {
            mapByIdPart.put(identifiable.getId().getIdPart(), identifiable);
        }
        return mapByIdPart;
    }

    public static <T extends Identifiable> Map<FHIRId, T> mapByFHIRId(Collection<T> identifiables) {
        Map<FHIRId, T> mapByIdPart = new LinkedHashMap<>();
        for (T identifiable : identifiables) {
            mapByIdPart.put(new FHIRId(identifiable.getId()), identifiable);
        }
        return mapByIdPart;
    }

    public static <T extends BaseResource, X extends FhirWrapper<T>> Map<Reference<X>, X> mapByReference(Collection<X> identifiables) {
        Map<Reference<X>, X> mapByReference = new LinkedHashMap<>();
        for (X identifiable : identifiables) {
            mapByReference.put(identifiable.getReference(), identifiable);
        }
        return mapByReference;
    }

    public static String toString(CodeableConceptDt codeable) {
        if (codeable == null) {
            return "null";
        }
        List<CodingDt> codings = codeable.getCoding();
        // Brackets are added unless there is exactly one coding. One coding gives "123 (Display)",
        // two give "[a (A); b (B)]" and none give "[]".
        String prefix = codings.size() == 1 ? "" : "[";
        String suffix = codings.size() == 1 ? "" : "]";
        return prefix + Iterables.join(codings, "; ", coding -> coding.getCode() + " (" + coding.getDisplay() + ")") + suffix;
    }

    public static <T extends Identifiable> List<T> removedDuplicatesByIdPart(List<T> identifiables) {
        // Inherits mapByIdPart's rule: first-seen order is kept, but the last duplicate wins, so
        // [a1, b, a2] with a1 and a2 sharing an id becomes [a2, b].
        return new ArrayList<>(mapByIdPart(identifiables).values());
    }

    public static boolean isSameDtWrapper(DtWrapper first, DtWrapper other) {
        String firstSpecificId = first.getBaseDt().getElementSpecificId();
        String secondSpecificId = other.getBaseDt().getElementSpecificId();
        return firstSpecificId.equals(secondSpecificId);
    }

    public static <TFhirWrapper extends FhirWrapper<TResource>, TResource extends BaseResource> Map<String, TFhirWrapper> mapWrappersByIdPart(List<TFhirWrapper> elements) {
        // Plain HashMap, so iteration order is unspecified; for duplicate id parts the last
        // element wins.
        Map<String, TFhirWrapper> mapById = new HashMap<>();
        for (TFhirWrapper element : elements) {
            mapById.put(element.getId().getIdPart(), element);
        }
        return mapById;
    }

    public static Reference<CuraCitizen> getReferenceFromIdPart(String citizenId) {
        // Builds a Patient-typed reference with no version from a bare id.
        return new Reference<>(new IdDt("Patient", citizenId));
    }

    public static boolean isEmptyReference(Reference reference) {
        return reference == null || reference.isEmpty();
    }

    public static int compareIds(FhirWrapper object1, FhirWrapper object2) {
        // Lexicographic comparison of the full id strings, so "Patient/10" sorts before
        // "Patient/9".
        return object1.getId().getValue().compareTo(object2.getId().getValue());
    }

    @SuppressWarnings("unchecked")
    public static <RESOURCE extends FhirWrapper> RESOURCE getResourceFromReference(Reference<RESOURCE> reference) {
        return (RESOURCE) reference.getResource();
    }

    public static <TFhirWrapper extends FhirWrapper<TResource>, TResource extends BaseResource> Reference<TFhirWrapper>
    referenceOrNull(FhirWrapper<TResource> element) {
        return element == null ? null : element.getReference();
    }

    public static <T extends FhirWrapper> T getNewestOfResources(List<T> resources) {
        // An empty list throws at get(0). Versions are parsed as integers and a strictly greater
        // test is used, so among versions 2, 5, 5 the first 5 is returned. A missing or
        // non-numeric version makes Integer.valueOf throw NumberFormatException.
        T latest = resources.get(0);

        for (T resource : resources) {
            if (Integer.valueOf(resource.getId().getVersionIdPart()) > Integer.valueOf(latest.getId().getVersionIdPart())){
                latest = resource;
            }
        }

        return latest;
    }

    public static FhirWrapper findNewestResource(Collection<? extends FhirWrapper> resources) {
        // Casts through raw types so a wildcard collection can reuse the typed method.
        return (FhirWrapper) findNewestResourceTyped((Collection) resources);
    }
    
    public static <T extends BaseResource> FhirWrapper<T> findNewestResourceTyped(Collection<? extends FhirWrapper<T>> resources) {
        // Orders by last update time rather than version. Stream.max keeps the first of equal
        // elements, and an empty collection gives null.
        return resources.stream()
                .max(Comparator.comparing(wrapper -> wrapper.getLastUpdateTime()))
                .orElse(null);
    }
}
