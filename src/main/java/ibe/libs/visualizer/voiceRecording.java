/*
 * Exposes a RecordingSampler to a B4A app. Initialize creates the sampler with this object as its
 * owner and volume listener, a sampling interval of 100 and saving off. The toggle methods start
 * or stop the sampler, and toggleRecording2 first points it at an .mp3 path. readBuffer raises
 * <eventName>_readbyte.
 */
package ibe.libs.visualizer;

import anywheresoftware.b4a.BA;

@BA.ShortName("VoiceRecording")
@BA.Version(1.00f)
public class voiceRecording implements RecordingSampler.CalculateVolumeListener  {
	private RecordingSampler mRecordingSampler;
	private String eventName;
	private BA ba;
	
	/**
	 * Must run before any other method, because the sampler is created only in _initialize.
	 */
	public void Initialize(BA ba, String EventName) {
		_initialize(ba, null, EventName);
	}
	
	public void _initialize(BA ba, Object b, String EventName) {
		eventName = EventName.toLowerCase(BA.cul); 

		this.ba = ba;

		mRecordingSampler = new RecordingSampler(this);
		mRecordingSampler.setVolumeListener(this);
		mRecordingSampler.setSamplingInterval(100);
		mRecordingSampler.save = false;
	}
	
	
	public void stopRecording() {
		mRecordingSampler.stopRecording();
	}
	
	public void toggleRecording() {
		if (mRecordingSampler.isRecording()) {
			mRecordingSampler.stopRecording();
		} 
		else {
			mRecordingSampler.startRecording();
		}
	}
	
	/**
	 * Example: Dir /sdcard/rec and FileName a/b.mp3 become /sdcard/rec/ab.mp3. The path and the
	 * save flag are set before the toggle, and save stays true until _initialize runs again.
	 */
	public void toggleRecording2(String Dir, String FileName) {
		String newDir = Dir;
		String newFileName = FileName;
		if (!newDir.endsWith("/")) newDir += "/";
		if (newFileName.contains("/")) newFileName = newFileName.replace("/","");
		if (!newFileName.endsWith(".mp3")) newFileName += ".mp3";
		mRecordingSampler.dirFile = newDir + newFileName;
		mRecordingSampler.save = true;
		if (mRecordingSampler.isRecording()) {
			mRecordingSampler.stopRecording();
			mRecordingSampler.stopSaveRecord();
		} else {
			mRecordingSampler.startRecording();
		}
	}
	
	public void stopFileRecord() {
		mRecordingSampler.stopSaveRecord();
	}

	public void releaseRecorder() {
		mRecordingSampler.release();
	}

	public int getDecibelValue() {
		return mRecordingSampler.getDecibelValue();
	}

	public boolean isRecording() {
		return mRecordingSampler.isRecording();
	}
	
	protected void readBuffer(byte[] buffer) {
        // The byte array is not an Object[], so it goes to the event as its single argument.
        ba.raiseEvent2(this, false, eventName+"_readbyte", false, buffer);
	}

	@Override
	public void onCalculateVolume(int volume) {
	}
}
