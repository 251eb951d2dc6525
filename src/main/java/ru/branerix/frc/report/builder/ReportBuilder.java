/*
 * Abstract base for report builders: callers pick a concrete builder through the factory methods,
 * then call the public four-argument buildReport. That method delegates to the subclass's
 * two-argument buildReport and then opens and/or prints the resulting file. Only the xls code or
 * name yields a builder; any other key gives null.
 */
package ru.branerix.frc.report.builder;

import java.io.File;
import java.util.Properties;

import org.apache.log4j.Logger;

import ru.branerix.frc.report.builder.data.ReportData;
import ru.branerix.frc.report.builder.xls.XLSBuilder;
import ru.branerix.frc.report.utils.FileUtil;

public abstract class ReportBuilder
{
    private static final Logger logger = Logger.getLogger(ReportBuilder.class);
    
    /**
     * The after-build action codes are bit flags: OPEN is bit 1, PRINT is bit 2, and
     * OPEN_AND_PRINT (3) sets both.
     */
    public static final Integer ABA_NONE = 0;
    public static final Integer ABA_OPEN = 1;
    public static final Integer ABA_PRINT = 2;
    public static final Integer ABA_OPEN_AND_PRINT = 3;
    public static final Integer XLS_CLASS_CODE = 1;
    public static final String XLS_CLASS_STRING = "xls";

    protected abstract File buildReport(ReportData reportData, File templateFile);

    public static ReportBuilder getBuilder(Integer classBuilder){
        if(XLS_CLASS_CODE.equals(classBuilder)){
            return XLSBuilder.getBuilderInstance();
        }
        return null;
    }
    
    public static ReportBuilder getBuilder(String classBuilder){
        if(XLS_CLASS_STRING.equals(classBuilder)){
            return XLSBuilder.getBuilderInstance();
        }
        return null;
    }

    protected void afterBuildActionFire(File templateFile, Integer afterBuildAction, Properties afterBuildActionProperties){
        if(templateFile == null){
            return;
        }
        // Null or zero means no action. A code of 3 passes both bit tests below, so the file is
        // opened first and then printed.
        if(afterBuildAction == null || ABA_NONE.equals(afterBuildAction)){
            return;
        }
        if(afterBuildActionProperties == null){
            afterBuildActionProperties = new Properties();
        }
        if((afterBuildAction & ABA_OPEN) == ABA_OPEN){
            if(!FileUtil.openFile(templateFile, afterBuildActionProperties)){
                // Logging a fresh Throwable records the stack trace of this call even though no
                // exception was thrown.
                logger.error("Can't open report.", new Throwable());
            }
        }
        if((afterBuildAction & ABA_PRINT) == ABA_PRINT){
            if(!FileUtil.printFile(templateFile, afterBuildActionProperties)){
                logger.error("Can't print report.", new Throwable());
            }
        }
    }
    
    public File buildReport(ReportData reportData, File templateFile, Integer afterBuildAction, Properties afterBuildActionProperties){
        File res = buildReport(reportData, templateFile);   
        afterBuildActionFire(res, afterBuildAction, afterBuildActionProperties);
        return res;
    }
}
