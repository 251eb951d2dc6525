/*
 * Holds a slider's current value, its bounds, and its minor and major tick spacing, with no check
 * that value lies between min and max.
 */
package ru.branerix.beanviewer.viewer.simple;

public class PSValue {

    private int major;
    private int max;
    private int min;
    private int minor;
    private int value;

    /**
     * Arguments come in the order value, min, max, minor, major.
     */
    public PSValue(int value, int min, int max, int minor, int major) {
        this.value = value;
        this.max = max;
        this.min = min;
        this.minor = minor;
        this.major = major;
    }

    public int getMajor() {
        return major;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getMinor() {
        return minor;
    }

    public int getValue() {
        return value;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Tick spacings are left out, so new PSValue(5, 0, 10, 1, 5) prints "val=5 max=10 min=0".
     */
    @Override
    public String toString() {
        return "val=" + getValue() + " max=" + getMax() + " min=" + getMin();
    }
}
