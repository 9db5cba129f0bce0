package com.privivio.cura.client.core.authorization;

import com.privivio.cura.client.core.authorization.permission.PermissionResolver;
import com.privivio.cura.client.core.domain.practitioner.SecurityRoles;
import com.privivio.cura.client.core.usercontext.Permission;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * A service that manages authorization of the current user.
 * Uses the security roles of the practitioner the current user is acting as.
 */
public class UserAuthorizer {

	private final UserContext userContext;
	
	
	@Inject
	public UserAuthorizer(UserContext userContext) {
		this.userContext = userContext;
	}


	/**
	 * Checks whether the specified permission is granted.
	 * @param permission The permission to check
	 * @return True if granted, false otherwise
	 */
	public boolean hasPermission(  Permission permission ) {
		// Every check below treats missing practitioner security roles as "not granted" rather
		// than failing, so an unresolved context denies everything.
		Objects.requireNonNull( permission , "the 'permission' argument cannot be null");
		
		SecurityRoles practitionerSecurityRoles = userContext.getPractitionerSecurityRoles();
		if( practitionerSecurityRoles==null ) {
			return false;
		}
		
		return PermissionResolver.hasPermission( practitionerSecurityRoles , permission );
	}

	
	/**
	 * Checks whether any of the specified permissions are granted.
	 * @param permissions The permissions to check
	 * @return True if any are granted , false otherwise. 
	 */
	public boolean hasAnyPermission(  List<Permission> permissions ) {
		Objects.requireNonNull( permissions , "the 'permissions' argument cannot be null");
		
		SecurityRoles practitionerSecurityRoles = userContext.getPractitionerSecurityRoles();
		if( practitionerSecurityRoles==null ) {
			return false;
		}
		
		return PermissionResolver.hasAnyPermission( practitionerSecurityRoles , permissions );
	}
	
	
	/**
	 * Checks whether any of the specified permissions are granted.
	 * @param permissions The permissions to check
	 * @return True if any are granted , false otherwise. 
	 */
	public boolean hasAnyPermission(  Permission ...permissions ) {
		Objects.requireNonNull( permissions , "the 'permissions' argument cannot be null");
		
		SecurityRoles practitionerSecurityRoles = userContext.getPractitionerSecurityRoles();
		if( practitionerSecurityRoles==null ) {
			return false;
		}
		
		// The varargs form copies the array into a mutable list before delegating, and behaves
		// like the List overload otherwise.
		return PermissionResolver.hasAnyPermission( practitionerSecurityRoles , new ArrayList<>(Arrays.asList(permissions)) );
	}
	

	/**
	 * Checks whether the specified permissions are granted. All or none.  
	 * @param permissions The permissions to check
	 * @return True if all are granted, false otherwise. 
	 */
	public boolean hasAllPermissions( List<Permission> permissions ) {
		Objects.requireNonNull( permissions , "the 'permissions' argument cannot be null");
		
		SecurityRoles practitionerSecurityRoles = userContext.getPractitionerSecurityRoles();
		if( practitionerSecurityRoles==null ) {
			return false;
		}
		
		return PermissionResolver.hasAllPermissions( practitionerSecurityRoles , permissions) ;
	}

	
	/**
	 * Checks whether the specified permissions are granted. All or none. 
	 * @param permissions The permissions to check
	 * @return True if all are granted, false otherwise. 
	 */
	public boolean hasAllPermissions( Permission ...permissions ) {
		Objects.requireNonNull( permissions , "the 'permissions' argument cannot be null");

		SecurityRoles practitionerSecurityRoles = userContext.getPractitionerSecurityRoles();
		if( practitionerSecurityRoles==null ) {
			return false;
		}
		
		return PermissionResolver.hasAllPermissions( practitionerSecurityRoles , new ArrayList<>(Arrays.asList(permissions)) );
	}
	
	
	/**
	 * Checks whether the specified permission is granted.
	 * @param permission The permission to check
	 * @throws UserAuthorizationException If permission is not granted
	 */
	public void checkPermission(  Permission permission ) throws UserAuthorizationException { 
		Objects.requireNonNull( permission , "the 'permission' argument cannot be null");
		// The explicit null check runs before hasPermission, so the message and the
		// NullPointerException come from this method.
		if( !hasPermission( permission ) ) {
			throw new UserAuthorizationException("Permission " + permission + " is not granted to the current user.");
		}
	}
	
	
	/**
	 * Checks whether any of the specified permissions are granted.
	 * @param permissions The permissions to check
	 * @throws UserAuthorizationException If none of the permissions are granted
	 */
	public void checkAnyPermission(  List<Permission> permissions ) throws UserAuthorizationException {
		Objects.requireNonNull( permissions , "the 'permissions' argument cannot be null");
		if( ! hasAnyPermission( permissions ) ) {
			throw new UserAuthorizationException("None of permissions " + permissions.toString() + " is granted to the current user.");
		} 
	}
	
	
	/**
	 * Checks whether any of the specified permissions are granted.
	 * @param permissions The permissions to check
	 * @throws UserAuthorizationException If none of the permissions are granted
	 */
	public void checkAnyPermission(  Permission ...permissions ) throws UserAuthorizationException {
		Objects.requireNonNull( permissions , "the 'permissions' argument cannot be null");
		// The array is wrapped in a list so the exception message prints the permission values
		// instead of an array identity.
		checkAnyPermission( new ArrayList<>( Arrays.asList(permissions) ) );
	}
	
	
	/**
	 * Checks whether the specified permissions are granted. All or none. 
	 * @param permissions The permissions to check
	 * @throws UserAuthorizationException If not all permissions are granted
	 */
	public void checkAllPermissions( List<Permission> permissions ) throws UserAuthorizationException {
		Objects.requireNonNull( permissions , "the 'permissions' argument cannot be null");
		if( ! hasAllPermissions( permissions ) ) {
			throw new UserAuthorizationException("Not all permissions " + permissions.toString() + " are granted to the current user.");
		} 
	}
	
	
	/**
	 * Checks whether the specified permissions are granted. All or none. 
	 * @param permissions The permissions to check
	 * @throws UserAuthorizationException If not all permissions are granted
	 */
	public void checkAllPermissions( Permission ...permissions ) throws UserAuthorizationException {
		Objects.requireNonNull( permissions , "the 'permissions' argument cannot be null");
		checkAllPermissions( new ArrayList<>( Arrays.asList(permissions) ) );
	}
	
	
	/**
	 * Checks whether the current user has the specified user role.  
	 * @param userRole The user role to check
	 * @return True if the current user has the specified user role, false if not
	 */
	public boolean hasUserRole(UserRole userRole) {
		Objects.requireNonNull( userRole , "the 'userRole' argument cannot be null");
		if( userContext.getUserRole()==null ) {
			return false;
		}
		// Roles are compared by code, so two UserRole instances with the same code count as the
		// same role.
		return userRole.getCode().equals( userContext.getUserRole().getCode() );
	}
	
	
	/**
	 * Checks whether the current user has any of the specified user roles .  
	 * @param userRoles the user roles to check
	 * @return True if the current user has any of the specified user roles, false if not
	 */
	public boolean hasAnyUserRole( List<UserRole> userRoles ) {
		Objects.requireNonNull( userRoles , "the 'userRoles' argument cannot be null");
		if( userContext.getUserRole()==null ) {
			return false;
		}
		// Unlike hasUserRole, this relies on UserRole equality rather than on comparing codes, and
		// an empty list always gives false.
		return userRoles.contains( userContext.getUserRole() );
	}
	
	
	/**
	 * Checks whether the current user has any of the specified user roles .  
	 * @param userRoles the user roles to check
	 * @return True if the current user has any of the specified user roles, false if not
	 */
	public boolean hasAnyUserRole( UserRole ...userRoles ) {
		Objects.requireNonNull( userRoles , "the 'userRoles' argument cannot be null");
		if( userContext.getUserRole()==null ) {
			return false;
		}
		return new ArrayList<>(Arrays.asList(userRoles)).contains( userContext.getUserRole() );
	}
	
	
	/**
	 * Checks whether the specified functional profile is granted to the current user, based
	 * on which functional profiles that are granted to the current context organization.
	 * @param functionalProfile The functional profile to check for
	 * @return true if functional profile is known to the current context, false if not
	 */
	public boolean hasFunctionalProfile( FunctionalProfile functionalProfile ) {
		Objects.requireNonNull( functionalProfile , "the 'functionalProfile' argument cannot be null");
		// A null functional profile list means none are granted, so the check fails closed.
		if( userContext.getFunctionalProfiles()==null ) {
			return false;
		}
		return userContext.getFunctionalProfiles().contains(functionalProfile);
	}

	
	/**
	 * Checks whether the specified functional profile is granted to the current user, based
	 * on which functional profiles that are granted to the current context organization. 
	 * @param functionalProfile The functional profile to check for
	 * @throws UserAuthorizationException Thrown if the functional profile is unknown to the current context 
	 */
	public void checkFunctionalProfile( FunctionalProfile functionalProfile ) throws UserAuthorizationException {
		Objects.requireNonNull( functionalProfile , "the 'functionalProfile' argument cannot be null");
		if( !hasFunctionalProfile( functionalProfile ) ) {
			// The message uses the profile code rather than the enum's toString.
			throw new UserAuthorizationException("Functional profile " + functionalProfile.getCode() + " is not granted to the current user.");
		}
	}
}
