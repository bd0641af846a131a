package com.callalia.yuandiyoupin.base.httpbean;

/**
 * Envelope of every answer: code 1 is success and data holds the result; any other code is a
 * failure that msg explains.
 */
public class BaseObjResult<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        // A missing code stays at the int default 0 and so reads as failure.
        return code == 1;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
