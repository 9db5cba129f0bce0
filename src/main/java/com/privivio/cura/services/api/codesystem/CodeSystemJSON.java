/*
 * Serializable bean for one code system: an id, a url and its top-level codes as CodeJSON
 * children, set either through the no-argument constructor and setters or all at once.
 */
package com.privivio.cura.services.api.codesystem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Used to convert the JSON describing one code system, with its tree of codes, to Java
 */
public class CodeSystemJSON implements Serializable {
    private String id;
    private String url;
    /**
     * Empty by default, so getChildren is non-null after the no-argument constructor; the
     * three-argument constructor and setChildren keep the caller's list itself, null included.
     */
    private List<CodeJSON> children = new ArrayList<>();

    public CodeSystemJSON() {
    }

    public CodeSystemJSON(String id, String url, List<CodeJSON> children) {
        this.id = id;
        this.url = url;
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<CodeJSON> getChildren() {
        return children;
    }

    public void setChildren(List<CodeJSON> children) {
        this.children = children;
    }
}
