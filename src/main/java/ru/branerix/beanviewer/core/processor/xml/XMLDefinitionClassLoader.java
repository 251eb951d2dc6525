/*
 * Subclasses ClassLoader without adding or overriding any members.
 */
package ru.branerix.beanviewer.core.processor.xml;

public class XMLDefinitionClassLoader extends ClassLoader {
}
