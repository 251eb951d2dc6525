/**
 * Places this package's JAXB types and global elements in the service namespace.
 */
@XmlSchema(namespace = "http://wservice.glonassadapter.melvedor.ru/")
package ru.melvedor.glonassadapter.wservice;

import javax.xml.bind.annotation.XmlSchema;
