/*
 * Completion callback that receives the operation's result together with an exception argument.
 */
package com.torlavan.diyanet.kurban.data.bus;

/**
 * Generic completion callback for asynchronous operations.
 */
public interface OperationCompleteListener<TResult> {
    void onComplete(TResult result, Exception ex);
}
