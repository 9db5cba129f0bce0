/*
 * Gives an observation an id and derives a profile string by prefixing that id with a fixed base
 * string. Subclasses set observationId in their constructor. ObservationAdmissionReason is exposed
 * through the shared static ADMISSION_REASON instance, together with an ObservationField
 * describing its one field.
 */
package com.privivio.cura.services.api.valuesets;

public class SystemObservation
{
	private static final String CODE_SYSTEM = "http://curafhir.dk/sd/";

	public static final ObservationAdmissionReason ADMISSION_REASON = new ObservationAdmissionReason(); //Needed to access fields in static contexts

	/**
	 * Left null unless a subclass constructor assigns it. getObservationProfile relies on it being
	 * set.
	 */
	protected String observationId;

	public String getObservationId()
	{
		return observationId;
	}

	public String getObservationProfile()
	{
		return CODE_SYSTEM + observationId;
	}

	public static class ObservationField
	{
		private final String fieldName;

		private ObservationField( String fieldName )
		{
			this.fieldName = fieldName;
		}

		public String getFieldName()
		{
			return fieldName;
		}

		/**
		 * Lower-cases the whole field name, so "ReasonForAdmission" becomes "reasonforadmission".
		 */
		public String getElementName()
		{
			return fieldName.toLowerCase();
		}
	}

	public static class ObservationAdmissionReason extends SystemObservation
	{
		private final ObservationField reasonForAdmission = new ObservationField( "ReasonForAdmission" );

		/**
		 * The constructor is private, so within this code ADMISSION_REASON is the instance in use.
		 */
		private ObservationAdmissionReason()
		{
			observationId = "cura-observation-admission-reason";
		}

		public ObservationField getAdmissionReasonField()
		{
			return reasonForAdmission;
		}
	}

}
