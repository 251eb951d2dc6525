/*
 * Holds the optional resParam value as a single string.
 */
package ru.branerix.ws.objects.police.nms.upiocm215;

public class Result {

    /*
     * [resParam] - необязательное поле.
     * */

    private String resParam;



}
