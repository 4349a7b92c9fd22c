/*
 * Checked exception for channel failures.
 */
package com.dv.framework.exception;

public class ChannelException extends Exception {
    public ChannelException(Exception aException) {
        // Copies only the message; the wrapped exception is not kept as the cause, so its stack
        // trace is lost.
        super(aException.getMessage());
    }
    public ChannelException(String aMessage) {
        super(aMessage);
    }
    public ChannelException(String aMessage, Throwable aException) {
        super(aMessage, aException);
    }
}
