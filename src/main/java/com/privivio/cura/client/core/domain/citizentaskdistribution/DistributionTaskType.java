package com.privivio.cura.client.core.domain.citizentaskdistribution;

/**
 * The kind of resource a distributed task stands for; only care home and organizational tasks
 * get their owners saved back.
 */
public enum DistributionTaskType {
    CAREHOME_TASK,
    ORGANIZATIONAL_TASK,
    /**
     * An appointment's owners come from its user participants.
     */
    APPOINTMENT
}
