package com.dorlalio.stores.bean.product

import com.dorlalio.stores.bean.common.MultiStringBean

//商品标签
class ProductTagBean {

    //标签id
    var id: Int = 0

    //标签限制数量
    var limit_num: Int = 0

    //标签名称
    var name: MultiStringBean? = null

    //标签描述
    var desc: MultiStringBean? = null

    //是否被选中
    var selected: Boolean = false

}
