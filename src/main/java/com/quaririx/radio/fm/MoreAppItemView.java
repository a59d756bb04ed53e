/*
 * Builds one row of the more-apps list by inflating list_item_moreapps into itself, filling the
 * name and second text line, and fetching the thumbnail from imageUrl synchronously inside the
 * constructor. The download button is only looked up here; MoreAppsListLayout attaches its click
 * handler and reads url. A playing flag marks the highlighted row: showPlaying sets it along with
 * a white name and visible icon, while setPlaying sets the flag alone.
 */
package com.quaririx.radio.fm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A sub-view of the more-apps list that displays a single app:
 * its name, a second text line, a thumbnail and a download button.
 */
public class MoreAppItemView extends LinearLayout {
	public TextView nameView;
	public TextView locationView;
	public ImageView playIcon;
	public ImageView thumbnail;
	public Button downloadButton;
	public String imageUrl;
	public String url;
	private boolean playing = false;

	/**
	 * The frequency argument is shown in the location text view, and getFrequency reads it back
	 * from that view rather than from a field.
	 */
	public MoreAppItemView(Context context, String name, String frequency, String imageUrl, String url) {
		super(context);
		View.inflate(context, R.layout.list_item_moreapps, this);
		locationView = findViewById(R.id.radioListLocation);
		locationView.setText(frequency);
		nameView = findViewById(R.id.radioListName);
		nameView.setText(name);
		this.imageUrl = imageUrl;
		this.url = url;
		Log.d("KKKKKKK", this.imageUrl);
		thumbnail = findViewById(R.id.radioThumbnail);
		playIcon = findViewById(R.id.isPlay);
		// bitmap stays null if opening the stream fails, and decodeStream also yields null for
		// undecodable data; every exception is caught, so the thumbnail is then set to null.
		Bitmap bitmap = null;
		try {
			InputStream in = new URL(this.imageUrl).openStream();
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			Log.e("Error Message", String.valueOf(e.getMessage()));
			e.printStackTrace();
		}
		thumbnail.setImageBitmap(bitmap);


		// downloadButton must be assigned here, because MoreAppsListLayout.addItems dereferences
		// it to attach the click handler.
		downloadButton = findViewById(R.id.radioDownload);
	}

	public MoreAppItemView(Context context, String name, String frequency, String imageUrl, String url, boolean playState) {
		super(context);
		View.inflate(context, R.layout.list_item_moreapps, this);
		locationView = findViewById(R.id.radioListLocation);
		locationView.setText(frequency);
		nameView = findViewById(R.id.radioListName);
		nameView.setText(name);
		this.imageUrl = imageUrl;
		this.url = url;
		Log.d("NNNNN", this.url);
		thumbnail = findViewById(R.id.radioThumbnail);
		playIcon = findViewById(R.id.isPlay);

		// Only MalformedURLException and IOException are caught here; any other exception leaves
		// the constructor.
		try {
			// When the download fails, the thumbnail is left untouched, whereas the other
			// constructor sets it to null.
			URL connectionUrl = new URL(this.imageUrl);
			HttpURLConnection connection = (HttpURLConnection) connectionUrl.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream inputStream = connection.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, new BitmapFactory.Options());
			thumbnail.setImageBitmap(bitmap);
			inputStream.close();
			connection.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}


		// Same lookup as the other constructor; addItems relies on it being non-null.
		downloadButton = findViewById(R.id.radioDownload);
	}


	public boolean isPlaying() {
		return playing;
	}

	/**
	 * Sets the flag that isPlaying and MoreAppsListLayout.getPlayingName read, together with the
	 * visual playing state.
	 */
	public void showPlaying() {
		nameView.setTextColor(Color.WHITE);
		playIcon.setVisibility(View.VISIBLE);
		playing = true;
	}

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
	 * Changes only the flag; the name colour and play icon stay as they are.
	 */
	public void setPlaying(boolean playing) {
		this.playing = playing;

	}


}
