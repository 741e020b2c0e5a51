package com.dorlalio.stores.bean.common

/**
 * Posted by StoreInputActivity when the texts are saved; key tells which input asked for them.
 */
class StoreInputEvent(var key: String?, var data: MultiStringBean?, var data2: MultiStringBean?)
