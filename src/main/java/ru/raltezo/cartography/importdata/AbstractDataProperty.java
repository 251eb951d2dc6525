/*
 * Empty base type for one parsed MID row's properties in AbstractDataRearedOld.
 */
package ru.raltezo.cartography.importdata;

public abstract class AbstractDataProperty {
}
