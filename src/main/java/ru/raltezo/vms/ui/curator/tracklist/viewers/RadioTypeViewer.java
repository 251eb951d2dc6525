/*
 * Radio-button viewer offering four fixed choices, audio, video, image and text, laid out
 * vertically in that order.
 */
package ru.raltezo.vms.ui.curator.tracklist.viewers;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;

public class RadioTypeViewer<T> extends RadioButtonViewer<T> {
    public RadioTypeViewer(UIFactory<T> factory) {
        super(factory);
    }

    /**
     * One static list filled once at class load and returned directly by getRadioElement, so a
     * change made through it alters the choices for every instance.
     */
    static List<String> items = new ArrayList<String>();

    static {
        items.add("audio");
        items.add("video");
        items.add("image");
		items.add("text");
    }

    public Integer getDisposition() {
        return VERTICAL;
    }

    public List<?> getRadioElement() {
        return items;
    }


}
