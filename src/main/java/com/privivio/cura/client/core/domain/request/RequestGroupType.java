/*
 * Names three groupings of requests and cases, each carrying a fixed lowercase key string returned
 * by getResourceKey.
 */
package com.privivio.cura.client.core.domain.request;

public enum RequestGroupType {
    MY_REQUESTS_WITHOUT_OPEN_CASES("my_requests_without_open_cases"),
    MY_OPEN_CASES("my_open_cases"),
    ORGANIZATION_CASES_WITHOUT_RESPONSIBLE("organization_cases_without_responsible");

    private final String resourceKey;

    RequestGroupType(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public String getResourceKey() {
        return resourceKey;
    }

}
