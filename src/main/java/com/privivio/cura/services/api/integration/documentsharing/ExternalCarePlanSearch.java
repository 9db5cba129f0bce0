/*
 * Holds a cpr and three identifiers, uniqueId, homeCommunityId and repositoryUniqueId, for a care
 * plan lookup, plus the caller's UserContext. The identifiers are fixed by the four-argument
 * constructor and have no setters. cpr and userContext can be changed later, and userContext is
 * null until setUserContext is called.
 */
package com.privivio.cura.services.api.integration.documentsharing;

public class ExternalCarePlanSearch {
    private UserContext userContext;
    private String cpr;
    private String uniqueId;
    private String homeCommunityId;
    private String repositoryUniqueId;

    public ExternalCarePlanSearch() {
    }

    public ExternalCarePlanSearch(String cpr, String uniqueId, String homeCommunityId, String repositoryUniqueId) {
        this.cpr = cpr;
        this.uniqueId = uniqueId;
        this.homeCommunityId = homeCommunityId;
        this.repositoryUniqueId = repositoryUniqueId;
    }

    public String getCpr() {
        return cpr;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getHomeCommunityId() {
        return homeCommunityId;
    }

    public String getRepositoryUniqueId() {
        return repositoryUniqueId;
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
        // Prints cpr, all three identifiers and the nested UserContext.
        return "ExternalCarePlanSearch{" +
                "cpr='" + cpr +
                "'uniqueId='" + uniqueId +
                "'homeCommunityId='" + homeCommunityId +
                "'repositoryUniqueId='" + repositoryUniqueId +
                "', userContext=" + userContext +
                '}';
    }
}
