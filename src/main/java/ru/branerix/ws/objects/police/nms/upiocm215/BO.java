package ru.branerix.ws.objects.police.nms.upiocm215;

/**
 * Has no fields or methods yet, so an Info built today carries a BO reference with no data behind
 * it.
 */
public class BO {

/*
Управляемый объект в терминах NMS УПИОСМ-215.
 * */

    //todo изучить спецификацию УПИОСМ, выявить поля, а так же разработать (изучить код) вспомогательные классы
    //представляющие набор полей.

}
