/*
 * Stand-in for the ad server behind http://ads.example/Mobtracks/ads_tracking.php, an ad service
 * that is not rebuilt. It answers each ad of ads.txt (one line an ad: the adst value as the app
 * sends it, an image file beside this class, a link that may be missing) with the <Ads> XML, 404
 * for an unknown ad, and serves the images from the same host. The app's URLs stay as written:
 * start() points the JVM's HTTP proxy at this server, stop() restores the setting.
 */
package com.solvilor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AdServer implements HttpHandler {

	/** The ads by their adst value: image URL and link. */
	public final Map<String, String[]> ads = new HashMap<>();
	private HttpServer server;
	private String oldHost;
	private String oldPort;

	public static AdServer start() throws IOException {
		AdServer ads = new AdServer();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				AdServer.class.getResourceAsStream("ads.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				String[] f = line.trim().split("\\s+");
				ads.ads.put(f[0], new String[] {"http://ads.example/" + f[1], f.length > 2 ? f[2] : ""});
			}
		}
		ads.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		ads.server.createContext("/", ads);
		ads.server.start();
		ads.oldHost = System.getProperty("http.proxyHost");
		ads.oldPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(ads.server.getAddress().getPort()));
		return ads;
	}

	public void stop() {
		restore("http.proxyHost", oldHost);
		restore("http.proxyPort", oldPort);
		server.stop(0);
	}

	private static void restore(String key, String value) {
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		byte[] body = null;
		if (path.endsWith("/ads_tracking.php")) {
			String[] ad = query != null && query.startsWith("adst=") ? ads.get(query.substring(5)) : null;
			if (ad != null) {
				body = ("<Ads><adsformat>image</adsformat><adscontent>" + ad[0] + "</adscontent><adsclicks>"
						+ ad[1] + "</adsclicks></Ads>").getBytes(StandardCharsets.UTF_8);
			}
		} else {
			InputStream image = AdServer.class.getResourceAsStream(path.substring(path.lastIndexOf('/') + 1));
			if (image != null) {
				body = image.readAllBytes();
				image.close();
			}
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}
}
