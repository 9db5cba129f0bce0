/*
 * Mutable details of one concept map, filled field by field by the mapper.
 */
package com.privivio.cura.client.core.service.apihelp.resource.conceptmap;

import java.util.List;

public class ConceptMapDetailsDTO {

    public String id;
    public String name;
    public String source;
    public String target;
    public List<ElementDTO> elements;

}
