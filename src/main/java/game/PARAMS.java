/*
 * Static app id and key that SDK passes to Sjyx initialization, login and payment.
 */
package game;

public class PARAMS {

	public static int APP_ID = 0;
	public static String APP_KEY = "YOUR_APP_KEY";
}
