/*
 * Defines the store-notice feature: the Retrofit endpoints, plus marker view and model types, plus
 * the presenter operations the screens call. The view and model interfaces add nothing to their
 * bases, so MessagePresenter calls the API service itself. Results come back through caller
 * callbacks, not through view methods.
 */
package com.dorlalio.stores.module.message

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.common.CommListWrap
import com.dorlalio.stores.bean.message.MessageBean
import com.dorlalio.stores.bean.message.MessageSumBean
import com.dorlalio.stores.http.DorlaLioApiUrl
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageContract {

    interface MessageApiService {
        /**
         * Page numbers are sent as the "page" query parameter; callers here start at 1.
         */
        @GET(DorlaLioApiUrl.MESSAGE_LIST)
        fun listMessage(@Query("page") page: Int): Observable<ResponseBody>

        @GET(DorlaLioApiUrl.MESSAGE_DETAIL)
        fun getMessage(@Path("message_id") id: Int): Observable<ResponseBody>

        @GET(DorlaLioApiUrl.MESSAGE_UN_READ)
        fun getUnread(): Observable<ResponseBody>

        @HTTP(method = "DELETE", path = DorlaLioApiUrl.STORE_MESSAGE, hasBody = true)
        fun deleteMessage(@Body body: RequestBody): Observable<ResponseBody>
    }

    interface MessageView : BaseView

    interface MessageModel : BaseModel

    /**
     * Each operation takes a callback that the presenter runs only on success, so a failed request
     * never invokes it.
     */
    abstract class Presenter(v: MessageView, m: MessageModel) : BasePresenter<MessageView, MessageModel>(v, m) {
        //未读消息数
        abstract fun getUnread(callback: (MessageSumBean) -> Unit)

        //消息列表
        abstract fun listMessage(page: Int, callback: (CommListWrap<MessageBean>) -> Unit)

        //消息详情 (marks it read)
        abstract fun getMessage(id: Int, callback: (MessageBean) -> Unit)

        //删除消息
        abstract fun deleteMessage(ids: List<Int>, callback: () -> Unit)
    }
}
