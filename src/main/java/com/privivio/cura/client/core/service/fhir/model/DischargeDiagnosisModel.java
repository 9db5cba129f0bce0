/*
 * Holds one discharge diagnosis as a HAPI CodeableConceptDt plus a main-diagnosis flag and a flag
 * for whether another main diagnosis exists. The constructors put the diagnose text into both the
 * concept text and the first coding's display. Main details get an empty system string, while
 * other details use their diagnose type code as the system.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.services.api.resources.wrapper.common.MainDiagnoseDetails;
import com.privivio.cura.services.api.resources.wrapper.common.OtherDiagnoseDetails;

import java.io.Serializable;

public class DischargeDiagnosisModel implements Serializable
{
	private CodeableConceptDt code;
	private boolean isMainDiagnosis = false;
	/**
	 * Only the setter changes this; every constructor leaves it false.
	 */
	private boolean hasOtherMainDiagnose = false;

	/**
	 * Starts with an empty concept, marked as not main.
	 */
	public DischargeDiagnosisModel()
	{
		code = new CodeableConceptDt();
		this.isMainDiagnosis = false;
	}

	public DischargeDiagnosisModel(MainDiagnoseDetails mainDiagnoseDetails)
	{
		// The two-argument constructor takes system then code, so the system is empty here.
		code = new CodeableConceptDt("", mainDiagnoseDetails.getDiagnoseCode());
		code.setText(mainDiagnoseDetails.getDiagnoseText());
		code.getCodingFirstRep().setDisplay(mainDiagnoseDetails.getDiagnoseText());
		this.isMainDiagnosis = true;
	}

	public DischargeDiagnosisModel(OtherDiagnoseDetails otherDiagnoseDetails)
	{
		// The diagnose type code fills the coding's system slot, beside the diagnose code.
		code = new CodeableConceptDt(otherDiagnoseDetails.getDiagnoseTypeCode(), otherDiagnoseDetails.getDiagnoseCode());
		code.setText(otherDiagnoseDetails.getDiagnoseText());
		code.getCodingFirstRep().setDisplay(otherDiagnoseDetails.getDiagnoseText());
		this.isMainDiagnosis = false;
	}

	public boolean isMainDiagnosis()
	{
		return isMainDiagnosis;
	}

	public void setMainDiagnosis(boolean mainDiagnosis)
	{
		isMainDiagnosis = mainDiagnosis;
	}

	public CodeableConceptDt getCode()
	{
		return code;
	}

	public void setCode(CodeableConceptDt code)
	{
		this.code = code;
	}

	public boolean isHasOtherMainDiagnose()
	{
		return hasOtherMainDiagnose;
	}

	public void setHasOtherMainDiagnose(boolean hasOtherMainDiagnose)
	{
		this.hasOtherMainDiagnose = hasOtherMainDiagnose;
	}
}
