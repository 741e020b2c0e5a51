/*
 * Gson fills token, ucasta and review_status by field name, and fills userInfo from the user_info
 * object.
 */
package com.dorlalio.stores.bean.login

import com.dorlalio.stores.bean.customer.Customer
import com.google.gson.annotations.SerializedName

/**
 * The reply of a login (`/1.0/user/login`).
 */
class LoginBean {
    var token: String? = null
    var ucasta: String? = null
    var review_status: String? = null

    @SerializedName("user_info")
    var userInfo: Customer? = null
}
