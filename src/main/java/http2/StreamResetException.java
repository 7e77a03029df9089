/*
 * IOException carrying the ErrorCode of a reset stream, with the message "stream was reset: "
 * followed by the code.
 */
package http2;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super(Intrinsics.stringPlus("stream was reset: ", errorCode));
        // The null check runs after super, so the message is already built when a null code is
        // rejected.
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}
