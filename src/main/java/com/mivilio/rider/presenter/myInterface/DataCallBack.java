/*
 * Callback contract that hands request results, errors, failures, completion and logout back to a
 * caller.
 */
package com.mivilio.rider.presenter.myInterface;

public interface DataCallBack<T> {
    void dataBack(T data, int code);

    void dataBack(T data, int code, T data2);

    void errorBack(String msg);

    void failBack(T data, int code);

    void finishBack();

    void exitLogin();
}
