/*
 * Runtime-retained annotation whose name() value gives the service name that Handler reads by
 * reflection when it is built for an annotated class.
 */
package ru.branerix.websocket.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Аннотация, указывающая имя сервиса, который используется для идентификации клиентского подключения
 * 
 *
 */
@Retention(value = RetentionPolicy.RUNTIME)
public @interface WebsocketService {
	public String name();
}
