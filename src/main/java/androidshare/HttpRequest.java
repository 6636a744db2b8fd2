/*
 * Fetches url?param with a GET and returns the reply body as UTF-8 text, with ten-second connect
 * and read timeouts.
 */
package androidshare;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class HttpRequest {
	/** GETs url?param and returns the response body. */
	public static String sendGet(String url, String param) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + param).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		// With \A as the delimiter one next() takes the whole stream; an empty reply has no token
		// and gives "".
		Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
		String body = in.hasNext() ? in.next() : "";
		in.close();
		return body;
	}
}
