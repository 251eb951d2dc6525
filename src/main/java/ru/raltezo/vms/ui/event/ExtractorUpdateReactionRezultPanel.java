/*
 * Extractor for the reaction-result panel, adding nothing to the base Extractor.
 */
package ru.raltezo.vms.ui.event;

import ru.branerix.beanviewer.core.Extractor;

public class ExtractorUpdateReactionRezultPanel extends Extractor {

}
