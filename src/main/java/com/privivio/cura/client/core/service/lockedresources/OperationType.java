/*
 * Operation kinds checked against locks; READ_WRITE locks block both.
 */
package com.privivio.cura.client.core.service.lockedresources;

public enum OperationType {
	READ, WRITE;
	
}
