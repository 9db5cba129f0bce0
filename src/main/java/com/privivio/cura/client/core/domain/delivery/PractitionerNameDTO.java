/*
 * Turns a CuraPractitioner into a serializable pair of plain strings, its id part and a display
 * name, and prints them as "name (id)".
 */
package com.privivio.cura.client.core.domain.delivery;

import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.io.Serializable;

public class PractitionerNameDTO implements Serializable {
    public String idPart;
    public String name;
    
    public static PractitionerNameDTO mapDTO(CuraPractitioner practitioner) {
        PractitionerNameDTO nameDTO = new PractitionerNameDTO();
        
        nameDTO.idPart = practitioner.getId().getIdPart();
        // Given and family names are joined with one space. If either part is null, Java string
        // concatenation puts the text "null" into the name.
        nameDTO.name = practitioner.getName().getGiven() + " " + practitioner.getName().getFamily();
        
        return nameDTO;
    }
    
    @Override
    public String toString() {
        // For given G, family F and id 42 this prints "G F (42)".
        return name + " (" + idPart + ")";
    }
    
}
