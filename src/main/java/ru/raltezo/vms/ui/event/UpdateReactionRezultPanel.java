/*
 * Holds a reaction result picked from a directory viewer, plus a button action that applies it to
 * the events selected in an enclosing list viewer. The action first pushes the panel's edits into
 * its bound object and reads the result back from there, warning and stopping when none is chosen.
 * It then walks the selection two context levels up, reloads and saves each eligible event through
 * the proxy, and reports the counts. The annotated getters expose the field and the button in both
 * views.
 */
package ru.raltezo.vms.ui.event;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EventWSProxy;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.entities.Event;
import ru.branerix.ws.objects.events.entities.ReactionRezult;

/**
 * Two views: the default one and "realTime", and each field declares a matching pair.
 */
@ListView(views = { @View(title = ""), @View(keyView = "realTime", title = "") })
public class UpdateReactionRezultPanel {

    // One proxy per panel instance, used to load and then save each selected event.
    EventWSProxy proxy = (EventWSProxy) CurrentProxyFactory.getProxy(Event.class);

    private ReactionRezult reactionRezult;

    // Sets the chosen reaction result on the events selected in the parent list viewer.
    private BeanViewerAction<ViewerContext> updateReaction = new BeanViewerAction<ViewerContext>() {
	@Override
	public void actionPerformed(Object message) {
	    // The panel must be written into its object first; otherwise the value just picked in the
	    // viewer may not be there yet, and a stale or null result would be read.
	    getContext().getParentContext().getPanel().updateMainObject();
	    // The value is read from the parent context's bound object, and this local hides the field
	    // of the same name.
	    ReactionRezult reactionRezult = ((UpdateReactionRezultPanel) getContext()
		    .getParentContext().getObject()).getReactionRezult();
	    if (reactionRezult == null) {
		InitializedVariable.factory.runMessageEx(new InfoMessage(
			"Не выбран устанавливаемый\n результат реакции на событие."),
			new BeanViewerAction[] { new MessageOKButton() });
		return;
	    }

	    // The list viewer sits two levels above the button's context, and the cast assumes it is a
	    // BigContentViewer.
	    BigContentViewer lov = (BigContentViewer) getContext().getParentContext()
		    .getParentContext().getPresentator().getViewer();
	    List<Object> listObject = lov.getSelectedItems();
	    // With an empty selection nothing is saved and no message is shown.
	    if (listObject.size() > 0) {
		int upd = 0;
		for (int i = 0; i < listObject.size(); i++) {
		    EventUI event = (EventUI) listObject.get(i);
		    // Null entries are skipped but still count in the selected total shown in the message.
		    if (event == null) {
			continue;
		    }
		    // Only events with neither a reaction date nor a result are changed, so events that
		    // already have a reaction keep it. Each one is loaded and saved separately, stamped
		    // with the current time.
		    if (event.getReactionDate() == null && event.getReactionRezult() == null) {
			Event savedEvent = (Event) proxy._universalGetCurrentObject(
				InitializedVariable.context, event.getId());
			savedEvent.setReactionRezult(reactionRezult);
			savedEvent.setReactionDate(new Date());
			savedEvent = (Event) proxy._universalSave(InitializedVariable.context, savedEvent);
			upd++;
		    }
		}
		// The message shows how many events were selected and how many were updated; the
		// difference is the events skipped as already handled.
		InitializedVariable.factory.runMessageEx(
			new InfoMessage("Из " + listObject.size() + " зап. выбранных событий\n"
				+ " тип реакции на событие - '" + reactionRezult.getDescription() + "'\n"
				+ " установлен для " + upd + " зап."),
			new BeanViewerAction[] { new MessageOKButton() });
	    }
	}

	@Override
	public String getIcon() {
	    return ResourceStrings.btChangeGo;
	}

	@Override
	public String getHint() {
	    return "Установить результат реакции на событие";
	}
    };

    // Order 1010 puts the result field before the button (1020) in both views.
    @ListField(fields = {
	    @Field(title = " Результат реакции на событие ", content = ReactionRezult.class, viewer = FRCBaseDirectoryViewer.class, showInManagerPanel = true, order = 1010),
	    @Field(keyView = "realTime", title = " Результат реакции", content = ReactionRezult.class, viewer = FRCBaseDirectoryViewer.class, showInManagerPanel = true, order = 1010) })
    public ReactionRezult getReactionRezult() {
	return reactionRezult;
    }

    public void setReactionRezult(ReactionRezult reactionRezult) {
	this.reactionRezult = reactionRezult;
    }

    @ListField(fields = {
	    @Field(title = "", viewer = ActionButton.class, showInManagerPanel = true, order = 1020),
	    @Field(keyView = "realTime", title = "", viewer = ActionButton.class, showInManagerPanel = true, order = 1020) })
    public BeanViewerAction<ViewerContext> getUpdateReaction() {
	return updateReaction;
    }

    public void setUpdateReaction(BeanViewerAction<ViewerContext> updateReaction) {
	this.updateReaction = updateReaction;
    }

}
