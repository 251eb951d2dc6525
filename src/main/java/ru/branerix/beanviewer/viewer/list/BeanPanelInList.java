/*
 * Holds the state behind one selected row of a table-backed bean list: the row index, the object
 * the model returns for it, the panel actions for its class and saved field values per row.
 * setSelectRow fetches the row object and, unless the model is read-only, snapshots its column
 * values, which restoreOldValues later writes back through the column setters. The UI refresh
 * methods fire a row-updated event for the selected row on the model, and several UISetter methods
 * do nothing here.
 */
package ru.branerix.beanviewer.viewer.list;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.Settings;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.core.processor.ActionViewerDefinition;
import ru.branerix.beanviewer.core.processor.ClassDefinition;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class BeanPanelInList<T> extends UISetter<T>{

	protected PanelInListContext pc;
	/**
	 * Starts at -1, meaning no row is selected, until setSelectRow is called.
	 */
	protected int selectRow;
	private TableWithModel<T> model;

	public TableWithModel<T> getModel() {
		return model;
	}

	/**
	 * Guards init so that actions are built at most once; a second call returns false.
	 */
	private boolean init =false;
	private List<BeanViewerAction<PanelContext>> listBVA =new ArrayList<>();
	private Object obj;
	/**
	 * Keyed by model row, then by column presentation; a row's map is reused and overwritten each
	 * time that row is selected again.
	 */
	private HashMap<Integer, HashMap<FieldPresentation<T>, Object>> oldValues=new HashMap<>();

	public BeanPanelInList(TableWithModel<T> model, UIFactory<T> factory) {
		super();
		pc=new PanelInListContext();
		selectRow=-1;
		obj=null;
		this.factory=factory;
		this.model=model;
	}

	/**
	 * The key page is copied only for a non-null context, so passing null keeps the previous key
	 * page.
	 */
	public void setViewerContext(ViewerContext vc) {
		pc.setParentContext(vc);
		pc.setPanel(this);
		if (vc!=null) pc.setKeyPage(vc.getKeyPage());
	}

	@Override
	public PanelContext getPanelContext(){
		return pc;
	}

	public int getSelectRow() {
		return selectRow;
	}
	public void addActToMap(BeanViewerAction<PanelContext> bva, T b) {
		actions.put(bva, b);
	}
	/**
	 * The object must be fetched before storeOldValues runs, because the snapshot reads its values
	 * through getters on that object.
	 */
	public void setSelectRow(int selectRow) {
		this.selectRow = selectRow;
		obj=model.getObject(selectRow);
		if (!model.readOnly) storeOldValues();
	}
	/**
	 * Discards the current cell edit and repaints the selected row so it shows the unedited value
	 * again.
	 */
	public void canselCellEditor(){
		model.canselCellEditor();
		updateUI();
	}
	public void stopCellEditor(){
		model.stopCellEditor();
	}
	public void destroy() {

	}
	@Override
	public Class<?> getContentClass() {
		return obj!=null?obj.getClass():null;
	}

	public boolean canClosed(){
		return false;
	}

	@Override
	public Object getObject(){
		return obj;
	}
	/**
	 * Looks up the class definition, creates each panel action reflectively from its class, binds
	 * it to this panel's context and sets its enabled state from the access rights.
	 */
	@SuppressWarnings("unchecked")
	public boolean init(Class<?> cls, String keyContentProperties){
		if (init) return false;
		init=true;
		ClassDefinition cd=FieldPresentation.getClassDefinition(cls, keyContentProperties);
		//Создайм события для объекта
		List<ActionViewerDefinition> listActions = (cd!=null)? cd.getActionsForPanel() : null;
		if (listActions!=null && listActions.size() > 0) {
			String kp="";
			if (getPanelContext()!=null)kp=getPanelContext().getKeyPage();
			// Stays null when no access checker is configured, in which case every created action
			// is enabled.
			HashMap<ActionViewerDefinition, Boolean> m=null;
			if (Settings.getAccessRightForAction()!=null)
				m=Settings.getAccessRightForAction().getAccessViewerActionList(listActions, kp);
			for (ActionViewerDefinition acd : listActions) {
				try {
					BeanViewerAction<PanelContext> bva=(BeanViewerAction<PanelContext>)acd.getClazz().newInstance();
					bva.setContext(pc);
					Boolean e=true;
					if (m!=null) {
						e=m.get(acd);
						// With an access map, an action absent from it is disabled.
						if (e==null) e=false;
					}
					bva.setEnable(e);
					bva.setRightForEnable(e);
					listBVA.add(bva);
				} catch (Exception e) {
					Logger.getLogger(getClass().getName()).severe(
							"Coudn't create action of "+acd.getClazz().getName()+":"+e.getMessage());
				}
			}
		}
		return true;
	}
	public List<BeanViewerAction<PanelContext>> getListBVA(){
		return listBVA;
	}
	@Override
	public Optional<FieldPresentation<T>> getPresentator(String label) {
		return model.getFieldPresentation(label);
	}
	@Override
	public FieldPresentation<T> getPresentatorForName(String name) {
		return model.getPresentatorForName(name);
	}
	@Override
	public List<?> getSelectedItems(){
		return null;
	}
	@Override
	public void setField(String name, Object value) {
	}
	@Override
	public void setObject(Object object) {
	}
	@Override
	public void setTitle(String title) {
	}
	@Override
	public void updateMainObject() {
	}
	@Override
	public void updateUI() {
		model.fireTableRowsUpdated(getSelectRow());
	}
	@Override
	public void updateUIForPresentatorName(String name) {
		model.fireTableRowsUpdated(getSelectRow());
	}
	@Override
	public void updateField(FieldPresentation<T> fp) {
	}
	/**
	 * The row's map is created on the first visit, so later restores find an entry even when
	 * nothing was captured.
	 */
	@Override
	public void storeOldValues() {
		HashMap<FieldPresentation<T>, Object> map=oldValues.get(selectRow);
		if (map==null) {
			map=new HashMap<>();
			oldValues.put(selectRow, map);
		}
		if (obj!=null && model.getColumns()!=null) {
			try {
				// An exception from any getter ends the loop, but values captured before it stay
				// in the map.
				for (FieldPresentation<T> row:model.getColumns()) {
					Object val=row.getGetter().invoke(obj);
					map.put(row, val);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void restoreOldValues() {
		HashMap<FieldPresentation<T>, Object> map=oldValues.get(selectRow);
		if (obj!=null && map!=null) {
			try {
				for (FieldPresentation<T> row:model.getColumns()) {
					Object newValue=map.get(row);
					// Columns without a setter are skipped, as are stored values that are
					// BeanViewerAction instances.
					if (row!=null && row.getSetter()!=null && !(newValue instanceof BeanViewerAction<?>))
						row.getSetter().invoke(obj, newValue);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
