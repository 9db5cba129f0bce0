/*
 * Orders letters by requestedDate, earliest first. Both dates must be non-null, or compareTo
 * throws.
 */
package com.privivio.cura.client.core.domain.letter;

import java.util.Comparator;

public class LetterDTODateComparator implements Comparator<LetterDTO>{
    @Override
    public int compare(LetterDTO letterDTO, LetterDTO otherLetterDTO) {
        return letterDTO.requestedDate.compareTo(otherLetterDTO.requestedDate);
    }
}
