/*
 * Makes the shared report methods available under this plugin package by subclassing them, adding
 * no members.
 */
package ru.raltezo.vms.plugin;

public class ReportMethods 
extends ru.raltezo.common.report.ReportMethods
{
}
