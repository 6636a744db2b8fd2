package androidshare;

import android.app.Activity;

/** The SDK's notice screen (SDK.backGame); it shows nothing of its own. */
public class NoticeActivity extends Activity {
}
