package com.draronix.mobile.ui.NativeModules;

import static org.junit.Assert.assertEquals;

import com.draronix.mobile.ui.ReactLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

/** Registration: the host finds each native module, by its JavaScript name, through the app's packages. */
@RunWith(RobolectricTestRunner.class)
public class AppModulesPackageTest {

	@Test
	public void hostFindsEachModuleThroughThePackages() {
		String found = ReactLauncher.modules(ModuleSteps.context()).entrySet().stream()
				.map(module -> module.getKey() + "=" + module.getValue().getClass().getSimpleName())
				.collect(Collectors.joining(", "));
		assertEquals("InMobile=InMobileModule, AuxModule=AuxModule, GPayRequest=GPayModule, "
				+ "MedalliaHandler=MedalliaHandler, GetPrinter=SNMPGetPrinter, ThreatMetrix=ThreatMetrix, "
				+ "RichRelevance=RichRelevance", found);
	}
}
