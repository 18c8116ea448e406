/*
 * Contract that presenters implement for error handling, event bus registration and cancelling
 * pending requests.
 */
package com.bridera.epmoney.epmoneylib.baseframework.base

interface BasePresenter {
    fun onError(message: String)
    fun registerBus()
    fun unRegisterBus()
    fun cancelAllRequest()
}
