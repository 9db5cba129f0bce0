/*
 * Holds one general-medicine resource for a citizen and reads and writes its administration and
 * ordering-and-delivering texts directly on that resource, so the setters change the object
 * returned by getResource. It is created either as a fresh resource for a citizen reference or
 * around a resource loaded elsewhere.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralMedicine;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

public class GeneralMedicine implements Serializable {
    
    /**
     * Package-private, so GeneralMedicineItemDTO reads timestamps from it directly.
     */
    CuraGeneralMedicine curaGeneralMedicine;
    
    public GeneralMedicine(Reference<CuraCitizen> citizenReference) {
        // A fresh resource with only the citizen set; both texts start unset.
        curaGeneralMedicine = new CuraGeneralMedicine();
        curaGeneralMedicine.setCitizen(citizenReference);
    }
    
    public GeneralMedicine(CuraGeneralMedicine curaGeneralMedicine) {
        this.curaGeneralMedicine = curaGeneralMedicine;
    }
    
    public CuraGeneralMedicine getResource()
    {
        return curaGeneralMedicine;
    }
    
    public IdDt getId() 
    {
        return curaGeneralMedicine.getId();
    }
        
    public String getAdministration() {
        return curaGeneralMedicine.getAdministration();
    }

    public String getOrderingAndDelivering() {
        return curaGeneralMedicine.getOrderingAndDelivering();
    }
    
    public void setAdministration(String administration) {
        curaGeneralMedicine.setAdministration(administration);
    }

    public void setOrderingAndDelivery(String orderingAndDelivery) {
        curaGeneralMedicine.setOrderingAndDelivering(orderingAndDelivery);
    }
}
