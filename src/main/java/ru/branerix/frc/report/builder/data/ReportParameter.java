/*
 * Mutable pair of a name and a value, both strings, either of which may be null.
 */
package ru.branerix.frc.report.builder.data;

/**
 * A named report parameter; the template refers to it as "$name".
 */
public class ReportParameter {

    private String name;
    private String value;

    /**
     * Same as the no-argument constructor followed by setName and setValue, with no checks on
     * either argument.
     */
    public static ReportParameter getInstance(String name, String value) {
        ReportParameter res = new ReportParameter();
        res.setName(name);
        res.setValue(value);
        return res;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
