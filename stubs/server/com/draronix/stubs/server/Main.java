/*
 * Stand-in of the shop's mobile server. The real server can't be had, so this small replacement
 * answers the app's /mobile/<name>.do calls (and image paths) on localhost:8443, plain HTTP and
 * TLS on the same port, doing real work from the data file shop-data.json beside this class.
 *
 * Run: java -cp target/classes:<class path> com.draronix.stubs.server.Main [port]
 * Settings: -Dstub.server.port (default 8443), -Dstub.server.data (path of the data file, else
 * the class path resource or stubs/server/com/draronix/stubs/server/shop-data.json),
 * -Dstub.server.dir (default target/stub-server: the truststore with the self-signed
 * certificate is written there as truststore.jks, password "changeit", and its path in
 * truststore.txt; the app's JVM trusts it through -Djavax.net.ssl.trustStore).
 */
package com.draronix.stubs.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Starts the stand-in: an HTTP and an HTTPS server on internal loopback ports and a front socket
 * on the public port that looks at the first byte of each connection (0x16 starts a TLS
 * handshake) and pumps the bytes to the matching server.
 */
public class Main {

	public static final String STORE_PASSWORD = "changeit";

	private static HttpServer httpServer;
	private static HttpsServer httpsServer;
	private static ServerSocket front;
	private static ExecutorService pool;
	private static volatile boolean running;
	/** Connections still open, closed by stop. */
	private static final java.util.Set<Socket> open = java.util.Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<Socket, Boolean>());
	/** Made once per JVM, so a server restarted in-process keeps the certificate already trusted. */
	private static SSLContext sslContext;

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("stub.server.port", 8443);
		if (args.length > 0) {
			port = Integer.parseInt(args[0]);
		}
		start(port);
		System.out.println("Stand-in shop server listening on port " + port + " (HTTP and HTTPS)");
		System.out.println("Truststore: " + new File(outDir(), "truststore.jks").getAbsolutePath() + " password " + STORE_PASSWORD);
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				stop();
			}
		});
	}

	/** Starts the server in this JVM; returns once it accepts connections. */
	public static synchronized void start(int port) throws Exception {
		if (running) {
			return;
		}
		Shop shop = new Shop(ShopData.load());
		Handler handler = new Handler(shop);
		pool = Executors.newCachedThreadPool(new java.util.concurrent.ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "stub-server-worker");
				t.setDaemon(true);
				return t;
			}
		});
		InetAddress loop = InetAddress.getByName("127.0.0.1");

		httpServer = HttpServer.create(new InetSocketAddress(loop, 0), 50);
		httpServer.createContext("/", handler);
		httpServer.setExecutor(pool);
		httpServer.start();

		httpsServer = HttpsServer.create(new InetSocketAddress(loop, 0), 50);
		if (sslContext == null) {
			sslContext = makeSslContext();
		}
		httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext));
		httpsServer.createContext("/", handler);
		httpsServer.setExecutor(pool);
		httpsServer.start();

		front = new ServerSocket();
		front.setReuseAddress(true);
		try {
			front.bind(new InetSocketAddress(port), 50);
		} catch (IOException e) {
			httpServer.stop(0);
			httpsServer.stop(0);
			pool.shutdownNow();
			throw e;
		}
		running = true;
		final int httpPort = httpServer.getAddress().getPort();
		final int httpsPort = httpsServer.getAddress().getPort();
		final ServerSocket listening = front;
		Thread acceptor = new Thread("stub-server-front") {
			public void run() {
				while (!listening.isClosed()) {
					try {
						final Socket client = listening.accept();
						open.add(client);
						pool.execute(new Runnable() {
							public void run() {
								route(client, httpPort, httpsPort);
							}
						});
					} catch (IOException e) {
						if (!listening.isClosed()) {
							System.err.println("stub server accept: " + e);
						}
					}
				}
			}
		};
		acceptor.setDaemon(false);
		acceptor.start();
	}

	/** Stops the server started by start. */
	public static synchronized void stop() {
		if (!running) {
			return;
		}
		running = false;
		try {
			front.close();
		} catch (IOException e) {
			// closing anyway
		}
		for (Socket s : open) {
			closeQuietly(s);
		}
		open.clear();
		httpServer.stop(0);
		httpsServer.stop(0);
		pool.shutdownNow();
	}

	private static void route(Socket client, int httpPort, int httpsPort) {
		Socket backend = null;
		try {
			InputStream in = client.getInputStream();
			int first = in.read();
			if (first < 0) {
				client.close();
				return;
			}
			backend = new Socket(InetAddress.getByName("127.0.0.1"), first == 0x16 ? httpsPort : httpPort);
			open.add(backend);
			OutputStream bout = backend.getOutputStream();
			bout.write(first);
			bout.flush();
			final Socket b = backend;
			final Socket c = client;
			pool.execute(new Runnable() {
				public void run() {
					pump(b, c);
				}
			});
			pump(client, backend);
		} catch (IOException e) {
			closeQuietly(client);
			closeQuietly(backend);
		}
	}

	private static void pump(Socket from, Socket to) {
		byte[] buf = new byte[8192];
		try {
			InputStream in = from.getInputStream();
			OutputStream out = to.getOutputStream();
			int n;
			while ((n = in.read(buf)) >= 0) {
				out.write(buf, 0, n);
				out.flush();
			}
			to.shutdownOutput();
			// the last of the two directions to finish closes the connection
			if (from.isOutputShutdown()) {
				closeQuietly(from);
				closeQuietly(to);
			}
		} catch (IOException e) {
			closeQuietly(from);
			closeQuietly(to);
		}
	}

	private static void closeQuietly(Socket s) {
		if (s != null) {
			open.remove(s);
			try {
				s.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}

	static File outDir() {
		return new File(System.getProperty("stub.server.dir", "target/stub-server"));
	}

	/**
	 * Makes a self-signed certificate for localhost with keytool into a temporary keystore, and
	 * writes a truststore holding only that certificate to the output directory.
	 */
	private static SSLContext makeSslContext() throws Exception {
		File tmp = File.createTempFile("stub-server", "");
		tmp.delete();
		tmp.mkdirs();
		File keystore = new File(tmp, "keystore.jks");
		File cert = new File(tmp, "server.cer");
		String keytool = new File(new File(System.getProperty("java.home"), "bin"), "keytool").getPath();
		run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
				"-validity", "3650", "-dname", "CN=localhost", "-ext", "san=dns:localhost,ip:127.0.0.1",
				"-keystore", keystore.getPath(), "-storetype", "JKS",
				"-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
		run(keytool, "-exportcert", "-alias", "stub", "-keystore", keystore.getPath(),
				"-storepass", STORE_PASSWORD, "-file", cert.getPath());
		File dir = outDir();
		dir.mkdirs();
		File trust = new File(dir, "truststore.jks");
		trust.delete();
		run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(),
				"-keystore", trust.getPath(), "-storetype", "JKS", "-storepass", STORE_PASSWORD);
		java.io.Writer w = new java.io.OutputStreamWriter(new java.io.FileOutputStream(new File(dir, "truststore.txt")), "UTF-8");
		w.write(trust.getAbsolutePath() + "\n" + STORE_PASSWORD + "\n");
		w.close();

		KeyStore ks = KeyStore.getInstance("JKS");
		InputStream in = new java.io.FileInputStream(keystore);
		ks.load(in, STORE_PASSWORD.toCharArray());
		in.close();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, STORE_PASSWORD.toCharArray());
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		keystore.delete();
		cert.delete();
		tmp.delete();
		return ctx;
	}

	private static void run(String... cmd) throws Exception {
		ProcessBuilder pb = new ProcessBuilder(cmd);
		pb.redirectErrorStream(true);
		Process p = pb.start();
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		InputStream in = p.getInputStream();
		byte[] buf = new byte[1024];
		int n;
		while ((n = in.read(buf)) >= 0) {
			out.write(buf, 0, n);
		}
		if (p.waitFor() != 0) {
			throw new IOException("keytool failed: " + out.toString());
		}
	}
}
