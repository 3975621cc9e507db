/*
 * Records 16-bit mono microphone audio at 44.1 kHz. On a Timer thread, every interval
 * milliseconds, it reads one chunk, computes the chunk's loudness in decibels and, if a file is
 * open, appends the raw bytes to it. It then passes the value to the listener and the bytes to the
 * owner's readBuffer. Set interval, save and dirFile before calling startRecording. stopRecording
 * halts sampling, stopSaveRecord closes the file, and release does both and then frees the
 * recorder.
 */
package ibe.libs.visualizer;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class RecordingSampler {
	public interface CalculateVolumeListener {
		void onCalculateVolume(int volume);
	}

	private static final int RATE = 44100;
	private final voiceRecording owner;
	private CalculateVolumeListener listener;
	private int interval = 100;
	private AudioRecord record;
	private Timer timer;
	private FileOutputStream out;
	private volatile int decibel;
	public boolean save;
	public String dirFile;

	public RecordingSampler(voiceRecording owner) {
		this.owner = owner;
	}

	public void setVolumeListener(CalculateVolumeListener l) {
		listener = l;
	}

	public void setSamplingInterval(int ms) {
		interval = ms;
	}

	public synchronized void startRecording() {
		// Bytes per chunk are samples per interval times two bytes: at 100 ms that is 4410
		// samples, or 8820 bytes, and the recorder buffer gets at least twice that.
		final int bytes = RATE * interval / 1000 * 2;
		if (record == null) record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
				Math.max(bytes * 2, AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)));
		try {
			// A failure to open the file is thrown before the microphone is started.
			if (save && out == null) out = new FileOutputStream(dirFile);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		record.startRecording();
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				sample(bytes);
			}
		}, 0, interval);
	}

	private synchronized void sample(int bytes) {
		// A tick already waiting on the lock when stopRecording ran must not read from the stopped
		// recorder.
		if (timer == null) return;
		byte[] b = new byte[bytes];
		int n = record.read(b, 0, bytes);
		if (n <= 0) return;
		if (n < bytes) b = Arrays.copyOf(b, n);
		double sum = 0;
		for (int i = 0; i + 1 < n; i += 2) {
			short s = (short) ((b[i] & 0xff) | (b[i + 1] << 8));
			sum += s * s;
		}
		double rms = Math.sqrt(sum / (n / 2));
		// Decibels are relative to one sample unit, so an RMS of 1000 gives 60, and an RMS below 1
		// reports 0.
		decibel = rms < 1 ? 0 : (int) (20 * Math.log10(rms));
		try {
			if (out != null) out.write(b);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		if (listener != null) listener.onCalculateVolume(decibel);
		owner.readBuffer(b);
	}

	public boolean isRecording() {
		return timer != null;
	}

	public synchronized void stopRecording() {
		if (timer == null) return;
		timer.cancel();
		timer = null;
		record.stop();
	}

	public synchronized void stopSaveRecord() {
		save = false;
		try {
			if (out != null) out.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		out = null;
	}

	public synchronized void release() {
		stopRecording();
		stopSaveRecord();
		if (record != null) record.release();
		record = null;
	}

	public int getDecibelValue() {
		return decibel;
	}
}
