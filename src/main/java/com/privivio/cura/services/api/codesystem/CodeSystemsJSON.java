package com.privivio.cura.services.api.codesystem;

import java.util.List;

/**
 * Used to convert the JSON describing all code system to Java
 */
public class CodeSystemsJSON {
    /**
     * Null after the no-argument constructor; with no setter, only the list constructor fills it.
     */
    private List<CodeSystemJSON> children;

    public CodeSystemsJSON() {
    }

    public CodeSystemsJSON(List<CodeSystemJSON> children) {
        this.children = children;
    }

    public List<CodeSystemJSON> getChildren() {
        return children;
    }
}
