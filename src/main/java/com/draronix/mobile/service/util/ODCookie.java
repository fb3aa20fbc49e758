package com.draronix.mobile.service.util;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.cookie.ClientCookie;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Jackson bean holding the fields of one HTTP cookie, so IOHelper can save a cookie as JSON and
 * turn the JSON back into a cookie for the client's store. Every field has a getter and a setter
 * and there is a no-argument constructor, as Jackson needs.
 */
public class ODCookie {

	/**
	 * Attribute names copied when the cookie is a ClientCookie. The client's cookie specs test
	 * some of them, for example the domain attribute before matching subdomains.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[] {
		ClientCookie.VERSION_ATTR, ClientCookie.PATH_ATTR, ClientCookie.DOMAIN_ATTR,
		ClientCookie.MAX_AGE_ATTR, ClientCookie.SECURE_ATTR, ClientCookie.COMMENT_ATTR,
		ClientCookie.EXPIRES_ATTR, ClientCookie.PORT_ATTR, ClientCookie.COMMENTURL_ATTR,
		ClientCookie.DISCARD_ATTR };

	private String name = "";
	private String value;
	private String comment;
	private String domain;
	private String path;
	private Date expiryDate;
	private boolean secure;
	private int version;
	private Map<String, String> attributes = new HashMap<String, String>();

	/**
	 * An empty cookie with name "". IOHelper skips cookies with that name.
	 */
	public ODCookie() {

	}

	public ODCookie(Cookie cookie) {
		this.name = cookie.getName();
		this.value = cookie.getValue();
		this.comment = cookie.getComment();
		this.domain = cookie.getDomain();
		this.path = cookie.getPath();
		this.expiryDate = cookie.getExpiryDate();
		this.secure = cookie.isSecure();
		this.version = cookie.getVersion();
		if (cookie instanceof ClientCookie) {
			ClientCookie clientCookie = (ClientCookie) cookie;
			for (String attributeName : ATTRIBUTE_NAMES) {
				if (clientCookie.containsAttribute(attributeName)) {
					attributes.put(attributeName, clientCookie.getAttribute(attributeName));
				}
			}
		}
	}

	/**
	 * A new BasicClientCookie with the stored fields. A null expiry date gives a session cookie.
	 */
	public Cookie createCookie() {
		BasicClientCookie cookie = new BasicClientCookie(name == null ? "" : name, value);
		cookie.setComment(comment);
		cookie.setDomain(domain);
		cookie.setPath(path);
		cookie.setExpiryDate(expiryDate);
		cookie.setSecure(secure);
		cookie.setVersion(version);
		if (attributes != null) {
			for (Map.Entry<String, String> attribute : attributes.entrySet()) {
				cookie.setAttribute(attribute.getKey(), attribute.getValue());
			}
		}
		return cookie;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public boolean isSecure() {
		return secure;
	}

	public void setSecure(boolean secure) {
		this.secure = secure;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public void setAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
	}
}
