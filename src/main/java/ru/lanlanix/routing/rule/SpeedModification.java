/*
 * Kinds of speed rule that Rule.calc tells apart for a tag key.
 */
package ru.lanlanix.routing.rule;

public enum SpeedModification {
    MODIFY, SETFROMSOURCE,
}
