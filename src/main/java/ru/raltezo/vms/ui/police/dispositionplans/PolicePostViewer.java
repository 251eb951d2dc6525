/*
 * Provides a directory field for picking a police post that belongs to one plan. Posts are shown
 * and turned into text by their number. Typed text becomes the number filter, and planId becomes
 * the only plan filter. Pressing the field's button builds a PolicePostList on first use, narrows
 * its criteria to the same plan, opens it as a filterInList page and preselects the current value.
 * planId is read on every call, so it has to be set before searching.
 */
package ru.raltezo.vms.ui.police.dispositionplans;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.police.PolicePostSearchCriteria;
import ru.branerix.ws.objects.police.entities.PolicePost;

public class PolicePostViewer<T> extends FRCAsyncDirectoryViewer<T> {

    /**
     * Plan whose posts are offered; when it is null, the filter gets a one-element array that
     * holds null.
     */
    Long planId;
    /**
     * Created on the first button press and reused after that, so its filter and selection carry
     * over between openings.
     */
    PolicePostList p;

    public Class getTableCellViewerClass() {
        return PolicePostDirectoryCellViewer.class;
    }

    public static class PolicePostDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
        public PolicePostDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            // Shows the post number; a null cell shows an empty string.
            super.setValue(object != null ? ((PolicePost) object).getNum() : "");
        }
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public PolicePostViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> clazz) {
        // Ignores the argument, so the content is always PolicePost.
        super.setContentClass(PolicePost.class);
    }

    public String objectToString(Object value) {
        if (value == null) return super.objectToString(value);
        return ((PolicePost) value).getNum();
    }

    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
        ((PolicePostSearchCriteria) sc).setNum(value);
        ((PolicePostSearchCriteria) sc).setPlanIdList(new Long[]{planId});

        return sc;

    }

    public void buttonActionPerfomed() {
        try {
            if (p == null) p = new PolicePostList(getViewerContext().getKeyPage());
            ((PolicePostSearchCriteria) ((ObjectUIList<PolicePost>) p.getItems()).getSearchCriteria()).setPlanIdList(new Long[]{planId});
            getFactory().newPage(PolicePost.class, PolicePostList.class, p, getViewerContext(), "filterInList");
            Object o = getValue();
            ((ObjectUIList) p.getItems()).setSelection(o);
        } catch (Exception e) {
            // A failure while building or opening the page is only logged, together with the
            // presentation class name.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(new StringBuilder("Can't create directory presentation ").
                    append(getPresentationClass().getName()).toString());
        }

    }

}
