/*
 * Groups an id and status with the list of QualificationItemBean certificates they apply to.
 */
package com.dorlalio.stores.bean.store

data class QualificationList(
    var id :Int,
    var status:Int,
    var certificates:ArrayList<QualificationItemBean>)
