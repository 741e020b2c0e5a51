/*
 * Model with no members; each presenter constructs its own instance.
 */
package com.dorlalio.stores.module.order.verification

class VerificationOrderModel : VerificationOrderContract.VerificationOrderBaseModel {
}
