// Stand-in for the RH game server, which is not reachable here: a JDK HttpServer on the loopback
// address and port that assets/dordavex.properties names ("server"). Whoever starts it sets how it
// answers init: the route, an update offer and the login notice. It also answers the share image GET
// as the game's server.
package rhserver;

import android.content.Context;

import com.dordavex.rh.config.WebApi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class RhServer {
	/** ifOpenSelf: "1" the channel's own sign-in, "92" XmwMatrix; null: the game is unknown. */
	public static String route = "1";
	/** null: no update; "0": an optional one; anything else: a forced one. */
	public static String updateType;
	public static String updateInfo = "新版本 1.5.0";
	/** "false" closes login: init carries loginMsg as the notice and logins are refused. */
	public static String login = "true";
	public static String loginMsg = "";

	private static HttpServer server;
	private static String base;
	private static final Map<String, String> accounts = new HashMap<String, String>();
	private static int orders;

	/** Starts the server once; later calls keep it. */
	public static synchronized void start(Context context) throws IOException {
		if (server != null) {
			return;
		}
		Properties properties = new Properties();
		properties.load(context.getAssets().open("dordavex.properties"));
		base = properties.getProperty("server");
		URI uri = URI.create(base);
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** Puts the settings back to an open game on route "1" without an update. */
	public static void reset() {
		route = "1";
		updateType = null;
		login = "true";
		loginMsg = "";
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String reply;
		try {
			if (path.equals("/share/image")) {
				reply = base + "/share/image.png?" + exchange.getRequestURI().getRawQuery();
			} else {
				Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
				if (path.equals(WebApi.INIT)) {
					reply = init().toString();
				} else if (path.equals(WebApi.LOGIN)) {
					reply = login(form).toString();
				} else if (path.equals(WebApi.PAY)) {
					reply = pay(form).toString();
				} else {
					exchange.sendResponseHeaders(404, -1);
					return;
				}
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] body = reply.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static JSONObject init() throws JSONException {
		if (route == null) {
			return refuse("游戏未接入");
		}
		JSONObject data = new JSONObject().put("ifOpenSelf", route)
				.put("update", updateType != null).put("type", updateType == null ? "" : updateType)
				.put("url", base + "/download/you49.apk").put("info", updateInfo);
		return new JSONObject().put("Result", true).put("Msg", "").put("Login", login)
				.put("Login_Msg", loginMsg).put("Data", data);
	}

	/** Gives the channel uid its RH account ("" for an empty uid) and a fresh token. */
	private static synchronized JSONObject login(Map<String, String> form) throws JSONException {
		if ("false".equals(login)) {
			return refuse(loginMsg);
		}
		String token = form.get("token");
		if (token == null || token.isEmpty()) {
			return refuse("token为空");
		}
		String uid = form.get("uid");
		String rhUid = "";
		if (uid != null && !uid.isEmpty()) {
			if (!accounts.containsKey(uid)) {
				accounts.put(uid, String.valueOf(100001 + accounts.size()));
			}
			rhUid = accounts.get(uid);
		}
		String rhToken = UUID.randomUUID().toString().replace("-", "");
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		String userName = form.get("userName");
		JSONObject data = new JSONObject().put("Timestamp", timestamp).put("Uid", rhUid)
				.put("Username", userName == null || userName.isEmpty() ? "rh" + rhUid : userName)
				.put("sign", md5(rhUid + rhToken + timestamp)).put("Token", rhToken)
				.put("UserType", 0).put("AccessToken", rhToken);
		return new JSONObject().put("Result", true).put("Msg", "").put("Token", rhToken).put("Data", data);
	}

	/** Makes an order for the posted uid and amount; the amount must be a positive number. */
	private static synchronized JSONObject pay(Map<String, String> form) throws JSONException {
		try {
			if (Double.parseDouble(form.get("amount")) <= 0) {
				return refuse("金额错误");
			}
		} catch (RuntimeException e) {
			return refuse("金额错误");
		}
		String orderid = "RH" + (System.currentTimeMillis() / 1000) + (++orders);
		JSONObject ext = new JSONObject().put("serial", "SN" + orderid)
				.put("app_user_id", form.get("uid")).put("app_order_id", orderid);
		JSONObject data = new JSONObject().put("ifOpenSelf", route).put("Uid", form.get("uid"))
				.put("orderid", orderid).put("ext", ext);
		return new JSONObject().put("Result", true).put("Msg", "").put("Data", data);
	}

	private static JSONObject refuse(String msg) throws JSONException {
		return new JSONObject().put("Result", false).put("Msg", msg);
	}

	private static Map<String, String> form(String body) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
