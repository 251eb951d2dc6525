/*
 * Declares an empty class in the plugin package, with no members of its own.
 */
package ru.raltezo.vms.plugin;

public class EventMethods {
}
