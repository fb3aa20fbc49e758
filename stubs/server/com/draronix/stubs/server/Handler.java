/*
 * Part of the stand-in of the shop's mobile server: the HTTP side (query, session cookie,
 * JSON answer, placeholder image).
 */
package com.draronix.stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.codehaus.jackson.map.ObjectMapper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;

/**
 * Answers /mobile/<name>.do with the JSON made by Shop, and any other path with a PNG.
 */
public class Handler implements HttpHandler {

	static final String COOKIE = "JSESSIONID";

	private final Shop shop;
	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	private final ObjectMapper mapper = new ObjectMapper();
	private final byte[] png = placeholderPng(32, 32);

	Handler(Shop shop) {
		this.shop = shop;
	}

	public void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/mobile/")) {
				String action = path.substring("/mobile/".length());
				if (action.endsWith(".do")) {
					action = action.substring(0, action.length() - 3);
				}
				Map<String, String> params = parseQuery(ex.getRequestURI().getRawQuery());
				if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					int n;
					while ((n = ex.getRequestBody().read(buf)) >= 0) {
						body.write(buf, 0, n);
					}
					params.putAll(parseQuery(body.toString("UTF-8")));
				}
				String sid = cookie(ex);
				Session session = sid == null ? null : sessions.get(sid);
				boolean expired = sid != null && session == null;
				if (session == null) {
					session = new Session(UUID.randomUUID().toString().replace("-", ""));
					sessions.put(session.id, session);
					ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session.id + "; Path=/");
				}
				Map<String, Object> answer;
				// one lock for all: accounts and orders are shared between sessions
				synchronized (shop) {
					answer = shop.answer(action, params, session, expired, ex instanceof HttpsExchange);
				}
				byte[] body = answer == null ? null : mapper.writeValueAsBytes(answer);
				if (body == null) {
					body = "{\"success\":false,\"errorCode\":\"3\",\"errorMessages\":[\"Unknown request.\"]}".getBytes("UTF-8");
					send(ex, 404, "application/json;charset=UTF-8", body);
				} else {
					send(ex, 200, "application/json;charset=UTF-8", body);
				}
			} else {
				send(ex, 200, "image/png", png);
			}
		} catch (Exception e) {
			e.printStackTrace();
			byte[] body = ("{\"success\":false,\"errorCode\":\"2\",\"errorMessages\":[\"System error.\"]}").getBytes("UTF-8");
			send(ex, 500, "application/json;charset=UTF-8", body);
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String cookie(HttpExchange ex) {
		List<String> headers = ex.getRequestHeaders().get("Cookie");
		if (headers == null) {
			return null;
		}
		String found = null;
		for (String h : headers) {
			for (String part : h.split(";")) {
				String p = part.trim();
				if (p.startsWith(COOKIE + "=")) {
					found = p.substring(COOKIE.length() + 1);
				}
			}
		}
		return found;
	}

	/** First value of each parameter; values are decoded, tolerating unencoded ones. */
	static Map<String, String> parseQuery(String q) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (q == null || q.length() == 0) {
			return m;
		}
		for (String pair : q.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int i = pair.indexOf('=');
			String k = decode(i < 0 ? pair : pair.substring(0, i));
			String v = i < 0 ? "" : decode(pair.substring(i + 1));
			if (!m.containsKey(k)) {
				m.put(k, v);
			}
		}
		return m;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	/** A plain grey PNG of the given size, made here. */
	static byte[] placeholderPng(int w, int h) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			for (int y = 0; y < h; y++) {
				raw.write(0);
				for (int x = 0; x < w; x++) {
					boolean border = x == 0 || y == 0 || x == w - 1 || y == h - 1;
					int c = border ? 0x99 : 0xDD;
					raw.write(c);
					raw.write(c);
					raw.write(c);
				}
			}
			Deflater d = new Deflater();
			d.setInput(raw.toByteArray());
			d.finish();
			ByteArrayOutputStream z = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			while (!d.finished()) {
				int n = d.deflate(buf);
				z.write(buf, 0, n);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(out);
			data.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream ih = new DataOutputStream(ihdr);
			ih.writeInt(w);
			ih.writeInt(h);
			ih.write(new byte[] {8, 2, 0, 0, 0});
			chunk(data, "IHDR", ihdr.toByteArray());
			chunk(data, "IDAT", z.toByteArray());
			chunk(data, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
		out.writeInt(body.length);
		byte[] t = type.getBytes("US-ASCII");
		out.write(t);
		out.write(body);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(body);
		out.writeInt((int) crc.getValue());
	}
}
