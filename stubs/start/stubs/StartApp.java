// The app's start, with Robolectric standing in for the Android device: starts the content
// server stand-in with stubs/data, launches a launcher activity (`main`, or the one that the
// system property `activity` names: `PhoneGap`, the web-app start), prints the texts that its
// first screen shows and writes a picture of it to target/start.png.
// Run: mvn -q test -Dtest=StartApp [-Dactivity=PhoneGap]
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client666223.PhoneGap;
import cn.zhui.client666223.main;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** Runs the UI thread's work until the condition holds, for at most ten seconds. */
	public static void runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
		runFor(200, condition);
	}

	/** Runs the UI thread's work for about a second, while background work lands. */
	public static void settle() throws InterruptedException {
		runFor(20, () -> false);
	}

	private static void runFor(int steps, java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void start() throws Exception {
		ContentServer server = new ContentServer(new File("stubs/data"), 0).start();
		System.setProperty("server_url", server.url());
		try {
			Activity activity = Robolectric.buildActivity(Class.forName("cn.zhui.client666223."
					+ System.getProperty("activity", "main")).asSubclass(Activity.class)).setup().get();
			// The home shows its loaded menu; the web app its advert, or else its page.
			runUntil(() -> activity instanceof main ? main.getState((main) activity) != null
					: ((PhoneGap) activity).adImage.getDrawable() != null
							|| shadowOf(PhoneGap.getWebView((PhoneGap) activity)).getLastLoadedUrl() != null);
			settle();
			View root = activity.getWindow().getDecorView();
			System.out.println("== The first screen shows:");
			printTexts(root);
			Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(picture));
			new File("target").mkdirs();
			FileOutputStream out = new FileOutputStream("target/start.png");
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("== Picture: target/start.png");
		} finally {
			server.stop();
		}
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
