package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.graph.Graph;

/**
 * Graph model with no text form; the graph itself is the value.
 */
public class GraphValueViewModel extends ValueViewModel<Graph> {

    public GraphValueViewModel(Graph initialValue) {
        super(initialValue);
    }
    
    public String getTitle() {
        // Throws NullPointerException when no graph is set.
        return getValue().getTitle();
    }

    @Override
    public String getDisplayText() {
        throw new UnsupportedOperationException("Not text based");
    }

    @Override
    public void setDisplayText(String displayText) {
        // No point in setting it. It is directly set as a value based model
    }
    
}
