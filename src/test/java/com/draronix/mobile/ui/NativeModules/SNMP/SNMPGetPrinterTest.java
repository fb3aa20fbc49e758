package com.draronix.mobile.ui.NativeModules.SNMP;

import static org.junit.Assert.assertEquals;

import com.draronix.mobile.ui.NativeModules.ModuleSteps;
import com.draronix.mobile.ui.NativeModules.ModuleSteps.RecordingCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * SNMPGetPrinter.GetPrinterAsyncTask, called as React Native calls it, against the stand-in
 * printer (stubs/server, com.draronix.stubs.printer) answering SNMP on udp:127.0.0.1/1161.
 */
@RunWith(RobolectricTestRunner.class)
public class SNMPGetPrinterTest {

	private static final String PRINTER = "udp:127.0.0.1/1161";
	private static final String COLOUR = "1.3.6.1.2.1.43.12.1.1.4.1.";
	private static final String CAPACITY = "1.3.6.1.2.1.43.11.1.1.8.1.";
	private static final String LEVEL = "1.3.6.1.2.1.43.11.1.1.9.1.";

	@BeforeClass
	public static void printer() throws Exception {
		// Loaded by the system class loader, so that every Robolectric sandbox shares the one agent.
		ClassLoader.getSystemClassLoader().loadClass("com.draronix.stubs.printer.Main")
				.getMethod("start", int.class).invoke(null, 1161);
	}

	private static String query(String brand, String ip, String colour, String capacity, String level)
			throws Exception {
		RecordingCallback answers = new RecordingCallback();
		new SNMPGetPrinter(ModuleSteps.context()).GetPrinterAsyncTask(brand, ip, colour, capacity, level, answers);
		return (String) answers.last();
	}

	@Test
	public void printerQueryWalksEachCartridgeUntilThePrinterHasNoMore() throws Exception {
		JSONArray cartridges = new JSONArray(query("HP", PRINTER, COLOUR, CAPACITY, LEVEL));
		assertEquals(4, cartridges.length());
		JSONObject black = cartridges.getJSONObject(0);
		assertEquals("HP", black.getString("catridgeBrand"));
		assertEquals("BLACK", black.getString("catridgeColour"));
		assertEquals("100", black.getString("catridgeCapacity"));
		assertEquals("60", black.getString("catridgeLevel"));
		assertEquals("YELLOW", cartridges.getJSONObject(3).getString("catridgeColour"));
	}

	@Test
	public void brotherPrinterIsAskedOnlyForTheLevelOid() throws Exception {
		assertEquals("[{\"catridgeDetails\":\"25\"}]", query("Brother", PRINTER, COLOUR, CAPACITY, LEVEL + "3"));
	}

	@Test
	public void badAddressAnswersAnEmptyList() throws Exception {
		assertEquals("[]", query("HP", "no printer here", COLOUR, CAPACITY, LEVEL));
	}
}
