/*
 * Holds a slider's value together with its bounds and tick spacings, all as boxed Integers that
 * may be null. The value and bounds can be changed later, but the tick spacings are set only by
 * the constructor.
 */
package ru.branerix.beanviewer.viewer.simple;

/**
 * Value edited by SliderViewer: the current value, its range and the tick spacings.
 */
public class SliderValue {

    private Integer value;
    private Integer max;
    private Integer min;
    private Integer minor;
    private Integer major;

    /**
     * The order of the parameters is value, max, min, then minor and major spacing, so the upper
     * bound comes before the lower one.
     */
    public SliderValue(Integer value, Integer max, Integer min, Integer minor, Integer major) {
        this.value = value;
        this.max = max;
        this.min = min;
        this.minor = minor;
        this.major = major;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMinor() {
        return minor;
    }

    public Integer getMajor() {
        return major;
    }

    /**
     * String.valueOf prints a null value as "null".
     */
    @Override
    public String toString() {
        // The slider label shows the current value.
        return String.valueOf(value);
    }
}
