// Stand-in for the XMW SDK's callback type (see XmwMatrix).
package com.calribex.inface;

public interface XmwIDispatcherCallback {
	void onFinished(int code, String data);
}
