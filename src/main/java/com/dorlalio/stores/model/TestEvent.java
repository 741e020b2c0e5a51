/*
 * Empty event class with no fields; only its type tells it apart from other events.
 */
package com.dorlalio.stores.model;

public class TestEvent {

}
