/*
 * Declares an Extractor subclass that adds no members of its own.
 */
package ru.raltezo.vms.ui.transport;

import ru.branerix.beanviewer.core.Extractor;

public class ExtractorUpdateTransportGroupPanel extends Extractor {

}
