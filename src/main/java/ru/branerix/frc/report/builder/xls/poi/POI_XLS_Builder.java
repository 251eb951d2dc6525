/*
 * Supplies the Apache POI implementations of the XLS parser and data writer. Each getter returns a
 * new instance on every call, so callers share no state through this class.
 */
package ru.branerix.frc.report.builder.xls.poi;

import ru.branerix.frc.report.builder.xls.XLSBuilder;
import ru.branerix.frc.report.builder.xls.XLSDataWriter;
import ru.branerix.frc.report.builder.xls.XLSParser;
import ru.branerix.frc.report.builder.xls.poi.datawriter.POIDataWriter;
import ru.branerix.frc.report.builder.xls.poi.parser.POIParser;

public class POI_XLS_Builder extends XLSBuilder {

	@Override
	public XLSParser getParser() {
		return new POIParser();
	}

	@Override
	public XLSDataWriter getWriter() {
		return new POIDataWriter();
	}

}
