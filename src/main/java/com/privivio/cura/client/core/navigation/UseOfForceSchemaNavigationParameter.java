/*
 * Carries a schema's type and JSON, its saved answers JSON, a start date and two flags to the
 * receiving view model; every field is final and set once in the constructor, and each getter
 * returns its field as given.
 */
package com.privivio.cura.client.core.navigation;

import java.util.Date;

public class UseOfForceSchemaNavigationParameter implements NavigationParameter {
    private final String schemaType;
    private final String schemaJson;
    private final boolean edit;
    private final boolean role;
    private final String answersJson;
    private final Date startDate;

    public UseOfForceSchemaNavigationParameter(String type, String schemaJson, boolean edit, boolean administrator, String answersJson, Date start) {
        this.schemaType = type;
        this.schemaJson = schemaJson;
        this.edit = edit;
        // The administrator flag is stored under role and read back through getRole.
        this.role = administrator;
        this.answersJson = answersJson;
        this.startDate = start;
    }

    public String getType() {
        return schemaType;
    }

    public String getSchemaJson() {
        return schemaJson;
    }

    public boolean getEdit() {
        return edit;
    }

    public boolean getRole() {
        return role;
    }

    public String getAnswersJson() {
        return answersJson;
    }

    public Date getStartDate() {
        return startDate;
    }
}
