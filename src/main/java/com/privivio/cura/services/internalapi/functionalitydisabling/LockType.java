/*
 * The two lock kinds that ProfileWithLock pairs with a profile string.
 */
package com.privivio.cura.services.internalapi.functionalitydisabling;

public enum LockType {
	
	READ_WRITE(),
	WRITE();

}
