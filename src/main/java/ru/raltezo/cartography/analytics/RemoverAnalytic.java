/*
 * Base class for delete buttons on analytic lists. It first asks for confirmation, worded by how
 * many rows are selected. On OK, and only when the viewer is a BigContentViewer, it calls the
 * subclass's beginDelete, reloads through loadRemover, and reports how many records got a closing
 * date. It then restores the selection in a way that depends on the kind of viewer.
 */
package ru.raltezo.cartography.analytics;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.TreeViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public abstract class RemoverAnalytic extends RemoverButtonInAsyncList {
	
	/**
	 * beginDelete runs before loadRemover, and getCountMessage is read after both as the number of
	 * records that got a closing date.
	 */
	abstract public void beginDelete();
	abstract public int getCountMessage();

	@Override
	public void actionPerformed(Object message) {
		final ViewerContext context = getContext();	
		context.setActionID(null);	
		UIFactory<?> factory = context.getPresentator().getViewer()
				.getFactory();
		MessageOKButton ok = new MessageOKButton() {
			
			@Override
			public void actionPerformed(Object message) {
				if (RemoverAnalytic.this.getContext().getPresentator()
						.getViewer() instanceof BigContentViewer<?>) {
					BigContentViewer<?> bg = (BigContentViewer<?>) RemoverAnalytic.this.getContext()
							.getPresentator().getViewer();
					// The first selected item is captured before the delete so that it can be
					// selected again after the reload.
					Object object = context.getPresentator()
							.getSelectedItems().get(0);
					beginDelete();
					bg.loadRemover();
					int k = getCountMessage();
					// No message appears when the count is zero; a count of 1 uses the singular
					// wording, and a count of 3 uses the plural wording with the number 3.
					if (k > 0) {
						InitializedVariable
								.getFactory(
										getContext()
												.getKeyPage())
								.runMessageEx(
										new InfoMessage(
												"Была проставлена дата закрытия у запис"
														+ (k > 1 ? "ей\nв количестве "
																+ k + "шт."
																: "и")),
										new BeanViewerAction[] { new MessageOKButton() });
					}
					// Tree viewers select the item directly; ObjectUIList objects refresh the
					// parent panel and then select; any other case only refreshes the parent
					// panel.
					if (RemoverAnalytic.this.getContext().getPresentator()
							.getViewer() instanceof TreeViewer) {
						((TreeViewer) RemoverAnalytic.this.getContext()
								.getPresentator().getViewer())
								.setSelection(object);
					} else if ((RemoverAnalytic.this.getContext().getObject() instanceof ObjectUIList)) {
						RemoverAnalytic.this.getContext()
								.getParentContext().getPanel().updateUI();
						((ObjectUIList) RemoverAnalytic.this.getContext()
								.getObject()).setSelection(object);
					} else {
						RemoverAnalytic.this.getContext()
								.getParentContext().getPanel().updateUI();
					}
				}

			}
		};
		// A null or single-row selection gives the singular question; 2 or more selected rows give
		// the plural question with the row count.
		factory.runMessageEx(
				new WarningMessage(
						"Вы действительно хотите удалить запис"
								+ (context.getPresentator().getSelectedRows() != null
										&& context
												.getPresentator()
												.getSelectedRows().length > 1 ? "и\nв количестве "
										+ context.getPresentator()
												.getSelectedRows().length
										+ "шт.?"
										: "ь?")),
				new BeanViewerAction[] { ok, new MessageCancelButton() });
	}
}
