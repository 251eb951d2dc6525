/*
 * Adds two nullable integer filters, a journal flag and a type, to the shared directory search
 * criteria, with plain accessors.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class TransportStatusSearchCriteria extends DirectoriesSearchCriteria{
	private static final long serialVersionUID = 6019558441948896494L;

	/**
	 * Integer rather than boolean, so null can stand for "not filtered" apart from any explicit
	 * value.
	 */
	private Integer sendInJournal;
	
	private Integer type;

	public Integer getSendInJournal() {
		return sendInJournal;
	}

	public void setSendInJournal(Integer sendInJournal) {
		this.sendInJournal = sendInJournal;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
