/*
 * Names the local code systems that MedicationModel uses to pick medication codings.
 */
package com.privivio.cura.client.core.service.fhir.model;

public enum LocalMedicationCodeSystems {

	LOCAL_DRUG_NAME,
	LOCAL_DRUG_ATC,
	LOCAL_DRUG_INGREDIENT,
	LOCAL_DRUG_FORM,
	LOCAL_DRUG_ID
	
}
