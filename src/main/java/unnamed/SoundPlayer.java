/*
 * Holds one SoundPool of up to four streams on the music stream, and a map from a sound key to its
 * pool id. The constructor starts loading the shake sound under key 1.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import cn.zhui.client666223.R;

/** The shake's sound, loaded once as sound 1, and the audio manager that gives its volume. */
public final class SoundPlayer {
	public final AudioManager audioManager;
	public final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	public final HashMap soundIds = new HashMap();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundIds.put(1, soundPool.load(context, R.raw.shake, 1));
	}
}
