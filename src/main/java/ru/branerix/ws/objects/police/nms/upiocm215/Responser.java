/*
 * Callback taking a command id, rId, tId and an Info object.
 */
package ru.branerix.ws.objects.police.nms.upiocm215;

public interface Responser {

    void accept(Integer cmdId, Integer rId, Integer tId, Info info);

}
