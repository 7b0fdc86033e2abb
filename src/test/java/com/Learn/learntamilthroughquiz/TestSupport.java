/*
 * Gives tests one call that installs the same MediaPlayer length provider Start installs: 500 ms
 * long, ready with no delay.
 */
package com.Learn.learntamilthroughquiz;

import org.robolectric.shadows.ShadowMediaPlayer;

final class TestSupport {
    /** Robolectric's MediaPlayer plays a sound only once told its length, as the start does. */
    static void tellSoundLengths() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }
}
