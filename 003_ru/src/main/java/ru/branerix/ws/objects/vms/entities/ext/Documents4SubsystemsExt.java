package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.Documents4Subsystems;

public class Documents4SubsystemsExt extends Documents4Subsystems {
	private static final long serialVersionUID = 773743509697110768L;
}
