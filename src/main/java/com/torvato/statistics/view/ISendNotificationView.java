/*
 * Callbacks that SendNotificationPresenter uses to get the send params and report progress, errors
 * and the reply.
 */
package com.torvato.statistics.view;

public interface ISendNotificationView {

    String getSendParams();

    void hideSendProgress();

    void showSendProgress();

    void setSendError(String exception);

    void sendResult(String result);
}
