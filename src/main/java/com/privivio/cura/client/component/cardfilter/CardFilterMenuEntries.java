/*
 * Wraps the side-menu entries that the card filter dialog edits and saves, and turns them into a
 * map from each entry's code to its checked flag.
 */
package com.privivio.cura.client.component.cardfilter;

import com.privivio.cura.client.core.domain.floatingsidemenu.FloatingSideMenuEntryDTO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CardFilterMenuEntries implements Serializable {

    private final List<FloatingSideMenuEntryDTO> entries;

    public CardFilterMenuEntries(List<FloatingSideMenuEntryDTO> entries) {

        this.entries = entries;
    }

    public List<FloatingSideMenuEntryDTO> getEntries() {
        return entries;
    }

    public Map<String,Boolean> getCardsStatusMap(){
        // Collectors.toMap throws IllegalStateException if two entries share the same code.
        return entries.stream().collect(Collectors.toMap(e->e.code, e->e.isChecked));
    }
}
