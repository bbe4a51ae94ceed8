/*
 * Receives one ad request's outcome: a parsed Result, or an error code with a message.
 */
package com.elvazo.ltsdk.core.http.reqeust;

import com.elvazo.ltsdk.core.bean.response.Result;

public interface AdCallback {
    void onSuccess(Result result);

    void fail(int errorCode, String message);
}
