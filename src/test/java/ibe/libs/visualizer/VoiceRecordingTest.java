/*
 * Robolectric tests for voiceRecording. ShadowAudioRecord feeds a square wave whose amplitude is
 * the static level, and Module collects each buffer raised through _vr_readbyte. The await helper
 * polls until the recording side has produced enough buffers. The tests cover toggling live
 * sampling, writing samples to a file named after the given name, and stopping only the file while
 * sampling continues and later restarts.
 */
package ibe.libs.visualizer;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecordingTest {
	public static class Module {
		/**
		 * A CopyOnWriteArrayList, because buffers are added by the recording side while the test
		 * thread reads the list.
		 */
		static List<byte[]> buffers = new CopyOnWriteArrayList<>();
		public static void _vr_readbyte(byte[] b) { buffers.add(b); }
	}

	/**
	 * volatile, so that the audio source sees the level the test thread sets.
	 */
	static volatile short level;
	voiceRecording vr = new voiceRecording();
	File dir = RuntimeEnvironment.getApplication().getCacheDir();

	@Before
	public void setUp() {
		Module.buffers.clear();
		level = 0;
		// A square wave of the current level, as 16-bit little-endian samples.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
				// Bit 2 of the byte index flips every 2 bytes, so samples alternate +level and
				// -level. Example for level 1000: the bytes are E8 03, then 18 FC. A trailing odd
				// byte is left untouched.
				for (int i = off; i + 1 < off + size; i += 2) {
					short s = (short) ((i & 2) == 0 ? level : -level);
					b[i] = (byte) s;
					b[i + 1] = (byte) (s >> 8);
				}
				return size;
			}
		});
		BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "ibe.libs.visualizer", "module");
		ba.loadHtSubs(Module.class);
		vr.Initialize(ba, "Vr");
	}

	@After
	public void tearDown() {
		vr.releaseRecorder();
	}

	static void await(BooleanSupplier c) throws InterruptedException {
		// Up to 500 polls 10 ms apart, about 5 s, then the condition is asserted.
		for (int i = 0; i < 500 && !c.getAsBoolean(); i++) Thread.sleep(10);
		assertTrue(c.getAsBoolean());
	}

	@Test
	public void toggleRecordingFollowsInput() throws Exception {
		assertFalse(vr.isRecording());
		vr.toggleRecording();
		assertTrue(vr.isRecording());
		await(() -> Module.buffers.size() >= 2);
		// Each buffer is 8820 bytes. Silence reads as 0 dB, while a 30000 amplitude must exceed
		// 80.
		assertEquals(8820, Module.buffers.get(0).length);
		assertEquals(0, vr.getDecibelValue());
		level = 30000;
		await(() -> vr.getDecibelValue() > 80);
		vr.toggleRecording();
		assertFalse(vr.isRecording());
		int n = Module.buffers.size();
		// Once recording is toggled off, no further buffer may arrive within 300 ms.
		Thread.sleep(300);
		assertEquals(n, Module.buffers.size());
	}

	@Test
	public void toggleRecording2WritesFileAndSecondCallCloses() throws Exception {
		level = 1000;
		// The file name drops the "/": "a/b" becomes ab.mp3. The file holds exactly the raw
		// buffers in order, so its length is the buffer count times 8820.
		vr.toggleRecording2(dir.getPath(), "a/b");
		await(() -> Module.buffers.size() >= 2);
		vr.toggleRecording2(dir.getPath(), "a/b");
		assertFalse(vr.isRecording());
		byte[] f = Files.readAllBytes(new File(dir, "ab.mp3").toPath());
		assertEquals(Module.buffers.size() * 8820, f.length);
		assertArrayEquals(Module.buffers.get(0), java.util.Arrays.copyOf(f, 8820));
	}

	@Test
	public void stopFileRecordKeepsSamplingAndReleaseAllowsRestart() throws Exception {
		File f = new File(dir, "c.mp3");
		vr.toggleRecording2(dir.getPath(), "c");
		await(() -> f.length() > 0);
		// stopFileRecord freezes the file's length while buffers keep arriving. After
		// stopRecording and releaseRecorder, toggleRecording starts sampling again.
		vr.stopFileRecord();
		long len = f.length();
		int n = Module.buffers.size();
		await(() -> Module.buffers.size() > n + 1);
		assertEquals(len, f.length());
		assertTrue(vr.isRecording());
		vr.stopRecording();
		assertFalse(vr.isRecording());
		vr.releaseRecorder();
		vr.toggleRecording();
		await(() -> Module.buffers.size() > n + 3);
	}
}
