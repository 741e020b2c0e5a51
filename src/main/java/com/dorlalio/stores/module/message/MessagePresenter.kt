/*
 * Runs the message contract's operations straight against the Retrofit message service, with an
 * empty placeholder model. Each request is bound to the view's lifecycle and threads and parsed by
 * DorlaLioCommonObserver2. Only on success does it hand the result to the caller's callback.
 * getUnread also broadcasts the count on the EventBus, so other listeners can update when any
 * screen fetches it.
 */
package com.dorlalio.stores.module.message

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.bean.common.CommListWrap
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.bean.message.MessageBean
import com.dorlalio.stores.bean.message.MessageSumBean
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import org.greenrobot.eventbus.EventBus

class MessagePresenter(v: MessageContract.MessageView) :
    MessageContract.Presenter(v, object : MessageContract.MessageModel {}) {

    private fun api() = DorlaLioHttpManager.createService(MessageContract.MessageApiService::class.java)

    override fun getUnread(callback: (MessageSumBean) -> Unit) {
        api().getUnread().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<MessageSumBean>(false, false, mView) {
                override fun onSuccess(t: MessageSumBean?) {
                    // A null reply is treated as an empty summary, so the event and the callback
                    // always fire on success.
                    val sum = t ?: MessageSumBean()
                    // 1007: the message tab shows the unread count
                    EventBus.getDefault().post(CommonEvent(CommonEvent.MESSAGE_COUNT).apply { orderCount = sum.count })
                    callback(sum)
                }
            })
    }

    override fun listMessage(page: Int, callback: (CommListWrap<MessageBean>) -> Unit) {
        api().listMessage(page).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<CommListWrap<MessageBean>>(false, true, mView) {
                override fun onSuccess(t: CommListWrap<MessageBean>?) {
                    // A null body becomes an empty wrapper, so callers always receive an object.
                    callback(t ?: CommListWrap())
                }
            })
    }

    override fun getMessage(id: Int, callback: (MessageBean) -> Unit) {
        api().getMessage(id).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<MessageBean>(true, true, mView) {
                override fun onSuccess(t: MessageBean?) {
                    // A null notice gives no callback, so the detail screen stays blank.
                    if (t != null) callback(t)
                }
            })
    }

    override fun deleteMessage(ids: List<Int>, callback: () -> Unit) {
        // The ids go in the DELETE body under the key "ids"; one request removes all of them.
        api().deleteMessage(ParamsBuilder().add("ids", ids).build()).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    callback()
                }
            })
    }
}
