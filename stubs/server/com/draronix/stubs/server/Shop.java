/*
 * Part of the stand-in of the shop's mobile server: the answers to the app's calls, worked out
 * from the data file and the session.
 */
package com.draronix.stubs.server;

import static com.draronix.stubs.server.ShopData.bool;
import static com.draronix.stubs.server.ShopData.list;
import static com.draronix.stubs.server.ShopData.num;
import static com.draronix.stubs.server.ShopData.str;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * One method per action of /mobile/<action>.do. Each returns the JSON object as a map, with
 * success, errorCode and errorMessages always set.
 */
@SuppressWarnings("unchecked")
public class Shop {

	static final String OK = "0";
	static final String APP_ERROR = "3";
	static final String SESSION_EXPIRED = "5";
	static final String LOGIN_REQUIRED = "6";
	static final String ZIP_LOGIN_REQUIRED = "7";
	static final String WLR_LOGIN_REQUIRED = "20";

	private final ShopData data;
	/** Accounts by login name (lower case); shared by all sessions, so orders outlive them. */
	private final Map<String, Map<String, Object>> accounts = new LinkedHashMap<String, Map<String, Object>>();
	private long nextOrderNumber = 500200000L;

	Shop(ShopData data) {
		this.data = data;
		Map<String, Object> acc = (Map<String, Object>) data.root.get("account");
		accounts.put(str(acc, "loginName").toLowerCase(Locale.US), acc);
		for (Map<String, Object> o : list(acc, "orders")) {
			o.put("tender", list(acc, "tenders").get(((Number) o.get("tenderIndex")).intValue()));
		}
		for (Map<String, Object> other : list(data.root, "otherAccounts")) {
			accounts.put(str(other, "loginName").toLowerCase(Locale.US), other);
		}
	}

	Map<String, Object> answer(String action, Map<String, String> p, Session s, boolean expired, boolean secure) {
		if ("initApp".equals(action)) {
			return initApp(p, s);
		} else if ("creditCardOptions".equals(action)) {
			return creditCardOptions();
		} else if ("stateTranslations".equals(action)) {
			return stateTranslations();
		} else if ("login".equals(action)) {
			return login(p, s);
		} else if ("logout".equals(action)) {
			return logout(s);
		} else if ("postalLogin".equals(action)) {
			return postalLogin(p, s);
		} else if ("getAds".equals(action)) {
			return getAds(p);
		} else if ("getPromoList".equals(action)) {
			return getPromoList(p);
		} else if ("browseHierarchy".equals(action)) {
			return browseHierarchy(p);
		} else if ("search".equals(action)) {
			return search(p);
		} else if ("predictiveSearch".equals(action)) {
			return predictiveSearch(p);
		} else if ("skuPage".equals(action)) {
			return skuPage(p);
		} else if ("productReviews".equals(action)) {
			return productReviews(p);
		} else if ("shoppingCart".equals(action)) {
			return cart(s);
		} else if ("addSkuByButton".equals(action)) {
			return addSkuByButton(p, s);
		} else if ("updateCart".equals(action)) {
			return updateCart(p, s);
		} else if ("emptyCart".equals(action)) {
			return emptyCart(p, s);
		} else if ("invalidShoppingCart".equals(action)) {
			return invalidCart(s);
		} else if ("removeInvalidCartEntry".equals(action)) {
			return removeInvalidCartEntry(p, s);
		} else if ("validateLogin".equals(action)) {
			return validateLogin(p);
		} else if ("register".equals(action)) {
			return register(p, s);
		} else if ("WLRLookUpMemberRewards".equals(action)) {
			return wlr(p);
		} else if ("inkAndToner".equals(action)) {
			return inkAndToner(p);
		} else if ("inkAndTonerModelSearch".equals(action)) {
			return inkModels(p);
		} else if ("managePrinter".equals(action)) {
			return managePrinter(p, s);
		} else if ("findStores".equals(action)) {
			return findStores(p);
		}
		boolean known = Arrays.asList("shippingList", "addShipping", "tenderList", "addTender", "submitOrder",
				"orderHistoryList", "orderHistoryDetail").contains(action);
		if (!known) {
			return null;
		}
		// the calls below need a signed-in account
		if (s.loginName == null) {
			return expired ? error(SESSION_EXPIRED, "Your session has expired. Please acquire another session.")
					: error(LOGIN_REQUIRED, "Please log in to continue.");
		}
		Map<String, Object> acc = accounts.get(s.loginName);
		if ("shippingList".equals(action)) {
			return shippingList(s, acc);
		} else if ("addShipping".equals(action)) {
			return addShipping(p, s, acc);
		} else if ("tenderList".equals(action)) {
			return tenderList(s, acc);
		} else if ("addTender".equals(action)) {
			return addTender(p, s, acc);
		} else if ("submitOrder".equals(action)) {
			return "confirm".equals(p.get("mode")) ? confirmOrder(p, s, acc) : submitOrder(p, s, acc);
		} else if ("orderHistoryList".equals(action)) {
			return orderHistoryList(p, s, acc);
		} else {
			return orderHistoryDetail(p, acc);
		}
	}

	// ------------------------------------------------------------------ helpers

	static Map<String, Object> ok() {
		Map<String, Object> m = Session.map();
		m.put("success", true);
		m.put("errorCode", OK);
		m.put("errorMessages", new ArrayList<String>());
		return m;
	}

	static Map<String, Object> error(String code, String... messages) {
		Map<String, Object> m = Session.map();
		m.put("success", false);
		m.put("errorCode", code);
		m.put("errorMessages", Arrays.asList(messages));
		return m;
	}

	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = Session.map();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	static String money(double v) {
		return String.format(Locale.US, "$%,.2f", v);
	}

	static String param(Map<String, String> p, String key) {
		String v = p.get(key);
		return v == null ? "" : v.trim();
	}

	static int toInt(String v, int dflt) {
		try {
			return Integer.parseInt(v.trim());
		} catch (Exception e) {
			return dflt;
		}
	}

	static double toDouble(String v, double dflt) {
		try {
			return Double.parseDouble(v.trim());
		} catch (Exception e) {
			return dflt;
		}
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	/** Required fields: returns an error naming the first missing one, or null. */
	private static Map<String, Object> missing(Map<String, String> p, String... keysAndLabels) {
		for (int i = 0; i + 1 < keysAndLabels.length; i += 2) {
			if (param(p, keysAndLabels[i]).length() == 0) {
				return error(APP_ERROR, keysAndLabels[i + 1] + " is a required field.");
			}
		}
		return null;
	}

	private Map<String, Object> product(String sku) {
		return sku == null ? null : data.products.get(sku.trim());
	}

	private Map<String, Object> skuSummary(Map<String, Object> prod) {
		String sku = str(prod, "sku");
		Map<String, Object> m = obj("sku", sku, "description", str(prod, "description"),
				"sellPrice", money(num(prod, "price")),
				"mapPrice", prod.get("mapPrice") == null ? "" : money(num(prod, "mapPrice")),
				"mediumImage", sku + "_m.jpg", "rating", num(prod, "rating"));
		return m;
	}

	// ------------------------------------------------------------------ account and session

	private double[] zipLocation(String zip) {
		Map<String, Object> zips = (Map<String, Object>) data.root.get("zips");
		List<Number> ll = (List<Number>) zips.get(zip);
		if (ll != null) {
			return new double[] {ll.get(0).doubleValue(), ll.get(1).doubleValue()};
		}
		// unknown zip: the nearest zip of the data file by number
		String best = null;
		long bestDiff = Long.MAX_VALUE;
		for (String z : zips.keySet()) {
			long diff = Math.abs(Long.parseLong(z) - Long.parseLong(zip));
			if (diff < bestDiff) {
				bestDiff = diff;
				best = z;
			}
		}
		ll = (List<Number>) zips.get(best);
		return new double[] {ll.get(0).doubleValue(), ll.get(1).doubleValue()};
	}

	static double miles(double lat1, double lon1, double lat2, double lon2) {
		double r = 3958.8;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * r * Math.asin(Math.sqrt(a));
	}

	private List<Map<String, Object>> storesByDistance(final double lat, final double lon) {
		List<Map<String, Object>> stores = new ArrayList<Map<String, Object>>(list(data.root, "stores"));
		Collections.sort(stores, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				return Double.compare(miles(lat, lon, num(a, "latitude"), num(a, "longitude")),
						miles(lat, lon, num(b, "latitude"), num(b, "longitude")));
			}
		});
		return stores;
	}

	private void locate(Session s, double lat, double lon) {
		Map<String, Object> store = storesByDistance(lat, lon).get(0);
		s.invLoc = str(store, "storeId");
		s.state = str(store, "state");
	}

	private static boolean isZip(String z) {
		return z.matches("\\d{5}");
	}

	private Map<String, Object> loginState(Session s) {
		Map<String, Object> m = ok();
		Map<String, Object> acc = s.loginName == null ? null : accounts.get(s.loginName);
		m.put("accountNbr", acc == null ? "" : str(acc, "accountNbr"));
		m.put("userName", acc == null ? "" : str(acc, "firstName"));
		m.put("cartId", s.id);
		m.put("cartItemCount", String.valueOf(s.cartCount()));
		m.put("postalCode", s.postalCode);
		m.put("identityMode", acc != null);
		m.put("loginMode", acc != null);
		m.put("postalMode", s.postalCode.length() > 0);
		m.put("cartChanged", false);
		m.put("cartChangedMsg", "");
		m.put("invLoc", s.invLoc);
		m.put("state", s.state);
		return m;
	}

	private Map<String, Object> initApp(Map<String, String> p, Session s) {
		String zip = param(p, "postalCode");
		if (isZip(zip) && s.loginName == null) {
			s.postalCode = zip;
		}
		double lat = toDouble(param(p, "latitude"), Double.NaN);
		double lon = toDouble(param(p, "longitude"), Double.NaN);
		if (!Double.isNaN(lat) && !Double.isNaN(lon)) {
			locate(s, lat, lon);
		} else if (s.postalCode.length() > 0) {
			double[] ll = zipLocation(s.postalCode);
			locate(s, ll[0], ll[1]);
		}
		return loginState(s);
	}

	private Map<String, Object> login(Map<String, String> p, Session s) {
		Map<String, Object> err = missing(p, "loginName", "Login name", "password", "Password");
		if (err != null) {
			return err;
		}
		Map<String, Object> acc = accounts.get(param(p, "loginName").toLowerCase(Locale.US));
		if (acc == null || !str(acc, "password").equals(p.get("password"))) {
			return error(APP_ERROR, "The login name or password you entered is incorrect.");
		}
		signIn(s, acc);
		return loginState(s);
	}

	private void signIn(Session s, Map<String, Object> acc) {
		s.loginName = str(acc, "loginName").toLowerCase(Locale.US);
		s.postalCode = str(acc, "postalCode");
		s.shipToSeq = null;
		s.tenderId = null;
		s.readyToConfirm = false;
		s.orderPage = 0;
		if (isZip(s.postalCode)) {
			double[] ll = zipLocation(s.postalCode);
			locate(s, ll[0], ll[1]);
		}
	}

	private Map<String, Object> logout(Session s) {
		s.loginName = null;
		s.shipToSeq = null;
		s.tenderId = null;
		s.wlrNumber = "";
		s.readyToConfirm = false;
		return loginState(s);
	}

	private Map<String, Object> postalLogin(Map<String, String> p, Session s) {
		String zip = param(p, "loginPostalCode");
		if (zip.length() == 0) {
			return error(APP_ERROR, "Please enter your zip code.");
		}
		if (!isZip(zip)) {
			return error(APP_ERROR, "Please enter a valid 5-digit zip code.");
		}
		s.postalCode = zip;
		double[] ll = zipLocation(zip);
		locate(s, ll[0], ll[1]);
		return loginState(s);
	}

	private Map<String, Object> validateLogin(Map<String, String> p) {
		Map<String, Object> err = missing(p, "loginName", "Email address");
		if (err != null) {
			return err;
		}
		Map<String, Object> m = ok();
		m.put("loginNameAvailable", !accounts.containsKey(param(p, "loginName").toLowerCase(Locale.US)));
		return m;
	}

	private Map<String, Object> register(Map<String, String> p, Session s) {
		Map<String, Object> err = missing(p, "email", "Email address", "password", "Password", "firstName", "First name",
				"lastName", "Last name", "line1", "Address", "city", "City", "state", "State", "zip", "Zip code");
		if (err != null) {
			return err;
		}
		String email = param(p, "email");
		if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			return error(APP_ERROR, "Please enter a valid email address.");
		}
		if (param(p, "password").length() < 6) {
			return error(APP_ERROR, "Your password must be at least 6 characters long.");
		}
		if (!isZip(param(p, "zip"))) {
			return error(APP_ERROR, "Please enter a valid 5-digit zip code.");
		}
		if (accounts.containsKey(email.toLowerCase(Locale.US))) {
			return error(APP_ERROR, "An account already exists for this email address.");
		}
		Map<String, Object> acc = obj("loginName", email, "password", param(p, "password"),
				"accountNbr", String.valueOf(7700200 + accounts.size()), "firstName", param(p, "firstName"),
				"lastName", param(p, "lastName"), "email", email, "phone", "", "postalCode", param(p, "zip"));
		List<Map<String, Object>> addresses = new ArrayList<Map<String, Object>>();
		addresses.add(obj("shipToSeq", "1", "organizationName", "", "firstName", param(p, "firstName"),
				"lastName", param(p, "lastName"), "phone", "", "line1", param(p, "line1"), "line2", param(p, "line2"),
				"city", param(p, "city"), "state", param(p, "state"), "zipcode", param(p, "zip"),
				"country", param(p, "country").length() == 0 ? "US" : param(p, "country")));
		acc.put("addresses", addresses);
		List<Map<String, Object>> tenders = new ArrayList<Map<String, Object>>();
		if (param(p, "cardNumber").length() > 0) {
			String cardErr = checkCard(param(p, "cardNumber"), param(p, "cardExpMo"), param(p, "cardExpYr"));
			if (cardErr != null) {
				return error(APP_ERROR, cardErr);
			}
			tenders.add(obj("tenderType", "CR", "cardType", cardType(param(p, "cardNumber")),
					"cardNumber", param(p, "cardNumber"), "cardHolderName", param(p, "cardHolderName"),
					"expDate", twoDigits(param(p, "cardExpMo")) + "/" + param(p, "cardExpYr"),
					"line1", param(p, "line1"), "line2", param(p, "line2"), "city", param(p, "city"),
					"state", param(p, "state"), "zipcode", param(p, "zip"), "country", "US"));
		}
		acc.put("tenders", tenders);
		acc.put("orders", new ArrayList<Map<String, Object>>());
		accounts.put(email.toLowerCase(Locale.US), acc);
		signIn(s, acc);
		return loginState(s);
	}

	private Map<String, Object> wlr(Map<String, String> p) {
		if (param(p, "userName").length() == 0 || param(p, "password").length() == 0) {
			return error(WLR_LOGIN_REQUIRED, "Please log in to see your rewards.");
		}
		Map<String, Object> acc = accounts.get(param(p, "userName").toLowerCase(Locale.US));
		if (acc == null || !str(acc, "password").equals(p.get("password"))) {
			return error(APP_ERROR, "The login name or password you entered is incorrect.");
		}
		Map<String, Object> r = (Map<String, Object>) acc.get("rewards");
		if (r == null) {
			return error(APP_ERROR, "No rewards membership was found for this account.");
		}
		Map<String, Object> m = ok();
		m.put("memberInfo", obj("firstName", str(r, "firstName"), "lastName", str(r, "lastName"),
				"memberNumber", str(r, "memberNumber")));
		m.put("memberYTDAward", money(toDouble(str(r, "ytdAward"), 0)));
		m.put("memberTotalAward", money(toDouble(str(r, "totalAward"), 0)));
		return m;
	}

	// ------------------------------------------------------------------ translations and ads

	private static Map<String, Object> combo(List<List<String>> pairs) {
		List<Map<String, Object>> values = new ArrayList<Map<String, Object>>();
		for (List<String> pair : pairs) {
			values.add(obj("itemValue", pair.get(0), "text", pair.get(1)));
		}
		Map<String, Object> m = ok();
		m.put("values", values);
		return m;
	}

	private Map<String, Object> creditCardOptions() {
		List<List<String>> months = new ArrayList<List<String>>();
		for (int i = 1; i <= 12; i++) {
			months.add(Arrays.asList(twoDigits(String.valueOf(i)), twoDigits(String.valueOf(i))));
		}
		List<List<String>> years = new ArrayList<List<String>>();
		int year = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.US).format(new Date()));
		for (int y = year; y < year + 10; y++) {
			years.add(Arrays.asList(String.valueOf(y), String.valueOf(y)));
		}
		Map<String, Object> t = new LinkedHashMap<String, Object>();
		t.put("creditCardTypes", combo((List<List<String>>) data.root.get("cardTypes")));
		t.put("expiryMonths", combo(months));
		t.put("expiryYears", combo(years));
		t.put("states", combo((List<List<String>>) data.root.get("states")));
		Map<String, Object> m = ok();
		m.put("translations", t);
		return m;
	}

	private Map<String, Object> stateTranslations() {
		Map<String, Object> t = new LinkedHashMap<String, Object>();
		t.put("states", combo((List<List<String>>) data.root.get("states")));
		Map<String, Object> m = ok();
		m.put("translations", t);
		return m;
	}

	private Map<String, Object> getAds(Map<String, String> p) {
		Map<String, Object> ads = (Map<String, Object>) data.root.get("ads");
		List<Map<String, Object>> details = new ArrayList<Map<String, Object>>();
		for (String id : param(p, "ads").split("\\|")) {
			if (ads.containsKey(id.trim())) {
				Object ad = ads.get(id.trim());
				Map<String, Object> one = ad instanceof Map ? (Map<String, Object>) ad : obj("imageURL", ad);
				details.add(obj("imageURL", str(one, "imageURL"), "clickURL", str(one, "clickURL")));
			}
		}
		Map<String, Object> m = ok();
		m.put("adDetails", details);
		return m;
	}

	private Map<String, Object> getPromoList(Map<String, String> p) {
		Map<String, Object> lists = (Map<String, Object>) data.root.get("promoLists");
		Map<String, Object> promo = (Map<String, Object>) lists.get(param(p, "listtype"));
		if (promo == null) {
			promo = (Map<String, Object>) lists.get("default");
		}
		List<Map<String, Object>> tabs = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> tab : list(promo, "tabs")) {
			List<Map<String, Object>> skus = new ArrayList<Map<String, Object>>();
			for (Object sku : (List<Object>) tab.get("skus")) {
				Map<String, Object> prod = product(sku.toString());
				if (prod != null) {
					skus.add(skuSummary(prod));
				}
			}
			Map<String, Object> t = ok();
			t.put("tabDescription", str(tab, "tabDescription"));
			t.put("skus", skus);
			tabs.add(t);
		}
		Map<String, Object> m = ok();
		m.put("title", str(promo, "title"));
		m.put("imageURL", "/images/promo/" + param(p, "listtype") + ".png");
		m.put("legalDisclaimer", str(promo, "legalDisclaimer"));
		m.put("tagLine", str(promo, "tagLine"));
		m.put("adListTab", tabs);
		return m;
	}

	// ------------------------------------------------------------------ catalog

	private int hits(String nodeId) {
		int n = 0;
		for (Map<String, Object> prod : data.products.values()) {
			if (data.isUnder(str(prod, "typeId"), nodeId)) {
				n++;
			}
		}
		return n;
	}

	private Map<String, Object> browseHierarchy(Map<String, String> p) {
		String n = param(p, "N");
		List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
		Map<String, Object> parent;
		if (n.length() == 0) {
			parent = obj("description", "Shop by Department", "level", "ROOT");
			for (Map<String, Object> dep : list(data.root, "departments")) {
				children.add(node(dep, ""));
			}
		} else {
			Map<String, Object> node = data.nodes.get(n);
			if (node == null) {
				return error(APP_ERROR, "The category you selected is not available.");
			}
			parent = obj("description", str(node, "description"), "level", data.levels.get(n));
			List<Map<String, Object>> kids = node.containsKey("categories") ? list(node, "categories") : list(node, "types");
			for (Map<String, Object> kid : kids) {
				children.add(node(kid, n));
			}
		}
		Map<String, Object> m = ok();
		m.put("hierarchy", children);
		m.put("parentHierarchy", parent);
		return m;
	}

	private Map<String, Object> node(Map<String, Object> node, String parentId) {
		String id = str(node, "id");
		return obj("description", str(node, "description"), "id", id, "parentId", parentId,
				"hitCount", hits(id), "level", data.levels.get(id));
	}

	private Map<String, Object> search(Map<String, String> p) {
		final String term = param(p, "Ntt");
		List<String> nTokens = new ArrayList<String>();
		for (String t : param(p, "N").split("[ +]")) {
			if (t.length() > 0 && !t.equals("0") && !nTokens.contains(t)) {
				nTokens.add(t);
			}
		}
		String sort = param(p, "Ns");
		int offset = Math.max(0, toInt(param(p, "No"), 0));
		int size = toInt(param(p, "recordsPerPageNumber"), 20);
		if (size <= 0) {
			size = 20;
		}
		List<String> modelSkus = null;
		if (param(p, "printerModel").length() > 0) {
			Map<String, Object> model = inkModel(param(p, "printerModel"));
			modelSkus = model == null ? new ArrayList<String>() : (List<String>) model.get("skus");
		}

		// filter
		String[] words = term.toLowerCase(Locale.US).split("\\s+");
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> prod : data.products.values()) {
			if (modelSkus != null && !modelSkus.contains(str(prod, "sku"))) {
				continue;
			}
			if (!matchesTerm(prod, words) || !matchesN(prod, nTokens)) {
				continue;
			}
			found.add(prod);
		}

		// sort
		if (sort.startsWith("price")) {
			final boolean desc = sort.endsWith("1");
			Collections.sort(found, new Comparator<Map<String, Object>>() {
				public int compare(Map<String, Object> a, Map<String, Object> b) {
					int c = Double.compare(num(a, "price"), num(b, "price"));
					return desc ? -c : c;
				}
			});
		} else if (sort.startsWith("rating")) {
			Collections.sort(found, new Comparator<Map<String, Object>>() {
				public int compare(Map<String, Object> a, Map<String, Object> b) {
					return Double.compare(num(b, "rating"), num(a, "rating"));
				}
			});
		} else if (sort.startsWith("name")) {
			Collections.sort(found, new Comparator<Map<String, Object>>() {
				public int compare(Map<String, Object> a, Map<String, Object> b) {
					return str(a, "description").compareToIgnoreCase(str(b, "description"));
				}
			});
		}

		// page
		ArrayList<Map<String, Object>> skus = new ArrayList<Map<String, Object>>();
		for (int i = offset; i < found.size() && i < offset + size; i++) {
			skus.add(skuSummary(found.get(i)));
		}

		// the query of this result set, for refinement and sort links
		String deepest = null;
		String brand = null;
		for (String t : nTokens) {
			if (data.nodes.containsKey(t)) {
				if (deepest == null || data.isUnder(t, deepest)) {
					deepest = t;
				}
			} else if (data.brands.containsKey(t)) {
				brand = t;
			}
		}
		String extra = modelSkus == null ? "" : "&printerModel=" + param(p, "printerModel");

		// brand refinements, counted over the results
		Map<String, Integer> brandCounts = new TreeMap<String, Integer>();
		for (Map<String, Object> prod : found) {
			String b = str(prod, "brandId");
			brandCounts.put(b, brandCounts.containsKey(b) ? brandCounts.get(b) + 1 : 1);
		}
		ArrayList<Map<String, Object>> brandDetails = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, Integer> e : brandCounts.entrySet()) {
			boolean selected = e.getKey().equals(brand);
			List<String> n = new ArrayList<String>(nTokens);
			if (selected) {
				n.remove(e.getKey());
			} else {
				n.remove(brand);
				n.add(e.getKey());
			}
			brandDetails.add(obj("description", data.brands.get(e.getKey()) + " (" + e.getValue() + ")",
					"link", link(term, n, "") + extra, "selected", selected));
		}
		ArrayList<Map<String, Object>> refinements = new ArrayList<Map<String, Object>>();
		if (!brandDetails.isEmpty()) {
			refinements.add(obj("description", "Brand", "refinementDetail", brandDetails));
		}

		// sub-categories of the deepest category, counted over the results
		ArrayList<Map<String, Object>> categories = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> kids;
		if (deepest == null) {
			kids = list(data.root, "departments");
		} else {
			Map<String, Object> node = data.nodes.get(deepest);
			kids = node.containsKey("categories") ? list(node, "categories") : list(node, "types");
		}
		for (Map<String, Object> kid : kids) {
			String id = str(kid, "id");
			int count = 0;
			for (Map<String, Object> prod : found) {
				if (data.isUnder(str(prod, "typeId"), id)) {
					count++;
				}
			}
			if (count > 0) {
				List<String> n = new ArrayList<String>(nTokens);
				n.remove(deepest);
				n.add(id);
				categories.add(obj("description", str(kid, "description") + " (" + count + ")",
						"link", link(term, n, "") + extra, "selected", false));
			}
		}

		// sort options
		String[][] sorts = {{"", "Best Match"}, {"price|0", "Price: Low to High"}, {"price|1", "Price: High to Low"},
				{"rating|1", "Customer Rating"}, {"name|0", "Name"}};
		ArrayList<Map<String, Object>> sortList = new ArrayList<Map<String, Object>>();
		for (String[] so : sorts) {
			sortList.add(obj("description", so[1], "direction", link(term, nTokens, so[0]) + extra,
					"active", so[0].equals(sort)));
		}

		Map<String, Object> m = ok();
		m.put("searchTerm", term);
		m.put("totalRecords", found.size());
		m.put("categoryDescription", deepest == null ? "" : str(data.nodes.get(deepest), "description"));
		m.put("headerImagePath", deepest == null ? "" : "/images/promo/header_" + deepest + ".png");
		m.put("skus", skus);
		m.put("refinements", refinements);
		m.put("categories", categories);
		m.put("sort", sortList);
		return m;
	}

	private static String link(String term, List<String> n, String sort) {
		StringBuilder sb = new StringBuilder();
		sb.append("Ntt=").append(encode(term));
		if (!n.isEmpty()) {
			sb.append("&N=");
			for (int i = 0; i < n.size(); i++) {
				sb.append(i == 0 ? "" : "+").append(n.get(i));
			}
		}
		if (sort.length() > 0) {
			sb.append("&Ns=").append(encode(sort));
		}
		return sb.toString();
	}

	private static String encode(String s) {
		try {
			return java.net.URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private boolean matchesTerm(Map<String, Object> prod, String[] words) {
		String text = (str(prod, "description") + " " + str(prod, "sku") + " " + data.brands.get(str(prod, "brandId"))
				+ " " + str(data.nodes.get(str(prod, "typeId")), "description")).toLowerCase(Locale.US);
		for (String w : words) {
			if (w.length() == 0) {
				continue;
			}
			// a plural word also finds the singular ("pens" finds "pen")
			if (!text.contains(w) && !(w.length() > 3 && w.endsWith("s") && text.contains(w.substring(0, w.length() - 1)))) {
				return false;
			}
		}
		return true;
	}

	private boolean matchesN(Map<String, Object> prod, List<String> nTokens) {
		for (String t : nTokens) {
			if (data.nodes.containsKey(t)) {
				if (!data.isUnder(str(prod, "typeId"), t)) {
					return false;
				}
			} else if (!t.equals(str(prod, "brandId"))) {
				return false;
			}
		}
		return true;
	}

	private Map<String, Object> predictiveSearch(Map<String, String> p) {
		String term = param(p, "searchTerm").toLowerCase(Locale.US);
		Map<String, Integer> counts = new TreeMap<String, Integer>();
		if (term.length() > 0) {
			for (Map<String, Object> prod : data.products.values()) {
				List<String> seen = new ArrayList<String>();
				for (String w : str(prod, "description").toLowerCase(Locale.US).split("[^a-z0-9&\\-]+")) {
					if (w.startsWith(term) && w.length() > 1 && !seen.contains(w)) {
						seen.add(w);
						counts.put(w, counts.containsKey(w) ? counts.get(w) + 1 : 1);
					}
				}
			}
		}
		List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(counts.entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
			public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
				return b.getValue() - a.getValue();
			}
		});
		ArrayList<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, Integer> e : entries) {
			if (result.size() == 10) {
				break;
			}
			result.add(obj("hitCount", e.getValue(), "resultText", e.getKey()));
		}
		Map<String, Object> m = ok();
		m.put("predictiveSearch", result);
		return m;
	}

	private Map<String, Object> skuPage(Map<String, String> p) {
		Map<String, Object> prod = product(param(p, "sku"));
		if (param(p, "sku").length() == 0) {
			return error(APP_ERROR, "Please enter an item number.");
		}
		if (prod == null) {
			return error(APP_ERROR, "The item you requested is not available.");
		}
		String sku = str(prod, "sku");
		Map<String, Object> av = prod.get("availability") == null ? Session.map() : (Map<String, Object>) prod.get("availability");
		Map<String, Object> availability = obj("delivery", bool(av, "delivery"), "deliveryOnly", bool(av, "deliveryOnly"),
				"deliveryMode", bool(av, "delivery"), "pickup", bool(av, "pickup"), "pickupMode", bool(av, "pickup"),
				"walkInOnly", bool(av, "walkIn") && !bool(av, "delivery"), "walkIn", bool(av, "walkIn"),
				"availableQtyLow", bool(av, "availableQtyLow"));
		ArrayList<Map<String, Object>> pairs = new ArrayList<Map<String, Object>>();
		for (List<String> a : (List<List<String>>) (prod.get("attributes") == null ? new ArrayList<Object>() : prod.get("attributes"))) {
			pairs.add(obj("name", a.get(0), "value", a.get(1)));
		}
		pairs.add(obj("name", "Brand", "value", data.brands.get(str(prod, "brandId"))));
		pairs.add(obj("name", "Item #", "value", sku));
		ArrayList<Map<String, Object>> bullets = new ArrayList<Map<String, Object>>();
		for (List<String> b : (List<List<String>>) (prod.get("bullets") == null ? new ArrayList<Object>() : prod.get("bullets"))) {
			bullets.add(obj("bulletPartOne", b.get(0), "bulletPartTwo", b.get(1)));
		}
		ArrayList<Map<String, Object>> rebates = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> r : list(prod, "rebates")) {
			rebates.add(obj("rebateType", str(r, "rebateType"), "rebateAmount", money(toDouble(str(r, "rebateAmount"), 0)),
					"rebateUrl", str(r, "rebateUrl")));
		}
		Map<String, Object> m = ok();
		m.put("sku", sku);
		m.put("customerSku", "");
		m.put("price", money(num(prod, "price")));
		m.put("mapPrice", prod.get("mapPrice") == null ? "" : money(num(prod, "mapPrice")));
		m.put("smallImage", sku + "_s.jpg");
		m.put("mediumImage", sku + "_m.jpg");
		m.put("largeImage", sku + "_l.jpg");
		m.put("uom", str(prod, "uom"));
		m.put("availability", availability);
		m.put("attributes", obj("pairs", pairs));
		m.put("catalog", obj("marketingCopy", str(prod, "description") + " from " + data.brands.get(str(prod, "brandId")) + ".",
				"skuBulletSubheader", "Features", "longBullets", bullets,
				"shortDescription", str(prod, "description"), "longDescription", str(prod, "description")));
		m.put("rating", num(prod, "rating"));
		m.put("customizable", bool(prod, "customizable"));
		m.put("rebateList", obj("rebates", rebates));
		return m;
	}

	private Map<String, Object> productReviews(Map<String, String> p) {
		Map<String, Object> prod = product(param(p, "sku"));
		if (prod == null) {
			return error(APP_ERROR, "The item you requested is not available.");
		}
		int pageSize = 5;
		int page = Math.max(1, toInt(param(p, "page"), 1));
		List<Map<String, Object>> all = list(prod, "reviews");
		List<Map<String, Object>> reviews = new ArrayList<Map<String, Object>>();
		for (int i = (page - 1) * pageSize; i < all.size() && i < page * pageSize; i++) {
			reviews.add(all.get(i));
		}
		Map<String, Object> m = ok();
		m.put("reviews", reviews);
		m.put("pageSize", pageSize);
		m.put("totalReviews", all.size());
		m.put("skuId", str(prod, "sku"));
		m.put("pageNumber", String.valueOf(page));
		return m;
	}

	// ------------------------------------------------------------------ cart

	private int stock(Map<String, Object> prod) {
		return prod.get("stock") == null ? 999 : ((Number) prod.get("stock")).intValue();
	}

	private Map<String, Object> cartItem(Session.Entry e) {
		Map<String, Object> prod = product(e.sku);
		return obj("imageFile", e.sku + "_s.jpg", "customerEnteredSku", e.sku, "description", str(prod, "description"),
				"uom", str(prod, "uom"), "cartEntryId", String.valueOf(e.id), "originalQty", String.valueOf(e.qty),
				"extendedPrice", money(num(prod, "price") * e.qty), "sellPrice", money(num(prod, "price")),
				"backOrderQty", String.valueOf(Math.max(0, e.qty - stock(prod))));
	}

	private double subtotal(Session s) {
		double sum = 0;
		for (Session.Entry e : s.cart) {
			sum += num(product(e.sku), "price") * e.qty;
		}
		return sum;
	}

	private List<String> validation(Session s) {
		List<String> errors = new ArrayList<String>();
		for (Session.Entry e : s.cart) {
			Map<String, Object> prod = product(e.sku);
			if (e.qty > stock(prod)) {
				errors.add("Only " + stock(prod) + " of item " + e.sku + " are available.");
			}
		}
		return errors;
	}

	private Map<String, Object> cart(Session s) {
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		int qty = 0;
		for (Session.Entry e : s.cart) {
			items.add(cartItem(e));
			qty += Math.min(e.qty, stock(product(e.sku)));
		}
		double sub = subtotal(s);
		List<String> errors = validation(s);
		Map<String, Object> m = ok();
		m.put("cartDisplayItems", items);
		m.put("cartSummaryInfo", obj("subtotalWithTax", money(sub * (1 + num(data.root, "taxRate"))),
				"subtotalWithoutTax", money(sub), "totalCartQtyExcludingBackorder", qty));
		m.put("numberOfCartValidationErrors", errors.size());
		m.put("cartValidationErrors", errors);
		return m;
	}

	private Map<String, Object> addSkuByButton(Map<String, String> p, Session s) {
		if (s.loginName == null && s.postalCode.length() == 0) {
			return error(ZIP_LOGIN_REQUIRED, "We need your zip code to check that the item can be delivered to you.");
		}
		List<String[]> adds = new ArrayList<String[]>();
		for (int i = 0; p.containsKey("entryFormList[" + i + "].sku"); i++) {
			String sku = param(p, "entryFormList[" + i + "].sku");
			String qty = param(p, "entryFormList[" + i + "].qty");
			if (sku.length() == 0) {
				continue;
			}
			Map<String, Object> prod = product(sku);
			if (prod == null) {
				return error(APP_ERROR, "Item " + sku + " is not available.");
			}
			int q = toInt(qty.length() == 0 ? "1" : qty, -1);
			if (q < 1 || q > 9999) {
				return error(APP_ERROR, "Please enter a valid quantity for item " + sku + ".");
			}
			if (bool(prod, "customizable")) {
				return error(APP_ERROR, "Item " + sku + " must be customized on the web site.");
			}
			adds.add(new String[] {str(prod, "sku"), String.valueOf(q)});
		}
		if (adds.isEmpty()) {
			return error(APP_ERROR, "Item number is a required field.");
		}
		for (String[] a : adds) {
			Session.Entry e = s.find(a[0]);
			if (e == null) {
				s.cart.add(new Session.Entry(s.nextEntryId++, a[0], Integer.parseInt(a[1])));
			} else {
				e.qty += Integer.parseInt(a[1]);
			}
		}
		s.readyToConfirm = false;
		Map<String, Object> m = ok();
		m.put("cartItemCount", String.valueOf(s.cartCount()));
		return m;
	}

	private Map<String, Object> updateCart(Map<String, String> p, Session s) {
		int row = toInt(param(p, "currentlyUpdatedRowIndex"), -1);
		// the app counts one row more when the cart has validation errors (CartService.updateCart)
		row -= "true".equals(param(p, "doesCartHaveValidationErrors")) ? 1 : 0;
		int qty = toInt(param(p, "newQty"), -1);
		int sizeBefore = toInt(param(p, "cartSizeBeforeUpdate"), s.cart.size());
		if (sizeBefore != s.cart.size()) {
			Map<String, Object> m = cart(s);
			m.put("success", false);
			m.put("errorCode", APP_ERROR);
			m.put("errorMessages", Arrays.asList("Your cart has changed. Please review it and try again."));
			return m;
		}
		if (row < 0 || row >= s.cart.size()) {
			return error(APP_ERROR, "The cart line you changed is no longer in your cart.");
		}
		if (qty < 0 || qty > 9999) {
			return error(APP_ERROR, "Please enter a valid quantity.");
		}
		if (qty == 0) {
			s.cart.remove(row);
		} else {
			s.cart.get(row).qty = qty;
		}
		s.readyToConfirm = false;
		Map<String, Object> m = cart(s);
		m.put("updatedRowMetadata", obj("currentlyUpdatedRowIndex", String.valueOf(row), "newQty", String.valueOf(qty),
				"cartSizeBeforeUpdate", String.valueOf(sizeBefore)));
		return m;
	}

	private Map<String, Object> emptyCart(Map<String, String> p, Session s) {
		if (!"true".equals(param(p, "emptyCartConfirmed"))) {
			return error(APP_ERROR, "Please confirm that you want to empty your cart.");
		}
		s.cart.clear();
		s.readyToConfirm = false;
		return cart(s);
	}

	private Map<String, Object> invalidCart(Session s) {
		List<Map<String, Object>> bad = new ArrayList<Map<String, Object>>();
		int good = 0;
		for (Session.Entry e : s.cart) {
			Map<String, Object> prod = product(e.sku);
			if (e.qty > stock(prod)) {
				Map<String, Object> item = cartItem(e);
				item.put("cartItemError", obj("longErrorMessage", "Only " + stock(prod) + " of this item are available; "
						+ (e.qty - stock(prod)) + " would be back-ordered."));
				item.put("backOrderOptionList", new ArrayList<Object>());
				bad.add(item);
			} else {
				good++;
			}
		}
		Map<String, Object> m = ok();
		m.put("cartDisplayItemMobileList", bad);
		m.put("numberOfGoodCartItems", String.valueOf(good));
		return m;
	}

	private Map<String, Object> removeInvalidCartEntry(Map<String, String> p, Session s) {
		int id = toInt(param(p, "cartEntryId"), -1);
		Session.Entry found = null;
		for (Session.Entry e : s.cart) {
			if (e.id == id) {
				found = e;
			}
		}
		if (found == null) {
			return error(APP_ERROR, "The item is no longer in your cart.");
		}
		s.cart.remove(found);
		s.readyToConfirm = false;
		return invalidCart(s);
	}

	// ------------------------------------------------------------------ checkout

	private static Map<String, Object> address(Map<String, Object> a) {
		return obj("line1", str(a, "line1"), "line2", str(a, "line2"), "city", str(a, "city"), "state", str(a, "state"),
				"zipcode", str(a, "zipcode"), "country", str(a, "country"));
	}

	private Map<String, Object> shipping(Map<String, Object> a, Session s) {
		return obj("currentShipTo", str(a, "shipToSeq").equals(s.shipToSeq), "shipToSeq", str(a, "shipToSeq"),
				"organizationName", str(a, "organizationName"),
				"contactInfo", obj("firstName", str(a, "firstName"), "lastName", str(a, "lastName"), "phoneNumber", str(a, "phone")),
				"addressInfo", address(a), "invLoc", s.invLoc);
	}

	static String masked(String number) {
		String last = number.length() > 4 ? number.substring(number.length() - 4) : number;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < number.length() - last.length(); i++) {
			sb.append('*');
		}
		return sb.append(last).toString();
	}

	private Map<String, Object> tender(Map<String, Object> t, boolean isDefault, String amount) {
		Map<String, String> names = new LinkedHashMap<String, String>();
		for (List<String> pair : (List<List<String>>) data.root.get("cardTypes")) {
			names.put(pair.get(0), pair.get(1));
		}
		return obj("addressInfo", address(t), "tenderType", str(t, "tenderType"), "cardType", str(t, "cardType"),
				"cardNumber", masked(str(t, "cardNumber")), "defaultTender", isDefault,
				"cardHolderName", str(t, "cardHolderName"), "expDate", str(t, "expDate"),
				"tenderTypeDescription", names.containsKey(str(t, "cardType")) ? names.get(str(t, "cardType")) : "Credit card",
				"amount", amount);
	}

	private Map<String, Object> shippingList(Session s, Map<String, Object> acc) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : list(acc, "addresses")) {
			list.add(shipping(a, s));
		}
		Map<String, Object> m = ok();
		m.put("shippingList", list);
		m.put("requestedPage", 1);
		m.put("totalPages", 1);
		return m;
	}

	private Map<String, Object> addShipping(Map<String, String> p, Session s, Map<String, Object> acc) {
		Map<String, Object> err = missing(p, "firstName", "First name", "lastName", "Last name", "address1", "Address",
				"city", "City", "state", "State", "postalCode1", "Zip code", "phoneNumber1", "Phone number");
		if (err != null) {
			return err;
		}
		if (!isZip(param(p, "postalCode1"))) {
			return error(APP_ERROR, "Please enter a valid 5-digit zip code.");
		}
		String phone = param(p, "phoneNumber1") + param(p, "phoneNumber2") + param(p, "phoneNumber3");
		if (!phone.matches("\\d{10}")) {
			return error(APP_ERROR, "Please enter a valid 10-digit phone number.");
		}
		List<Map<String, Object>> addresses = list(acc, "addresses");
		int seq = 1;
		for (Map<String, Object> a : addresses) {
			seq = Math.max(seq, toInt(str(a, "shipToSeq"), 0) + 1);
		}
		addresses.add(obj("shipToSeq", String.valueOf(seq), "organizationName", param(p, "shiptoName"),
				"firstName", param(p, "firstName"), "lastName", param(p, "lastName"), "phone", phone,
				"line1", param(p, "address1"), "line2", param(p, "address2"), "city", param(p, "city"),
				"state", param(p, "state"), "zipcode", param(p, "postalCode1"), "country", "US"));
		if (!acc.containsKey("addresses")) {
			acc.put("addresses", addresses);
		}
		s.shipToSeq = String.valueOf(seq);
		double[] ll = zipLocation(param(p, "postalCode1"));
		locate(s, ll[0], ll[1]);
		Map<String, Object> m = ok();
		m.put("invLoc", s.invLoc);
		return m;
	}

	private Map<String, Object> tenderList(Session s, Map<String, Object> acc) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> tenders = list(acc, "tenders");
		for (int i = 0; i < tenders.size(); i++) {
			list.add(tender(tenders.get(i), i == 0, ""));
		}
		Map<String, Object> m = ok();
		m.put("tenders", list);
		return m;
	}

	static String cardType(String number) {
		if (number.startsWith("4")) {
			return "VI";
		} else if (number.startsWith("5")) {
			return "MC";
		} else if (number.startsWith("34") || number.startsWith("37")) {
			return "AX";
		} else if (number.startsWith("6")) {
			return "DS";
		}
		return "";
	}

	static String twoDigits(String v) {
		return v.length() == 1 ? "0" + v : v;
	}

	/** Luhn check, card type and expiry; null when the card is good. */
	static String checkCard(String number, String month, String year) {
		if (!number.matches("\\d{13,16}") || cardType(number).length() == 0) {
			return "Please enter a valid credit card number.";
		}
		int sum = 0;
		for (int i = 0; i < number.length(); i++) {
			int d = number.charAt(number.length() - 1 - i) - '0';
			if (i % 2 == 1) {
				d *= 2;
				if (d > 9) {
					d -= 9;
				}
			}
			sum += d;
		}
		if (sum % 10 != 0) {
			return "Please enter a valid credit card number.";
		}
		int m = toInt(month, 0);
		int y = toInt(year, 0);
		if (y < 100) {
			y += 2000;
		}
		int now = Integer.parseInt(new SimpleDateFormat("yyyyMM", Locale.US).format(new Date()));
		if (m < 1 || m > 12 || y * 100 + m < now) {
			return "The credit card has expired. Please check the expiration date.";
		}
		return null;
	}

	private Map<String, Object> addTender(Map<String, String> p, Session s, Map<String, Object> acc) {
		Map<String, Object> err = missing(p, "ccHolderName", "Name on card", "ccNumber", "Card number",
				"ccExpMonth", "Expiration month", "ccExpYear", "Expiration year", "addressLine1", "Billing address",
				"city", "City", "state", "State", "postalCode", "Zip code");
		if (err != null) {
			return err;
		}
		String number = param(p, "ccNumber").replaceAll("[\\s-]", "");
		String cardErr = checkCard(number, param(p, "ccExpMonth"), param(p, "ccExpYear"));
		if (cardErr != null) {
			return error(APP_ERROR, cardErr);
		}
		String cid = param(p, "ccCid");
		if (cid.length() > 0 && !cid.matches("\\d{3,4}")) {
			return error(APP_ERROR, "Please enter a valid security code.");
		}
		List<Map<String, Object>> tenders = list(acc, "tenders");
		Map<String, Object> t = obj("tenderType", "CR", "cardType", cardType(number), "cardNumber", number,
				"cardHolderName", param(p, "ccHolderName"),
				"expDate", twoDigits(param(p, "ccExpMonth")) + "/" + param(p, "ccExpYear"),
				"line1", param(p, "addressLine1"), "line2", param(p, "addressLine2"), "city", param(p, "city"),
				"state", param(p, "state"), "zipcode", param(p, "postalCode"),
				"country", param(p, "country").length() == 0 ? "US" : param(p, "country"));
		tenders.add(t);
		if (!acc.containsKey("tenders")) {
			acc.put("tenders", tenders);
		}
		s.tenderId = masked(number);
		return ok();
	}

	private Map<String, Object> chosenAddress(Session s, Map<String, Object> acc) {
		List<Map<String, Object>> addresses = list(acc, "addresses");
		for (Map<String, Object> a : addresses) {
			if (str(a, "shipToSeq").equals(s.shipToSeq)) {
				return a;
			}
		}
		return addresses.isEmpty() ? null : addresses.get(0);
	}

	private Map<String, Object> chosenTender(Session s, Map<String, Object> acc) {
		List<Map<String, Object>> tenders = list(acc, "tenders");
		for (Map<String, Object> t : tenders) {
			if (masked(str(t, "cardNumber")).equals(s.tenderId) || str(t, "cardNumber").equals(s.tenderId)) {
				return t;
			}
		}
		return tenders.isEmpty() ? null : tenders.get(0);
	}

	private Map<String, Object> charges(double sub) {
		double delivery = sub >= num(data.root, "deliveryFreeOver") ? 0 : num(data.root, "deliveryCharge");
		double taxes = Math.round(sub * num(data.root, "taxRate") * 100) / 100.0;
		return obj("subTotal", money(sub), "total", money(sub + taxes + delivery), "taxes", money(taxes),
				"deliveryCharge", money(delivery));
	}

	/** The checkout answer for the current cart, or for a placed order when order is given. */
	private Map<String, Object> checkout(Session s, Map<String, Object> acc, Map<String, Object> order) {
		Map<String, Object> address = order == null ? chosenAddress(s, acc) : findAddress(acc, str(order, "shipToSeq"));
		Map<String, Object> t = order == null ? chosenTender(s, acc) : (Map<String, Object>) order.get("tender");
		Map<String, Object> info = orderInfo(order == null ? pendingOrder(s) : order);
		Map<String, Object> summary = (Map<String, Object>) info.get("orderSummary");
		Map<String, Object> m = ok();
		m.put("orderSummary", summary);
		m.put("orders", Arrays.asList(info));
		m.put("shipping", address == null ? null : shipping(address, s));
		List<Map<String, Object>> tenders = new ArrayList<Map<String, Object>>();
		if (t != null) {
			tenders.add(tender(t, true, (String) ((Map<String, Object>) summary.get("charges")).get("total")));
		}
		m.put("billing", obj("tenders", tenders, "contactInfo", obj("firstName", str(acc, "firstName"),
				"lastName", str(acc, "lastName"), "phoneNumber", str(acc, "phone"))));
		m.put("wlRewardsInfo", obj("cardNumber", s.wlrNumber));
		m.put("duplicateOrders", order == null ? duplicateOrders(s, acc) : new ArrayList<Object>());
		return m;
	}

	/** Orders of the account placed in the last 10 minutes with the same lines as the cart. */
	private List<Map<String, Object>> duplicateOrders(Session s, Map<String, Object> acc) {
		Map<String, Object> cart = new TreeMap<String, Object>();
		for (Session.Entry e : s.cart) {
			cart.put(e.sku, e.qty);
		}
		List<Map<String, Object>> alike = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> o : list(acc, "orders")) {
			Map<String, Object> lines = new TreeMap<String, Object>();
			for (Map<String, Object> e : list(o, "entries")) {
				lines.put(str(e, "sku"), ((Number) e.get("quantity")).intValue());
			}
			if (o.get("placedAt") instanceof Long && System.currentTimeMillis() - (Long) o.get("placedAt") < 600000L
					&& lines.equals(cart)) {
				alike.add(obj("orderNumber", str(o, "orderNumber"), "creationDate", str(o, "creationDate")));
			}
		}
		return alike;
	}

	private Map<String, Object> pendingOrder(Session s) {
		List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>();
		for (Session.Entry e : s.cart) {
			entries.add(obj("sku", e.sku, "quantity", e.qty));
		}
		return obj("orderNumber", "", "creationDate", today(), "deliveryDate", "", "deliveryTime", "",
				"status", "", "statusDescription", "", "entries", entries);
	}

	private Map<String, Object> orderInfo(Map<String, Object> order) {
		List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>();
		double sub = 0;
		int size = 0;
		for (Map<String, Object> e : list(order, "entries")) {
			Map<String, Object> prod = product(str(e, "sku"));
			int qty = ((Number) e.get("quantity")).intValue();
			double price = e.get("price") instanceof Number ? ((Number) e.get("price")).doubleValue() : num(prod, "price");
			sub += price * qty;
			size += qty;
			entries.add(obj("skuId", str(e, "sku"), "description", prod == null ? "" : str(prod, "description"),
					"quantity", qty, "price", money(price)));
		}
		return obj("entries", entries, "deliveryDate", str(order, "deliveryDate"), "creationDate", str(order, "creationDate"),
				"status", str(order, "status"), "orderNumber", str(order, "orderNumber"),
				"orderSummary", obj("size", size, "charges", charges(sub)),
				"statusDescription", str(order, "statusDescription"), "deliveryTime", str(order, "deliveryTime"));
	}

	private static Map<String, Object> findAddress(Map<String, Object> acc, String seq) {
		for (Map<String, Object> a : list(acc, "addresses")) {
			if (str(a, "shipToSeq").equals(seq)) {
				return a;
			}
		}
		return null;
	}

	private Map<String, Object> submitOrder(Map<String, String> p, Session s, Map<String, Object> acc) {
		if (s.cart.isEmpty()) {
			return error(APP_ERROR, "Your cart is empty.");
		}
		if (!validation(s).isEmpty()) {
			return error(APP_ERROR, "Some items in your cart are not available in the quantity requested. Please review your cart.");
		}
		String ttid = param(p, "TTId");
		if (ttid.length() > 0) {
			if ("AB".equals(ttid)) {
				return error(APP_ERROR, "Account billing is not set up for this account.");
			}
			s.tenderId = ttid;
			if (chosenTender(s, acc) == null || !(masked(str(chosenTender(s, acc), "cardNumber")).equals(ttid)
					|| str(chosenTender(s, acc), "cardNumber").equals(ttid))) {
				return error(APP_ERROR, "The selected card was not found.");
			}
		}
		String seq = param(p, "shipToSeq");
		if (seq.length() > 0) {
			if (findAddress(acc, seq) == null) {
				return error(APP_ERROR, "The selected shipping address was not found.");
			}
			s.shipToSeq = seq;
		}
		if (p.containsKey("wlrNumber")) {
			s.wlrNumber = param(p, "wlrNumber");
		}
		if (chosenAddress(s, acc) == null) {
			return error(APP_ERROR, "Please add a shipping address.");
		}
		if (s.shipToSeq == null) {
			s.shipToSeq = str(chosenAddress(s, acc), "shipToSeq");
		}
		// with no saved card the review still opens, with no tender in billing
		if (s.tenderId == null && chosenTender(s, acc) != null) {
			s.tenderId = masked(str(chosenTender(s, acc), "cardNumber"));
		}
		s.readyToConfirm = true;
		Map<String, Object> m = checkout(s, acc, null);
		m.put("confirmMode", true);
		return m;
	}

	private Map<String, Object> confirmOrder(Map<String, String> p, Session s, Map<String, Object> acc) {
		if (!s.readyToConfirm || s.cart.isEmpty()) {
			return error(APP_ERROR, "Please review your order before placing it.");
		}
		Map<String, Object> t = chosenTender(s, acc);
		if (t == null) {
			return error(APP_ERROR, "Please add a payment card to place your order.");
		}
		String[] exp = str(t, "expDate").split("/");
		if (exp.length == 2 && checkCard(str(t, "cardNumber"), exp[0], exp[1]) != null && !"true".equals(param(p, "acceptCard"))) {
			return error(APP_ERROR, "The selected card has expired. Please choose another payment method.");
		}
		List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>();
		for (Session.Entry e : s.cart) {
			entries.add(obj("sku", e.sku, "quantity", e.qty, "price", num(product(e.sku), "price")));
		}
		String date = today();
		Map<String, Object> order = obj("orderNumber", String.valueOf(nextOrderNumber++), "creationDate", date,
				"deliveryDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L)),
				"deliveryTime", "by 5 PM", "status", "P", "statusDescription", "Processing",
				"shipToSeq", s.shipToSeq, "tender", t, "entries", entries, "placedAt", System.currentTimeMillis());
		List<Map<String, Object>> orders = list(acc, "orders");
		orders.add(0, order);
		if (!acc.containsKey("orders")) {
			acc.put("orders", orders);
		}
		s.cart.clear();
		s.readyToConfirm = false;
		Map<String, Object> m = checkout(s, acc, order);
		m.put("confirmMode", false);
		return m;
	}

	private Map<String, Object> orderHistoryList(Map<String, String> p, Session s, Map<String, Object> acc) {
		int pageSize = 5;
		String dir = param(p, "pageIndex");
		List<Map<String, Object>> orders = list(acc, "orders");
		if ("F".equals(dir)) {
			if ((s.orderPage + 1) * pageSize < orders.size()) {
				s.orderPage++;
			}
		} else if ("B".equals(dir)) {
			s.orderPage = Math.max(0, s.orderPage - 1);
		} else {
			s.orderPage = 0;
		}
		List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
		for (int i = s.orderPage * pageSize; i < orders.size() && i < (s.orderPage + 1) * pageSize; i++) {
			page.add(orderInfo(orders.get(i)));
		}
		Map<String, Object> m = ok();
		m.put("orders", page);
		m.put("next", (s.orderPage + 1) * pageSize < orders.size());
		return m;
	}

	private Map<String, Object> orderHistoryDetail(Map<String, String> p, Map<String, Object> acc) {
		String id = param(p, "id");
		for (Map<String, Object> o : list(acc, "orders")) {
			if (str(o, "orderNumber").equals(id)) {
				Map<String, Object> info = orderInfo(o);
				Map<String, Object> t = (Map<String, Object>) o.get("tender");
				Map<String, Object> a = findAddress(acc, str(o, "shipToSeq"));
				Map<String, Object> m = ok();
				m.put("order", info);
				List<Map<String, Object>> tenders = new ArrayList<Map<String, Object>>();
				if (t != null) {
					tenders.add(tender(t, true, (String) ((Map<String, Object>) ((Map<String, Object>) info.get("orderSummary"))
							.get("charges")).get("total")));
				}
				m.put("billing", obj("tenders", tenders, "contactInfo", obj("firstName", str(acc, "firstName"),
						"lastName", str(acc, "lastName"), "phoneNumber", str(acc, "phone"))));
				Session none = new Session("");
				m.put("shipping", a == null ? null : shipping(a, none));
				return m;
			}
		}
		return error(APP_ERROR, "Order " + id + " was not found.");
	}

	// ------------------------------------------------------------------ ink and toner

	private Map<String, Object> ink() {
		return (Map<String, Object>) data.root.get("ink");
	}

	private Map<String, Object> inkModel(String id) {
		for (Map<String, Object> b : list(ink(), "brands")) {
			for (Map<String, Object> model : list(b, "models")) {
				if (str(model, "id").equals(id)) {
					return model;
				}
			}
		}
		return null;
	}

	private Map<String, Object> inkAndToner(Map<String, String> p) {
		boolean all = "all".equals(param(p, "brands"));
		List<Map<String, Object>> popular = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> allBrands = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> b : list(ink(), "brands")) {
			Map<String, Object> d = obj("id", str(b, "id"), "description", str(b, "description"));
			if (bool(b, "popular")) {
				popular.add(d);
			}
			allBrands.add(d);
		}
		Map<String, Object> m = ok();
		m.put("mostPopularBrands", popular);
		m.put("allBrands", all ? allBrands : new ArrayList<Object>());
		m.put("series", new ArrayList<Object>());
		return m;
	}

	private Map<String, Object> inkModels(Map<String, String> p) {
		String brandId = param(p, "brandId");
		String typeId = param(p, "typeId");
		Map<String, Object> brand = null;
		for (Map<String, Object> b : list(ink(), "brands")) {
			if (str(b, "id").equals(brandId)) {
				brand = b;
			}
		}
		if (brand == null) {
			return error(APP_ERROR, "Please choose a printer brand.");
		}
		List<Map<String, Object>> types = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> t : list(ink(), "types")) {
			int count = 0;
			for (Map<String, Object> model : list(brand, "models")) {
				if (str(model, "typeId").equals(str(t, "id"))) {
					count++;
				}
			}
			if (count > 0) {
				types.add(obj("id", str(t, "id"), "description", str(t, "description"),
						"link", "brandId=" + brandId + "&typeId=" + str(t, "id"), "hitCount", count));
			}
		}
		List<Map<String, Object>> models = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> model : list(brand, "models")) {
			if (typeId.length() == 0 || "0".equals(typeId) || typeId.equals(str(model, "typeId"))) {
				models.add(obj("id", str(model, "id"), "description", str(model, "description"),
						"link", "Ntt=&printerModel=" + str(model, "id"), "hitCount", ((List<Object>) model.get("skus")).size()));
			}
		}
		Map<String, Object> m = ok();
		m.put("types", types);
		m.put("models", models);
		return m;
	}

	private Map<String, Object> managePrinter(Map<String, String> p, Session s) {
		String action = param(p, "action").toLowerCase(Locale.US);
		int position = toInt(param(p, "position"), -1);
		if ("add".equals(action) || "update".equals(action)) {
			Map<String, Object> err = missing(p, "userPrinterName", "Printer name", "modelId", "Printer model");
			if (err != null) {
				return err;
			}
			Map<String, Object> model = inkModel(param(p, "modelId"));
			if (model == null) {
				return error(APP_ERROR, "The printer model was not found.");
			}
			String brandDescription = "";
			String brandId = "";
			for (Map<String, Object> b : list(ink(), "brands")) {
				if (list(b, "models").contains(model)) {
					brandId = str(b, "id");
					brandDescription = str(b, "description");
				}
			}
			Map<String, Object> printer = obj("userPrinterName", param(p, "userPrinterName"), "userNotes", param(p, "userNotes"),
					"brandId", brandId, "brandDescription", brandDescription, "modelId", str(model, "id"),
					"modelName", str(model, "description"), "typeId", str(model, "typeId"),
					"link", "Ntt=&printerModel=" + str(model, "id"));
			if ("add".equals(action)) {
				s.printers.add(printer);
			} else {
				if (position < 0 || position >= s.printers.size()) {
					return error(APP_ERROR, "The printer was not found.");
				}
				s.printers.set(position, printer);
			}
		} else if ("delete".equals(action)) {
			if (position < 0 || position >= s.printers.size()) {
				return error(APP_ERROR, "The printer was not found.");
			}
			s.printers.remove(position);
		} else if (action.length() > 0 && !"get".equals(action) && !"list".equals(action)) {
			return error(APP_ERROR, "Unknown printer action.");
		}
		Map<String, Object> m = ok();
		m.put("printers", new ArrayList<Map<String, Object>>(s.printers));
		return m;
	}

	// ------------------------------------------------------------------ stores

	private Map<String, Object> findStores(Map<String, String> p) {
		Map<String, Object> hours = (Map<String, Object>) data.root.get("storeHours");
		List<Map<String, Object>> stores;
		double lat = 0;
		double lon = 0;
		String term = param(p, "searchTerm");
		if (p.containsKey("storeCode")) {
			stores = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> st : list(data.root, "stores")) {
				if (str(st, "storeId").equals(param(p, "storeCode"))) {
					stores.add(st);
					lat = num(st, "latitude");
					lon = num(st, "longitude");
				}
			}
			if (stores.isEmpty()) {
				return error(APP_ERROR, "Store " + param(p, "storeCode") + " was not found.");
			}
			term = param(p, "storeCode");
		} else {
			if (term.length() == 0) {
				return error(APP_ERROR, "Please enter a zip code, or a city and state.");
			}
			String[] ll = term.split(",");
			if (isZip(term)) {
				double[] z = zipLocation(term);
				lat = z[0];
				lon = z[1];
			} else if (ll.length == 2 && toDouble(ll[0], Double.NaN) == toDouble(ll[0], 0) && !Double.isNaN(toDouble(ll[1], Double.NaN))) {
				lat = toDouble(ll[0], 0);
				lon = toDouble(ll[1], 0);
			} else {
				Map<String, Object> hit = null;
				String t = term.toLowerCase(Locale.US);
				for (Map<String, Object> st : list(data.root, "stores")) {
					if (t.contains(str(st, "city").toLowerCase(Locale.US))) {
						hit = st;
						break;
					}
				}
				if (hit == null) {
					return error(APP_ERROR, "We could not find the location you entered.");
				}
				lat = num(hit, "latitude");
				lon = num(hit, "longitude");
			}
			stores = storesByDistance(lat, lon);
		}
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> st : stores) {
			double d = miles(lat, lon, num(st, "latitude"), num(st, "longitude"));
			out.add(obj("storeId", str(st, "storeId"), "address", str(st, "address"), "address2", str(st, "address2"),
					"city", str(st, "city"), "state", str(st, "state"), "zip", str(st, "zip"), "phone", str(st, "phone"),
					"distance", String.format(Locale.US, "%.1f", d),
					"latitude", str(st, "latitude"), "longitude", str(st, "longitude"),
					"hoursMon", str(hours, "mon"), "hoursTue", str(hours, "tue"), "hoursWed", str(hours, "wed"),
					"hoursThu", str(hours, "thu"), "hoursFri", str(hours, "fri"), "hoursSat", str(hours, "sat"),
					"hoursSun", str(hours, "sun"), "furnitureShowroom", bool(st, "furnitureShowroom"), "usps", bool(st, "usps")));
		}
		Map<String, Object> m = ok();
		m.put("stores", out);
		m.put("requestLatitude", lat);
		m.put("requestLongitude", lon);
		m.put("searchTerm", term);
		return m;
	}
}
