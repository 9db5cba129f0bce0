/*
 * An immutable pair of id and display name for an item that can be selected in record access,
 * flagged when it is a pathway. Equality and hashing use only the id and the display name, so two
 * items that differ only in the pathway flag count as equal and collapse to one in a set or a map
 * key.
 */
package com.privivio.cura.client.core.domain.recordaccess;

import java.io.Serializable;
import java.util.Objects;

public class RecordAccessSelectableItem implements Serializable {

    private final String id;
    private final String displayName;
    private final boolean isPathway;


    /**
     * The two-argument form always makes a non-pathway item.
     */
    public RecordAccessSelectableItem(final String id, final String displayName) {
        this.id = id;
        this.displayName = displayName;
        this.isPathway = false;
    }

    public RecordAccessSelectableItem(final String id, final String displayName, final boolean isPathway) {
        this.id = id;
        this.displayName = displayName;
        this.isPathway = isPathway;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isPathway() {
        return isPathway;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, displayName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecordAccessSelectableItem that = (RecordAccessSelectableItem) o;
        return Objects.equals(id, that.id) && Objects.equals(displayName, that.displayName);
    }
}
