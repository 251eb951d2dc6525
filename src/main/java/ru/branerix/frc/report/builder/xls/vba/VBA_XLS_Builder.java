/*
 * Plugs the JXL template parser and the script-and-macro data writer into the shared XLSBuilder
 * flow, so templates are read through JXL and sheets are filled by external scripts.
 */
package ru.branerix.frc.report.builder.xls.vba;

import ru.branerix.frc.report.builder.xls.XLSBuilder;
import ru.branerix.frc.report.builder.xls.XLSDataWriter;
import ru.branerix.frc.report.builder.xls.XLSParser;
import ru.branerix.frc.report.builder.xls.vba.datawriter.VBADataWriter;
import ru.branerix.frc.report.builder.xls.vba.parser.JXLParser;

public class VBA_XLS_Builder extends XLSBuilder {

    @Override
    public XLSParser getParser() {
	return new JXLParser();
    }

    @Override
    public XLSDataWriter getWriter() {
	return new VBADataWriter();
    }
}
