/*
 * Receives messages on a WebMessagePort. For each message it runs a WebMessageProcessTask under
 * SafeRunner.runSafely, with a WebMessageErrorHandler bound to the same owner. The owner, sink and
 * request id are set once at construction and passed to every task.
 */
package com.microsoft.clarity.k;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import com.microsoft.clarity.tracing.SafeRunner;

public final class WebMessageForwarder extends WebMessagePort.WebMessageCallback {
    public final notificationsCounterCallback owner;
    public final WebMessageSink delegate;
    public final int requestId;

    public WebMessageForwarder(notificationsCounterCallback notificationscountercallback, WebMessageSink webmessagesink, int i) {
        this.owner = notificationscountercallback;
        this.delegate = webmessagesink;
        this.requestId = i;
    }

    @Override
    public final void onMessage(WebMessagePort webMessagePort, WebMessage webMessage) {
        // Only the message goes to the task. The port it arrived on is not passed on.
        SafeRunner.runSafely(new WebMessageProcessTask(this.owner, webMessage, this.delegate, this.requestId), new WebMessageErrorHandler(this.owner), null, 10);
    }
}
