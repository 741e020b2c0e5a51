/*
 * Provides an empty model for the mine screen's contract.
 */
package com.dorlalio.stores.module.mine

class MineModel : MineContract.MineBaseModel {
}
