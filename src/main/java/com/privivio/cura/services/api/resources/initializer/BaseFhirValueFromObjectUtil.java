/*
 * Turns nested maps of values into HAPI FHIR DSTU2 model objects by walking the runtime
 * definitions of one shared DSTU2 context. Each public factory hands its class to createResource
 * or createBlock. These create the object by reflection and pass it to fill, which looks up every
 * valid child name of the definition in the map. fill converts each found item through
 * createValue, which recurses through fillElement for nested composites. The owning resource
 * travels down every call so that reference and extension parsing in ValueFromObjectUtil can see
 * it. In createResource the order matters: the id, then the contained resources, then the
 * children.
 */
package com.privivio.cura.services.api.resources.initializer;

import ca.uhn.fhir.context.BaseRuntimeChildDefinition;
import ca.uhn.fhir.context.BaseRuntimeElementCompositeDefinition;
import ca.uhn.fhir.context.BaseRuntimeElementDefinition;
import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.context.RuntimeChildUndeclaredExtensionDefinition;
import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.ISupportsUndeclaredExtensions;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Account;
import ca.uhn.fhir.model.dstu2.resource.AllergyIntolerance;
import ca.uhn.fhir.model.dstu2.resource.Appointment;
import ca.uhn.fhir.model.dstu2.resource.AuditEvent;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.dstu2.resource.Binary;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.CarePlan;
import ca.uhn.fhir.model.dstu2.resource.ClinicalImpression;
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.resource.CommunicationRequest;
import ca.uhn.fhir.model.dstu2.resource.ConceptMap;
import ca.uhn.fhir.model.dstu2.resource.Condition;
import ca.uhn.fhir.model.dstu2.resource.Device;
import ca.uhn.fhir.model.dstu2.resource.DocumentReference;
import ca.uhn.fhir.model.dstu2.resource.Encounter;
import ca.uhn.fhir.model.dstu2.resource.EpisodeOfCare;
import ca.uhn.fhir.model.dstu2.resource.Flag;
import ca.uhn.fhir.model.dstu2.resource.Goal;
import ca.uhn.fhir.model.dstu2.resource.Group;
import ca.uhn.fhir.model.dstu2.resource.HealthcareService;
import ca.uhn.fhir.model.dstu2.resource.ListResource;
import ca.uhn.fhir.model.dstu2.resource.Location;
import ca.uhn.fhir.model.dstu2.resource.Medication;
import ca.uhn.fhir.model.dstu2.resource.MedicationAdministration;
import ca.uhn.fhir.model.dstu2.resource.MedicationDispense;
import ca.uhn.fhir.model.dstu2.resource.MedicationOrder;
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.resource.OperationOutcome;
import ca.uhn.fhir.model.dstu2.resource.Organization;
import ca.uhn.fhir.model.dstu2.resource.Patient;
import ca.uhn.fhir.model.dstu2.resource.Person;
import ca.uhn.fhir.model.dstu2.resource.Practitioner;
import ca.uhn.fhir.model.dstu2.resource.Procedure;
import ca.uhn.fhir.model.dstu2.resource.ProcedureRequest;
import ca.uhn.fhir.model.dstu2.resource.QuestionnaireResponse;
import ca.uhn.fhir.model.dstu2.resource.ReferralRequest;
import ca.uhn.fhir.model.dstu2.resource.RelatedPerson;
import ca.uhn.fhir.model.dstu2.resource.Schedule;
import ca.uhn.fhir.model.dstu2.resource.Slot;
import ca.uhn.fhir.model.dstu2.resource.StructureDefinition;
import ca.uhn.fhir.model.dstu2.resource.SupplyRequest;
import ca.uhn.fhir.model.dstu2.resource.ValueSet;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.hl7.fhir.instance.model.api.IBase;
import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * Builds the base FHIR resources and their blocks from value maps. BaseFhirInitializerUtil finds
 * the factory methods by name: create&lt;Resource&gt;(Map) for a resource and
 * create&lt;Resource&gt;&lt;Block&gt;(Map, BaseResource) for a block. Each one fills its element from the
 * element's FHIR definition: a child is read from the map key of its element name, primitives
 * from their text, composites and blocks from their nested maps, and references through
 * ValueFromObjectUtil so that contained references resolve.
 */
public class BaseFhirValueFromObjectUtil {

	/**
	 * Supplies the DSTU2 runtime definitions (children, valid names, mutators, constructor
	 * arguments) that fill and createValue walk; it is the only state the class keeps.
	 */
	private static final FhirContext CONTEXT = FhirContext.forDstu2Cached();

	/**
	 * Only static methods are offered, so the constructor is private.
	 */
	private BaseFhirValueFromObjectUtil() { }

	// --- Resources: the base types of the known profiles

	public static Account createAccount(Map<String, Object> valueMap) { return createResource(valueMap, Account.class); }

	/**
	 * Like the other one-line factories, this fills only the declared non-resource children;
	 * children whose type is a resource or an extension are skipped by isHandledElsewhere.
	 */
	public static AllergyIntolerance createAllergyIntolerance(Map<String, Object> valueMap) { return createResource(valueMap, AllergyIntolerance.class); }

	public static Appointment createAppointment(Map<String, Object> valueMap) { return createResource(valueMap, Appointment.class); }

	public static AuditEvent createAuditEvent(Map<String, Object> valueMap) { return createResource(valueMap, AuditEvent.class); }

	public static Basic createBasic(Map<String, Object> valueMap) { return createResource(valueMap, Basic.class); }

	public static Binary createBinary(Map<String, Object> valueMap) { return createResource(valueMap, Binary.class); }

	/**
	 * The entries are built by ValueFromObjectUtil, which parses each entry's resource.
	 */
	public static Bundle createBundle(Map<String, Object> valueMap) {
		Bundle bundle = createResource(valueMap, Bundle.class);
		// fill has already read the same "entry" key through the generic path, with each entry's
		// resource skipped as a RESOURCE child. setEntry replaces that list, so the bundle's
		// entries are the ones ValueFromObjectUtil builds, with the bundle passed as their owner.
		bundle.setEntry(ValueFromObjectUtil.createEntryListFromObject(valueMap.get("entry"), bundle));
		return bundle;
	}

	public static CarePlan createCarePlan(Map<String, Object> valueMap) { return createResource(valueMap, CarePlan.class); }

	public static ClinicalImpression createClinicalImpression(Map<String, Object> valueMap) { return createResource(valueMap, ClinicalImpression.class); }

	public static Communication createCommunication(Map<String, Object> valueMap) { return createResource(valueMap, Communication.class); }

	public static CommunicationRequest createCommunicationRequest(Map<String, Object> valueMap) { return createResource(valueMap, CommunicationRequest.class); }

	public static ConceptMap createConceptMap(Map<String, Object> valueMap) { return createResource(valueMap, ConceptMap.class); }

	public static Condition createCondition(Map<String, Object> valueMap) { return createResource(valueMap, Condition.class); }

	public static Device createDevice(Map<String, Object> valueMap) { return createResource(valueMap, Device.class); }

	public static DocumentReference createDocumentReference(Map<String, Object> valueMap) { return createResource(valueMap, DocumentReference.class); }

	public static Encounter createEncounter(Map<String, Object> valueMap) { return createResource(valueMap, Encounter.class); }

	public static EpisodeOfCare createEpisodeOfCare(Map<String, Object> valueMap) { return createResource(valueMap, EpisodeOfCare.class); }

	public static Flag createFlag(Map<String, Object> valueMap) { return createResource(valueMap, Flag.class); }

	public static Goal createGoal(Map<String, Object> valueMap) { return createResource(valueMap, Goal.class); }

	public static Group createGroup(Map<String, Object> valueMap) { return createResource(valueMap, Group.class); }

	public static HealthcareService createHealthcareService(Map<String, Object> valueMap) { return createResource(valueMap, HealthcareService.class); }

	public static ListResource createListResource(Map<String, Object> valueMap) { return createResource(valueMap, ListResource.class); }

	public static Location createLocation(Map<String, Object> valueMap) { return createResource(valueMap, Location.class); }

	public static Medication createMedication(Map<String, Object> valueMap) { return createResource(valueMap, Medication.class); }

	public static MedicationAdministration createMedicationAdministration(Map<String, Object> valueMap) { return createResource(valueMap, MedicationAdministration.class); }

	public static MedicationDispense createMedicationDispense(Map<String, Object> valueMap) { return createResource(valueMap, MedicationDispense.class); }

	public static MedicationOrder createMedicationOrder(Map<String, Object> valueMap) { return createResource(valueMap, MedicationOrder.class); }

	public static Observation createObservation(Map<String, Object> valueMap) { return createResource(valueMap, Observation.class); }

	public static OperationOutcome createOperationOutcome(Map<String, Object> valueMap) { return createResource(valueMap, OperationOutcome.class); }

	public static Organization createOrganization(Map<String, Object> valueMap) { return createResource(valueMap, Organization.class); }

	public static Patient createPatient(Map<String, Object> valueMap) { return createResource(valueMap, Patient.class); }

	public static Person createPerson(Map<String, Object> valueMap) { return createResource(valueMap, Person.class); }

	public static Practitioner createPractitioner(Map<String, Object> valueMap) { return createResource(valueMap, Practitioner.class); }

	public static Procedure createProcedure(Map<String, Object> valueMap) { return createResource(valueMap, Procedure.class); }

	public static ProcedureRequest createProcedureRequest(Map<String, Object> valueMap) { return createResource(valueMap, ProcedureRequest.class); }

	public static QuestionnaireResponse createQuestionnaireResponse(Map<String, Object> valueMap) { return createResource(valueMap, QuestionnaireResponse.class); }

	public static ReferralRequest createReferralRequest(Map<String, Object> valueMap) { return createResource(valueMap, ReferralRequest.class); }

	public static RelatedPerson createRelatedPerson(Map<String, Object> valueMap) { return createResource(valueMap, RelatedPerson.class); }

	public static Schedule createSchedule(Map<String, Object> valueMap) { return createResource(valueMap, Schedule.class); }

	public static Slot createSlot(Map<String, Object> valueMap) { return createResource(valueMap, Slot.class); }

	public static StructureDefinition createStructureDefinition(Map<String, Object> valueMap) { return createResource(valueMap, StructureDefinition.class); }

	public static SupplyRequest createSupplyRequest(Map<String, Object> valueMap) { return createResource(valueMap, SupplyRequest.class); }

	public static ValueSet createValueSet(Map<String, Object> valueMap) { return createResource(valueMap, ValueSet.class); }

	// --- Blocks that the Cura parsers hand on

	/**
	 * Only the element id and extensions: the caller, ValueFromObjectUtil, sets the entry's link,
	 * full URL, resource, search, request and response.
	 */
	public static Bundle.Entry createBundleEntry(Map<String, Object> valueMap, BaseResource resource) {
		Bundle.Entry entry = new Bundle.Entry();
		// Only the id part of the parsed id becomes the element id.
		entry.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		// The resource is passed along, as for every block, so the extension values are parsed in
		// the context of their owning resource.
		ValueFromObjectUtil.addUndeclaredExtensions(entry, resource, valueMap);
		return entry;
	}

	public static Bundle.Link createBundleLink(Map<String, Object> valueMap, BaseResource resource) {
		// Unlike the entry, the link is read entirely by the generic builder, including its
		// element id and undeclared extensions through fillElement.
		return createBlock(valueMap, Bundle.Link.class, resource);
	}

	// --- The generic builder

	private static <T extends BaseResource> T createResource(Map<String, Object> valueMap, Class<T> type) {
		T resource = newInstance(type);
		// The id is set before any child is read, so it is in place while nested values are built.
		resource.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		// Contained resources first, so references to them resolve while the children are read.
		if (valueMap.get("contained") != null) {
			resource.setContained(ValueFromObjectUtil.createBaseContainedFromObject(valueMap.get("contained")));
		}
		// The resource is passed both as the element to fill and as the owner for nested
		// references. This path does not go through fillElement, so no element-specific id or
		// undeclared extensions are set on the resource itself here.
		fill(resource, (BaseRuntimeElementCompositeDefinition<?>) CONTEXT.getResourceDefinition(type), valueMap, resource);
		return resource;
	}

	private static <T extends IBase> T createBlock(Map<String, Object> valueMap, Class<T> type, BaseResource resource) {
		T element = newInstance(type);
		// The cast assumes the block type has a composite element definition; a class whose
		// definition is not composite fails here with a ClassCastException.
		fillElement(element, (BaseRuntimeElementCompositeDefinition<?>) CONTEXT.getElementDefinition(type), valueMap, resource);
		return element;
	}

	private static void fillElement(IBase element, BaseRuntimeElementCompositeDefinition<?> definition, Map<String, Object> valueMap,
			BaseResource resource) {
		// The id is taken as text whatever its type: a map value of 5 becomes the element id "5".
		// Elements that are not BaseIdentifiableElement ignore the key.
		if (element instanceof BaseIdentifiableElement && valueMap.get("id") != null) {
			((BaseIdentifiableElement) element).setElementSpecificId(String.valueOf(valueMap.get("id")));
		}
		fill(element, definition, valueMap, resource);
		// Undeclared extensions are added after the declared children, and only to elements that
		// support them.
		if (element instanceof ISupportsUndeclaredExtensions) {
			ValueFromObjectUtil.addUndeclaredExtensions((ISupportsUndeclaredExtensions) element, resource, valueMap);
		}
	}

	/**
	 * Reads every declared child from the map. A choice child is looked up under each of its
	 * typed names (valueString, valueQuantity, ...). Extensions, contained resources and child
	 * resources are left to the callers.
	 */
	private static void fill(IBase element, BaseRuntimeElementCompositeDefinition<?> definition, Map<String, Object> valueMap,
			BaseResource resource) {
		for (BaseRuntimeChildDefinition child : definition.getChildren()) {
			// Undeclared extensions have no declared map key; fillElement and the callers add them
			// separately.
			if (child instanceof RuntimeChildUndeclaredExtensionDefinition) {
				continue;
			}
			for (String name : child.getValidChildNames()) {
				Object value = valueMap.get(name);
				// Missing keys and keys mapped to null are skipped alike, so an absent child stays
				// empty rather than being set to an empty value.
				if (value == null) {
					continue;
				}
				BaseRuntimeElementDefinition<?> childDefinition = child.getChildByName(name);
				// getChildByName returns null for a name that has no element definition; such
				// names are skipped rather than failing the whole element.
				if (childDefinition == null || isHandledElsewhere(childDefinition)) {
					continue;
				}
				// A scalar is treated as a one-item list. For example, "given": ["Ann", "Lee"]
				// adds two values, while "gender": "female" adds one.
				List<?> values = value instanceof List ? (List<?>) value : Collections.singletonList(value);
				for (Object item : values) {
					IBase childValue = createValue(item, child, childDefinition, valueMap, resource);
					// Items that createValue cannot convert come back as null and are dropped
					// without error, so one bad item does not stop its siblings.
					if (childValue != null) {
						child.getMutator().addValue(element, childValue);
					}
				}
			}
		}
	}

	/**
	 * Returns true for resource, contained-resource and extension child types, which are built by
	 * other code. Every other type, including primitives, composites and blocks, is read by fill.
	 */
	private static boolean isHandledElsewhere(BaseRuntimeElementDefinition<?> childDefinition) {
		switch (childDefinition.getChildType()) {
			case RESOURCE:
			case CONTAINED_RESOURCES:
			case CONTAINED_RESOURCE_LIST:
			case UNDECL_EXT:
			case EXTENSION_DECLARED:
				return true;
			default:
				return false;
		}
	}

	@SuppressWarnings("unchecked")
	private static IBase createValue(Object item, BaseRuntimeChildDefinition child, BaseRuntimeElementDefinition<?> childDefinition,
			Map<String, Object> parentMap, BaseResource resource) {
		// A reference is not built from its definition. It goes to ValueFromObjectUtil with the
		// parent map as well, so it can resolve against the resource's contained list.
		if (childDefinition.getImplementingClass().equals(ResourceReferenceDt.class)) {
			return ValueFromObjectUtil.getValueFromObject(parentMap, item, ResourceReferenceDt.class, resource);
		}
		// The constructor argument carries the value set binder of a bound code or concept.
		IBase value = childDefinition.newInstance(child.getInstanceConstructorArguments());
		// Primitives are filled from the item's text, and the primitive type does its own parsing:
		// the number 42 becomes "42", and true becomes "true".
		if (value instanceof IPrimitiveType) {
			((IPrimitiveType<?>) value).setValueAsString(String.valueOf(item));
		} else if (childDefinition instanceof BaseRuntimeElementCompositeDefinition && item instanceof Map) {
			// A composite or block recurses through fillElement with its own nested map, so its
			// id, children and extensions are read the same way at every depth.
			fillElement(value, (BaseRuntimeElementCompositeDefinition<?>) childDefinition, (Map<String, Object>) item, resource);
		} else {
			// Returns null for a shape mismatch, such as a plain string given for a composite like
			// a CodeableConcept; fill then skips it.
			return null;
		}
		return value;
	}

	private static <T> T newInstance(Class<T> type) {
		try {
			// The type needs a no-argument constructor that is accessible from here;
			// getDeclaredConstructor also finds a private one, but newInstance then fails.
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			// Every reflective failure is rethrown unchecked with the class name, so a factory
			// never returns a half-built object.
			throw new IllegalStateException("Cannot create " + type.getName(), e);
		}
	}
}
