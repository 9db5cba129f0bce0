/*
 * Carries the cpr to search personal data cards for, plus the caller's UserContext, which is
 * attached through setUserContext and is null until then.
 */
package com.privivio.cura.services.api.integration.documentsharing;

public class PersonalDataCardSearch {

    private UserContext userContext;
    private String cpr;

    public PersonalDataCardSearch() {
    }

    public PersonalDataCardSearch(String cpr) {
        this.cpr = cpr;
    }

    public String getCpr() {
        return cpr;
    }

    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public void setCpr(String cpr) {
        this.cpr = cpr;
    }

    @Override
    public String toString() {
        // Prints a fixed mask in place of cpr, so the number never appears in this string; the
        // nested UserContext is still printed through its own toString.
        return "PersonalDataCardSearch{" +
                "userContext=" + userContext +
                ", cpr='**********'" +
                '}';
    }
}
