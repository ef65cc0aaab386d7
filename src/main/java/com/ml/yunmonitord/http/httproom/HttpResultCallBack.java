/*
 * Receives a finished request's Message from Model on the main thread.
 */
package com.ml.yunmonitord.http.httproom;

import android.os.Message;

public interface HttpResultCallBack {
    void CallBack(Message message);
}
