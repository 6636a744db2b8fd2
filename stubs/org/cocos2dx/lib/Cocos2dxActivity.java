// Stand-in for the Cocos2d-x engine's activity: no engine or GL view runs here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
	private static boolean onGLThread;
	private final Handler glQueue = new Handler(Looper.getMainLooper());

	/** Queues the work in order, as the GL thread would; here the main looper runs it. */
	public void runOnGLThread(final Runnable runnable) {
		glQueue.post(new Runnable() {
			public void run() {
				onGLThread = true;
				try {
					runnable.run();
				} finally {
					onGLThread = false;
				}
			}
		});
	}

	/** True while work queued by runOnGLThread runs, the only place where Lua may be touched. */
	static boolean onGLThread() {
		return onGLThread;
	}
}
