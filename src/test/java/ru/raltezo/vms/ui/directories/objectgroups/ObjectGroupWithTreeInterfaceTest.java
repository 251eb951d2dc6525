/*
 * Saves object groups, some with a parent and some without, through ManagerBD on the services of
 * the StandInSession class rule. It then reads them back through ObjectGroupWithTreeInterface to
 * check two things: each level of the tree holds its node's children, and a group added under the
 * root is saved with no parent.
 */
package ru.raltezo.vms.ui.directories.objectgroups;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;
import standin.services.StandInSession;

/**
 * "Справочник групп объектов": each level of the tree holds the groups whose parent is its node (the
 * top level those of none), so a group's child count, from which a new child's code is made, is its own.
 */
public class ObjectGroupWithTreeInterfaceTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The code doubles as the description. A null parentId saves a top-level group, and the
	 * returned group carries the id that a child can point to.
	 */
	private static ObjectGroup save(String code, Long parentId) {
		ObjectGroup g = new ObjectGroup();
		g.setCode(code);
		g.setDescription(code);
		g.setParentId(parentId);
		return (ObjectGroup) ManagerBD.universalSave(CurrentProxyFactory.getProxy(ObjectGroup.class), g);
	}

	@Test(timeout = 30000)
	public void eachLevelHoldsTheChildrenOfItsNode() {
		ObjectGroup top = save("ГО1", null);
		save("ГО2", null);
		save("ГО1001", top.getId());
		List<TreeNode> tops = new ObjectGroupWithTreeInterface().getChildrenFromPersistence();
		assertEquals(2, tops.size());
		assertEquals(1, tops.get(0).getChildCount());
		assertEquals("ГО1001", ((ObjectGroupWithTreeInterface) tops.get(0).getChild(0)).getCode());
		assertEquals(0, tops.get(1).getChildCount());
	}

	@Test(timeout = 30000)
	public void groupAddedUnderTheRootIsSavedAtTheTopLevel() {
		ObjectGroup g = new ObjectGroup();
		g.setCode("ГО9");
		g.setDescription("ГО9");
		ObjectGroupWithTreeInterface node = new ObjectGroupWithTreeInterface();
		node.setObjectGroup(g);
		// A node with no group of its own serves as the root here, so the added group is expected
		// to keep a null parentId.
		new ObjectGroupWithTreeInterface().addChildToPersistence(node);
		try {
			assertEquals(null, node.getObjectGroup().getParentId());
			List<TreeNode> tops = new ObjectGroupWithTreeInterface().getChildrenFromPersistence();
			// Groups saved by the other test may still be in the shared session, so the new group
			// is looked for at the end of the list rather than at a fixed index.
			assertEquals("ГО9", ((ObjectGroupWithTreeInterface) tops.get(tops.size() - 1)).getCode());
		} finally {
			// Only a saved group has an id. Removing it keeps it out of the top level that the
			// other test expects to hold exactly two groups.
			if (node.getObjectGroup().getId() != null)
				ManagerBD.universalRemove(CurrentProxyFactory.getProxy(ObjectGroup.class), node.getObjectGroup().getId());
		}
	}
}
