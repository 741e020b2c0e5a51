/*
 * Model for the advance order screen, with no members of its own.
 */
package com.dorlalio.stores.module.order.advance

class AdvanceOrderModel : AdvanceOrderContract.AdvanceOrderBaseModel
