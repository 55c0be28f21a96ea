package com.cynemex.ai15.net.ai;

/** Streamed chat answer, all on the main thread: startNext, singleTalk per line, then over; or requestError, or toLongError. */
public interface StreamCallBack {
    void singleTalk(String responseStr);

    void startNext();

    void over();

    void requestError();

    /** The server found the context too long; by default an ordinary error. */
    default void toLongError() {
        requestError();
    }
}
