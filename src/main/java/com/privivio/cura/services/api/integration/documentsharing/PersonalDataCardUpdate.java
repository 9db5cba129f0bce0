/*
 * Describes one change to a personal data card: the action, the bundle as a string, the citizen's
 * cpr and the caller's UserContext. It has only the implicit no-argument constructor, so every
 * field is null until its setter is called.
 */
package com.privivio.cura.services.api.integration.documentsharing;

public class PersonalDataCardUpdate {

    private PersonalDataCardAction action;
    private String bundle;
    private String citizenCpr;
    private UserContext userContext;


    public String getCitizenCpr() {
        return citizenCpr;
    }

    public void setCitizenCpr(String citizenCpr) {
        this.citizenCpr = citizenCpr;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }

    public String getBundle() {
        return bundle;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public PersonalDataCardAction getAction() {
        return action;
    }

    public void setAction(PersonalDataCardAction action) {
        this.action = action;
    }
}
