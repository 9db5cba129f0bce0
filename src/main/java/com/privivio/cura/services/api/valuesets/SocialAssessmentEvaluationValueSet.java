/*
 * Defines five severity levels, each with an int number, a string code and a Danish display text.
 * getCoding turns a constant into a CodeableConceptDt holding one coding with system, code and
 * display. getEnum reverses this by reading the code of the concept's first coding and matching it
 * against the constants' code strings. All constants share the same system, id and url.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public enum SocialAssessmentEvaluationValueSet implements CuraInlineValueSet
{
	SEV0( 0, "0", "Intet problem (ingen, fraværende, ubetydeligt)" ), SEV1( 1, "1", "Let problem (en smule, lidt)" ), SEV2( 2, "2",
			"Moderat problem (middel, noget)" ), SEV3( 3, "3", "Svært problem (omfattende, meget)" ), SEV4( 4, "4", "Fuldstændigt problem (totalt, kan ikke)" );

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/social-assessment-severity";
	public static final String ID = "social-assessment-severity";
	public static final String URL = "http://curafhir.dk/vs/social-assessment-severity";
	public static final IValueSetEnumBinder<SocialAssessmentEvaluationValueSet> VALUESET_BINDER = new CuraEnumBinder<>(
			SocialAssessmentEvaluationValueSet.class );
	/**
	 * Mirrors the code as an int, so SEV3 has number 3 and code "3". The two must stay in step
	 * when levels are added.
	 */
	private final int number;
	private final String code;
	private String display;

	SocialAssessmentEvaluationValueSet( int number, String code, String display )
	{
		this.number = number;
		this.code = code;
		this.display = display;
	}

	public int getNumber()
	{
		return number;
	}

	@Override
	public String getSystem()
	{
		return CODE_SYSTEM;
	}

	@Override
	public String getCode()
	{
		return code;
	}

	@Override
	public String getId()
	{
		return ID;
	}

	@Override
	public String getUrl()
	{
		return URL;
	}

	@Override
	public String getDisplay()
	{
		return display;
	}

	/**
	 * Builds through the Coding wrapper, then adds its underlying codingDt to a new concept. The
	 * result always holds exactly one coding.
	 */
	public CodeableConceptDt getCoding()
	{
		Coding coding = new Coding();
		coding.setSystem( getSystem() );
		coding.setCode( getCode() );
		coding.setDisplay( display );

		return new CodeableConceptDt().addCoding( coding.codingDt );
	}

	/**
	 * An empty concept returns null rather than throwing. Any other concept must carry a known
	 * code in its first coding: "2" gives SEV2, while "5" or a null code throws
	 * IllegalArgumentException.
	 */
	public static SocialAssessmentEvaluationValueSet getEnum( CodeableConceptDt codeableConceptDt )
	{
		if( codeableConceptDt.isEmpty() )
		{
			return null;
		}

		String code = codeableConceptDt.getCodingFirstRep().getCode();

		for( SocialAssessmentEvaluationValueSet value : values() )
		{
			// The comparison is called on the constant's own non-null code, so a null input code
			// matches nothing instead of throwing NullPointerException.
			if( value.getCode().equals( code ) )
			{
				return value;
			}
		}
		throw new IllegalArgumentException("Could not find code from enum " + code);
	}
}
