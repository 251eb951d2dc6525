/*
 * Makes the shared integration methods available under this plugin package by subclassing them,
 * adding no members.
 */
package ru.raltezo.vms.plugin;

public class IntegrationMethods 
extends ru.raltezo.common.integration.IntegrationMethods
{
}
