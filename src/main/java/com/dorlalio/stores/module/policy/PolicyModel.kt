/*
 * A model with no members of its own; it only satisfies the policy presenter's constructor.
 */
package com.dorlalio.stores.module.policy

class PolicyModel : PolicyContract.PolicyBaseModel
