/*
 * Sets each region's parentId from the digits in its index list. It changes the given beans in
 * place and returns the same list.
 */
package com.dorlalio.stores.module.login.helper

import com.dorlalio.stores.bean.settle.RegionBean

object LoginHelper {

    //根据 index 计算每个地区的父级 ID
    fun buildRegionData(list: List<RegionBean>): List<RegionBean>{
        list.forEach {
            // A null or empty index leaves parentId untouched.
            if (it.index?.isEmpty() == false) {
                // The first zero position picks the parent. A zero at position 1 gives "0",
                // [4,4,0,0] gives "4", and [4,4,1,0] gives "44". The index must hold as many
                // elements as the checks reach.
                when {
                    it.index!![1] == 0 -> {
                        it.parentId = "0"
                    }
                    it.index!![2] == 0 -> {
                        it.parentId = it.index!![0].toString()
                    }
                    it.index!![3] == 0 -> {
                        it.parentId = it.index!![0].toString() + it.index!![1]
                    }
                    else -> {
                        it.parentId =
                            it.index!![0].toString() + it.index!![1] + it.index!![2]
                    }
                }
            }

        }
        return list
    }
}
