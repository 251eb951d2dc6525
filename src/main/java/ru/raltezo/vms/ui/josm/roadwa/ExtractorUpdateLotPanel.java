package ru.raltezo.vms.ui.josm.roadwa;

import ru.branerix.beanviewer.core.Extractor;

/**
 * Extractor for search criteria information
 *
 */
public class ExtractorUpdateLotPanel extends Extractor {

}
