package ru.branerix.ws.objects.vms.entities;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Объект класса {@link StatusOfTestingProtocol} описывает "Статус протокола тестирования" 
 */
public class StatusOfTestingProtocol extends Directories{
	private static final long serialVersionUID = 578127012430507936L;

}
