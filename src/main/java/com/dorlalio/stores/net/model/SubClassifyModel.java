package com.dorlalio.stores.net.model;

/** A sub category row: the same fields as a category. */
public class SubClassifyModel extends ClassifyModel {
}
