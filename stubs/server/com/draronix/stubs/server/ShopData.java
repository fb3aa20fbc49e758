/*
 * Part of the stand-in of the shop's mobile server: reads the data file shop-data.json.
 */
package com.draronix.stubs.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * The catalog, ink and toner lists, stores and accounts of the data file, as maps and lists.
 */
@SuppressWarnings("unchecked")
public class ShopData {

	static final String FILE = "shop-data.json";

	final Map<String, Object> root;
	/** Every hierarchy node by id: departments, categories and types. */
	final Map<String, Map<String, Object>> nodes = new LinkedHashMap<String, Map<String, Object>>();
	/** Parent id of each node; departments have none. */
	final Map<String, String> parents = new LinkedHashMap<String, String>();
	final Map<String, String> levels = new LinkedHashMap<String, String>();
	final Map<String, Map<String, Object>> products = new LinkedHashMap<String, Map<String, Object>>();
	final Map<String, String> brands = new LinkedHashMap<String, String>();

	ShopData(Map<String, Object> root) {
		this.root = root;
		for (Map<String, Object> dep : list(root, "departments")) {
			add(dep, null, "DEPARTMENT");
			for (Map<String, Object> cat : list(dep, "categories")) {
				add(cat, str(dep, "id"), "CATEGORY");
				for (Map<String, Object> type : list(cat, "types")) {
					add(type, str(cat, "id"), "TYPE");
				}
			}
		}
		for (Map<String, Object> p : list(root, "products")) {
			products.put(str(p, "sku"), p);
		}
		for (Map<String, Object> b : list(root, "brands")) {
			brands.put(str(b, "id"), str(b, "description"));
		}
	}

	private void add(Map<String, Object> node, String parent, String level) {
		String id = str(node, "id");
		nodes.put(id, node);
		levels.put(id, level);
		if (parent != null) {
			parents.put(id, parent);
		}
	}

	/** Whether node id is the given node or one of its ancestors. */
	boolean isUnder(String id, String ancestor) {
		String cur = id;
		while (cur != null) {
			if (cur.equals(ancestor)) {
				return true;
			}
			cur = parents.get(cur);
		}
		return false;
	}

	static ShopData load() throws IOException {
		InputStream in = null;
		String path = System.getProperty("stub.server.data");
		if (path != null) {
			in = new FileInputStream(path);
		}
		if (in == null) {
			in = ShopData.class.getResourceAsStream(FILE);
		}
		if (in == null) {
			File f = new File("stubs/server/com/draronix/stubs/server/" + FILE);
			if (!f.exists()) {
				// beside the class file when run from a classes directory next to the sources
				java.net.URL u = ShopData.class.getResource("ShopData.class");
				if (u != null && "file".equals(u.getProtocol())) {
					f = new File(new File(u.getPath()).getParentFile(), FILE);
				}
			}
			in = new FileInputStream(f);
		}
		try {
			return new ShopData(new ObjectMapper().readValue(in, Map.class));
		} finally {
			in.close();
		}
	}

	static List<Map<String, Object>> list(Map<String, Object> m, String key) {
		Object v = m.get(key);
		return v == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) v;
	}

	static String str(Map<String, Object> m, String key) {
		Object v = m.get(key);
		return v == null ? "" : v.toString();
	}

	static double num(Map<String, Object> m, String key) {
		Object v = m.get(key);
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}

	static boolean bool(Map<String, Object> m, String key) {
		return Boolean.TRUE.equals(m.get(key));
	}
}
