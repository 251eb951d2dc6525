/*
 * Reads a MIF geometry file and its MID attribute file in step, one object per getNextHouse call.
 * getGeometry parses the next MIF object and getProperty reads one MID line through MetaProperty.
 * Objects with no parts are skipped. Each remaining part becomes a Node if it has one coordinate
 * and a Way otherwise, tagged with the row's values. Both readers set the shared end flag, so
 * whichever runs out first stops iteration; MetaProperty holds the same MIF reader, so any lines
 * it consumes are not seen by getGeometry.
 */
package ru.raltezo.cartography.importdata;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Чтение файла с данными - геометием и свойствами
 *
 */
public class AbstractDataReared {
	
	BufferedReader midReader;

	MetaProperty metaProperty;

	/**
	 * Reads one MID line and returns its values. A parse error prints the line and returns null,
	 * MID end of file sets end and returns null, and with no MID reader the call fails inside the
	 * try and returns null.
	 */
	public List<?> getProperty() {
		try {
			List<String> values = null;
			String s;
			if ((s = midReader.readLine()) != null) {
				try {
					values = metaProperty.getValues(s);
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println(s);
				}
			}
			else
				end = true;
			return values;
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
	}

	/**
	 * One part of an object: countr is the point count declared in the file (left 0 for points),
	 * and coord holds the swapped coordinate pairs.
	 */
	public static class Geom {
		int countr;

		/**
		 * @return the countr
		 */
		public int getCountr() {
			return countr;
		}

		/**
		 * @param countr the countr to set
		 */
		public void setCountr(int countr) {
			this.countr = countr;
		}

		public List<double[]> coord = new ArrayList<double[]>();

		public void addXY(double[] ll) {
			coord.add(ll);
		}

	}

	/**
	 * Данные из файла с геометрией
	 *
	 */
	public static class ObjectGeom {
		
		private String text;
		/**
		 * @return the text
		 */
		public String getText() {
			return text;
		}

		/**
		 * @param text the text to set
		 */
		public void setText(String text) {
			this.text = text;
		}

		/**
		 * Parts read by getGeometry; parseWayGeom builds listWay and listNode from them.
		 */
		private List<Geom> list = new ArrayList<Geom>();
		
		private List<?> values = new ArrayList<Object>();

		/**
		 * @return the values
		 */
		public List<?> getValues() {
			return values;
		}

		/**
		 * @param values the values to set
		 */
		public void setValues(List<?> values) {
			this.values = values;
		}

		/**
		 * @return the list
		 */
		public List<Geom> getList() {
			return list;
		}

		/**
		 * @param list the list to set
		 */
		public void setList(List<Geom> list) {
			this.list = list;
		}
		
		private List<Way> listWay = new ArrayList<Way>();

		/**
		 * @return the listWay
		 */
		public List<Way> getListWay() {
			return listWay;
		}

		/**
		 * @param listWay the listWay to set
		 */
		public void setListWay(List<Way> listWay) {
			this.listWay = listWay;
		}

		private List<Node> listNode = new ArrayList<Node>();

		/**
		 * @return the listNode
		 */
		public List<Node> getListNode() {
			return listNode;
		}

		/**
		 * @param listNode the listNode to set
		 */
		public void setListNode(List<Node> listNode) {
			this.listNode = listNode;
		}


	}

	/**
	 * Set by getGeometry at MIF end of file or by getProperty at MID end of file; getNextHouse
	 * then returns null.
	 */
	protected boolean end = false;

	/**
	 * @param y
	 * @param x
	 * @return поменять местами
	 */
	public double[] getCoord(double x, double y) {
		// Swaps the pair, e.g. getCoord(37.6, 55.7) gives {55.7, 37.6}, which parseWayGeom stores
		// as lat 55.7 and lon 37.6.
		return new double[]{y,x};
	}

	/**
	 * Reads lines until one object header is parsed and returns that object, or null if the file
	 * ends first. Lines that match no header are skipped.
	 */
	public ObjectGeom getGeometry() {
		try {
			boolean b = false;
			ObjectGeom h = null;
			String s = null;

			// b is checked before the reader advances, so no line after the object is read.
			while (!b && (s = mifReader.readLine()) != null) {
				try {

					if (s.toLowerCase().startsWith("region")) {
						h = new ObjectGeom();
						// The part count is the second token, or the third when the split leaves
						// an empty token, e.g. "Region  2" gives [Region, , 2] and a count of 2.
						String[] s1 = s.split(" ");
						int count = 1;
						if (s1 != null && s1.length > 2)
							count = Integer.parseInt(s1[2]);
						else if (s1 != null && s1.length > 1)
							count = Integer.parseInt(s1[1]);

						for (int i = 0; i < count; i++) {
							Geom ss = new Geom();
							s = mifReader.readLine();

							// Each part starts with a line holding its point count.
							int countr = Integer.parseInt(s.trim());
							ss.setCountr(countr);

							for (int j = 0; j < countr; j++) {
								s = mifReader.readLine();
								s1 = s.split(" ");
								// Three tokens come from a leading space, e.g. " 37.6 55.7"; lines
								// of any other shape are consumed but add no point.
								if (s1.length == 2) {
									Double x = Double.parseDouble(s1[0]);
									Double y = Double.parseDouble(s1[1]);

									ss.addXY(getCoord(x, y));
								} else if (s1.length == 3) {
									Double x = Double.parseDouble(s1[1]);
									Double y = Double.parseDouble(s1[2]);

									ss.addXY(getCoord(x, y));
								}
							}
							h.getList().add(ss);
						}
						b = true;

					} else if (s.toLowerCase().startsWith("pline")) {
						h = new ObjectGeom();
						String[] s1 = s.split(" ");
						// "Pline Multiple 2" announces two sections, each with its own count line;
						// a plain "Pline 3" is followed directly by three point lines.
						if ("multiple".equals(s1[1].toLowerCase())) {
							int count = Integer.parseInt(s1[2]);
							for (int i = 0; i < count; i++) {
								Geom ss = new Geom();
								s = mifReader.readLine();

								int countr = Integer.parseInt(s.trim());
								ss.setCountr(countr);

								for (int j = 0; j < countr; j++) {
									s = mifReader.readLine();
									s1 = s.split(" ");
									Double x = Double.parseDouble(s1[0]);
									Double y = Double.parseDouble(s1[1]);

									ss.addXY(getCoord(x, y));
								}
								h.getList().add(ss);
							}
						} else {

							int countr = 1;
							if (s1 != null && s1.length > 2)
								countr = Integer.parseInt(s1[2]);
							else
								countr = Integer.parseInt(s1[1]);
							Geom ss = new Geom();
							ss.setCountr(countr);

							for (int j = 0; j < countr; j++) {
								s = mifReader.readLine();
								s1 = s.split(" ");
								Double x = Double.parseDouble(s1[0]);
								Double y = Double.parseDouble(s1[1]);

								ss.addXY(getCoord(x, y));
							}
							h.getList().add(ss);
						}
						b = true;
					} else if (s.toLowerCase().startsWith("text")) {
						h = new ObjectGeom();
						// The next line is the quoted label, stored without quotes. The line after
						// holds a box x1 y1 x2 y2 whose midpoint becomes one point, e.g. 0 0 10 4
						// gives (5, 2).
						s = mifReader.readLine().trim();
						h.setText(s.replaceAll("\"", ""));
						s = mifReader.readLine();
						String[] s1 = s.trim().split(" ");
						Geom ss = new Geom();
						ss.setCountr(1);
						Double x1 = Double.parseDouble(s1[0]);
						Double y1 = Double.parseDouble(s1[1]);
						Double x2 = Double.parseDouble(s1[2]);
						Double y2 = Double.parseDouble(s1[3]);
						Double x = (x1 + x2) / 2d;
						Double y = (y1 + y2) / 2d;
						ss.addXY(getCoord(x, y));
						h.getList().add(ss);
						b = true;
					} else if (s.toLowerCase().startsWith("point")) {
						h = new ObjectGeom();
						String[] s1 = s.split(" ");
						Geom ss = new Geom();
						// "Point 37.6 55.7" yields x 37.6 and y 55.7 from the second and third
						// tokens.
						Double x = Double.parseDouble(s1[1]);
						Double y = Double.parseDouble(s1[2]);
						ss.addXY(getCoord(x, y));
						h.getList().add(ss);
						b = true;
					} else if (s.toLowerCase().startsWith("text")
							|| s.toLowerCase().startsWith("line")
							|| s.toLowerCase().startsWith("pline")
							|| s.toLowerCase().startsWith("arc")
							|| s.toLowerCase().startsWith("rect")
							|| s.toLowerCase().startsWith("roundrect")
							|| s.toLowerCase().startsWith("ellipse")
							|| s.toLowerCase().startsWith("none")
							|| s.toLowerCase().startsWith("multipoint")) {
						// unsupported object: returned without geometry
						h = new ObjectGeom();
						b = true;
					} else if (s.toLowerCase().startsWith("collection")) {
						h = new ObjectGeom();
						// Each of the count members is read by a recursive call that scans to its
						// own header, and their parts are merged into one object.
						int count = Integer.parseInt(s.split(" ")[1]);
						for (int i = 0; i < count; i++) {
							ObjectGeom part = getGeometry();
							if (part != null)
								h.getList().addAll(part.getList());
						}
						b = true;
					}

				} catch (Exception e) {
					System.out.println(s);
					e.printStackTrace();
					// Stops at the failing line, so this call returns; the object's remaining
					// lines match no header and are skipped by the next call.
					b = true;
				}

			}
			if (s == null)
				end = true;
			return h;
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
	}

	public void setProperty(List<?> values, List<Tag> wt) {
		// Delegates with the tag list first and the values second, the order MetaProperty takes.
		metaProperty.setProperty(wt,values);
	}

	

	/**
	 * Чтение файлв с геометрией MIF и данными MID
	 * @param mif
	 * @param mid
	 * @throws IOException
	 */
	public AbstractDataReared(File mif, File mid) throws IOException {
		mifReader = new BufferedReader(new FileReader(mif));
		midReader = new BufferedReader(new FileReader(mid));
		metaProperty = new MetaProperty(mifReader);
	}
	
	/**
	 * Чтение файлв с геометрией MIF и данными MID в указанной кодировке
	 * @param mif
	 * @param mid
	 * @throws IOException
	 */
	public AbstractDataReared(File mif, File mid, String encode) throws IOException {
		mifReader = new BufferedReader(new InputStreamReader(new FileInputStream(mif), encode));
		// With a null mid, midReader stays unset, so getProperty returns null for every object.
		if (mid != null)
			midReader = new BufferedReader(new InputStreamReader(new FileInputStream(mid), encode));
		metaProperty = new MetaProperty(mifReader);
	}

	protected BufferedReader mifReader;

	/**
	 * i counts objects returned, j objects paired with a MID row and k objects skipped; all three
	 * are printed when reading ends.
	 */
	int i = 0;
	int j = 0;
	ObjectGeom oldh = null;
	int k = 0;
	
	/**
	 * Дополнение геометрией данных данных объекта
	 * @param h
	 */
	protected void parseWayGeom(ObjectGeom h, List<?> values) {
		// A part with exactly one coordinate becomes a Node; any other part becomes a Way with a
		// new Node per coordinate. Each gets its own tag list built from the same values.
		for (Geom s : h.getList()) {

			if (s.coord.size() == 1){
				Node n = new Node();
				n.setCurrentVersion(1);
				double  dd[] = s.coord.get(0);
				n.setLat(dd[0]);
				n.setLon(dd[1]);
				n.setAcceptedEntry(1);
				List<Tag> lwt = new ArrayList<Tag>();
				setProperty(values, lwt);
				
				n.setTags(lwt.toArray(new Tag[] {}));

				h.getListNode().add(n);	
				
			} else {

				Way w = new Way();
				w.setCurrentVersion(1);
				w.setAcceptedEntry(1);

				List<Node> nn = new ArrayList<Node>();
				for (double dd[] : s.coord) {
					Node n = new Node();
					n.setCurrentVersion(1);
					n.setLat(dd[0]);
					n.setLon(dd[1]);
					n.setAcceptedEntry(1);
					nn.add(n);
				}
				w.setNodes(nn.toArray(new Node[] {}));
				
				List<Tag> lwt = new ArrayList<Tag>();
				setProperty(values, lwt);
				w.setTags(lwt.toArray(new Tag[] {}));

				h.getListWay().add(w);	
			}
		}
	}

	/**
	 * One MID row is read for every geometry, skipped ones included, so rows stay matched to
	 * objects in file order. Returns null at the end.
	 */
	public ObjectGeom getNextHouse() throws IOException {
		ObjectGeom h = getGeometry();
		if (h != null && ! end) {
			j++;
			List<?> p = getProperty();
			h.setValues(p);

			// Objects with no parts, such as unsupported types, are skipped but have already used
			// up their MID row.
			while (!end && (h.getList().size() == 0 || h.equals(oldh))) {
				k++;
				h = getGeometry();
				if (h != null && ! end) {

					j++;
					p = getProperty();
					h.setValues(p);
				} else {
					System.out.println("end");
					System.out.println(j);
					System.out.println(i);
					System.out.println(k);
					return null;
				}
			}
			i++;
			if (i % 500 == 0)
				System.out.println(i);
			// An object whose MID read hit end of file is dropped instead of being returned
			// without values.
			if (end){
				System.out.println("end");
				System.out.println(j);
				System.out.println(i);
				System.out.println(k);
				return null;
			}
			parseWayGeom(h, p);

			oldh = h;
			return h;
		} else {

			System.out.println("end");
			System.out.println(j);
			System.out.println(i);
			System.out.println(k);
			return null;
		}
		
	}

	

}
