/*
 * Chooses a single role for a user by looking up each of their customer roles in a caller-supplied
 * map and keeping the match with the lowest priority number.
 */
package com.privivio.cura.services.api.integration.fmk;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

public class FMKUserRoleMapper {

	public static FMKUserRole findFMKRoleByCustomerRole(String[] customerRoles, Map<String, FMKUserRole> customerRoleToFMKUserRole) {
		return findFMKRoleByCustomerRole(Arrays.asList(customerRoles), customerRoleToFMKUserRole);
	}
	
	public static FMKUserRole findFMKRoleByCustomerRole(Collection<String> customerRoles, Map<String, FMKUserRole> customerRoleToFMKUserRole) {
		
		// Unmapped roles are dropped; e.g. roles mapped to NURSE (1) and DOCTOR (0) give DOCTOR,
		// while no matches or no roles give EMPTY.
		return customerRoles.stream()
				.map(customerRoleToFMKUserRole::get)
				.filter(o -> Objects.nonNull(o))
				.sorted(Comparator.comparingInt(FMKUserRole::getPriority))
				.findFirst()
				.orElse(FMKUserRole.EMPTY);
	}
	
	
}
