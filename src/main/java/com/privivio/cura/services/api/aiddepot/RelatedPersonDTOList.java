/*
 * Wraps a list of RelatedPersonDTO in a public field, null until assigned.
 */
package com.privivio.cura.services.api.aiddepot;

import java.util.List;

public class RelatedPersonDTOList
{
    public List<RelatedPersonDTO> relatedPersonDTOs;
}
