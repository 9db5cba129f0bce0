/*
 * Request naming a CPR and one NotificationsOperation, with an optional numeric registration
 * identifier. Both constructors assign the fields and then run validateConstructor. A null cpr or
 * operation therefore makes Validate.notNull throw a NullPointerException, so no instance is
 * returned. The constructor marked @JsonCreator is the one Jackson uses when reading JSON.
 */
package com.privivio.cura.services.api.integration.notifications;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.apache.commons.lang3.Validate;

public class NotificationsOperationBean implements Serializable {

    private final String cpr;
    /**
     * Not final. It stays 0 unless the three-argument constructor sets it, because the
     * two-argument constructor never assigns it.
     */
    private long registrationIdentifier;
    private final NotificationsOperation operation;

    public NotificationsOperationBean(String cpr, NotificationsOperation operation) {
        this.cpr = cpr;
        this.operation = operation;
        this.validateConstructor();
    }

    @JsonCreator
    public NotificationsOperationBean(@JsonProperty("cpr") String cpr, @JsonProperty("registrationIdentifier") long registrationIdentifier, @JsonProperty("operation") NotificationsOperation operation) {
        this.cpr = cpr;
        this.registrationIdentifier = registrationIdentifier;
        this.operation = operation;
        this.validateConstructor();
    }

    private void validateConstructor() {
        Validate.notNull(this.cpr, "CPR must not be null in " + NotificationsOperationBean.class.getName());
        Validate.notNull(this.operation, "Operation must not be null in " + NotificationsOperationBean.class.getName());
    }

    public NotificationsOperation getOperation() {
        return operation;
    }

    public String getCpr() {
        return cpr;
    }

    public long getRegistrationIdentifier() {
        return registrationIdentifier;
    }
}
