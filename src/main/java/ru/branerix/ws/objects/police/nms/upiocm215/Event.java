package ru.branerix.ws.objects.police.nms.upiocm215;

/**
 * Fields are private with no accessors or constructor, so an Event cannot be filled or read from
 * outside yet.
 */
public class Event {

    /*
 * Извещение (событие).
 *
 * Структура события. МО извещает NMS об изменении статуса управляемого объекта
 * или просто произошедшем на нем событии.
 * Структура события:
	   M - метод, событие.
       Oi - список полей, переданных в событии. Могут отсутствовать.
       A - список атрибутов
            <attrName, attrVal>, <attrName, attrVal>
       Al - список атрибутов
            <attrName, attrVal>, <attrName, attrVal>

 * */

    private EventId eventId;       // id события
    /**
     * The device id is a primitive long, so an unset value reads as 0 rather than null.
     */
    private long tId; // идентификатор управляемого устройства, сгенерировавшего событие
    /**
     * Same as tId: a primitive long, so 0 stands in for an absent error id.
     */
    private long rId; // идентификатор ошибки


}
