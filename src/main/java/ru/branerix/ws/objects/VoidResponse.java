/*
 * Serializable, so it can be returned like any other response although it holds no state.
 */
package ru.branerix.ws.objects;

import java.io.Serializable;

/**
 * Пустой ответ операции, которая ничего не возвращает.
 */
public class VoidResponse implements Serializable {

	private static final long serialVersionUID = -4426322137436497592L;
}
