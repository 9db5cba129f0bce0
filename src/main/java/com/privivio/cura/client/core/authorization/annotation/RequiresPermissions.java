package com.privivio.cura.client.core.authorization.annotation;

import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.PlatformPermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that will make sure that intercepted methods will only be allowed access if the specified permissions
 * are granted to the current user. 
 */
@Retention( RetentionPolicy.RUNTIME )
@Target( { ElementType.METHOD, ElementType.TYPE } )
public @interface RequiresPermissions {
	// ANY is the default, so listing several permissions without ALL grants access when just one
	// of them is held.
	RequireType requireType() default RequireType.ANY;
	// Cura permissions and platform permissions are held in separate arrays, and both default to
	// empty.
	CuraPermissions[] value() default {};
	PlatformPermissions[] platformPermissions() default {};
}
