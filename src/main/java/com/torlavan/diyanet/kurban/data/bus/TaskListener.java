/*
 * Callback receiving a finished task's result; both SoapTasks pass null on failure.
 */
package com.torlavan.diyanet.kurban.data.bus;

/**
 * Generic callback for finished asynchronous tasks
 *
 * @param <T> manipulated object
 */

public interface TaskListener<T> {
    void onTaskFinished(T t);
}
