/*
 * Coroutine exception handler for UpdateChecker's uiScope: it prints any uncaught exception and
 * reports updateFailed to the listener by launching on the checker's ioScope, which runs on the
 * main dispatcher.
 */
package com.teltatec.damage2

import app.common.Utils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class UpdateExceptionHandler(private val updater: UpdateChecker
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        Utils.log("ExceptionHandlerからのFailedコールバック")
        this.updater.ioScope.launch {
            updater.notifyListener(UpdateChecker.UpdateResult.updateFailed)
        }
    }
}
