/*
 * Turns two buttons into drum pads. onCreate builds one full-volume ToneGenerator on the music
 * stream and makes this activity the listener of both buttons. onClick starts a tone picked by
 * which button was tapped, and onDestroy frees the generator.
 */
package com.ralvotec.tabla;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralvotec.dhol.R;

/**
 * The player: the dhol's two heads as pads. A tap on a pad plays that head's tone at once; back
 * returns to the launch screen.
 */
public class DholPercussion extends Activity implements View.OnClickListener {
	Button bassButton,trebleButton;
	ToneGenerator toneGenerator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dhol_percussion);
		toneGenerator=new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
		bassButton=(Button) findViewById(R.id.bass);
		trebleButton=(Button) findViewById(R.id.treble);
		// Any view that is not bassButton plays the treble tone, so this listener suits only these
		// two buttons.
		bassButton.setOnClickListener(this);
		trebleButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The bass head gets the lowest DTMF pair, the treble head the highest.
		toneGenerator.startTone(v==bassButton ? ToneGenerator.TONE_DTMF_1 : ToneGenerator.TONE_DTMF_D, 150);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		toneGenerator.release();
	}
}
