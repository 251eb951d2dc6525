package ru.branerix.ws.objects.police.nms.upiocm215;

/**
 * Empty like BO; an Info's obj therefore carries no attribute pairs yet.
 */
public class MO {
    /*
     *  Управляемый объект в терминах NMS УПИОСМ-215.
     * */

    //todo изучить спецификацию УПИОСМ, выявить поля, а так же разработать (изучить код) вспомогательные классы
    //представляющие набор полей.

}
