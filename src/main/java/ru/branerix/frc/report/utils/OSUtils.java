/*
 * Detects Windows from the os.name property; an absent property counts as not Windows.
 */
package ru.branerix.frc.report.utils;

public class OSUtils {

    public static boolean isWindowsOS() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }
}
