/*
 * Lenient UserAddress deserializer that returns null when parsing fails.
 */
package com.dorlalio.stores.bean.common.gson_type

import com.dorlalio.stores.bean.address.UserAddress

class TypeAdapterUserAddress : TypeAdapterBase<UserAddress> ()
