package com.draronix.mobile.service.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.draronix.mobile.service.account.LoginService;
import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.util.StateHelper;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Date;

/** The session cookie the server sets, kept by IOHelper and sent back, also after a restart. */
public class IOHelperCookieTest extends ServerTestBase {

	private static Field client() throws Exception {
		Field field = IOHelper.class.getDeclaredField("httpClient");
		field.setAccessible(true);
		return field;
	}

	@Test
	public void serverCookieIsStoredAndSentBackAfterARestart() throws Exception {
		Application app = app();
		IOHelper.getInstance().deleteCookies(app);
		LoginJSON login = LoginService.getInstance().login(app, "jane", "secret1");
		String session = login.getCartId();

		// the server's cookie came back on this call: the session is still signed in
		assertFalse(LoginService.getInstance().appInit(app, null, "").getAccountNbr().isEmpty());

		// the same cookie as a server that gives it an expiry would set it: now it is saved
		DefaultHttpClient http = (DefaultHttpClient) client().get(null);
		Cookie set = http.getCookieStore().getCookies().get(0);
		assertEquals(session, set.getValue());
		BasicClientCookie kept = new BasicClientCookie(set.getName(), set.getValue());
		kept.setDomain(set.getDomain());
		kept.setPath(set.getPath());
		kept.setExpiryDate(new Date(System.currentTimeMillis() + 3600000L));
		http.getCookieStore().addCookie(kept);
		LoginService.getInstance().appInit(app, null, "");
		assertTrue(StateHelper.getInstance().load(app, "cookie:JSESSIONID", "").contains(session));

		// restart: a new client is seeded from the saved cookie and the session goes on
		client().set(null, null);
		LoginJSON again = LoginService.getInstance().appInit(app, null, "");
		assertEquals(session, again.getCartId());
		assertEquals(login.getAccountNbr(), again.getAccountNbr());
	}
}
