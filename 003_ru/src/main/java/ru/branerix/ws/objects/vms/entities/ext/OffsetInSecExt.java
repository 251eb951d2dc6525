package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.OffsetInSec;

public class OffsetInSecExt extends OffsetInSec {
	private static final long serialVersionUID = 258680208453024418L;
}
