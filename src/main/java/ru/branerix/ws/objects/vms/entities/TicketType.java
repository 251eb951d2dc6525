/*
 * Directory entity for ticket types that adds a price held as a BigDecimal, so amounts keep exact
 * decimal values.
 */
package ru.branerix.ws.objects.vms.entities;

import java.math.BigDecimal;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class TicketType extends Directories {
	private static final long serialVersionUID = 2124917444530698246L;

	private BigDecimal price;

	public BigDecimal getPrice() {
		return price;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
}
