package com.dorlalio.stores.utils;

/**
 * Rows of a printed table of products.
 */
public class PrintTableData {
}
