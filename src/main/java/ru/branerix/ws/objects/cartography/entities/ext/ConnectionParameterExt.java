/*
 * Extends the connection parameter entity with a list of its tags, held in a plain field that the
 * getter and setter read and write directly; it stays null until set.
 */
package ru.branerix.ws.objects.cartography.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.cartography.entities.ConnectionParameter;
import ru.branerix.ws.objects.cartography.entities.ConnectionParameterTag;

/**
 * Inherits every connection parameter field and adds only the tag list, so instances can be used
 * wherever the base entity is expected.
 */
public class ConnectionParameterExt extends ConnectionParameter {

	private static final long serialVersionUID = 2748029401339875915L;

	List<ConnectionParameterTag> conTags;

	public List<ConnectionParameterTag> getConTags() {
		return conTags;
	}

	public void setConTags(List<ConnectionParameterTag> conTags) {
		this.conTags = conTags;
	}

}
