/*
 * Unchecked exception for synchronization failures, built either from a message or by wrapping a
 * cause.
 */
package ru.branerix.synchro;

/**
 * Ошибка синхронизации
 */
public class SynchronizationException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public SynchronizationException(String message)
    {
        super(message);
    }

    public SynchronizationException(Throwable cause)
    {
        super(cause);
    }
}
