/*
 * Splash screen that shows the lq_logo image centered with the navigation bar hidden. It starts
 * AppActivity after two seconds and finishes itself after twenty. Both delayed tasks go through
 * one Handler so that onDestroy can cancel them. The static context field exposes the running
 * instance.
 */
package androidshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.cocos2dx.lua.AppActivity;

public class LaunchActivity extends Activity {
    public static ImageView image=null;
    public static LaunchActivity context=null;
    public Handler handler = new Handler();
	public Runnable runnable = null;
	public Runnable runnable2 = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		image=new ImageView(this);
		int resId = getResources().getIdentifier("lq_logo", "drawable", getPackageName());
		image.setImageResource(resId);
		image.setVisibility(android.view.View.VISIBLE);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout.gravity = Gravity.CENTER;
        addContentView(image, layout);
        
        context = this;
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        runnable = new Runnable(){
			public void run() {
				switch_activity();
			}
		};
		// Two seconds after creation, the game activity is launched on top of this one, and the
		// splash stays alive until runnable2 fires.
		handler.postDelayed(runnable, 2000);
		runnable2 = new Runnable(){
			public void run() {
				finish();
			}
		};
		// Twenty seconds in, the splash finishes itself, long after the game has been opened.
		handler.postDelayed(runnable2, 20000);
 	}
	public void switch_activity(){
		Intent intent =new Intent();
        intent.setClass( LaunchActivity.this , AppActivity.class);
        LaunchActivity.this.startActivity(intent);
	};
	@Override  
    public void onDestroy(){  
        super.onDestroy();  
        // Removing both pending tasks stops a destroyed activity from launching the game or
        // calling finish later.
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnable2);
    }

    @Override
    public void onResume() {
        super.onResume();
        
    }
    @Override
    public void onPause() {
        super.onPause();
            
    }
    private native static boolean nativeIsLandScape();
    private native static boolean nativeIsDebug();
}
