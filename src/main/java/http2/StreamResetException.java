package http2;

import K4.m_2;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        // The message embeds the code, and the public field lets callers branch on it.
        super(m_2.k("stream was reset: ", errorCode));
        m_2.e(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}
