/*
 * Serializable bean with no fields; the fixed serialVersionUID keeps its serialized form stable
 * across recompiles.
 */
package ru.branerix.ws.business.vms.transport.calibration;

import java.io.Serializable;

/**
 * Параметр тарировки датчика, по которому считается число пассажиров.
 */
public class Parameter implements Serializable {

	private static final long serialVersionUID = -7718623947794438585L;
}
