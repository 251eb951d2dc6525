/*
 * Searches the shown list of system parameter values for typed text and selects the next row that
 * matches. The search wraps past the end of the list.
 */
package ru.raltezo.common.ui.sysdirectories;

import java.util.List;

import javax.swing.JOptionPane;

import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.entities.SystemParameterValue;

/**
 * Поиск в списке значений системных параметров: выделяется следующая за текущей строка, в
 * наименовании или коде параметра которой есть введенный текст (без учета регистра).
 */
public class SearchButtonInListSystemParameter extends BeanViewerAction<ViewerContext> {

	/**
	 * The last search text, trimmed and lower-cased. It is offered as the default in the next
	 * prompt, so repeated clicks step through the matches.
	 */
	private String text;

	@Override
	public void actionPerformed(Object message) {
		String s = JOptionPane.showInputDialog(null, "Часть наименования или кода параметра", text);
		// A cancelled or blank prompt leaves the previous text and the selection as they were.
		if (s == null || s.trim().isEmpty())
			return;
		text = s.trim().toLowerCase();
		ListViewer<?> viewer = (ListViewer<?>) getContext().getPresentator().getViewer();
		List<?> items = (List<?>) viewer.getValue();
		int[] sel = viewer.getTM().getSelectedRows();
		// The search starts one row past the first selected row, or at row 0 when nothing is
		// selected.
		int start = sel != null && sel.length > 0 ? sel[0] + 1 : 0;
		for (int n = 0; n < items.size(); n++) {
			// Example: with 5 items and row 3 selected, start is 4 and rows 4, 0, 1, 2, 3 are
			// checked, so the selected row itself is checked last.
			int i = (start + n) % items.size();
			SystemParameterValue v = (SystemParameterValue) items.get(i);
			// Values without a parameter are skipped; a match in either the description or the
			// code is enough.
			if (v.getParameter() != null && (contains(v.getParameter().getDescription()) || contains(v.getParameter().getCode()))) {
				viewer.getTM().setSelectedRows(new int[] { i });
				return;
			}
		}
		JOptionPane.showMessageDialog(null, "Параметр не найден");
	}

	private boolean contains(String s) {
		return s != null && s.toLowerCase().contains(text);
	}

	@Override
	public String getHint() {
		return "Найти параметр";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btFilter;
	}
}
