package ru.branerix.ws.objects.police.nms.upiocm215;

/**
 * Holds the request fields bo and obj; the response field resParam described below lives in
 * Result, not here.
 */
public class Info {



    /*
     *  Объект запроса (<info>) содержит следующие поля:
     *      bo – идентификатор управляемого объекта;
     *      obj – необязательное поле, содержащее список атрибутов, требуемых для передачи.
     *
     *       В объекте ответа (<result>) должно быть следующее поле:
     *      resParam – содержит список запрошенных атрибутов в формате:<attrName, attrVal>,
     *      <attrName, attrVal>.
     * */

    private BO bo;
//атрибуты-пары.
    private MO obj;



}
