/*
 * Holds permission name strings as constants, grouped in a nested class.
 */
package com.dorlalio.stores;

public final class Manifest {

	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.dorlalio.stores.permission.JPUSH_MESSAGE";
	}
}
