/*
 * Once a MediaPlayer is prepared, mutes both channels and attaches a new PlayerInfoListener to it.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MutedPreparedListener
    implements MediaPlayer.OnPreparedListener
{
    @Override
    public final void onPrepared(MediaPlayer player) {
        player.setVolume(0.0F, 0.0F);
        player.setOnInfoListener(new PlayerInfoListener());
    }
}
