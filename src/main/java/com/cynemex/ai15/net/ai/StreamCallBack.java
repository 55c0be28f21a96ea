package com.cynemex.ai15.net.ai;

/** Streamed chat answer, all on the main thread: startNext, singleTalk per line, then over; or requestError. */
public interface StreamCallBack {
    void singleTalk(String responseStr);

    void startNext();

    void over();

    void requestError();
}
