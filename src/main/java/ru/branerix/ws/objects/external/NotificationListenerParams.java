/*
 * A serializable parameter holder that declares no fields of its own.
 */
package ru.branerix.ws.objects.external;

import java.io.Serializable;

public class NotificationListenerParams implements Serializable {

	private static final long serialVersionUID = 342784077522505964L;
}
