package com.privivio.cura.client.core.authorization.annotation;

/**
 * Chooses how a RequiresPermissions annotation combines its listed permissions.
 */
public enum RequireType {
	/**
	 * Intercepted method is allowed access only if all specified permissions are granted.
	 */
	ALL,
	
	/**
	 * Intercepted method is allowed access if one of the specified permissions are granted. 
	 */
	ANY
}
