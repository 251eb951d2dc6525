/*
 * The two criteria a route can be optimised by: length and time.
 */
package ru.branerix.route.navigation;

/**
 * Parameter a route is optimised by; each has its {@link IRoutingParameter} in Calculation.
 */
public enum RouteFitnessID {
	LENGTH, TIME
}
