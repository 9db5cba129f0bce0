/*
 * Defines five total-score levels, coded by the letters A to E, each with a Danish display text.
 * getCoding wraps a constant as a one-coding CodeableConceptDt, and getEnum maps such a concept
 * back by its first coding's code. System, id and url are shared by every constant.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public enum SocialAssessmentTotalScoreValueSet implements CuraInlineValueSet
{
	/**
	 * Codes are single upper-case letters and matching is case-sensitive, so "c" would not resolve
	 * to SEV_C.
	 */
	SEV_A( "A", "Intet problem" ), SEV_B( "B", "Let problem" ), SEV_C( "C", "Moderat problem" ), SEV_D( "D", "Svært problem" ), SEV_E( "E", "Fuldstændigt problem" );

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/social-assessment-total-score";
	public static final String ID = "social-assessment-total-score";
	public static final String URL = "http://curafhir.dk/vs/social-assessment-total-score";
	public static final IValueSetEnumBinder<SocialAssessmentTotalScoreValueSet> VALUESET_BINDER = new CuraEnumBinder<>(
			SocialAssessmentTotalScoreValueSet.class );
	private final String code;
	private String display;

	SocialAssessmentTotalScoreValueSet( String code, String display )
	{
		this.code = code;
		this.display = display;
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
	 * Fills system, code and display from this constant and returns a new concept holding only
	 * that coding. For example, SEV_B yields code "B" with display "Let problem".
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
	 * Returns null only for an empty concept. A non-empty concept whose first coding has no known
	 * code, such as "F", ends in IllegalArgumentException.
	 */
	public static SocialAssessmentTotalScoreValueSet getEnum( CodeableConceptDt codeableConceptDt )
	{
		if( codeableConceptDt.isEmpty() )
		{
			return null;
		}

		// Only the first coding is examined; any later codings in the concept are ignored.
		String code = codeableConceptDt.getCodingFirstRep().getCode();

		for( SocialAssessmentTotalScoreValueSet value : values() )
		{
			if( value.getCode().equals( code ) )
			{
				return value;
			}
		}

		throw new IllegalArgumentException("Could not find code from enum " + code);
	}
}
