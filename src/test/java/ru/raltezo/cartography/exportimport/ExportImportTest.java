package ru.raltezo.cartography.exportimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * The import/export screen: two points of a MIF/MID file go to the node service and come back in
 * an exported MIF/MID file, with a node that has no tags (a corner of an imported region).
 */
public class ExportImportTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void mifMidPointsAreImportedAndExported() throws Exception {
		File mif = dir.newFile("points.mif");
		Files.write(mif.toPath(), "Version 300\nDelimiter \",\"\nColumns 2\n  NAME Char(50)\n  KIND Char(20)\nData\n\nPoint 39.87 57.62\nPoint 39.88 57.63\n".getBytes("Cp1251"));
		Files.write(dir.newFile("points.mid").toPath(), "\"Школа\",\"school\"\n\"Аптека\",\"pharmacy\"\n".getBytes("Cp1251"));
		ExportImport ei = new ExportImport("");
		ei.setFilename(mif.getPath());
		ei.readFileProp();
		assertEquals(2, ei.getListColumnTags().size());
		assertEquals(2, ei.reader.runImport());

		Node bare = new Node();
		bare.setLat(57.7);
		bare.setLon(39.7);
		((NodeWSProxy) CurrentProxyFactory.getProxy(Node.class)).save(InitializedVariable.getContext(""), bare);
		ei.setFilenameEx(new File(dir.getRoot(), "out.mif").getPath());
		ei.setExportNodes(true);
		ei.readData();
		assertEquals(3, ei.writer.runExport());
		String out = new String(Files.readAllBytes(new File(dir.getRoot(), "out.MIF").toPath()), "Cp1251");
		assertTrue(out, out.contains("Point 39.87 57.62") && out.contains("Point 39.88 57.63") && out.contains("Point 39.7 57.7"));
		String mid = new String(Files.readAllBytes(new File(dir.getRoot(), "out.MID").toPath()), "Cp1251");
		assertTrue(out + mid, out.contains("NAME") && mid.contains("Школа") && mid.contains("pharmacy"));
	}

	/** An export in UTF8 declares that charset in the MIF header, as its bytes are written. */
	@Test
	public void utf8ExportDeclaresItsCharset() throws Exception {
		ExportImport ei = new ExportImport("");
		ei.setEncodeEx("UTF8");
		ei.setFilenameEx(new File(dir.getRoot(), "utf.mif").getPath());
		ei.readData();
		ei.writer.runExport();
		assertEquals("Charset \"UTF-8\"", Files.readAllLines(new File(dir.getRoot(), "utf.MIF").toPath()).get(1));
	}

	/** A quoted name holding the delimiter stays one value, and the column after it keeps its own value. */
	@Test
	public void quotedDelimiterStaysInItsValue() throws Exception {
		File mif = dir.newFile("quoted.mif");
		Files.write(mif.toPath(), "Version 300\nDelimiter \",\"\nColumns 2\n  NAME Char(50)\n  KIND Char(20)\nData\n\nPoint 39.91 57.64\n".getBytes("Cp1251"));
		Files.write(dir.newFile("quoted.mid").toPath(), "\"Лицей, №2\",\"lyceum\"\n".getBytes("Cp1251"));
		ExportImport ei = new ExportImport("");
		ei.setFilename(mif.getPath());
		ei.readFileProp();
		assertEquals(1, ei.reader.runImport());
		NodeWSProxy nodes = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);
		Node lyceum = null;
		for (Object n : nodes.getList(InitializedVariable.getContext(""), new NodeSearchCriteria()).getObjList())
			if (((Node) n).getLat() == 57.64)
				lyceum = (Node) n;
		nodes.delete(InitializedVariable.getContext(""), lyceum.getId()); // (the export case counts every node)
		assertEquals("Лицей, №2", lyceum.getTags()[0].getValue());
		assertEquals("lyceum", lyceum.getTags()[1].getValue());
	}

	/** Points of one data source told apart by the column marked "ID объекта": each is its own node, and a second import finds them again. */
	@Test
	public void objectIdKeepsPointsApart() throws Exception {
		File mif = dir.newFile("ids.mif");
		Files.write(mif.toPath(), "Version 300\nDelimiter \",\"\nColumns 3\n  OID Integer\n  DS Integer\n  NAME Char(50)\nData\n\nPoint 39.87 57.62\nPoint 39.88 57.63\n".getBytes("Cp1251"));
		Files.write(dir.newFile("ids.mid").toPath(), "11,5,\"Школа\"\n12,5,\"Аптека\"\n".getBytes("Cp1251"));
		ExportImport ei = new ExportImport("");
		ei.setFilename(mif.getPath());
		ei.readFileProp();
		ei.getListColumnTags().get(0).setIdObject(true);
		ei.getListColumnTags().get(1).setIdDs(true);
		NodeWSProxy nodes = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);
		NodeSearchCriteria sc = new NodeSearchCriteria();
		sc.setDatasourceidList(new Long[] { 5L });
		for (int i = 0; i < 2; i++) {
			ei.reader.runImport();
			assertEquals(2, (int) nodes.getCount(InitializedVariable.getContext(""), sc));
		}
		for (Object n : nodes.getList(InitializedVariable.getContext(""), sc).getObjList())
			nodes.delete(InitializedVariable.getContext(""), ((Node) n).getId());
	}
}
