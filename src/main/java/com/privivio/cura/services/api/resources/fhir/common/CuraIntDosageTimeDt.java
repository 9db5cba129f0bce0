/*
 * Holds one dosage-time entry of a HAPI FHIR DSTU2 dosage instruction: a day number, as-needed and
 * unlimited-dosage flags, dosage and max dosage quantities, a fixed time and a coded time
 * preference. Each value is carried as an extension under its own URL. setValuesFromMap fills
 * every field from a parsed map, checking each extension for a single occurrence and giving the
 * known URLs to unknown-extension handling. The lazy _get accessors store a new empty value when a
 * field is null. getFieldValuesForSearchParam turns one named field into strings, and wrap hands
 * the element to a CuraIntDosageTime.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntDosageTime;
import com.privivio.cura.services.api.valuesets.TimePreferenceValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraIntDosageTimeDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/**
	 * Each URL labels one child when it is written as an extension. The same strings are the keys
	 * read from valueMap in setValuesFromMap and make up the known-URL list passed to
	 * handleUnknownExtensions.
	 */
	public static final String EXTURL_ASNEEDED = "http://curafhir.dk/x/DosageInstruction/dosageTimes/asNeeded";
	public static final String EXTURL_DAYNUMBER = "http://curafhir.dk/x/DosageInstruction/dosageTimes/dayNumber";
	public static final String EXTURL_DOSAGE = "http://curafhir.dk/x/DosageInstruction/dosageTimes/dosage";
	public static final String EXTURL_FIXEDTIME = "http://curafhir.dk/x/DosageInstruction/dosageTimes/fixedTime";
	public static final String EXTURL_MAXDOSAGE = "http://curafhir.dk/x/DosageInstruction/dosageTimes/maxDosage";
	public static final String EXTURL_TIME = "http://curafhir.dk/x/DosageInstruction/dosageTimes/time";
	public static final String EXTURL_UNLIMITEDDOSAGE = "http://curafhir.dk/x/DosageInstruction/dosageTimes/unlimitedDosage";

	public static final String FIELD_ASNEEDED = "asNeeded";
	public static final String FIELD_DAYNUMBER = "dayNumber";
	public static final String FIELD_DOSAGE = "dosage";
	public static final String FIELD_FIXEDTIME = "fixedTime";
	public static final String FIELD_MAXDOSAGE = "maxDosage";
	public static final String FIELD_TIME = "time";
	public static final String FIELD_UNLIMITEDDOSAGE = "unlimitedDosage";

	@Child(name = FIELD_ASNEEDED, min = 0, max = 1, type = BooleanDt.class)
	@Extension(url = EXTURL_ASNEEDED, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Dosage instruction if PN (pro necessitate - as needed)")
	protected BooleanDt ourAsNeeded;
	@Child(name = FIELD_DAYNUMBER, min = 0, max = 1, type = PositiveIntDt.class)
	@Extension(url = EXTURL_DAYNUMBER, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Dosage instruction - when it is to be administered (day)")
	protected PositiveIntDt ourDayNumber;
	/**
	 * Dosage is declared with min 1, the only child whose cardinality requires it; every other
	 * child is 0..1.
	 */
	@Child(name = FIELD_DOSAGE, min = 1, max = 1, type = QuantityDt.class)
	@Extension(url = EXTURL_DOSAGE, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Dosage instruction - dosage")
	protected QuantityDt ourDosage;
	@Child(name = FIELD_FIXEDTIME, min = 0, max = 1, type = TimeDt.class)
	@Extension(url = EXTURL_FIXEDTIME, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Fixed time on dosage instruction")
	protected TimeDt ourFixedTime;
	@Child(name = FIELD_MAXDOSAGE, min = 0, max = 1, type = QuantityDt.class)
	@Extension(url = EXTURL_MAXDOSAGE, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Dosage instruction - max dosage")
	protected QuantityDt ourMaxDosage;
	/**
	 * The declared type for HAPI is a plain CodeableConceptDt, while the field holds a concept
	 * bound to TimePreferenceValueSet through its binder.
	 */
	@Child(name = FIELD_TIME, min = 0, max = 1, type = CodeableConceptDt.class)
	@Extension(url = EXTURL_TIME, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "Dosage instruction - time")
	protected BoundCodeableConceptDt<TimePreferenceValueSet> ourTime;
	@Child(name = FIELD_UNLIMITEDDOSAGE, min = 0, max = 1, type = BooleanDt.class)
	@Extension(url = EXTURL_UNLIMITEDDOSAGE, isModifier = false, definedLocally = false)
	@Description(shortDefinition = "", value = "No limit on the dosage")
	protected BooleanDt ourUnlimitedDosage;

	/**
	 * A random UUID becomes the element id when no id is set yet, so separately constructed
	 * instances get distinct ids.
	 */
	public CuraIntDosageTimeDt() {
		if (this.getElementSpecificId() == null) {
			this.setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * The given id is stored as is and no UUID is generated.
	 */
	public CuraIntDosageTimeDt(final String elementId) {
		this.setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// The element counts as empty only when the base part is empty and all seven children are
		// empty.
		return super.isBaseEmpty()
				&& ElementUtil.isEmpty(ourDayNumber, ourAsNeeded, ourUnlimitedDosage, ourDosage, ourMaxDosage, ourFixedTime, ourTime);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// The same seven children as in isEmpty must be listed here, or HAPI traversals will skip
		// a newly added field.
		return ElementUtil.allPopulatedChildElements(theType, ourDayNumber, ourAsNeeded, ourUnlimitedDosage, ourDosage, ourMaxDosage, ourFixedTime, ourTime);
	}

	/**
	 * Creates and stores an empty value when the field is null, so callers can set the value in
	 * place. After any call the field is non-null, so getFieldValuesForSearchParam will try to
	 * index it, even if nothing was set.
	 */
	public PositiveIntDt _getDayNumber() {
		if (ourDayNumber == null) {
			ourDayNumber = new PositiveIntDt();
		}
		return ourDayNumber;
	}

	/**
	 * Setters return this for chaining, and passing null clears the field.
	 */
	public CuraIntDosageTimeDt _setDayNumber(final PositiveIntDt theValue) {
		this.ourDayNumber = theValue;
		return this;
	}

	public BooleanDt _getAsNeeded() {
		if (ourAsNeeded == null) {
			ourAsNeeded = new BooleanDt();
		}
		return ourAsNeeded;
	}

	public CuraIntDosageTimeDt _setAsNeeded(final BooleanDt theValue) {
		this.ourAsNeeded = theValue;
		return this;
	}

	public BooleanDt _getUnlimitedDosage() {
		if (ourUnlimitedDosage == null) {
			ourUnlimitedDosage = new BooleanDt();
		}
		return ourUnlimitedDosage;
	}

	public CuraIntDosageTimeDt _setUnlimitedDosage(final BooleanDt theValue) {
		this.ourUnlimitedDosage = theValue;
		return this;
	}

	public QuantityDt _getDosage() {
		if (ourDosage == null) {
			ourDosage = new QuantityDt();
		}
		return ourDosage;
	}

	public CuraIntDosageTimeDt _setDosage(final QuantityDt theValue) {
		this.ourDosage = theValue;
		return this;
	}

	public QuantityDt _getMaxDosage() {
		if (ourMaxDosage == null) {
			ourMaxDosage = new QuantityDt();
		}
		return ourMaxDosage;
	}

	public CuraIntDosageTimeDt _setMaxDosage(final QuantityDt theValue) {
		this.ourMaxDosage = theValue;
		return this;
	}

	public TimeDt _getFixedTime() {
		if (ourFixedTime == null) {
			ourFixedTime = new TimeDt();
		}
		return ourFixedTime;
	}

	public CuraIntDosageTimeDt _setFixedTime(final TimeDt theValue) {
		this.ourFixedTime = theValue;
		return this;
	}

	/**
	 * A new concept is created with TimePreferenceValueSet's binder, matching the binder that
	 * setValuesFromMap uses.
	 */
	public BoundCodeableConceptDt<TimePreferenceValueSet> _getTime() {
		if (ourTime == null) {
			ourTime = new BoundCodeableConceptDt<>(TimePreferenceValueSet.VALUESET_BINDER);
		}
		return ourTime;
	}

	public CuraIntDosageTimeDt _setTime(final BoundCodeableConceptDt<TimePreferenceValueSet> theValue) {
		this.ourTime = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
		// The id read from the map replaces the UUID that the default constructor assigned.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		// Under "extension" the map holds a MultiValuedMap keyed by extension URL. When that key
		// is absent, each size check receives null.
		boolean hasExtensions = (valueMap.get("extension") != null);

		// Validations
		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DAYNUMBER) : null,
				EXTURL_DAYNUMBER, 1);
		// Each field follows the same order: first the size check limits the URL's extension
		// occurrences to one, then the first element of the list stored directly under the URL key
		// in valueMap is read. When that key is missing, null is passed as the source object.
		ourDayNumber = ValueFromObjectUtil.getValueFromObject(valueMap,
				(valueMap.containsKey(EXTURL_DAYNUMBER)) ? ((List<?>) valueMap.get(EXTURL_DAYNUMBER)).iterator().next() : null, PositiveIntDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ASNEEDED) : null,
				EXTURL_ASNEEDED, 1);
		ourAsNeeded = ValueFromObjectUtil.getValueFromObject(valueMap,
				(valueMap.containsKey(EXTURL_ASNEEDED)) ? ((List<?>) valueMap.get(EXTURL_ASNEEDED)).iterator().next() : null, BooleanDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNLIMITEDDOSAGE) : null,
				EXTURL_UNLIMITEDDOSAGE, 1);
		ourUnlimitedDosage = ValueFromObjectUtil.getValueFromObject(valueMap,
				(valueMap.containsKey(EXTURL_UNLIMITEDDOSAGE)) ? ((List<?>) valueMap.get(EXTURL_UNLIMITEDDOSAGE)).iterator().next() : null, BooleanDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DOSAGE) : null, EXTURL_DOSAGE,
				1);
		ourDosage = ValueFromObjectUtil.getValueFromObject(valueMap,
				(valueMap.containsKey(EXTURL_DOSAGE)) ? ((List<?>) valueMap.get(EXTURL_DOSAGE)).iterator().next() : null, QuantityDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MAXDOSAGE) : null, EXTURL_MAXDOSAGE,
				1);
		ourMaxDosage = ValueFromObjectUtil.getValueFromObject(valueMap,
				(valueMap.containsKey(EXTURL_MAXDOSAGE)) ? ((List<?>) valueMap.get(EXTURL_MAXDOSAGE)).iterator().next() : null, QuantityDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FIXEDTIME) : null,
				EXTURL_FIXEDTIME, 1);
		ourFixedTime = ValueFromObjectUtil.getValueFromObject(valueMap,
				(valueMap.containsKey(EXTURL_FIXEDTIME)) ? ((List<?>) valueMap.get(EXTURL_FIXEDTIME)).iterator().next() : null, TimeDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(
				hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TIME) : null, EXTURL_TIME, 1);

		// Unlike the other fields, the time concept is built from the raw object and the value-set
		// binder only, without valueMap or parentResource.
		ourTime = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(
				(valueMap.containsKey(EXTURL_TIME) ? ((List<?>) valueMap.get(EXTURL_TIME)).iterator().next() : null), TimePreferenceValueSet.VALUESET_BINDER);

		// The list must name every URL this class reads, so that those extensions are not treated
		// as unknown; a new field needs its URL added here too.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DAYNUMBER,
				EXTURL_ASNEEDED,
				EXTURL_UNLIMITEDDOSAGE,
				EXTURL_DOSAGE,
				EXTURL_MAXDOSAGE,
				EXTURL_FIXEDTIME,
				EXTURL_TIME), valueMap);
	}

	/**
	 * Returns zero or more strings for the named field; a name matching no case yields an empty
	 * list.
	 */
	public List<String> getFieldValuesForSearchParam(String name) {
		List<String> theComposites = new ArrayList<>();

		switch (name) {
		case FIELD_ASNEEDED:
			if (ourAsNeeded != null) {
				theComposites.add(ourAsNeeded.getValueAsString());
			}
			break;
		case FIELD_DAYNUMBER:
			if (ourDayNumber != null) {
				theComposites.add(ourDayNumber.getValueAsString());
			}
			break;
		case FIELD_DOSAGE:
			if (ourDosage != null) {
				// Quantities and the fixed time are indexed through toString, while the booleans
				// and day number use getValueAsString.
				theComposites.add(ourDosage.toString());
			}
			break;
		case FIELD_FIXEDTIME:
			if (ourFixedTime != null) {
				theComposites.add(ourFixedTime.toString());
			}
			break;
		case FIELD_MAXDOSAGE:
			if (ourMaxDosage != null) {
				theComposites.add(ourMaxDosage.toString());
			}
			break;
		case FIELD_TIME:
			// format: <system>|<code>
			if (ourTime != null) {
				// Each coding adds "system|code". For system "S" and code "M" the entry is "S|M".
				// With a null system, concatenation yields "null|M" and the extra "|M" entry is
				// also added.
				for (CodingDt coding : ourTime.getCoding()) {
					String system = coding.getSystem();
					theComposites.add(system + "|" + coding.getCode());
					if (system == null) {
						theComposites.add("|" + coding.getCode());
					}
				}
			}
			break;
		case FIELD_UNLIMITEDDOSAGE:
			if (ourUnlimitedDosage != null) {
				theComposites.add(ourUnlimitedDosage.getValueAsString());
			}
			break;
		}

		// Drops null entries, literal "null" strings and empty strings, such as those from a field
		// that a lazy getter created but never filled.
		theComposites.removeAll(Arrays.asList(null, "null", ""));
		return theComposites;
	}

	public CuraIntDosageTime wrap() {
		// Builds a new wrapper around this same element on every call.
		return new CuraIntDosageTime(this);
	}
}
