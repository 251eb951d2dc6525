/*
 * Contract for delivering a text body to one recipient string.
 */
package ru.branerix.mail;

public interface Sender {
    /**
     * Declared to throw Exception, so callers must catch or rethrow.
     */
    void send(String to, String body) throws Exception;
}
