package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class LayerFilter extends LowlevelEntity {

	private static final long serialVersionUID = -3571603617216192236L;

	public static final String userField = "user";
	public static final String fixedField = "fixed";
	public static final String floatField = "float";
}
