/*
 * Empty model for the scan screen; it adds no members.
 */
package com.dorlalio.stores.module.scan

class ScanModel : ScanContract.ScanModel {
}
