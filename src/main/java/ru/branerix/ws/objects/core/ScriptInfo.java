/*
 * Serializable class with no declared fields besides its version id.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Сведения о скрипте сервера.
 */
public class ScriptInfo implements Serializable {

	private static final long serialVersionUID = -3570463678717839174L;
}
