package com.xq.qyad.bean;

/**
 * Every server answer: status 1 is success, msg the server's message, data the payload.
 */
public class BaseResultBean<T> {
    private int status;
    private String msg;
    private T data;

    public boolean doesSuccess() {
        // Any other status fails, and a reply without status reads as 0.
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
