/*
 * Opens the events-of-devices list for the rows selected in the current big content viewer.
 * actionPerformed reads the selection and asks two overridable hooks, getInitiatorIdList and
 * getTransportdList, for ids. It then either shows an info message with an OK button or opens an
 * EventsOfDevicesList page under the "filterInList" key view. Subclasses supply the id extraction
 * and the message text.
 */
package ru.raltezo.vms.ui.event;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class EventListOnDataButton extends
        BeanViewerAction<ViewerContext> {

    @Override
    public void actionPerformed(Object message) {
        // The cast requires the presenter's viewer to be a BigContentViewer; a null or empty
        // selection makes the action do nothing.
        List<Object> listObject = ((BigContentViewer) getContext().getPresentator().getViewer()).getSelectedItems();

        if (listObject != null && listObject.size() > 0) {
            Long listId[] = getInitiatorIdList(listObject);
            Long transportId[] = getTransportdList(listObject);
            // A null or empty initiator list ends here with the getMessage text, so the base
            // class, whose hook returns null, always shows this message.
            if (listId == null || listId.length == 0) {
                InitializedVariable.factory.runMessageEx(new InfoMessage(
                        getMessage()), new BeanViewerAction[]{
                            new MessageOKButton()});
                return;
            }
            // notLocked is passed as 0, and transportId may be null; the list stores it as it is.
            EventsOfDevicesList form = new EventsOfDevicesList(getContext().getKeyPage(), listId, 0, transportId);
            getContext().getPresentator().getViewer().getFactory().newPage(
                    EventsOfDevicesList.class,
                    EventsOfDevicesList.class, form,
                    getContext(), "filterInList");
        }

    }

    public Long[] getInitiatorIdList(List<Object> listObject) {
        return null;
    }

    public Long[] getTransportdList(List<Object> listObject) {
        return null;
    }

    public String getMessage() {
        return "Данные не определены";
    }

    @Override
    public String getHint() {
        return "Журнал сообщений";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btEventList;
    }
}
