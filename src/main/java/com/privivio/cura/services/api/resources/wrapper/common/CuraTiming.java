/*
 * Presents a CuraTimingDt as a schedule object. Its getters and setters convert between plain Java
 * values (Date, String, Integer, enums) and the HAPI FHIR datatypes stored on the wrapped Dt.
 * Every setter writes into that Dt and returns the wrapper, so calls chain. The event, fix-time
 * and time-specification getters build a fresh unmodifiable list on each call, so list changes go
 * through the set or add methods. The nested Repeat wraps the Dt's repeat element the same way,
 * and getRepeat/setRepeat move that element between the two wrappers. Coded fields are stored
 * through an enum's value-set binder.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.EventTimingEnum;
import ca.uhn.fhir.model.dstu2.valueset.TimingAbbreviationEnum;
import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.TimeDt;

import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimeSpecificationDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimingDt;
import com.privivio.cura.services.api.valuesets.PerDurationUnitEnum;
import com.privivio.cura.services.api.valuesets.TimePreferenceValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class CuraTiming extends DtWrapper<CuraTimingDt> {

	/**
	 * Field names of the wrapped Dt as strings; each VS_ constant holds the value-set URI paired
	 * with the field named just above it.
	 */
	public static final String FIELD_EVENT = "event";
	public static final String FIELD_REPEAT = "repeat";
	public static final String FIELD_CODE = "code";
	public static final String VS_CODE = "http://hl7.org/fhir/ValueSet/timing-abbreviation";
	public static final String FIELD_FIXTIMES = "fixTimes";
	
	public static final String FIELD_PREFERENCEINFORMATION = "preferenceInformation";
	public static final String VS_PREFERENCEINFORMATION = "http://curafhir.dk/vs/timePreference-valueSet";

	public CuraTiming() {
		this(null);
	}

	/**
	 * A null argument is replaced by a fresh empty CuraTimingDt, so the wrapper always has a Dt to
	 * read and write; a non-null one is passed to DtWrapper unchanged.
	 */
	public CuraTiming(CuraTimingDt curaTimingDt) {
		super(curaTimingDt == null ? new CuraTimingDt(): curaTimingDt);
	}

	/**
	 * Stores one preference as a one-element codeable concept bound through the
	 * TimePreferenceValueSet binder, and null clears the field. It replaces everything set before:
	 * after the Set overload stores two values, this call leaves only the one given.
	 */
	public CuraTiming setPreferenceInformation(TimePreferenceValueSet theValue) {
	    ((CuraTimingDt)fhir)._setPreferenceInformation(theValue == null ? null : new BoundCodeableConceptDt<TimePreferenceValueSet>(TimePreferenceValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
	    return this;
		
	}
	
	/**
	 * Converts each stored DateTimeDt to its Date, keeping a null entry as null at the same index;
	 * an empty event list gives an empty list.
	 */
	public List<Date> getEvents() {
		List<DateTimeDt> events = ((CuraTimingDt)fhir)._getEvent();
		List<Date> dates = new ArrayList<>();
		for (DateTimeDt dt: events) {
			dates.add(dt == null ? null : dt.getValue());
		}
		return Collections.unmodifiableList(dates);
	}

	/**
	 * Null clears all events; otherwise the whole list is replaced by one DateTimeDt per Date, in
	 * order, with null items kept as null entries.
	 */
	public CuraTiming setEvents(List<Date> value) {
		if (value == null) {
			((CuraTimingDt)fhir)._setEvent(null);
			return this;
		}
		List<DateTimeDt> dates = new ArrayList<>();
		for (Date date : value) {
			dates.add(date == null ? null : new DateTimeDt(date));
		}
		((CuraTimingDt)fhir)._setEvent(dates);
		return this;
	}

	/**
	 * Appends to the list that _getEvent() returns instead of building a new one, so earlier
	 * events stay; a null Date adds a null entry.
	 */
	public CuraTiming addEvent(Date theValue) {
		((CuraTimingDt)fhir)._getEvent().add(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	
	/**
	 * Builds a new Repeat around the current repeat element on each call. If that element is null,
	 * the Repeat wraps a fresh _Repeat that is not attached here, so its changes only take effect
	 * after setRepeat.
	 */
	public Repeat getRepeat() {
		return new Repeat(fhir._getRepeat());
	}

	public CuraTiming setRepeat(Repeat theValue) {
		fhir._setRepeat(theValue == null ? null : theValue.getBaseDt());
	    return this;
	}

	/**
	 * Reads the concept as a set of TimingAbbreviationEnum values: an empty set gives null,
	 * otherwise the first value the set's iterator yields is returned, so with several codes only
	 * one is seen.
	 */
	public TimingAbbreviationEnum getCode() {
		if (((CuraTimingDt)fhir)._getCode().getValueAsEnum().isEmpty()) {
			return null;
		}
		return ((CuraTimingDt)fhir)._getCode().getValueAsEnum().iterator().next();
	}

	public CuraTiming setCode(TimingAbbreviationEnum theValue) {
		((CuraTimingDt)fhir)._setCode(theValue == null ? null : new BoundCodeableConceptDt<TimingAbbreviationEnum>(TimingAbbreviationEnum.VALUESET_BINDER, Collections.singleton(theValue)));
	    return this;
	}
	
	/**
	 * Always throws UnsupportedOperationException; fix times are read through getCuraFixTimes,
	 * which returns CuraTime wrappers rather than strings.
	 */
	@Deprecated
	public List<String> getFixTimes() {
	  throw new UnsupportedOperationException("Use getCuraFixTimes() instead");
	}
	
	/**
	 * Wraps each stored TimeDt in a CuraTime, in stored order.
	 */
	public List<CuraTime> getCuraFixTimes() {
	  List<TimeDt> result = ((CuraTimingDt)fhir)._getFixTimes();
	  List<CuraTime> dts = new ArrayList<CuraTime>();
	  for (TimeDt timeDt: result) {
	    dts.add(new CuraTime(timeDt));
	  }
	  return Collections.unmodifiableList(dts);
	}

	/**
	 * Null clears all fix times; otherwise the list is replaced by one TimeDt per string, in
	 * order.
	 */
	public CuraTiming setFixTimes(List<String> value) {
		if (value == null) {
			((CuraTimingDt)fhir)._setFixTimes(null);
			return this;
		}
		List<TimeDt> timeDts = new ArrayList<TimeDt>();
		for (String time : value) {
			timeDts.add(time == null ? null: new TimeDt(time));
			// Wraps the TimeDt just appended (the list's last element) in a CuraTime and calls
			// setTime with the same string and false, so CuraTime's handling of the string is
			// applied to that entry too.
			new CuraTime(timeDts.get(timeDts.size() -1)).setTime(time, false);
		}
		((CuraTimingDt)fhir)._setFixTimes(timeDts);
		return this;
	}

	public CuraTiming addFixTimes(String theValue) {
		((CuraTimingDt)fhir)
		  ._getFixTimes()
		  .add(theValue == null ? null: new TimeDt(theValue));
	    // As in setFixTimes, the entry just appended is the last element, and it is passed through
	    // CuraTime.setTime with false after being added.
	    new CuraTime(((CuraTimingDt)fhir)._getFixTimes().get(((CuraTimingDt)fhir)._getFixTimes().size() - 1)).setTime(theValue, false);
	  
	    return this;
	}

    /**
     * Returns the stored concept's enum set directly, with no empty-to-null step as in getCode.
     */
    public Set<TimePreferenceValueSet> getPreferenceInformation() {
      return ((CuraTimingDt)fhir)._getPreferenceInformation()
          .getValueAsEnum();
    }

    /**
     * Replaces the preferences with one concept holding every value of the set, bound through the
     * TimePreferenceValueSet binder; unlike the single-value overload there is no null branch.
     */
    public CuraTiming setPreferenceInformation(Set<TimePreferenceValueSet> theValue) {
        ((CuraTimingDt)fhir)._setPreferenceInformation(new BoundCodeableConceptDt<TimePreferenceValueSet>(TimePreferenceValueSet.VALUESET_BINDER, theValue));
        return this; 
    }
	
    /**
     * Wraps the _Repeat element with the outer class's conventions: setters chain, null clears a
     * field, and empty coded fields read as null.
     */
    public static class Repeat extends DtWrapper<CuraTimingDt._Repeat> {

      /**
       * Field names of _Repeat; each VS_ constant holds the value-set URI paired with the field
       * named just above it.
       */
      public static final String FIELD_INTERVAL = "interval";
      
      public static final String FIELD_TIMESPECIFICATION = "timeSpecification";
        
      public static final String FIELD_PERDURATIONUNIT = "perDurationUnit";
      public static final String VS_PERDURATIONUNIT = "http://curafhir.dk/vs/perDurationUnit-valueSet";
      
      public static final String FIELD_BOUNDS = "bounds";
      public static final String FIELD_COUNT = "count";
      public static final String FIELD_DURATION = "duration";
      public static final String FIELD_DURATIONMAX = "durationMax";

      public static final String FIELD_DURATIONUNITS = "durationUnits";
      public static final String VS_DURATIONUNITS = "http://hl7.org/fhir/ValueSet/units-of-time";

      public static final String FIELD_FREQUENCY = "frequency";
      public static final String FIELD_FREQUENCYMAX = "frequencyMax";
      public static final String FIELD_PERIOD = "period";
      public static final String FIELD_PERIODMAX = "periodMax";

      public static final String FIELD_PERIODUNITS = "periodUnits";
      public static final String VS_PERIODUNITS = "http://hl7.org/fhir/ValueSet/units-of-time";

      public static final String FIELD_WHEN = "when";
      public static final String VS_WHEN = "http://hl7.org/fhir/ValueSet/event-timing";



      public Repeat() {
              this(null);
      }

      public Repeat(CuraTimingDt._Repeat fhir) {
              super(fhir == null ? new CuraTimingDt._Repeat(): fhir);
      }

        /**
         * Builds a new CuraTimingInterval on each call; when no interval is stored it wraps a
         * fresh Dt, so edits only stick after setInterval.
         */
        public CuraTimingInterval getInterval() {
            return new CuraTimingInterval(fhir._getInterval());
        }

      public Repeat setInterval(CuraTimingInterval theValue) {
              fhir._setInterval(theValue == null ? null : theValue.getBaseDt());
              return this;
      }
      
      /**
       * Maps each stored CuraTimeSpecificationDt to a CuraTimeSpecification, keeping null entries
       * in place.
       */
      public List<CuraTimeSpecification> getTimeSpecifications() {
          List<CuraTimeSpecificationDt> specifications = ((CuraTimingDt._Repeat)fhir)._getTimeSpecification();
          List<CuraTimeSpecification> axiomSpecifications = new ArrayList<CuraTimeSpecification>();
          
          for (CuraTimeSpecificationDt axiomSpecification: specifications) {
              axiomSpecifications.add(axiomSpecification == null ? null : new CuraTimeSpecification(axiomSpecification));
          }
          
          return Collections.unmodifiableList(axiomSpecifications);
      }

          /**
           * Null clears the specifications; otherwise they are replaced by each wrapper's base Dt,
           * in order, with null wrappers kept as null entries.
           */
          public Repeat setTimeSpecifications(List<CuraTimeSpecification> curaList) {
              if (curaList == null) {
                  ((CuraTimingDt._Repeat)fhir)._setTimeSpecification(null);
                  return this;
              }
              List<CuraTimeSpecificationDt> specifications = new ArrayList<>();
              
              for (CuraTimeSpecification curaTimeSpecification: curaList) {
                  specifications.add(curaTimeSpecification == null ? null : curaTimeSpecification.getBaseDt());
              }
              
              ((CuraTimingDt._Repeat)fhir)._setTimeSpecification(specifications);
              return this;
          }

          /**
           * Appends to the list _getTimeSpecification() returns, keeping earlier entries; null
           * appends a null entry.
           */
          public Repeat addTimeSpecification(CuraTimeSpecification theValue) {
              ((CuraTimingDt._Repeat)fhir)._getTimeSpecification()
                  .add(theValue == null ? null : theValue.getBaseDt());
              return this;
          }
          
          /**
           * Creates an empty CuraTimeSpecification, appends its base Dt through the overload
           * above, and returns the wrapper for the caller to fill in.
           */
          public CuraTimeSpecification addTimeSpecification() {
              CuraTimeSpecification specification = new CuraTimeSpecification();
              addTimeSpecification(specification);
              return specification;
          }
          

          public PerDurationUnitEnum getPerDurationUnit() {
              if (((CuraTimingDt._Repeat)fhir)._getPerDurationUnit().isEmpty()) {
                      return null;
              }
              return ((CuraTimingDt._Repeat)fhir)._getPerDurationUnit().getValueAsEnum();
          }

          /**
           * Stores the enum as a BoundCodeDt through PerDurationUnitEnum's binder, or clears it
           * for null; durationUnits, periodUnits and when follow the same pattern.
           */
          public Repeat setPerDurationUnit(PerDurationUnitEnum theValue) {
              ((CuraTimingDt._Repeat)fhir)._setPerDurationUnit(theValue == null ?  null : new BoundCodeDt<PerDurationUnitEnum>(PerDurationUnitEnum.VALUESET_BINDER, theValue));
              return this;
          }
      
        /**
         * Returns a new Period wrapper around the stored bounds on each call.
         */
        public Period getBounds() {
            return new Period(fhir._getBounds());
        }

      public Repeat setBounds(Period theValue) {
              fhir._setBounds(theValue == null ? null : theValue.getBaseDt());
              return this;
      }

      public Integer getCount() {
              return fhir._getCount().getValue();
      }

      public Repeat setCount(Integer theValue) {
              fhir._setCount(theValue == null ?  null : new IntegerDt(theValue));
              return this;
      }

      /**
       * Unlike count and frequency, duration, durationMax, period and periodMax are exposed as
       * DecimalDt rather than unwrapped to a number.
       */
      public DecimalDt getDuration() {
              return fhir._getDuration();
      }

      /**
       * Stores the given DecimalDt as is, with no null check or conversion.
       */
      public Repeat setDuration(DecimalDt theValue) {
              fhir._setDuration(theValue);
              return this;
      }

      public DecimalDt getDurationMax() {
              return fhir._getDurationMax();
      }

      public Repeat setDurationMax(DecimalDt theValue) {
              fhir._setDurationMax(theValue);
              return this;
      }

      /**
       * Null when no unit code is stored, otherwise the UnitsOfTimeEnum; periodUnits and when are
       * read the same way.
       */
      public UnitsOfTimeEnum getDurationUnits() {
              if (((CuraTimingDt._Repeat)fhir)._getDurationUnits().isEmpty()) {
                      return null;
              }
              return ((CuraTimingDt._Repeat)fhir)._getDurationUnits().getValueAsEnum();
      }

      public Repeat setDurationUnits(UnitsOfTimeEnum theValue) {
              ((CuraTimingDt._Repeat)fhir)._setDurationUnits(theValue == null ?  null : new BoundCodeDt<UnitsOfTimeEnum>(UnitsOfTimeEnum.VALUESET_BINDER, theValue));
              return this;
      }

      public Integer getFrequency() {
              return fhir._getFrequency().getValue();
      }

      public Repeat setFrequency(Integer theValue) {
              fhir._setFrequency(theValue == null ?  null : new IntegerDt(theValue));
              return this;
      }

      public Integer getFrequencyMax() {
              return fhir._getFrequencyMax().getValue();
      }

      public Repeat setFrequencyMax(Integer theValue) {
              fhir._setFrequencyMax(theValue == null ?  null : new IntegerDt(theValue));
              return this;
      }

      public DecimalDt getPeriod() {
          return fhir._getPeriod();
      }

      public Repeat setPeriod(DecimalDt theValue) {
              fhir._setPeriod(theValue);
              return this;
      }

      public DecimalDt getPeriodMax() {
          return fhir._getPeriodMax();
      }

      public Repeat setPeriodMax(DecimalDt theValue) {
              fhir._setPeriodMax(theValue);
              return this;
      }

      public UnitsOfTimeEnum getPeriodUnits() {
              if (((CuraTimingDt._Repeat)fhir)._getPeriodUnits().isEmpty()) {
                      return null;
              }
              return ((CuraTimingDt._Repeat)fhir)._getPeriodUnits().getValueAsEnum();
      }

      public Repeat setPeriodUnits(UnitsOfTimeEnum theValue) {
              ((CuraTimingDt._Repeat)fhir)._setPeriodUnits(theValue == null ?  null : new BoundCodeDt<UnitsOfTimeEnum>(UnitsOfTimeEnum.VALUESET_BINDER, theValue));
              return this;
      }

      public EventTimingEnum getWhen() {
              if (((CuraTimingDt._Repeat)fhir)._getWhen().isEmpty()) {
                      return null;
              }
              return ((CuraTimingDt._Repeat)fhir)._getWhen().getValueAsEnum();
      }

      public Repeat setWhen(EventTimingEnum theValue) {
              ((CuraTimingDt._Repeat)fhir)._setWhen(theValue == null ?  null : new BoundCodeDt<EventTimingEnum>(EventTimingEnum.VALUESET_BINDER, theValue));
              return this;
      }

    }
}
