/*
 * Stand-in for the cassette sound library's cassette.audiofiles.SoundFile, which no registry here
 * serves: an asset loaded into an android.media.SoundPool, played on play().
 */
package cassette.audiofiles;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;

import processing.core.PApplet;

public class SoundFile {
	private final SoundPool pool = new SoundPool.Builder().build();
	private final int sound;

	public SoundFile(PApplet parent, String path) {
		try (AssetFileDescriptor fd = parent.getActivity().getAssets().openFd(path)) {
			sound = pool.load(fd, 1);
		} catch (IOException e) {
			throw new IllegalStateException("no sound " + path, e);
		}
	}

	public void play() {
		pool.play(sound, 1, 1, 1, 0, 1);
	}
}
