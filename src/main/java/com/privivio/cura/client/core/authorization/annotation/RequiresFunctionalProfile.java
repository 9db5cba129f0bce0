package com.privivio.cura.client.core.authorization.annotation;

import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that will make sure that intercepted methods will only be allowed access if the specified functional
 * profile is granted to the user (inherited by context organization).
 */
@Retention( RetentionPolicy.RUNTIME )
@Target( { ElementType.METHOD, ElementType.TYPE } )
public @interface RequiresFunctionalProfile {	
	// Only one profile can be required per annotation, and runtime retention lets an interceptor
	// read it on methods or types.
	FunctionalProfile value();
}
