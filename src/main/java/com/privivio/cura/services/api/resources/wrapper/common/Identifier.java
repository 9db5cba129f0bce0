/*
 * Holds a system and value pair in an IdentifierDt, with setters that fill both at once for fixed
 * identifier systems taken from IdentifierSystemEnum.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;

import com.privivio.cura.services.api.integration.IdentifierSystemEnum;

public class Identifier {
     
    private final IdentifierDt base;
    
    public Identifier()
    {
        base = new IdentifierDt();
    }
    
    public Identifier(IdentifierDt base)
    {
        // Keeps the given object without substituting a default, so reads and writes go straight
        // to it.
        this.base = base;
    }
    
    public Identifier(String system, String value)
    {
        // Creates the empty base first so the two setters have an object to write into.
        this();
        setSystem(system);
        setValue(value);
    }

    public IdentifierDt getBaseDt()
    {
        return this.base;
    }

    public String getValue()
    {
        return this.base.getValue();
    }
    
    public Identifier setValue(String value) 
    {
        this.base.setValue(value);
        return this;
    }
    
    public String getSystem()
    {        
        return this.base.getSystem();
    }
    
    public Identifier setSystem(String system) 
    {
        this.base.setSystem(system);
        return this;
    }
    
    public Identifier setValueAsCPR(String cpr)
    {
        
        this.base.setValue(cpr);
        // The system comes from the enum's value, so callers pass only the identifier itself.
        this.base.setSystem(IdentifierSystemEnum.CPR.value());        
        return this;
    }
    
    public Identifier setValueAsSalaryId(String salaryId)
    {
        this.base.setValue(salaryId);
        this.base.setSystem(IdentifierSystemEnum.SALARY_SYSTEM_URL.value());
        return this;        
    }
    
    public Identifier setValueAsParentalRightsHolder(String id)
    {
        this.base.setValue(id);
        this.base.setSystem(IdentifierSystemEnum.PARENTAL_RIGHTS_ID_SYSTEM.value());
        return this;        
    }
    
    public String getSystemAndValue()
    {
        // Joins the two with a comma when a system is set, e.g. system "s" and value "7" give
        // "s,7"; with no system, only the value is returned.
        return (this.base.getSystem() != null) ? this.base.getSystem() + "," + this.base.getValue() : this.base.getValue();
    }

    public boolean isEmpty() {
        return this.base.isEmpty();        
    }
}
