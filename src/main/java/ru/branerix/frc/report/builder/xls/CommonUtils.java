/*
 * Maps the row patterns of a parsed xls template onto the nested XLSTemplateSchema tree and reads
 * rows back out by tag. getPattern builds the tree one row at a time by passing the pattern words
 * down through updateQueryPattern and updateQueryGroup. getRows walks a "/."-separated tag down to
 * the same lists. Pattern numbers are one-based, while tag numbers are zero-based.
 */
package ru.branerix.frc.report.builder.xls;

import java.util.ArrayList;

import ru.branerix.frc.report.builder.xls.schema.GroupTemplateSchema;
import ru.branerix.frc.report.builder.xls.schema.QueryTemplateSchema;
import ru.branerix.frc.report.builder.xls.schema.XLSTemplateSchema;

public class CommonUtils {


    /**
     * Returns null when either argument is null or no branch matches the tag. For
     * "query/.0/.gr/.1/.end" it takes query 0, then group 1, and returns that group's end rows. An
     * out-of-range query or group index also leaves the result null.
     */
    static public ArrayList<Object> getRows(XLSTemplateSchema template, String tag){
    
        ArrayList<Object> res = null;
        
        if(template == null || tag == null){
            return res;
        }
        
        // The split argument is a regular expression in which the dot matches any character, so
        // the literal "/." separators are split on.
        String[] parts = tag.split("/.");
        
        if(parts == null){
            return res;
        }
        
        if(parts[0].equals("title")){
            res = template.getTitleRows();
        }
        
        if(parts[0].equals("end")){
            res = template.getEndRows();
        }
        
        if(parts[0].equals("query")){
            int qIndex = Integer.parseInt(parts[1]);
            if(qIndex < template.getQueries().size()){
                QueryTemplateSchema query = template.getQueries().get(qIndex);
                if(parts[2].equals("title")){
                    res = query.getTitleRows();
                }
                if(parts[2].equals("end")){
                    res = query.getEndRows();
                }
                if(parts[2].equals("detail")){
                    res = query.getDetailRows();
                }
                if(parts[2].equals("gr")){
                    int gIndex = Integer.parseInt(parts[3]);
                    if(gIndex < query.getGroups().size()){
                        GroupTemplateSchema group = query.getGroups().get(gIndex);
                        if(parts[4].equals("head")){
                            res = group.getTitleRows();
                        }
                        if(parts[4].equals("end")){
                            res = group.getEndRows();
                        }
                    }
                }
            }
        }
        
        return res;
    }
    
    
    /**
     * Creates the schema when res is null and returns it, so callers can feed rows in one at a
     * time. The pattern list is consumed as it goes down. For ["query", "1", "gr", "2", "head"],
     * two words are removed here and two more in updateQueryPattern, so the caller's list ends as
     * ["head"]. The row then lands in the head rows of group index 1 of query index 0.
     */
    static public XLSTemplateSchema getPattern(XLSTemplateSchema res, ArrayList<String> rowPatterns, Object row, ArrayList<FRCFunction> func){
        if (res == null){
            res = new XLSTemplateSchema();
        }
        
        if(rowPatterns != null && rowPatterns.size()>0 && row != null){
        
            String rowKind = rowPatterns.get(0);
            if("title".equalsIgnoreCase(rowKind)){
                res.getTitleRows().add(row);
            }
            if("end".equalsIgnoreCase(rowKind)){
                res.getEndRows().add(row);
            }
            if("query".equalsIgnoreCase(rowKind)){
                // Parsing through Double accepts numbers written as "2" or "2.0", and subtracting
                // one turns the one-based template number into a list index.
                Integer index = new Double(rowPatterns.get(1)).intValue() - 1;
                // Empty query schemas are appended until the index exists, so numbering query 3
                // before query 1 still fills slots 0 and 1.
                while(index >= res.getQueries().size()){
                    res.getQueries().add(new QueryTemplateSchema());
                }
                QueryTemplateSchema query = res.getQueries().get(index);
                rowPatterns.remove(0);
                rowPatterns.remove(0);
                updateQueryPattern(query, rowPatterns, row, func);
            }
        }
        return res;
    }
    
    private static QueryTemplateSchema updateQueryPattern(QueryTemplateSchema query, ArrayList<String> rowPatterns, Object row, ArrayList<FRCFunction> func) {
        if(query == null || rowPatterns == null || row == null){
            return query;
        }
        
        String rowKind = rowPatterns.get(0);
        if("title".equalsIgnoreCase(rowKind)){
            query.getTitleRows().add(row);
        }
        if("end".equalsIgnoreCase(rowKind)){
            query.getEndRows().add(row);
        }
        if("detail".equalsIgnoreCase(rowKind)){
            query.getDetailRows().add(row);
        }
        if("gr".equalsIgnoreCase(rowKind)){
            Integer index = new Double(rowPatterns.get(1)).intValue() - 1;
            while(index >= query.getGroups().size()){
                query.getGroups().add(new GroupTemplateSchema());
            }
            GroupTemplateSchema group = query.getGroups().get(index);
            
            rowPatterns.remove(0);
            rowPatterns.remove(0);
            updateQueryGroup(group, rowPatterns, row, func);
        }
        return query;
    }

    private static GroupTemplateSchema updateQueryGroup(GroupTemplateSchema group, ArrayList<String> rowPatterns, Object row, ArrayList<FRCFunction> func) {
        if(group == null || rowPatterns == null || row == null){
            return group;
        }
        String rowKind = rowPatterns.get(0);
        if("head".equalsIgnoreCase(rowKind)){
            group.getTitleRows().add(row);
        }
        if("end".equalsIgnoreCase(rowKind)){
            group.getEndRows().add(row);
        }
        if("column".equalsIgnoreCase(rowKind)){
            String columnString = rowPatterns.get(1);
            group.setColumns(columnString);
        }
        // The function list is appended on every call that passes one, whatever the row kind, so
        // the same functions given with several rows of a group are stored several times.
        if(func != null){
            group.getFunctions().addAll(func);
        }
        return group;
    }
}
