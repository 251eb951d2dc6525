package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.core.entities.User;

/**
 * Пользователь для списков на экране.
 */
public class UserUI extends User {

	private static final long serialVersionUID = 3348497195359207771L;
}
