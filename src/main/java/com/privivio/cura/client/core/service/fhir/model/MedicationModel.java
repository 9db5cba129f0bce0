/*
 * Edits a CuraMedication in place through get and set properties. The drug name, ATC and
 * ingredient live as codings in the medication's code, each under its own
 * LocalMedicationCodeSystems entry, and are read and written through FHIRResourceHelper. Form and
 * strength live on the medication's product. The setters change the wrapped resource directly, and
 * getResource returns that same resource.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraMedication;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class MedicationModel implements Serializable {

	private CuraMedication curaMedication;
	
	public MedicationModel(CuraMedication curaMedication) {
		this.curaMedication = curaMedication;
	}

	public String getDrug() { 
		return FHIRResourceHelper.getDisplayValueForCode(FHIRResourceHelper.getCode(LocalMedicationCodeSystems.LOCAL_DRUG_NAME, curaMedication.getCode()));
	}

    /**
     * The identifier and the name go into the single LOCAL_DRUG_NAME coding that getDrug and
     * getDrugIdentifier read back.
     */
    public void setDrug(String drug, String drugIdentifier) {
        FHIRResourceHelper.setCode(LocalMedicationCodeSystems.LOCAL_DRUG_NAME, drugIdentifier, drug, curaMedication.getCode());
    }
    
    /**
     * Returns null when no LOCAL_DRUG_NAME coding is found; otherwise returns that coding's code.
     */
    public String getDrugIdentifier() { 
    	CodingDt code = FHIRResourceHelper.getCode(LocalMedicationCodeSystems.LOCAL_DRUG_NAME, curaMedication.getCode());
    	if(code != null) {
    		return code.getCode();
    	}
    	return null;
    }

	public MedicationOrderDrugFormValueSet getForm() { 
		return curaMedication.getProduct().getForm();
	}

	public void setForm(MedicationOrderDrugFormValueSet form) { 
		curaMedication.getProduct().setForm(form);
	}

	/**
	 * Built anew from the product on each call; store any changes with setStrengthQuantity.
	 */
	public ProductStrengthQuantity getStrengthQuantity() { 
		return new ProductStrengthQuantity(curaMedication.getProduct());
	}

	/**
	 * Keeps exactly one form of strength: a quantity clears the text, and otherwise the quantity
	 * is cleared and the display text is stored.
	 */
	public void setStrengthQuantity(ProductStrengthQuantity strengthQuantity) { 
		if(strengthQuantity.hasQuantity()) {
			curaMedication.getProduct().setStrengthQuantity(strengthQuantity.getQuantity());
			curaMedication.getProduct().setStrengthText(null);
		} else {
			curaMedication.getProduct().setStrengthQuantity(null);
			curaMedication.getProduct().setStrengthText(strengthQuantity.getDisplayText());
		}
	}

	public String getAtc() { 
		return FHIRResourceHelper.getDisplayValueForCode(FHIRResourceHelper.getCode(LocalMedicationCodeSystems.LOCAL_DRUG_ATC, curaMedication.getCode()));
	}

	/**
	 * The ATC value serves as both the code and the display of the LOCAL_DRUG_ATC coding.
	 */
	public void setAtc(String atc) { 
		FHIRResourceHelper.setCode(LocalMedicationCodeSystems.LOCAL_DRUG_ATC, atc, atc, curaMedication.getCode());
	}

	public String getIngredient() { 
		return FHIRResourceHelper.getDisplayValueForCode(FHIRResourceHelper.getCode(LocalMedicationCodeSystems.LOCAL_DRUG_INGREDIENT, curaMedication.getCode()));
	}

	public void setIngredient(String ingredient) { 
		FHIRResourceHelper.setCode(LocalMedicationCodeSystems.LOCAL_DRUG_INGREDIENT, "", ingredient, curaMedication.getCode());
	}

	public CuraMedication getResource() { return curaMedication; }

	/**
	 * True when either a non-empty strength quantity or a non-blank strength text is present,
	 * which matches the two branches of setStrengthQuantity.
	 */
	public boolean hasStrengthQuantity() {
		return !curaMedication.getProduct().getStrengthQuantity().isEmpty() ||
			StringUtils.isNotBlank(curaMedication.getProduct().getStrengthText());
	}
}
