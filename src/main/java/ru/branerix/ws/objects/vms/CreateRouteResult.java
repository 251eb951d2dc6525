/*
 * Serializable outcome of a route creation: either route data (operation id, route id, iframe URI,
 * distance) or an error code with a message, the latter built by the static error factory.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class CreateRouteResult  implements Serializable{
	private static final long serialVersionUID = -2238553580117720995L;
	///////// 0 - ОК, остальное - ошибка///////
	private String error_code;
	private String message;
	private Long operationId;
	private Long routeId;
	private String iframeRouteURI;
	/**
	 * Primitive long, so it reads 0 when unset, as in any result built by error().
	 */
	private long distance;
	
	public Long getOperationId() {return operationId;}
	public void setOperationId(Long operationId) {this.operationId = operationId;}

	public Long getRouteId() {return routeId;}
	public void setRouteId(Long routeId) {this.routeId = routeId;	}

	public String getIframeRouteURI() {return iframeRouteURI;}
	public void setIframeRouteURI(String iframeRouteURI) {this.iframeRouteURI = iframeRouteURI;}

	public long getDistance() {	return distance;}
	public void setDistance(long distance) { this.distance = distance;}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints only the route fields, never error_code or message; error("1", "x") prints
		// operationId=null, routeId=null, iframeRouteURI=null, distance=0.
		StringBuilder builder = new StringBuilder();
		builder.append("CreateRouteResult [operationId=").append(operationId)
				.append(", routeId=").append(routeId)
				.append(", iframeRouteURI=").append(iframeRouteURI)
				.append(", distance=").append(distance).append("]");
		return builder.toString();
	}
	public String getError_code() {
		return error_code;
	}
	public void setError_code(String error_code) {
		this.error_code = error_code;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * Sets only error_code and message; the route fields keep their defaults, null for the objects
	 * and 0 for distance.
	 */
	public static CreateRouteResult error(String code, String message) {
		CreateRouteResult res= new CreateRouteResult();
		res.error_code = code;
		res.message = message;
		return res;
	}
}
