/*
 * Callback that receives an object's start, each field's name and value, then its end.
 */
package ru.branerix.synchro.internal;

interface ExporterResult
{
    public void startObject(Object obj) throws Exception;

    public void endObject(Object obj) throws Exception;

    public void exportField(String fldName, Object value) throws Exception;
}
