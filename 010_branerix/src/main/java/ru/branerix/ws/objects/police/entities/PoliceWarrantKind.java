package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class PoliceWarrantKind extends Directories {

	private static final long serialVersionUID = 574872240704034642L;
}
