/*
 * Models a FHIR Timing value that carries its own copies of the standard children and adds
 * extension children, and fills them from a parsed key-value map. CuraTimingDt holds event times,
 * a code, fix times and a time preference, and nests a single _Repeat block. _Repeat holds the
 * recurrence rules plus an interval, time specifications and a per-duration unit. Both types
 * follow the same order when filled from a map: take the element id, read the standard children by
 * key, read the added children from the "extension" multi-map, then pass every other extension to
 * ValueFromObjectUtil.handleUnknownExtensions. Both types create each child lazily in its getter,
 * so a getter never returns null.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.DatatypeDef;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.TimingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.EventTimingEnum;
import ca.uhn.fhir.model.dstu2.valueset.TimingAbbreviationEnum;
import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.valuesets.PerDurationUnitEnum;
import com.privivio.cura.services.api.valuesets.TimePreferenceValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Timing datatype that redeclares the children of TimingDt in its own fields, with a repeat block
 * of its own, and adds the fix times and the time preference as extensions. Read and write through
 * the underscore accessors.
 */
@DatatypeDef(name = "Timing")
public class CuraTimingDt extends TimingDt implements CuraFhirDataType {

	/**
	 * The extension URLs of the two added children. setValuesFromMap looks these up in the
	 * extension map, and they are also passed as known URLs so they are not treated as unknown
	 * extensions.
	 */
	public static final String EXTURL_FIXTIMES = "http://curafhir.dk/x/CuraTiming/fixTimes";
	public static final String EXTURL_PREFERENCEINFORMATION = "http://curafhir.dk/x/CuraTiming/preferenceInformation";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_EVENT = "event";
	public static final String FIELD_FIXTIMES = "fixTimes";
	public static final String FIELD_PREFERENCEINFORMATION = "preferenceInformation";
	public static final String FIELD_REPEAT = "repeat";

	/**
	 * Child.REPLACE_PARENT makes this field take the place of the parent's child of the same name
	 * in the model definition, keeping the parent's position in the child order. It therefore
	 * holds the event times instead of the field inherited from TimingDt.
	 */
	@Child(name = FIELD_EVENT, type = DateTimeDt.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, summary = true)
	@Description(shortDefinition = "", value = "Identifies specific times when the event occurs")
	protected List<DateTimeDt> ourEvent;

	/**
	 * Typed as the nested _Repeat, so the repeat block seen by the model carries the extension
	 * children declared there.
	 */
	@Child(name = FIELD_REPEAT, type = _Repeat.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
	@Description(shortDefinition = "", value = "A set of rules that describe when the event should occur")
	protected _Repeat ourRepeat;

	/**
	 * Declared with type CodeableConceptDt but held as a bound concept, so codes resolve against
	 * the timing abbreviation value set.
	 */
	@Child(name = FIELD_CODE, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
	@Description(shortDefinition = "", value = "A code for the timing pattern")
	protected BoundCodeableConceptDt<TimingAbbreviationEnum> ourCode;

	/**
	 * Stored under EXTURL_FIXTIMES as an extension rather than as a standard child. Any number of
	 * times of day may be set.
	 */
	@Child(name = FIELD_FIXTIMES, type = TimeDt.class, min = 0, max = Child.MAX_UNLIMITED)
	@Extension(url = EXTURL_FIXTIMES, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The fixed times of day at which the event occurs")
	protected List<TimeDt> ourFixTimes;

	/**
	 * At most one entry, bound to the time preference value set. setValuesFromMap checks that
	 * cardinality when it reads the extension.
	 */
	@Child(name = FIELD_PREFERENCEINFORMATION, type = CodeableConceptDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_PREFERENCEINFORMATION, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The preferred part of the day for the event")
	protected BoundCodeableConceptDt<TimePreferenceValueSet> ourPreferenceInformation;

	/**
	 * Gives each new instance a random UUID as its element-specific id. setValuesFromMap later
	 * replaces it with the id found in the map.
	 */
	public CuraTimingDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	@Override
	public boolean isEmpty() {
		// Lists the redeclared and extension fields explicitly, so the result depends on the
		// values stored here. A getter that only created an empty child does not make the timing
		// non-empty, because ElementUtil.isEmpty tests each element's own emptiness.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourEvent, ourRepeat, ourCode, ourFixTimes, ourPreferenceInformation);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Uses the same five fields as isEmpty. A child added later must be listed in both places,
		// or it is skipped by traversal or by the emptiness check.
		return ElementUtil.allPopulatedChildElements(theType, ourEvent, ourRepeat, ourCode, ourFixTimes, ourPreferenceInformation);
	}

	/**
	 * Creates and keeps an empty list on first call, so callers can add to the result directly.
	 */
	public List<DateTimeDt> _getEvent() {
		if (ourEvent == null) ourEvent = new ArrayList<DateTimeDt>();
		return ourEvent;
	}

	/**
	 * Stores the given list as is, so later changes the caller makes to that list show here.
	 * Passing null clears the child, and the next _getEvent creates a fresh list.
	 */
	public CuraTimingDt _setEvent(List<DateTimeDt> theValue) {
		ourEvent = theValue;
		return this;
	}

	/**
	 * On first call this attaches a new _Repeat with its own random element id.
	 */
	public _Repeat _getRepeat() {
		if (ourRepeat == null) ourRepeat = new _Repeat();
		return ourRepeat;
	}

	public CuraTimingDt _setRepeat(_Repeat theValue) {
		ourRepeat = theValue;
		return this;
	}

	/**
	 * The new concept is bound with TimingAbbreviationEnum.VALUESET_BINDER, so a code set on it
	 * later is checked against that value set.
	 */
	public BoundCodeableConceptDt<TimingAbbreviationEnum> _getCode() {
		if (ourCode == null) ourCode = new BoundCodeableConceptDt<TimingAbbreviationEnum>(TimingAbbreviationEnum.VALUESET_BINDER);
		return ourCode;
	}

	public CuraTimingDt _setCode(BoundCodeableConceptDt<TimingAbbreviationEnum> theValue) {
		ourCode = theValue;
		return this;
	}

	/**
	 * Lazily creates the fix-times list, in the same way as _getEvent.
	 */
	public List<TimeDt> _getFixTimes() {
		if (ourFixTimes == null) ourFixTimes = new ArrayList<TimeDt>();
		return ourFixTimes;
	}

	public CuraTimingDt _setFixTimes(List<TimeDt> theValue) {
		ourFixTimes = theValue;
		return this;
	}

	/**
	 * Lazily creates a concept bound to TimePreferenceValueSet.
	 */
	public BoundCodeableConceptDt<TimePreferenceValueSet> _getPreferenceInformation() {
		if (ourPreferenceInformation == null) ourPreferenceInformation = new BoundCodeableConceptDt<TimePreferenceValueSet>(TimePreferenceValueSet.VALUESET_BINDER);
		return ourPreferenceInformation;
	}

	public CuraTimingDt _setPreferenceInformation(BoundCodeableConceptDt<TimePreferenceValueSet> theValue) {
		ourPreferenceInformation = theValue;
		return this;
	}

	/**
	 * Standard children are read from their own keys and the two added fields from the extension
	 * map; any other extension is handed to the shared handler.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		// The id is taken first, so the random UUID from the constructor is overwritten with the
		// id carried in the map.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		// The "extension" entry is expected to be a multi-valued map from URL to values. It may be
		// null when the input has no extensions, which is why each later read guards against null.
		MultiValuedMap<String, Object> extensions = (MultiValuedMap<String, Object>) valueMap.get("extension");

		// Event times are read as a list of DateTimeDt. Whatever the utility returns replaces any
		// earlier list.
		ourEvent = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_EVENT), DateTimeDt.class, parentResource);
		// Repeat is allowed at most one entry. The check runs before the value is converted.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REPEAT), FIELD_REPEAT, 1);
		ourRepeat = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REPEAT), _Repeat.class, parentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
		// If the code arrives as a list, only its first element is bound. Example: a code given as
		// a one-element list holding a concept map yields that concept, bound with the timing
		// abbreviation binder. A longer list is checked by validateMaxSizeOfList first.
		ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), TimingAbbreviationEnum.VALUESET_BINDER);

		// Stays null when the extension is absent, so an input without fix times leaves this child
		// empty.
		ourFixTimes = extensions != null && extensions.containsKey(EXTURL_FIXTIMES) ? ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensions.get(EXTURL_FIXTIMES), TimeDt.class, parentResource) : null;
		// MultiValuedMap.get returns a collection, possibly empty, for the URL. That whole
		// collection is what the size check tests against a maximum of one.
		Object preferenceValues = extensions != null ? extensions.get(EXTURL_PREFERENCEINFORMATION) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(preferenceValues, EXTURL_PREFERENCEINFORMATION, 1);
		// The containsKey guard is needed because calling iterator().next() on the empty
		// collection returned for a missing key would throw NoSuchElementException. Only the first
		// value is used.
		ourPreferenceInformation = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(extensions != null && extensions.containsKey(EXTURL_PREFERENCEINFORMATION) ? extensions.get(EXTURL_PREFERENCEINFORMATION).iterator().next() : null, TimePreferenceValueSet.VALUESET_BINDER);

		// The two URLs read above are passed as known, so only the remaining extensions go to the
		// shared handler.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_FIXTIMES, EXTURL_PREFERENCEINFORMATION), valueMap);
	}

	/**
	 * The repeat block of the timing: the standard repeat children, with bounds as a period only,
	 * plus the interval, time specifications and per-duration unit as extensions.
	 */
	@Block
	public static class _Repeat extends BaseIdentifiableElement implements CuraFhirDataType {

		/**
		 * Extension URLs of the three added repeat children, looked up in the extension map and
		 * passed as known URLs to the unknown-extension handler.
		 */
		public static final String EXTURL_INTERVAL = "http://curafhir.dk/x/Repeat/interval";
		public static final String EXTURL_PERDURATIONUNIT = "http://curafhir.dk/x/Repeat/perDurationUnit";
		public static final String EXTURL_TIMESPECIFICATION = "http://curafhir.dk/x/Repeat/timeSpecification";
		/**
		 * The bounds key is "boundsPeriod", so only the period form of bounds is read from the
		 * map.
		 */
		public static final String FIELD_BOUNDS = "boundsPeriod";
		public static final String FIELD_COUNT = "count";
		public static final String FIELD_DURATION = "duration";
		public static final String FIELD_DURATIONMAX = "durationMax";
		public static final String FIELD_DURATIONUNITS = "durationUnits";
		public static final String FIELD_FREQUENCY = "frequency";
		public static final String FIELD_FREQUENCYMAX = "frequencyMax";
		public static final String FIELD_INTERVAL = "interval";
		public static final String FIELD_PERDURATIONUNIT = "perDurationUnit";
		public static final String FIELD_PERIOD = "period";
		public static final String FIELD_PERIODMAX = "periodMax";
		public static final String FIELD_PERIODUNITS = "periodUnits";
		public static final String FIELD_TIMESPECIFICATION = "timeSpecification";
		public static final String FIELD_WHEN = "when";

		/**
		 * Declared with PeriodDt as its only type, so bounds are always a period here.
		 */
		@Child(name = FIELD_BOUNDS, type = PeriodDt.class, min = 0, max = 1, summary = true)
		@Description(shortDefinition = "", value = "Start and/or end limits")
		protected PeriodDt ourBounds;

		@Child(name = FIELD_COUNT, type = IntegerDt.class, min = 0, max = 1, summary = true)
		@Description(shortDefinition = "", value = "Number of times to repeat")
		protected IntegerDt ourCount;

		@Child(name = FIELD_DURATION, type = DecimalDt.class, min = 0, max = 1, summary = true)
		@Description(shortDefinition = "", value = "How long when it happens")
		protected DecimalDt ourDuration;

		@Child(name = FIELD_DURATIONMAX, type = DecimalDt.class, min = 0, max = 1, summary = true)
		@Description(shortDefinition = "", value = "How long when it happens (Max)")
		protected DecimalDt ourDurationMax;

		/**
		 * Bound to UnitsOfTimeEnum, so the duration unit code is checked against that value set.
		 * The period units field uses the same binding.
		 */
		@Child(name = FIELD_DURATIONUNITS, type = CodeDt.class, min = 0, max = 1, summary = true)
		@Description(shortDefinition = "", value = "The units of time for the duration")
		protected BoundCodeDt<UnitsOfTimeEnum> ourDurationUnits;

		@Child(name = FIELD_FREQUENCY, type = IntegerDt.class, min = 0, max = 1, summary = true)
		@Description(shortDefinition = "", value = "Event occurs frequency times per period")
		protected IntegerDt ourFrequency;

		@Child(name = FIELD_FREQUENCYMAX, type = IntegerDt.class, min = 0, max = 1, summary = true)
		@Description(shortDefinition = "", value = "Event occurs up to frequencyMax times per period")
		protected IntegerDt ourFrequencyMax;

		@Child(name = FIELD_PERIOD, type = DecimalDt.class, min = 0, max = 1, summary = true)
		@Description(shortDefinition = "", value = "Event occurs frequency times per period")
		protected DecimalDt ourPeriod;

		@Child(name = FIELD_PERIODMAX, type = DecimalDt.class, min = 0, max = 1, summary = true)
		@Description(shortDefinition = "", value = "Upper limit of period")
		protected DecimalDt ourPeriodMax;

		@Child(name = FIELD_PERIODUNITS, type = CodeDt.class, min = 0, max = 1, summary = true)
		@Description(shortDefinition = "", value = "The units of time for the period")
		protected BoundCodeDt<UnitsOfTimeEnum> ourPeriodUnits;

		@Child(name = FIELD_WHEN, type = CodeDt.class, min = 0, max = 1, summary = true)
		@Description(shortDefinition = "", value = "Regular life events the event is tied to")
		protected BoundCodeDt<EventTimingEnum> ourWhen;

		/**
		 * An extension child with at most one value.
		 */
		@Child(name = FIELD_INTERVAL, type = CuraTimingIntervalDt.class, min = 0, max = 1)
		@Extension(url = EXTURL_INTERVAL, definedLocally = false, isModifier = false)
		@Description(shortDefinition = "", value = "The interval between the events")
		protected CuraTimingIntervalDt ourInterval;

		/**
		 * An extension child that may hold any number of time specifications.
		 */
		@Child(name = FIELD_TIMESPECIFICATION, type = CuraTimeSpecificationDt.class, min = 0, max = Child.MAX_UNLIMITED)
		@Extension(url = EXTURL_TIMESPECIFICATION, definedLocally = false, isModifier = false)
		@Description(shortDefinition = "", value = "The weekdays and times of day of the events")
		protected List<CuraTimeSpecificationDt> ourTimeSpecification;

		/**
		 * An extension code bound to PerDurationUnitEnum, with at most one value.
		 */
		@Child(name = FIELD_PERDURATIONUNIT, type = CodeDt.class, min = 0, max = 1)
		@Extension(url = EXTURL_PERDURATIONUNIT, definedLocally = false, isModifier = false)
		@Description(shortDefinition = "", value = "The unit of time that the duration is per")
		protected BoundCodeDt<PerDurationUnitEnum> ourPerDurationUnit;

		/**
		 * Like the outer type, each new block gets a random UUID id, which setValuesFromMap then
		 * replaces.
		 */
		public _Repeat() {
			if (getElementSpecificId() == null) {
				setElementSpecificId(UUID.randomUUID().toString());
			}
		}

		@Override
		public boolean isEmpty() {
			// Includes every standard and extension field. A newly added child has to be listed
			// here and in getAllPopulatedChildElementsOfType.
			return super.isBaseEmpty() && ElementUtil.isEmpty(ourBounds, ourCount, ourDuration, ourDurationMax, ourDurationUnits,
					ourFrequency, ourFrequencyMax, ourPeriod, ourPeriodMax, ourPeriodUnits, ourWhen, ourInterval, ourTimeSpecification,
					ourPerDurationUnit);
		}

		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			return ElementUtil.allPopulatedChildElements(theType, ourBounds, ourCount, ourDuration, ourDurationMax, ourDurationUnits,
					ourFrequency, ourFrequencyMax, ourPeriod, ourPeriodMax, ourPeriodUnits, ourWhen, ourInterval, ourTimeSpecification,
					ourPerDurationUnit);
		}

		/**
		 * Each getter below creates its child on first use and keeps it. A bound code child is
		 * created with its matching binder.
		 */
		public PeriodDt _getBounds() {
			if (ourBounds == null) ourBounds = new PeriodDt();
			return ourBounds;
		}

		/**
		 * Each setter below stores the value passed in, including null, and returns this so calls
		 * can be chained.
		 */
		public _Repeat _setBounds(PeriodDt theValue) {
			ourBounds = theValue;
			return this;
		}

		public IntegerDt _getCount() {
			if (ourCount == null) ourCount = new IntegerDt();
			return ourCount;
		}

		public _Repeat _setCount(IntegerDt theValue) {
			ourCount = theValue;
			return this;
		}

		public DecimalDt _getDuration() {
			if (ourDuration == null) ourDuration = new DecimalDt();
			return ourDuration;
		}

		public _Repeat _setDuration(DecimalDt theValue) {
			ourDuration = theValue;
			return this;
		}

		public DecimalDt _getDurationMax() {
			if (ourDurationMax == null) ourDurationMax = new DecimalDt();
			return ourDurationMax;
		}

		public _Repeat _setDurationMax(DecimalDt theValue) {
			ourDurationMax = theValue;
			return this;
		}

		public BoundCodeDt<UnitsOfTimeEnum> _getDurationUnits() {
			if (ourDurationUnits == null) ourDurationUnits = new BoundCodeDt<UnitsOfTimeEnum>(UnitsOfTimeEnum.VALUESET_BINDER);
			return ourDurationUnits;
		}

		public _Repeat _setDurationUnits(BoundCodeDt<UnitsOfTimeEnum> theValue) {
			ourDurationUnits = theValue;
			return this;
		}

		public IntegerDt _getFrequency() {
			if (ourFrequency == null) ourFrequency = new IntegerDt();
			return ourFrequency;
		}

		public _Repeat _setFrequency(IntegerDt theValue) {
			ourFrequency = theValue;
			return this;
		}

		public IntegerDt _getFrequencyMax() {
			if (ourFrequencyMax == null) ourFrequencyMax = new IntegerDt();
			return ourFrequencyMax;
		}

		public _Repeat _setFrequencyMax(IntegerDt theValue) {
			ourFrequencyMax = theValue;
			return this;
		}

		public DecimalDt _getPeriod() {
			if (ourPeriod == null) ourPeriod = new DecimalDt();
			return ourPeriod;
		}

		public _Repeat _setPeriod(DecimalDt theValue) {
			ourPeriod = theValue;
			return this;
		}

		public DecimalDt _getPeriodMax() {
			if (ourPeriodMax == null) ourPeriodMax = new DecimalDt();
			return ourPeriodMax;
		}

		public _Repeat _setPeriodMax(DecimalDt theValue) {
			ourPeriodMax = theValue;
			return this;
		}

		public BoundCodeDt<UnitsOfTimeEnum> _getPeriodUnits() {
			if (ourPeriodUnits == null) ourPeriodUnits = new BoundCodeDt<UnitsOfTimeEnum>(UnitsOfTimeEnum.VALUESET_BINDER);
			return ourPeriodUnits;
		}

		public _Repeat _setPeriodUnits(BoundCodeDt<UnitsOfTimeEnum> theValue) {
			ourPeriodUnits = theValue;
			return this;
		}

		public BoundCodeDt<EventTimingEnum> _getWhen() {
			if (ourWhen == null) ourWhen = new BoundCodeDt<EventTimingEnum>(EventTimingEnum.VALUESET_BINDER);
			return ourWhen;
		}

		public _Repeat _setWhen(BoundCodeDt<EventTimingEnum> theValue) {
			ourWhen = theValue;
			return this;
		}

		public CuraTimingIntervalDt _getInterval() {
			if (ourInterval == null) ourInterval = new CuraTimingIntervalDt();
			return ourInterval;
		}

		public _Repeat _setInterval(CuraTimingIntervalDt theValue) {
			ourInterval = theValue;
			return this;
		}

		public List<CuraTimeSpecificationDt> _getTimeSpecification() {
			if (ourTimeSpecification == null) ourTimeSpecification = new ArrayList<CuraTimeSpecificationDt>();
			return ourTimeSpecification;
		}

		public _Repeat _setTimeSpecification(List<CuraTimeSpecificationDt> theValue) {
			ourTimeSpecification = theValue;
			return this;
		}

		public BoundCodeDt<PerDurationUnitEnum> _getPerDurationUnit() {
			if (ourPerDurationUnit == null) ourPerDurationUnit = new BoundCodeDt<PerDurationUnitEnum>(PerDurationUnitEnum.VALUESET_BINDER);
			return ourPerDurationUnit;
		}

		public _Repeat _setPerDurationUnit(BoundCodeDt<PerDurationUnitEnum> theValue) {
			ourPerDurationUnit = theValue;
			return this;
		}

		/**
		 * Each scalar child may arrive as a single value or as a one-element list; the three
		 * extension children are read from the extension map.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
			// The id comes first here as well, replacing the constructor's random UUID.
			setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
			MultiValuedMap<String, Object> extensions = (MultiValuedMap<String, Object>) valueMap.get("extension");

			// Each scalar is unwrapped through single, so a value given as a lone item or as a
			// one-element list reads the same.
			ourBounds = ValueFromObjectUtil.getValueFromObject(valueMap, single(valueMap, FIELD_BOUNDS), PeriodDt.class, parentResource);
			ourCount = ValueFromObjectUtil.getValueFromObject(valueMap, single(valueMap, FIELD_COUNT), IntegerDt.class, parentResource);
			ourDuration = ValueFromObjectUtil.getValueFromObject(valueMap, single(valueMap, FIELD_DURATION), DecimalDt.class, parentResource);
			ourDurationMax = ValueFromObjectUtil.getValueFromObject(valueMap, single(valueMap, FIELD_DURATIONMAX), DecimalDt.class, parentResource);
			// Code fields go through getValueFromObjectInBoundCode with their own binder instead
			// of plain conversion.
			ourDurationUnits = ValueFromObjectUtil.getValueFromObjectInBoundCode(single(valueMap, FIELD_DURATIONUNITS), UnitsOfTimeEnum.VALUESET_BINDER);
			ourFrequency = ValueFromObjectUtil.getValueFromObject(valueMap, single(valueMap, FIELD_FREQUENCY), IntegerDt.class, parentResource);
			ourFrequencyMax = ValueFromObjectUtil.getValueFromObject(valueMap, single(valueMap, FIELD_FREQUENCYMAX), IntegerDt.class, parentResource);
			ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, single(valueMap, FIELD_PERIOD), DecimalDt.class, parentResource);
			ourPeriodMax = ValueFromObjectUtil.getValueFromObject(valueMap, single(valueMap, FIELD_PERIODMAX), DecimalDt.class, parentResource);
			ourPeriodUnits = ValueFromObjectUtil.getValueFromObjectInBoundCode(single(valueMap, FIELD_PERIODUNITS), UnitsOfTimeEnum.VALUESET_BINDER);
			ourWhen = ValueFromObjectUtil.getValueFromObjectInBoundCode(single(valueMap, FIELD_WHEN), EventTimingEnum.VALUESET_BINDER);

			// The interval is read in the same way as the outer preference extension. The size
			// check runs on the whole collection for the URL, and the first value is read only
			// when the key exists, so a missing key never reaches iterator().next().
			Object intervalValues = extensions != null ? extensions.get(EXTURL_INTERVAL) : null;
			ValueFromObjectUtil.validateMaxSizeOfList(intervalValues, EXTURL_INTERVAL, 1);
			ourInterval = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_INTERVAL) ? extensions.get(EXTURL_INTERVAL).iterator().next() : null, CuraTimingIntervalDt.class, parentResource);
			// Time specifications may repeat, so the whole collection is converted. This child
			// stays null when the extension is absent.
			ourTimeSpecification = extensions != null && extensions.containsKey(EXTURL_TIMESPECIFICATION) ? ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensions.get(EXTURL_TIMESPECIFICATION), CuraTimeSpecificationDt.class, parentResource) : null;
			Object perDurationUnitValues = extensions != null ? extensions.get(EXTURL_PERDURATIONUNIT) : null;
			ValueFromObjectUtil.validateMaxSizeOfList(perDurationUnitValues, EXTURL_PERDURATIONUNIT, 1);
			// The per-duration unit is bound with PerDurationUnitEnum's binder after the same
			// at-most-one check.
			ourPerDurationUnit = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensions != null && extensions.containsKey(EXTURL_PERDURATIONUNIT) ? extensions.get(EXTURL_PERDURATIONUNIT).iterator().next() : null, PerDurationUnitEnum.VALUESET_BINDER);

			// The three URLs read above are passed as known, so only the remaining extensions go
			// to the shared handler.
			ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_INTERVAL, EXTURL_TIMESPECIFICATION, EXTURL_PERDURATIONUNIT), valueMap);
		}

		/**
		 * Returns the single value under a key, unwrapping a one-element list. A list is checked
		 * against a maximum of one before its first element is taken. Example: {"count": [3]} and
		 * {"count": 3} both give 3, and a missing key gives null because null is not a List.
		 */
		private static Object single(Map<String, Object> valueMap, String field) {
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(field), field, 1);
			return valueMap.get(field) instanceof List ? ((List<?>) valueMap.get(field)).get(0) : valueMap.get(field);
		}
	}
}
