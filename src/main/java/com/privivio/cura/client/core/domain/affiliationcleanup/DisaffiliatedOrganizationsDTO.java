/*
 * Carries the ids of disaffiliated organizations as a list of strings, left null until assigned.
 */
package com.privivio.cura.client.core.domain.affiliationcleanup;

import java.io.Serializable;
import java.util.List;

public class DisaffiliatedOrganizationsDTO implements Serializable {

    public List<String> disaffiliatedOrganizationsIds;
}
