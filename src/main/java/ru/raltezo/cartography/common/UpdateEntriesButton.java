/*
 * Gathers the ways and nodes selected in the viewer whose accepted flag is 0, sends their ids to
 * the way and node web-service proxies with the action the subclass picks, and reports how many
 * entries were processed. actionPerformed splits the selection into two id lists and calls each
 * proxy at most once per list, using the shared InitializedVariable context. Subclasses override
 * getAction, getHint, getIcon, getActionName and getFinishedName to change the operation and its
 * texts.
 */
package ru.raltezo.cartography.common;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Base button that applies an action to the selected ways and nodes; subclasses choose it through
 * getAction().
 */
public class UpdateEntriesButton extends BeanViewerAction<ViewerContext> {
    /**
     * A null action matches neither branch below, so the base class sends nothing to the server.
     */
    static Integer MAKE_UNKNOWN = null;
    /**
     * These codes are compared with equals against getAction(), so a subclass must return one of
     * them, or an equal Integer, for any server call to run.
     */
    static Integer MAKE_ACCEPTER = 0;
    static Integer MAKE_UNDELETED = 1;

    /**
     * With the base value, ids are still collected and the result message still appears, but no
     * proxy is called, so the processed count is 0.
     */
    public Integer getAction() {
        return MAKE_UNKNOWN;
    }

    public String getHint() {
        return "Утвердить изменения";
    }

    public String getIcon() {
        return ResourceStrings.btAccept;
    }

    @Override
    public boolean isNotEnableWithEmptySelection() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public void actionPerformed(Object message) {
        // The cast assumes the presenter's viewer is a BigContentViewer; any other viewer throws
        // ClassCastException here.
        BigContentViewer viewer = (BigContentViewer) getContext().getPresentator().getViewer();
        List<Object> selected = viewer.getSelectedItems();

        List<Long> lIdWay = new ArrayList<Long>();
        List<Long> lIdNode = new ArrayList<Long>();

        if (selected != null) {
            for (Object o : selected) {
                // Items that are neither Way nor Node are skipped without notice.
                if (o instanceof Way) {
                    Way way = (Way) o;
                    // Only entries with an accepted flag of 0 are sent, for both approval and
                    // undeletion.
                    if (way.getAcceptedEntry() == 0) {
                        lIdWay.add(way.getId());
                    }
                }
                if (o instanceof Node) {
                    Node node = (Node) o;
                    if (node.getAcceptedEntry() == 0) {
                        lIdNode.add(node.getId());
                    }
                }
            }
        }
        // Reached when the selection is null or empty, or when every way and node already has a
        // nonzero flag; getActionName supplies the wording.
        if (lIdWay.size() == 0 && lIdNode.size() == 0) {
            InitializedVariable.factory.runMessageEx(new InfoMessage("Нет выбранных объектов, которым необходимо " + getActionName() + "."), new BeanViewerAction[]{new MessageOKButton()});
        } else {
            // c adds up the counts returned by the way and node calls.
            Integer c = 0;
            // Example: three ways (two flagged 0), one node flagged 0 and one other item give two
            // way ids, one node id and five selected; if the server returns 2 and 1, the message
            // shows 5 and 3.
            if (lIdWay.size() > 0) {
                WayWSProxy wsProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);
                WaySearchCriteria sc = new WaySearchCriteria();
                sc.setIdList(lIdWay.toArray(new Long[0]));
                // The two codes differ, so at most one of these branches runs per list.
                if (MAKE_ACCEPTER.equals(getAction())) {
                    c += wsProxy.acceptEntries(InitializedVariable.context, sc);
                }
                if (MAKE_UNDELETED.equals(getAction())) {
                    c += wsProxy.undeletedEntries(InitializedVariable.context, sc);
                }
            }
            if (lIdNode.size() > 0) {
                NodeWSProxy wsProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);
                NodeSearchCriteria sc = new NodeSearchCriteria();
                sc.setIdList(lIdNode.toArray(new Long[0]));
                if (MAKE_ACCEPTER.equals(getAction())) {
                    c += wsProxy.acceptEntries(InitializedVariable.context, sc);
                }
                if (MAKE_UNDELETED.equals(getAction())) {
                    c += wsProxy.undeletedEntries(InitializedVariable.context, sc);
                }
            }

            // The message compares all selected items with processed ones, so skipped or non-map
            // items also count as selected.
            InitializedVariable.factory.runMessageEx(new InfoMessage("Выбрано объектов: " + selected.size() + "\n " + getFinishedName() + " объектов: " + c), new BeanViewerAction[]{new MessageOKButton()});
            // The panel is redrawn only after server calls, so the empty-selection case leaves the
            // view untouched.
            getContext().getParentContext().getPanel().updateUI();
        }

    }

    /**
     * Used in the empty-selection message, while getFinishedName labels the count; override both
     * together with getAction.
     */
    public String getActionName() {
        return "утверждение";
    }

    public String getFinishedName() {
        return "Утверждено";
    }

}
