package com.quaririx.radio.fm;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;

/**
 * This is a sub-view of the RadioList that will be used to display every single item of
 * the list.
 * Related to each RadioItem View are :
 * the RadioName
 * its Frequency
 * a an isPlay icon.
 */
public class RadioItemView extends LinearLayout {
	private TextView nameView;
	private TextView locationView;
	private ImageView playIcon;
	/**
	 * isPlaying reads only this flag. showPlaying and showStopped change it together with the
	 * visuals; setPlaying changes it alone.
	 */
	private boolean playing = false;
	private String url;

	public RadioItemView(Context context, String name, String frequency, String url) {
		super(context);
		View.inflate(context, R.layout.list_item, this);
		playIcon = findViewById(R.id.isPlay);
		locationView = findViewById(R.id.radioListLocation);
		locationView.setText(frequency);
		nameView = findViewById(R.id.radioListName);
		nameView.setText(name);
		this.url = url;
	}

	public RadioItemView(Context context, String name, String frequency, String url, boolean playState) {
		super(context);
		View.inflate(context, R.layout.list_item, this);
		playIcon = findViewById(R.id.isPlay);
		locationView = findViewById(R.id.radioListLocation);
		locationView.setText(frequency);
		nameView = findViewById(R.id.radioListName);
		nameView.setText(name);
		this.url = url;
	}

	public boolean isPlaying() {
		return playing;
	}

	/**
	 * Uses the same colour as highlightName, so a highlighted name looks the same as a stopped
	 * one.
	 */
	public void showStopped() {
		nameView.setTextColor(Color.parseColor("#eedd82"));
		playIcon.setVisibility(View.INVISIBLE);
		playing = false;
	}

	public void highlightName() {
		nameView.setTextColor(Color.parseColor("#eedd82"));
	}

	public void showPlaying() {
		nameView.setTextColor(Color.WHITE);
		playIcon.setVisibility(View.VISIBLE);
		playing = true;
	}

	/**
	 * Both getters read back from the text views, so they return whatever text is shown at the
	 * time.
	 */
	public String getFrequency() {
		return locationView.getText().toString();
	}

	public String getName() {
		return nameView.getText().toString();
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Changes the flag without touching the colour or the icon.
	 */
	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

}
