package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class CheckPointInfo implements Serializable {

	private static final long serialVersionUID = 1463235120698530021L;
}
