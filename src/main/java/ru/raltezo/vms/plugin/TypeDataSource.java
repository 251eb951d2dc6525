package ru.raltezo.vms.plugin;

/**
 * Content type of the plug-in variable "type of data source": its value is the name of the source
 * chosen in TypeDataSourceViewer.
 */
public class TypeDataSource {
}
