package com.cynemex.ai15.net;

/** Server answer: code 0 is success, msg the server's message, data the payload. */
public class DataResponse<T> {
    public int code;
    public String msg;
    public T data;
}
