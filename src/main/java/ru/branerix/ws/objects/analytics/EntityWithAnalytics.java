/*
 * Lets callers read the Analytic values attached to any entity that implements it, as an array.
 */
package ru.branerix.ws.objects.analytics;

import ru.branerix.ws.objects.analytics.entities.Analytic;

public interface EntityWithAnalytics
{
	Analytic[] getAnalytics();
}
