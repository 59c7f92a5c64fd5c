/*
 * Reacts to a shake gesture for a CShakeView by starting or restarting the shake flow and playing
 * a sound. It reads and drives the view's state only through CShakeView's static accessors and its
 * beginShake and restartShake methods.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client666223.view.CShakeView;

public class ShakeController
{

    public final CShakeView view;

    /**
     * Does nothing while the view is busy. If the result layout is gone, a new shake starts.
     * Otherwise result types 11, 12, 18 and 19 animate their view before restarting, and other
     * types restart without animation.
     */
    public void shake()
    {
        if(!CShakeView.isBusy(view))
        {
            if(CShakeView.getResultLayout(view).getVisibility() == View.GONE)
            {
                view.beginShake();
            } else
            {
                switch(CShakeView.getResultType(view))
                {
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                default:
                    break;

                case 11:
                    CShakeView.getFirstResultView(view).startAnimation(CShakeView.getShakeAnimation(view));
                    break;

                case 12:
                    CShakeView.getSecondResultView(view).startAnimation(CShakeView.getShakeAnimation(view));
                    break;

                case 18:
                    CShakeView.getThirdResultView(view).startAnimation(CShakeView.getShakeAnimation(view));
                    break;

                case 19:
                    CShakeView.getFourthResultView(view).startAnimation(CShakeView.getShakeAnimation(view));
                    break;
                }
                view.restartShake();
            }
            // After either path, the loading view is hidden and the sound at index 1 of the
            // player's list plays once, at normal rate and priority 1.
            CShakeView.getLoadingView(view).setVisibility(View.INVISIBLE);
            SoundPlayer soundplayer = CShakeView.getSoundPlayer(view);
            int i = soundplayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int j = soundplayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Volume is the music stream's current level divided by its maximum, applied to both
            // channels: level 6 of 15 plays at 0.4.
            float f = (float)i / (float)j;
            soundplayer.soundPool.play(((Integer)soundplayer.soundIds.get(1)).intValue(), f, f, 1, 0, 1.0F);
        }
    }

    public ShakeController(CShakeView cshakeview)
    {
        view = cshakeview;
    }
}
