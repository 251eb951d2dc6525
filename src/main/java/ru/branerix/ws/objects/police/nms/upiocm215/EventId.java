package ru.branerix.ws.objects.police.nms.upiocm215;

/**
 * Unlike Command, the id field has no getter, so the numeric value is not reachable from outside
 * the enum.
 */
public enum EventId {
    EVENT_1 (1),
    EVENT_2 (2),
    EVENT_3 (3),
    EVENT_4 (4),
    EVENT_5 (5),
    EVENT_6 (6), //тут будет содержаться множество перечислений..., надо разбираться с полями.

    EVENT_7 (7);


    private final int id;

    EventId(int aId){
        id = aId;
    }


}
