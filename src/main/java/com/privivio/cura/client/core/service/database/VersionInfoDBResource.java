package com.privivio.cura.client.core.service.database;

import java.util.Date;

/**
 * A row of the master data version table: when a kind of master data was last synchronized, and
 * the hash of its content where one is kept. A new instance has id 0, so it is inserted on save.
 */
public class VersionInfoDBResource {

    public enum DataType {
        MASTER_DATA,
        ENTITY,
        VALUE_SET,
        LABEL_RULE_CONFIGURATION
    }

    private long id;
    private DataType type;
    private String name;
    /**
     * The getter returns the stored Date object itself, so a caller who mutates it changes this
     * row's value.
     */
    private Date lastUpdated;
    /**
     * May be null for data types that keep no hash.
     */
    private String hashkey;

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public DataType getType() {
        return type;
    }

    public void setType(final DataType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(final Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getHashkey() {
        return hashkey;
    }

    public void setHashkey(final String hashkey) {
        this.hashkey = hashkey;
    }
}
