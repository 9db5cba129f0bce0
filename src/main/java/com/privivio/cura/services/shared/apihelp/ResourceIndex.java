package com.privivio.cura.services.shared.apihelp;

import java.util.ArrayList;
import java.util.List;

/**
 * One search index of a resource type: the fields (columns) it covers, in index order.
 */
public class ResourceIndex {
    private List<String> columns = new ArrayList<>();

    public ResourceIndex() {
    }

    /**
     * The given list itself is kept, not a copy. Passing null replaces the empty default.
     */
    public ResourceIndex(List<String> columns) {
        this.columns = columns;
    }

    public List<String> getColumns() {
        return columns;
    }

    public void setColumns(List<String> columns) {
        this.columns = columns;
    }
}
