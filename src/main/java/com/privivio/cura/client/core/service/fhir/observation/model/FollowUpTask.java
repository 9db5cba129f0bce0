/*
 * Pairs a task with a flag saying whether it is active. It exposes the task's user role and
 * practitioner roles, and falls back to null or an empty list when there is no task. Equality and
 * hashing use only the task's id part, so two instances with the same task id but different active
 * flags count as equal.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.services.api.realvaluesets.PractitionerRole;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class FollowUpTask implements Serializable {
    private CuraSimpleTask task;
    private boolean taskActive;

    @JsonCreator
    public FollowUpTask(CuraSimpleTask task, boolean taskActive) {
        this.task = task;
        this.taskActive = taskActive;
    }

    public CuraSimpleTask getTask() {
        return task;
    }

    public void setTask(CuraSimpleTask task) {
        this.task = task;
    }

    public boolean isTaskActive() {
        return taskActive;
    }

    public void setTaskActive(boolean taskActive) {
        this.taskActive = taskActive;
    }

    public UserRole getUserRoleForTask() {
        if(task != null) {
            return task.getUserRole();
        } else {
            return null;
        }
    }

    /**
     * The raw-type cast only relabels the element type; the list is neither copied nor checked.
     * With no task, this returns the shared immutable empty list.
     */
    @SuppressWarnings("unchecked")
    public List<Coding<PractitionerRole>> getPractitionerRolesForTask() {
        if(task != null) {
            return (List<Coding<PractitionerRole>>) (List) task.getPractitionerRoles();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Hashing reads the task id on every call, and setTask can replace the task. Replace the task
     * only on instances that are not held in a hash set or used as a map key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getTask().getId().getIdPart());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FollowUpTask other = (FollowUpTask) obj;
        // Compares only the id parts, so it stays consistent with hashCode.
        return Objects.equals(getTask().getId().getIdPart(), other.getTask().getId().getIdPart());
    }
}
