package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.AuditEvent;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventActionEnum;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventOutcomeEnum;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.UserActionAuditEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Specific extension of the FHIR AuditEvent resource, recording actions performed by users (practitioners, citizens, delegated persons) for purposes of the security log. It provides a
 * less generic interface than the standard FHIR AuditEvent.
 */
@ResourceDef(name = UserActionAuditEventFHIR.FHIR_NAME, profile = UserActionAuditEventFHIR.FHIR_PROFILE, id = UserActionAuditEventFHIR.FHIR_ID)
@Description(value = "A record of an action performed by a user (practitioner, citizen or delegated person) of Cura for purposes of maintaining a security log.")
public class UserActionAuditEventFHIR extends AuditEvent implements CuraFhirResource {
	/**
	 * FHIR id of the resource
	 */
	public static final String FHIR_ID = "UserActionAuditEvent";
	/**
	 * FHIR name of the resource
	 */
	public static final String FHIR_NAME = "AuditEvent";
	/**
	 * FHIR profile url
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/UserActionAuditEvent";

	/**
	 * Fieldname for fixed field: event.
	 */
	public static final String FIELD_EVENT = "event";
	/**
	 * Fieldname for fixed field: object.
	 */
	public static final String FIELD_OBJECT = "object";
	/**
	 * Fieldname for fixed field: participant.
	 */
	public static final String FIELD_PARTICIPANT = "participant";
	/**
	 * Fieldname for fixed field: source.
	 */
	public static final String FIELD_SOURCE = "source";

	/**
	 * REPLACE_PARENT makes these fields stand in for the AuditEvent children of the same name.
	 * That is why the inherited accessors below throw instead of returning data.
	 */
	@Child(name = "event", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {_Event.class})
	@Description(shortDefinition = "", value = "What was done")
	protected _Event ourEvent;
	@Child(name = "participant", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {_Participant.class})
	@Description(shortDefinition = "", value = "The practitioner, citizen or delegated person that performed the action")
	protected _Participant ourParticipant;
	@Child(name = "source", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {_Source.class})
	@Description(shortDefinition = "", value = "The application the participant used to perform the action")
	protected _Source ourSource;
	/**
	 * min 0 allows no objects at the model level, even though the description asks for the citizen
	 * to be referenced whenever citizen data was accessed.
	 */
	@Child(name = "object", min = 0, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT, type = {_ObjectElement.class})
	@Description(shortDefinition = "", value = "Specific instances of data or objects that have been accessed. If any citizen related resources have been accessed, the citizen must be referenced as a minimum")
	protected List<_ObjectElement> ourObject;

	@Override
	public boolean isEmpty() {
		// The resource counts as empty only when the inherited parts and all four replacement
		// fields are empty. A new child field must be added both here and in
		// getAllPopulatedChildElementsOfType.
		return super.isEmpty() && ElementUtil.isEmpty(ourEvent, ourParticipant, ourSource, ourObject);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourEvent, ourParticipant, ourSource, ourObject);
	}

	/**
	 * Gets the value(s) for event (What was done). creating it if it does not exist. Will not return <code>null</code>
	 */
	public _Event _getEvent() {
		// This lazily creates the event, so a read alone populates the field. The same pattern is
		// used by every underscore getter.
		if (ourEvent == null) {
			ourEvent = new _Event();
		}
		return ourEvent;
	}

	/**
	 * Sets the value(s) for event (What was done)
	 */
	public UserActionAuditEventFHIR _setEvent(_Event theValue) {
		ourEvent = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for participant (The practitioner, citizen or delegated person that performed the action). creating it if it does not exist. Will not return <code>null</code>
	 */
	public _Participant _getParticipant() {
		if (ourParticipant == null) {
			ourParticipant = new _Participant();
		}
		return ourParticipant;
	}

	/**
	 * Sets the value(s) for participant (The practitioner, citizen or delegated person that performed the action)
	 */
	public UserActionAuditEventFHIR _setParticipant(_Participant theValue) {
		ourParticipant = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for source (The application the participant used to perform the action). creating it if it does not exist. Will not return <code>null</code>
	 */
	public _Source _getSource() {
		if (ourSource == null) {
			ourSource = new _Source();
		}
		return ourSource;
	}

	/**
	 * Sets the value(s) for source (The application the participant used to perform the action)
	 */
	public UserActionAuditEventFHIR _setSource(_Source theValue) {
		ourSource = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for object (Specific instances of data or objects that have been accessed. If any citizen related resources have been accessed, the citizen must be referenced as a minimum). creating it
	 * if it does not exist. Will not return <code>null</code>
	 */
	public List<_ObjectElement> _getObject() {
		// A new list returned here is the stored list itself, so adding to it changes the
		// resource.
		if (ourObject == null) {
			ourObject = new ArrayList<_ObjectElement>();
		}
		return ourObject;
	}

	/**
	 * Sets the value(s) for object (Specific instances of data or objects that have been accessed. If any citizen related resources have been accessed, the citizen must be referenced as a minimum)
	 */
	public UserActionAuditEventFHIR _setObject(List<_ObjectElement> theValue) {
		ourObject = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
		valueMap.get("extension");

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_EVENT), FIELD_EVENT, 1);
		// A single value may arrive bare or as a one-element list. The size check above guarantees
		// that index 0 is the only element, so nothing is lost by taking it.
		ourEvent = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_EVENT) instanceof List) ?
																			 ((List<?>) valueMap.get(FIELD_EVENT)).get(0) : valueMap.get(FIELD_EVENT), _Event.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PARTICIPANT), FIELD_PARTICIPANT, 1);
		ourParticipant = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_PARTICIPANT) instanceof List) ?
																						 ((List<?>) valueMap.get(FIELD_PARTICIPANT)).get(0) : valueMap.get(FIELD_PARTICIPANT),
																			   _Participant.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SOURCE), FIELD_SOURCE, 1);
		ourSource = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_SOURCE) instanceof List) ?
																			   ((List<?>) valueMap.get(FIELD_SOURCE)).get(0) : valueMap.get(FIELD_SOURCE), _Source.class, this);
		// The object field allows any number of entries, so it is read as a whole list and has no
		// size check.
		ourObject = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_OBJECT), _ObjectElement.class, this);

		// The resource itself declares no extensions, so every extension present goes through
		// unknown-extension handling.
		List<String> definedExtension = Collections.emptyList();

		// Here the resource is passed as both target and parent, whereas the nested blocks pass
		// the enclosing resource as parent.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, definedExtension, valueMap);
	}

	public List<String> getFieldValuesForSearchParam(String searchParamString) {
		List<String> myValues = new ArrayList<String>();

		// Each search parameter is handed to the block that owns the field. A parameter name that
		// is not listed here yields an empty list, not an error. source.autoConverted and the
		// participant practitioner parameters are handled by their blocks but are not routed from
		// here.
		switch (searchParamString) {
			case "event.type":
				if (ourEvent != null) {
					myValues.addAll(ourEvent.getFieldValuesForSearchParam("event.type"));
				}
				break;
			case "event.subtype":
				if (ourEvent != null) {
					myValues.addAll(ourEvent.getFieldValuesForSearchParam("event.subtype"));
				}
				break;
			case "event.action":
				if (ourEvent != null) {
					myValues.addAll(ourEvent.getFieldValuesForSearchParam("event.action"));
				}
				break;
			case "event.dateTime":
				if (ourEvent != null) {
					myValues.addAll(ourEvent.getFieldValuesForSearchParam("event.dateTime"));
				}
				break;
			case "event.outcome":
				if (ourEvent != null) {
					myValues.addAll(ourEvent.getFieldValuesForSearchParam("event.outcome"));
				}
				break;
			case "event.outcomeDesc":
				if (ourEvent != null) {
					myValues.addAll(ourEvent.getFieldValuesForSearchParam("event.outcomeDesc"));
				}
				break;
			case "participant.userId":
			case "participant.name":
			case "participant.role":
			case "participant.reference":
			case "participant.requestor":
				if (ourParticipant != null) {
					myValues.addAll(ourParticipant.getFieldValuesForSearchParam(searchParamString));
				}
				break;
			case "object.reference":
			case "object.type":
			case "object.identifier":
			case "object.role":
			case "object.lifecycle":
				if (ourObject != null) {
					for (_ObjectElement element : ourObject) {
						myValues.addAll(element.getFieldValuesForSearchParam(searchParamString));
					}
				}
				break;
			case "_id":
				// The id is added only when it is non-empty.
				if (!this.getId().isEmpty()) {
					myValues.add(this.getId().getValue());
				}
				break;
			case "source.type":
			case "source.identifier":
				if (ourSource != null) {
					myValues.addAll(ourSource.getFieldValuesForSearchParam(searchParamString));
				}
				break;
		}

		// This strips blanks in a single step: real nulls, the literal "null" text that string
		// concatenation produces from a null part, and empty strings. For example, a value built
		// as null + "|" + null becomes "null|null", which is kept, but a bare null is removed.
		myValues.removeAll(Arrays.asList(null, "null", ""));

		return myValues;
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public AuditEvent addObject(AuditEvent.ObjectElement theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public AuditEvent addParticipant(AuditEvent.Participant theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public AuditEvent setEvent(AuditEvent.Event theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public AuditEvent setObject(List theObject) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public AuditEvent setParticipant(List theParticipant) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public AuditEvent setSource(AuditEvent.Source theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public AuditEvent.Event getEvent() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public AuditEvent.ObjectElement addObject() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public AuditEvent.ObjectElement getObjectFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public AuditEvent.Participant addParticipant() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public AuditEvent.Participant getParticipantFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public AuditEvent.Source getSource() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public List getObject() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @deprecated Deprecated
	 */
	@Override
	public List getParticipant() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * This object block keeps only reference, identifier, type, role and lifecycle. The other
	 * inherited children are pinned to max 0 so they cannot appear.
	 */
	@Block()
	public static class _ObjectElement extends ObjectElement implements CuraFhirDataType {

		/**
		 * max 0 forbids this inherited child in this profile.
		 */
		@Deprecated
		@Child(name = "query", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourQuery;
		@Deprecated
		@Child(name = "name", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourName;
		@Deprecated
		@Child(name = "description", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourDescription;
		@Deprecated
		@Child(name = "detail", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourDetail;
		@Deprecated
		@Child(name = "securityLabel", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourSecurityLabel;
		@Child(name = "reference", min = 0, max = 1, order = Child.REPLACE_PARENT, summary = true, type = {
				IResource.class})
		@Description(shortDefinition = "", value = "Specific instance of involved resource internal to Cura. If any citizen related resources have been accessed, the citizen must be referenced as a minimum")
		protected ResourceReferenceDt ourReference;
		@Child(name = "identifier", min = 0, max = 1, order = Child.REPLACE_PARENT, summary = true, type = {
				IdentifierDt.class})
		@Description(shortDefinition = "", value = "Specific instance of involved object external to Cura")
		protected IdentifierDt ourIdentifier;
		@Child(name = "type", min = 0, max = 1, order = Child.REPLACE_PARENT, type = {CodingDt.class})
		@Description(shortDefinition = "", value = "Type of object involved")
		protected CodingDt ourType;
		@Child(name = "role", min = 0, max = 1, order = Child.REPLACE_PARENT, type = {CodingDt.class})
		@Description(shortDefinition = "", value = "What role the object played. If a citizen is referenced, always provide the role for Patient (system: http://hl7.org/fhir/object-role, code: 1)")
		protected CodingDt ourRole;
		@Child(name = "lifecycle", min = 0, max = 1, order = Child.REPLACE_PARENT, type = {CodingDt.class})
		@Description(shortDefinition = "", value = "Life-cycle stage for the object")
		protected CodingDt ourLifecycle;

		/**
		 * Fieldname for fixed field: identifier.
		 */
		public static final String FIELD_IDENTIFIER = "identifier";
		/**
		 * Fieldname for fixed field: lifecycle.
		 */
		public static final String FIELD_LIFECYCLE = "lifecycle";
		/**
		 * Fieldname for fixed field: reference.
		 */
		public static final String FIELD_REFERENCE = "reference";
		/**
		 * Fieldname for fixed field: role.
		 */
		public static final String FIELD_ROLE = "role";
		/**
		 * Fieldname for fixed field: type.
		 */
		public static final String FIELD_TYPE = "type";

		@Override
		public boolean isEmpty() {
			return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier, ourReference, ourType, ourRole, ourLifecycle);
		}

		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			return ElementUtil.allPopulatedChildElements(theType, ourIdentifier, ourReference, ourType, ourRole, ourLifecycle);
		}

		/**
		 * Gets the value(s) for identifier (Specific instance of involved object external to Cura). creating it if it does not exist. Will not return <code>null</code>
		 */
		public IdentifierDt _getIdentifier() {
			if (ourIdentifier == null) {
				ourIdentifier = new IdentifierDt();
			}
			return ourIdentifier;
		}

		/**
		 * Sets the value(s) for identifier (Specific instance of involved object external to Cura)
		 */
		public _ObjectElement _setIdentifier(IdentifierDt theValue) {
			ourIdentifier = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for reference (Specific instance of involved resource internal to Cura. If any citizen related resources have been accessed, the citizen must be referenced as a minimum). creating
		 * it if it does not exist. Will not return <code>null</code>
		 */
		public ResourceReferenceDt _getReference() {
			if (ourReference == null) {
				ourReference = new ResourceReferenceDt();
			}
			return ourReference;
		}

		/**
		 * Sets the value(s) for reference (Specific instance of involved resource internal to Cura. If any citizen related resources have been accessed, the citizen must be referenced as a minimum)
		 */
		public _ObjectElement _setReference(ResourceReferenceDt theValue) {
			ourReference = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for type (Type of object involved). creating it if it does not exist. Will not return <code>null</code>
		 */
		public CodingDt _getType() {
			if (ourType == null) {
				ourType = new CodingDt();
			}
			return ourType;
		}

		/**
		 * Sets the value(s) for type (Type of object involved)
		 */
		public _ObjectElement _setType(CodingDt theValue) {
			ourType = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for role (What role the object played. If a citizen is referenced, always provide the role for Patient (system: http://hl7.org/fhir/object-role, code: 1)). creating it if it does
		 * not exist. Will not return <code>null</code>
		 */
		public CodingDt _getRole() {
			if (ourRole == null) {
				ourRole = new CodingDt();
			}
			return ourRole;
		}

		/**
		 * Sets the value(s) for role (What role the object played. If a citizen is referenced, always provide the role for Patient (system: http://hl7.org/fhir/object-role, code: 1))
		 */
		public _ObjectElement _setRole(CodingDt theValue) {
			ourRole = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for lifecycle (Life-cycle stage for the object). creating it if it does not exist. Will not return <code>null</code>
		 */
		public CodingDt _getLifecycle() {
			if (ourLifecycle == null) {
				ourLifecycle = new CodingDt();
			}
			return ourLifecycle;
		}

		/**
		 * Sets the value(s) for lifecycle (Life-cycle stage for the object)
		 */
		public _ObjectElement _setLifecycle(CodingDt theValue) {
			ourLifecycle = theValue;
			return this;
		}

		@Override
		public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
			// Only the id part is kept as the element-specific id.
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
			valueMap.get("extension");

			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
			ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap,
																				  (valueMap.get(FIELD_IDENTIFIER) instanceof List) ?
																						  ((List<?>) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER),
																				  IdentifierDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REFERENCE), FIELD_REFERENCE, 1);
			ourReference = ValueFromObjectUtil.getValueFromObject(valueMap,
																						(valueMap.get(FIELD_REFERENCE) instanceof List) ?
																								((List<?>) valueMap.get(FIELD_REFERENCE)).get(0) : valueMap.get(FIELD_REFERENCE),
																						ResourceReferenceDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
			ourType = ValueFromObjectUtil.getValueFromObject(valueMap,
																		(valueMap.get(FIELD_TYPE) instanceof List) ?
																				((List<?>) valueMap.get(FIELD_TYPE)).get(0) : valueMap.get(FIELD_TYPE), CodingDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ROLE), FIELD_ROLE, 1);
			ourRole = ValueFromObjectUtil.getValueFromObject(valueMap,
																		(valueMap.get(FIELD_ROLE) instanceof List) ?
																				((List<?>) valueMap.get(FIELD_ROLE)).get(0) : valueMap.get(FIELD_ROLE), CodingDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_LIFECYCLE), FIELD_LIFECYCLE, 1);
			ourLifecycle = ValueFromObjectUtil.getValueFromObject(valueMap,
																			 (valueMap.get(FIELD_LIFECYCLE) instanceof List) ?
																					 ((List<?>) valueMap.get(FIELD_LIFECYCLE)).get(0) : valueMap.get(FIELD_LIFECYCLE), CodingDt.class,
																			 parentResource);

			List<String> definedExtension = Collections.emptyList();

			ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, definedExtension, valueMap);
		}

		public List<String> getFieldValuesForSearchParam(String searchParamString) {
			List<String> myValues = new ArrayList<String>();

			switch (searchParamString) {
				case "object.identifier":
					if (ourIdentifier != null) {
						String systemString = ourIdentifier.getSystem();
						// The identifier gives only "system|value". When the system is null, this
						// produces "null|value", with no extra "|value" form added, unlike the
						// coded fields.
						myValues.add(systemString + "|" + ourIdentifier.getValue());
					}
					break;
				case "object.reference":
					if (ourReference != null) {
						myValues.add(ourReference.getReference().getValue());
					}
					break;
				case "object.type":
					if (ourType != null) {
						String systemString = ourType.getSystem();
						// Codings are indexed as "system|code". When the system is null, the text
						// becomes "null|code", so "|code" is added as well so that a search on a
						// code with no system still matches. For example, code "1" with no system
						// yields both "null|1" and "|1".
						myValues.add(systemString + "|" + ourType.getCode());
						if (systemString == null) {
							myValues.add("|" + ourType.getCode());
						}
					}
					break;
				case "object.role":
					if (ourRole != null) {
						String systemString = ourRole.getSystem();
						myValues.add(systemString + "|" + ourRole.getCode());
						if (systemString == null) {
							myValues.add("|" + ourRole.getCode());
						}
					}
					break;
				case "object.lifecycle":
					if (ourLifecycle != null) {
						String systemString = ourLifecycle.getSystem();
						myValues.add(systemString + "|" + ourLifecycle.getCode());
						if (systemString == null) {
							myValues.add("|" + ourLifecycle.getCode());
						}
					}
					break;
			}

			myValues.removeAll(Arrays.asList(null, "null", ""));

			return myValues;
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public byte[] getQuery() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public ObjectDetail addDetail() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement addDetail(ObjectDetail theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt addSecurityLabel() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement addSecurityLabel(CodingDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setDescription(String description) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setDescription(StringDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setDetail(List theDetail) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setIdentifier(IdentifierDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setLifecycle(CodingDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setName(String name) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setName(StringDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setQuery(byte[] query) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setQuery(Base64BinaryDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setReference(ResourceReferenceDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setRole(CodingDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setSecurityLabel(List theSecurityLabel) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.ObjectElement setType(CodingDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public StringDt getDescriptionElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public IdentifierDt getIdentifier() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt getLifecycle() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public StringDt getNameElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public Base64BinaryDt getQueryElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public ResourceReferenceDt getReference() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt getRole() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt getType() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public String getDescription() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public ObjectDetail getDetailFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public List getDetail() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public String getName() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt getSecurityLabelFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public List getSecurityLabel() {
			throw new UnsupportedOperationException("Deprecated method");
		}
	}

	@Block()
	public static class _Event extends Event implements CuraFhirDataType {

		@Deprecated
		@Child(name = "purposeOfEvent", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourPurposeOfEvent;
		@Child(name = "type", min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, type = {CodingDt.class})
		@Description(shortDefinition = "", value = "Type/identifier of event")
		protected CodingDt ourType;
		@Child(name = "subtype", min = 0, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT, summary = true, type = {CodingDt.class})
		@Description(shortDefinition = "", value = "More specific type/id for the event")
		protected List<CodingDt> ourSubtype;
		@Child(name = "action", min = 0, max = 1, order = Child.REPLACE_PARENT, summary = true, type = {CodeDt.class})
		@Description(shortDefinition = "", value = "Type of action performed during the event")
		protected BoundCodeDt<AuditEventActionEnum> ourAction;
		@Child(name = "dateTime", min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, type = {InstantDt.class})
		@Description(shortDefinition = "", value = "The time when the event occurred on the source.")
		protected InstantDt ourDateTime;
		@Child(name = "outcome", min = 0, max = 1, order = Child.REPLACE_PARENT, summary = true, type = {CodeDt.class})
		@Description(shortDefinition = "", value = "Whether the event succeeded or failed")
		protected BoundCodeDt<AuditEventOutcomeEnum> ourOutcome;
		@Child(name = "outcomeDesc", min = 0, max = 1, order = Child.REPLACE_PARENT, summary = true, type = {StringDt.class})
		@Description(shortDefinition = "", value = "Description of the event outcome")
		protected StringDt ourOutcomeDesc;

		/**
		 * Fieldname for fixed field: action.
		 */
		public static final String FIELD_ACTION = "action";
		/**
		 * Fieldname for fixed field: dateTime.
		 */
		public static final String FIELD_DATETIME = "dateTime";
		/**
		 * Fieldname for fixed field: outcome.
		 */
		public static final String FIELD_OUTCOME = "outcome";
		/**
		 * Fieldname for fixed field: outcomeDesc.
		 */
		public static final String FIELD_OUTCOMEDESC = "outcomeDesc";
		/**
		 * Fieldname for fixed field: subtype.
		 */
		public static final String FIELD_SUBTYPE = "subtype";
		/**
		 * Fieldname for fixed field: type.
		 */
		public static final String FIELD_TYPE = "type";

		@Override
		public boolean isEmpty() {
			return super.isEmpty() && ElementUtil.isEmpty(ourType, ourSubtype, ourAction, ourDateTime, ourOutcome, ourOutcomeDesc);
		}

		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			return ElementUtil.allPopulatedChildElements(theType, ourType, ourSubtype, ourAction, ourDateTime, ourOutcome, ourOutcomeDesc);
		}

		/**
		 * Gets the value(s) for type (Type/identifier of event). creating it if it does not exist. Will not return <code>null</code>
		 */
		public CodingDt _getType() {
			if (ourType == null) {
				ourType = new CodingDt();
			}
			return ourType;
		}

		/**
		 * Sets the value(s) for type (Type/identifier of event)
		 */
		public _Event _setType(CodingDt theValue) {
			ourType = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for subtype (More specific type/id for the event). creating it if it does not exist. Will not return <code>null</code>
		 */
		public List<CodingDt> _getSubtype() {
			if (ourSubtype == null) {
				ourSubtype = new ArrayList<CodingDt>();
			}
			return ourSubtype;
		}

		/**
		 * Sets the value(s) for subtype (More specific type/id for the event)
		 */
		public _Event _setSubtype(List<CodingDt> theValue) {
			ourSubtype = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for action (Type of action performed during the event). creating it if it does not exist. Will not return <code>null</code>
		 */
		public BoundCodeDt<AuditEventActionEnum> _getAction() {
			if (ourAction == null) {
				ourAction = new BoundCodeDt<AuditEventActionEnum>(AuditEventActionEnum.VALUESET_BINDER);
			}
			return ourAction;
		}

		/**
		 * Sets the value(s) for action (Type of action performed during the event)
		 */
		public _Event _setAction(BoundCodeDt<AuditEventActionEnum> theValue) {
			ourAction = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for dateTime (The time when the event occurred on the source.). creating it if it does not exist. Will not return <code>null</code>
		 */
		public InstantDt _getDateTime() {
			if (ourDateTime == null) {
				ourDateTime = new InstantDt();
			}
			return ourDateTime;
		}

		/**
		 * Sets the value(s) for dateTime (The time when the event occurred on the source.)
		 */
		public _Event _setDateTime(InstantDt theValue) {
			ourDateTime = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for outcome (Whether the event succeeded or failed). creating it if it does not exist. Will not return <code>null</code>
		 */
		public BoundCodeDt<AuditEventOutcomeEnum> _getOutcome() {
			if (ourOutcome == null) {
				ourOutcome = new BoundCodeDt<AuditEventOutcomeEnum>(AuditEventOutcomeEnum.VALUESET_BINDER);
			}
			return ourOutcome;
		}

		/**
		 * Sets the value(s) for outcome (Whether the event succeeded or failed)
		 */
		public _Event _setOutcome(BoundCodeDt<AuditEventOutcomeEnum> theValue) {
			ourOutcome = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for outcomeDesc (Description of the event outcome). creating it if it does not exist. Will not return <code>null</code>
		 */
		public StringDt _getOutcomeDesc() {
			if (ourOutcomeDesc == null) {
				ourOutcomeDesc = new StringDt();
			}
			return ourOutcomeDesc;
		}

		/**
		 * Sets the value(s) for outcomeDesc (Description of the event outcome)
		 */
		public _Event _setOutcomeDesc(StringDt theValue) {
			ourOutcomeDesc = theValue;
			return this;
		}

		@Override
		public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
			valueMap.get("extension");

			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
			ourType = ValueFromObjectUtil.getValueFromObject(valueMap,
																		(valueMap.get(FIELD_TYPE) instanceof List) ?
																				((List<?>) valueMap.get(FIELD_TYPE)).get(0) : valueMap.get(FIELD_TYPE), CodingDt.class, parentResource);
			ourSubtype = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_SUBTYPE), CodingDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ACTION), FIELD_ACTION, 1);
			ourAction = (BoundCodeDt) ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get(FIELD_ACTION) instanceof List) ?
																								((List<?>) valueMap.get(FIELD_ACTION)).get(0) : valueMap.get(FIELD_ACTION),
																						AuditEventActionEnum.VALUESET_BINDER);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DATETIME), FIELD_DATETIME, 1);
			ourDateTime = ValueFromObjectUtil.getValueFromObject(valueMap,
																			 (valueMap.get(FIELD_DATETIME) instanceof List) ?
																					 ((List<?>) valueMap.get(FIELD_DATETIME)).get(0) : valueMap.get(FIELD_DATETIME), InstantDt.class,
																			 parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_OUTCOME), FIELD_OUTCOME, 1);
			ourOutcome = (BoundCodeDt) ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get(FIELD_OUTCOME) instanceof List) ?
																								 ((List<?>) valueMap.get(FIELD_OUTCOME)).get(0) : valueMap.get(FIELD_OUTCOME),
																						 AuditEventOutcomeEnum.VALUESET_BINDER);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_OUTCOMEDESC), FIELD_OUTCOMEDESC, 1);
			ourOutcomeDesc = ValueFromObjectUtil.getValueFromObject(valueMap,
																			   (valueMap.get(FIELD_OUTCOMEDESC) instanceof List) ?
																					   ((List<?>) valueMap.get(FIELD_OUTCOMEDESC)).get(0) : valueMap.get(FIELD_OUTCOMEDESC),
																			   StringDt.class, parentResource);

			List<String> definedExtension = Collections.emptyList();

			ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, definedExtension, valueMap);
		}

		public List<String> getFieldValuesForSearchParam(String searchParamString) {
			List<String> myValues = new ArrayList<String>();

			switch (searchParamString) {
				case "event.type":
					if (ourType != null) {
						String systemString = ourType.getSystem();

						// The same system|code scheme is used, with an extra "|code" entry when
						// the system is missing.
						myValues.add(systemString + "|" + ourType.getCode());
						if (systemString == null) {
							myValues.add("|" + ourType.getCode());
						}
					}
					break;
				case "event.subtype":
					if (ourSubtype != null) {
						// Every subtype coding contributes its own entries. A list of two codings
						// with no system yields four values.
						for (CodingDt element : ourSubtype) {
							String systemString = element.getSystem();
							myValues.add(systemString + "|" + element.getCode());
							if (systemString == null) {
								myValues.add("|" + element.getCode());
							}
						}
					}

					break;
				case "event.action":
					if (ourAction != null) {
						myValues.add(ourAction.getValue());
					}
					break;
				case "event.dateTime":
					if (ourDateTime != null) {
						// dateTime is indexed by its string form as an instant, not as a Date.
						myValues.add(ourDateTime.getValueAsString());
					}
					break;
				case "event.outcome":
					if (ourOutcome != null) {
						myValues.add(ourOutcome.getValue());
					}
					break;
				case "event.outcomeDesc":
					if (ourOutcomeDesc != null) {
						// outcomeDesc and name are indexed through toString() on the element. The
						// result depends on how that type renders itself.
						myValues.add(ourOutcomeDesc.toString());
					}
					break;
			}

			myValues.removeAll(Arrays.asList(null, "null", ""));

			return myValues;
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt addPurposeOfEvent() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt addSubtype() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event addPurposeOfEvent(CodingDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event addSubtype(CodingDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event setAction(AuditEventActionEnum theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event setAction(BoundCodeDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event setDateTime(Date theDate, TemporalPrecisionEnum thePrecision) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event setDateTime(InstantDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event setDateTimeWithMillisPrecision(Date theDate) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event setOutcome(AuditEventOutcomeEnum theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event setOutcome(BoundCodeDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event setOutcomeDesc(String theString) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event setOutcomeDesc(StringDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event setPurposeOfEvent(List thePurposeOfEvent) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event setSubtype(List theSubtype) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Event setType(CodingDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt getType() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public BoundCodeDt getActionElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public BoundCodeDt getOutcomeElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public InstantDt getDateTimeElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public StringDt getOutcomeDescElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt getPurposeOfEventFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt getSubtypeFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public String getAction() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public String getOutcome() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public String getOutcomeDesc() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public Date getDateTime() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public List getPurposeOfEvent() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public List getSubtype() {
			throw new UnsupportedOperationException("Deprecated method");
		}
	}

	@Block()
	public static class _Source extends Source implements CuraFhirDataType {

		@Deprecated
		@Child(name = "site", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourSite;
		/**
		 * This extension defaults to false and is required (min 1).
		 */
		public static final String EXTURL_AUTOCONVERTED = "http://curafhir.dk/x/Source/autoConverted";
		@Extension(url = EXTURL_AUTOCONVERTED, isModifier = false, definedLocally = false)
		@Child(name = "autoConverted", min = 1, max = 1, type = {BooleanDt.class})
		@Description(shortDefinition = "", value = "Indicates that the resource has been created by an autoconversion from old model")
		protected BooleanDt ourAutoConverted = new BooleanDt(false);
		@Child(name = "identifier", min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, type = {IdentifierDt.class})
		@Description(shortDefinition = "", value = "The identity of the user device where event originated")
		protected IdentifierDt ourIdentifier;
		@Child(name = "type", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {CodingDt.class})
		@Description(shortDefinition = "", value = "The type of source where event originated")
		protected CodingDt ourType = new CodingDt("http://hl7.org/fhir/security-source-type", "1").setDisplay("User Device");

		/**
		 * Fieldname for fixed field: autoConverted.
		 */
		public static final String FIELD_AUTOCONVERTED = "autoConverted";
		/**
		 * Fieldname for fixed field: identifier.
		 */
		public static final String FIELD_IDENTIFIER = "identifier";
		/**
		 * Fieldname for fixed field: type.
		 */
		public static final String FIELD_TYPE = "type";

		@Override
		public boolean isEmpty() {
			return super.isEmpty() && ElementUtil.isEmpty(ourAutoConverted, ourIdentifier, ourType);
		}

		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			return ElementUtil.allPopulatedChildElements(theType, ourAutoConverted, ourIdentifier, ourType);
		}

		/**
		 * Gets the value(s) for autoConverted . creating it if it does not exist. Will not return <code>null</code>
		 */
		public BooleanDt _getAutoConverted() {
			if (ourAutoConverted == null) {
				ourAutoConverted = new BooleanDt();
			}
			return ourAutoConverted;
		}

		/**
		 * Gets the value(s) for identifier (The identity of the user device where event originated). creating it if it does not exist. Will not return <code>null</code>
		 */
		public IdentifierDt _getIdentifier() {
			if (ourIdentifier == null) {
				ourIdentifier = new IdentifierDt();
			}
			return ourIdentifier;
		}

		/**
		 * Sets the value(s) for identifier (The identity of the user device where event originated)
		 */
		public _Source _setIdentifier(IdentifierDt theValue) {
			ourIdentifier = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for type (The type of source where event originated). creating it if it does not exist. Will not return <code>null</code>
		 */
		public CodingDt _getType() {
			if (ourType == null) {
				ourType = new CodingDt();
			}
			return ourType;
		}

		@Override
		public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

			// Only the autoConverted extension is checked here; its values sit under the extension
			// map keyed by URL, so more than one entry for that URL is rejected before the first
			// one is read.
			ValueFromObjectUtil.validateMaxSizeOfList(((valueMap.get("extension") != null) ?
																((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_AUTOCONVERTED) : null), EXTURL_AUTOCONVERTED,
													  1);
			// The first value stored under the autoConverted URL is used, and null is passed when
			// the extension map or that key is absent. The field then takes whatever the lookup
			// returns in place of its false default.
			ourAutoConverted = ValueFromObjectUtil.getValueFromObject(valueMap,
																				  ((valueMap.get("extension") != null) &&
																				   ((MultiValuedMap<String, ?>) valueMap.get("extension"))
																						   .containsKey(EXTURL_AUTOCONVERTED)) ?
																						  ((List<?>) ((MultiValuedMap<String, ?>) valueMap
																								  .get("extension")).get(EXTURL_AUTOCONVERTED)).iterator().next() : null, BooleanDt.class,
																				  parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
			ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap,
																				  (valueMap.get(FIELD_IDENTIFIER) instanceof List) ?
																						  ((List<?>) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER),
																				  IdentifierDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
			ourType = ValueFromObjectUtil.getValueFromObject(valueMap,
																		(valueMap.get(FIELD_TYPE) instanceof List) ?
																				((List<?>) valueMap.get(FIELD_TYPE)).get(0) : valueMap.get(FIELD_TYPE), CodingDt.class, parentResource);

			// Naming autoConverted as a defined extension keeps it from being handled a second
			// time as an unknown extension.
			List<String> definedExtension = new ArrayList<String>();
			definedExtension.add(EXTURL_AUTOCONVERTED);
			ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, definedExtension, valueMap);
		}

		public List<String> getFieldValuesForSearchParam(String searchParamString) {
			List<String> myValues = new ArrayList<String>();

			switch (searchParamString) {
				case "source.autoConverted":
					if (ourAutoConverted != null) {
						myValues.add(ourAutoConverted.getValueAsString());
					}
					break;
				case "source.identifier":
					if (ourIdentifier != null) {
						String systemString = ourIdentifier.getSystem();
						myValues.add(systemString + "|" + ourIdentifier.getValue());
					}
					break;
				case "source.type":
					if (ourType != null) {
						String systemString = ourType.getSystem();
						myValues.add(systemString + "|" + ourType.getCode());
						if (systemString == null) {
							myValues.add("|" + ourType.getCode());
						}
					}
					break;
			}

			myValues.removeAll(Arrays.asList(null, "null", ""));

			return myValues;
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt addType() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Source addType(CodingDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Source setIdentifier(IdentifierDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Source setSite(String site) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Source setSite(StringDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Source setType(List theType) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public IdentifierDt getIdentifier() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public StringDt getSiteElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt getTypeFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public String getSite() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public List getType() {
			throw new UnsupportedOperationException("Deprecated method");
		}
	}

	@Block()
	public static class _Participant extends Participant implements CuraFhirDataType {

		@Deprecated
		@Child(name = "altId", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourAltId;
		@Deprecated
		@Child(name = "network", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourNetwork;
		@Deprecated
		@Child(name = "purposeOfUse", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourPurposeOfUse;
		@Deprecated
		@Child(name = "location", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourLocation;
		@Deprecated
		@Child(name = "policy", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourPolicy;
		@Deprecated
		@Child(name = "media", min = 0, max = 0, order = Child.REPLACE_PARENT)
		protected IElement ourMedia;
		/**
		 * The practitioner role and login organization are carried as extensions, not as standard
		 * fields. By their descriptions, both should stay unset for citizens and delegated
		 * persons.
		 */
		public static final String EXTURL_PRACTITIONERROLE = "http://curafhir.dk/x/Participant/practitionerRole";
		@Extension(url = EXTURL_PRACTITIONERROLE, isModifier = false, definedLocally = false)
		@Child(name = "practitionerRole", min = 0, max = 1, type = {CodeableConceptDt.class})
		@Description(shortDefinition = "", value = "Must be set to the role of the practitioner, if the participant is a practitioner. Do not set for citizens or delegated person")
		protected CodeableConceptDt ourPractitionerRole;
		public static final String EXTURL_PRACTITIONERLOGINORGANIZATION = "http://curafhir.dk/x/Participant/practitionerLoginOrganization";
		@Extension(url = EXTURL_PRACTITIONERLOGINORGANIZATION, isModifier = false, definedLocally = false)
		@Child(name = "practitionerLoginOrganization", min = 0, max = 1, type = {CuraOrganizationFHIR.class})
		@Description(shortDefinition = "", value = "Must be set to the login organization of the practitioner, if the participant is a practitioner. Do not set for citizens and delegated persons")
		protected ResourceReferenceDt ourPractitionerLoginOrganization;
		@Child(name = "role", min = 0, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT, type = {CodeableConceptDt.class})
		@Description(shortDefinition = "", value = "All roles on the participant that are not the practitioner role. For instance, contains the user's medicine card role if FMK was accessed.")
		protected List<CodeableConceptDt> ourRole;
		/**
		 * The reference may point only to a citizen, a practitioner or a delegated person.
		 */
		@Child(name = "reference", min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, type = {
				CuraCitizenFHIR.class, CuraPractitionerFHIR.class, CuraDelegatedPersonFHIR.class})
		@Description(shortDefinition = "", value = "Direct reference to resource")
		protected ResourceReferenceDt ourReference;
		@Child(name = "userId", min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, type = {IdentifierDt.class})
		@Description(shortDefinition = "", value = "Unique identifier for the user")
		protected IdentifierDt ourUserId;
		@Child(name = "name", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {StringDt.class})
		@Description(shortDefinition = "", value = "Name of the participant")
		protected StringDt ourName;
		/**
		 * requestor defaults to true and has no underscore setter. It changes only through
		 * _getRequestor or when read from a map.
		 */
		@Child(name = "requestor", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {BooleanDt.class})
		@Description(shortDefinition = "", value = "Whether user is initiator")
		protected BooleanDt ourRequestor = new BooleanDt(true);

		/**
		 * Fieldname for fixed field: name.
		 */
		public static final String FIELD_NAME = "name";
		/**
		 * Fieldname for fixed field: practitionerLoginOrganization.
		 */
		public static final String FIELD_PRACTITIONERLOGINORGANIZATION = "practitionerLoginOrganization";
		/**
		 * Fieldname for fixed field: practitionerRole.
		 */
		public static final String FIELD_PRACTITIONERROLE = "practitionerRole";
		/**
		 * Fieldname for fixed field: reference.
		 */
		public static final String FIELD_REFERENCE = "reference";
		/**
		 * Fieldname for fixed field: requestor.
		 */
		public static final String FIELD_REQUESTOR = "requestor";
		/**
		 * Fieldname for fixed field: role.
		 */
		public static final String FIELD_ROLE = "role";
		/**
		 * Fieldname for fixed field: userId.
		 */
		public static final String FIELD_USERID = "userId";

		@Override
		public boolean isEmpty() {
			return super.isEmpty() && ElementUtil.isEmpty(ourPractitionerRole, ourPractitionerLoginOrganization, ourRole, ourReference, ourUserId, ourName, ourRequestor);
		}

		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			return ElementUtil.allPopulatedChildElements(theType, ourPractitionerRole, ourPractitionerLoginOrganization, ourRole, ourReference, ourUserId, ourName, ourRequestor);
		}

		/**
		 * Gets the value(s) for practitionerRole . creating it if it does not exist. Will not return <code>null</code>
		 */
		public CodeableConceptDt _getPractitionerRole() {
			if (ourPractitionerRole == null) {
				ourPractitionerRole = new CodeableConceptDt();
			}
			return ourPractitionerRole;
		}

		/**
		 * Sets the value(s) for practitionerRole
		 */
		public _Participant _setPractitionerRole(CodeableConceptDt theValue) {
			ourPractitionerRole = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for practitionerLoginOrganization . creating it if it does not exist. Will not return <code>null</code>
		 */
		public ResourceReferenceDt _getPractitionerLoginOrganization() {
			if (ourPractitionerLoginOrganization == null) {
				ourPractitionerLoginOrganization = new ResourceReferenceDt();
			}
			return ourPractitionerLoginOrganization;
		}

		/**
		 * Sets the value(s) for practitionerLoginOrganization
		 */
		public _Participant _setPractitionerLoginOrganization(ResourceReferenceDt theValue) {
			ourPractitionerLoginOrganization = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for role (All roles on the participant that are not the practitioner role. For instance, contains the user's medicine card role if FMK was accessed.). creating it if it does not exist.
		 * Will not return <code>null</code>
		 */
		public List<CodeableConceptDt> _getRole() {
			if (ourRole == null) {
				ourRole = new ArrayList<CodeableConceptDt>();
			}
			return ourRole;
		}

		/**
		 * Sets the value(s) for role (All roles on the participant that are not the practitioner role. For instance, contains the user's medicine card role if FMK was accessed.)
		 */
		public _Participant _setRole(List<CodeableConceptDt> theValue) {
			ourRole = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for reference (Direct reference to resource). creating it if it does not exist. Will not return <code>null</code>
		 */
		public ResourceReferenceDt _getReference() {
			if (ourReference == null) {
				ourReference = new ResourceReferenceDt();
			}
			return ourReference;
		}

		/**
		 * Sets the value(s) for reference (Direct reference to resource)
		 */
		public _Participant _setReference(ResourceReferenceDt theValue) {
			ourReference = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for userId (Unique identifier for the user). creating it if it does not exist. Will not return <code>null</code>
		 */
		public IdentifierDt _getUserId() {
			if (ourUserId == null) {
				ourUserId = new IdentifierDt();
			}
			return ourUserId;
		}

		/**
		 * Sets the value(s) for userId (Unique identifier for the user)
		 */
		public _Participant _setUserId(IdentifierDt theValue) {
			ourUserId = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for name (Name of the participant). creating it if it does not exist. Will not return <code>null</code>
		 */
		public StringDt _getName() {
			if (ourName == null) {
				ourName = new StringDt();
			}
			return ourName;
		}

		/**
		 * Sets the value(s) for name (Name of the participant)
		 */
		public _Participant _setName(StringDt theValue) {
			ourName = theValue;
			return this;
		}

		/**
		 * Gets the value(s) for requestor (Whether user is initiator). creating it if it does not exist. Will not return <code>null</code>
		 */
		public BooleanDt _getRequestor() {
			if (ourRequestor == null) {
				ourRequestor = new BooleanDt();
			}
			return ourRequestor;
		}

		@Override
		public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

			// Each extension is checked for at most one entry under its URL before that entry is
			// read. Without the check, extra entries would be dropped silently by
			// iterator().next().
			ValueFromObjectUtil.validateMaxSizeOfList(((valueMap.get("extension") != null) ?
																((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_PRACTITIONERROLE) : null),
													  EXTURL_PRACTITIONERROLE, 1);
			ourPractitionerRole = ValueFromObjectUtil.getValueFromObject(valueMap,
																							 ((valueMap.get("extension") != null) &&
																							  ((MultiValuedMap<String, ?>) valueMap.get("extension"))
																									  .containsKey(EXTURL_PRACTITIONERROLE)) ?
																									 ((List<?>) ((MultiValuedMap<String, ?>) valueMap
																											 .get("extension"))
																											 .get(EXTURL_PRACTITIONERROLE)).iterator().next() : null, CodeableConceptDt.class,
																							 parentResource);
			ValueFromObjectUtil
					.validateMaxSizeOfList(((valueMap.get("extension") != null) ?
													((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_PRACTITIONERLOGINORGANIZATION) : null),
										   EXTURL_PRACTITIONERLOGINORGANIZATION, 1);
			// This follows the same pattern as practitionerRole. A missing extension map or a
			// missing URL gives null rather than an exception.
			ourPractitionerLoginOrganization = ValueFromObjectUtil.getValueFromObject(valueMap,
																											((valueMap.get("extension") != null) &&
																											 ((MultiValuedMap<String, ?>) valueMap.get("extension"))
																													 .containsKey(EXTURL_PRACTITIONERLOGINORGANIZATION)) ?
																													((List<?>) ((MultiValuedMap<String, ?>) valueMap
																															.get("extension"))
																															.get(EXTURL_PRACTITIONERLOGINORGANIZATION)).iterator().next() : null,
																											ResourceReferenceDt.class, parentResource);
			ourRole = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_ROLE), CodeableConceptDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REFERENCE), FIELD_REFERENCE, 1);
			ourReference = ValueFromObjectUtil.getValueFromObject(valueMap,
																						(valueMap.get(FIELD_REFERENCE) instanceof List) ?
																								((List<?>) valueMap.get(FIELD_REFERENCE)).get(0) : valueMap.get(FIELD_REFERENCE),
																						ResourceReferenceDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_USERID), FIELD_USERID, 1);
			ourUserId = ValueFromObjectUtil.getValueFromObject(valueMap,
																			  (valueMap.get(FIELD_USERID) instanceof List) ?
																					  ((List<?>) valueMap.get(FIELD_USERID)).get(0) : valueMap.get(FIELD_USERID), IdentifierDt.class,
																			  parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NAME), FIELD_NAME, 1);
			ourName = ValueFromObjectUtil.getValueFromObject(valueMap,
																		(valueMap.get(FIELD_NAME) instanceof List) ?
																				((List<?>) valueMap.get(FIELD_NAME)).get(0) : valueMap.get(FIELD_NAME), StringDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTOR), FIELD_REQUESTOR, 1);
			ourRequestor = ValueFromObjectUtil.getValueFromObject(valueMap,
																			  (valueMap.get(FIELD_REQUESTOR) instanceof List) ?
																					  ((List<?>) valueMap.get(FIELD_REQUESTOR)).get(0) : valueMap.get(FIELD_REQUESTOR), BooleanDt.class,
																			  parentResource);

			// Both locally handled extension URLs must be listed here, or they are treated as
			// unknown extensions as well. A new extension field needs its URL added to this list.
			List<String> definedExtension = new ArrayList<String>();
			definedExtension.add(EXTURL_PRACTITIONERROLE);
			definedExtension.add(EXTURL_PRACTITIONERLOGINORGANIZATION);
			ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, definedExtension, valueMap);
		}

		public List<String> getFieldValuesForSearchParam(String searchParamString) {
			List<String> myValues = new ArrayList<String>();

			switch (searchParamString) {
				case "participant.practitionerRole":
					if (ourPractitionerRole != null) {
						// Only the codings inside the CodeableConcept are indexed; its text is
						// not.
						for (CodingDt element : ourPractitionerRole.getCoding()) {
							String systemString = element.getSystem();
							myValues.add(systemString + "|" + element.getCode());
							if (systemString == null) {
								myValues.add("|" + element.getCode());
							}
						}
					}
					break;
				case "participant.practitionerLoginOrganization":
					if (ourPractitionerLoginOrganization != null) {
						myValues.add(ourPractitionerLoginOrganization.getReference().getValue());
					}
					break;
				case "participant.name":
					if (ourName != null) {
						myValues.add(ourName.toString());
					}
					break;
				case "participant.reference":
					if (ourReference != null) {
						myValues.add(ourReference.getReference().getValue());
					}
					break;
				case "participant.role":
					if (ourRole != null) {
						// Every coding of every role is indexed, using the system|code scheme.
						for (CodeableConceptDt myRoles : ourRole) {
							for (CodingDt element : myRoles.getCoding()) {
								String systemString = element.getSystem();
								myValues.add(systemString + "|" + element.getCode());
								if (systemString == null) {
									myValues.add("|" + element.getCode());
								}
							}
						}
					}
					break;
				case "participant.requestor":
					if (ourRequestor != null) {
						myValues.add(ourRequestor.getValueAsString());
					}
					break;
				case "participant.userId":
					if (ourUserId != null) {
						String systemString = ourUserId.getSystem();
						myValues.add(systemString + "|" + ourUserId.getValue());
					}
					break;
			}

			myValues.removeAll(Arrays.asList(null, "null", ""));

			return myValues;
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodeableConceptDt addRole() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public UriDt addPolicy() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant addPolicy(UriDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant addPolicy(String theUri) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt addPurposeOfUse() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant addPurposeOfUse(CodingDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant addRole(CodeableConceptDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setAltId(String theString) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setAltId(StringDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setLocation(ResourceReferenceDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setMedia(CodingDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setName(String theString) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setName(StringDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setNetwork(ParticipantNetwork theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setPolicy(List thePolicy) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setPurposeOfUse(List thePurposeOfUse) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setReference(ResourceReferenceDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setRequestor(boolean theBoolean) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setRequestor(BooleanDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setRole(List theRole) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public AuditEvent.Participant setUserId(IdentifierDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public BooleanDt getRequestorElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodeableConceptDt getRoleFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public IdentifierDt getUserId() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public StringDt getAltIdElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public StringDt getNameElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public ResourceReferenceDt getLocation() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt getMedia() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public ParticipantNetwork getNetwork() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public UriDt getPolicyFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public CodingDt getPurposeOfUseFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public ResourceReferenceDt getReference() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public Boolean getRequestor() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public String getAltId() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public String getName() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public List getPolicy() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public List getPurposeOfUse() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * @deprecated Deprecated
		 */
		@Override
		public List getRole() {
			throw new UnsupportedOperationException("Deprecated method");
		}
	}

	@Override
	public UserActionAuditEvent wrap() {
		// This returns a new wrapper on every call, around this same instance.
		return new UserActionAuditEvent(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		// Two instances without ids are never equal unless they are the same object, because an
		// empty id makes the comparison false.
		if (obj == null || getClass() != obj.getClass() || getId().isEmpty()) {
			return false;
		}

		UserActionAuditEventFHIR other = (UserActionAuditEventFHIR) obj;
		// Equality rests only on the id. Two events with the same id but different content compare
		// equal.
		return Objects.equals(getId(), other.getId());
	}

	@Override
	public int hashCode() {
		// The hash comes from the id alone, matching equals.
		return Objects.hashCode(getId());
	}

}
