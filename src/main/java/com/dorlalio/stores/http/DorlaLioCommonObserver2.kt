package com.dorlalio.stores.http

import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.http.HttpResultBuilder
import okhttp3.ResponseBody
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Observes raw replies and parses each through [HttpResultBuilder] as the type argument of the
 * (anonymous) subclass: `object : DorlaLioCommonObserver2<T>(…) {}`. A success goes to onSuccess,
 * an error code to onFail. A stream its model has already parsed goes straight to onSuccess.
 */
abstract class DorlaLioCommonObserver2<T>(
    showLoadingDialog: Boolean = true,
    showError: Boolean = true,
    mView: BaseView? = null
) : DorlaLioResultObserver<Any>(showLoadingDialog, showError, mView) {

    @Suppress("UNCHECKED_CAST")
    override fun onNext(t: Any) {
        if (t !is ResponseBody) return onSuccess(t as T)
        val result = try {
            HttpResultBuilder<T>(t.string(), dataType()).build()
        } catch (e: Exception) {
            onError(e)
            return
        }
        if (result.isSuccess) onSuccess(result.data) else onFail(result.errorCode!!, result.errorMessage)
    }

    abstract fun onSuccess(t: T?)

    private fun dataType(): Type {
        var type: Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && DorlaLioCommonObserver2::class.java.isAssignableFrom(type.rawType as Class<*>)) {
                return type.actualTypeArguments[0]
            }
            type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
        }
        return Any::class.java
    }
}
