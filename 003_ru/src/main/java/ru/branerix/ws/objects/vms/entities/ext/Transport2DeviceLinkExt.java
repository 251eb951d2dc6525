package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

public class Transport2DeviceLinkExt extends Transport2DeviceLink {
	private static final long serialVersionUID = 1441859979951600078L;
}
