package com.dorlalio.im.bean;

/**
 * A reply that carries nothing beyond success.
 */
public class DefaultResult {
}
