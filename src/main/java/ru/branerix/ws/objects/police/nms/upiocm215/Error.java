/*
 * Holds the text of an error description.
 */
package ru.branerix.ws.objects.police.nms.upiocm215;

public class Error {
    /*
     * Описание ошибки
     * */

    private String text;


}
