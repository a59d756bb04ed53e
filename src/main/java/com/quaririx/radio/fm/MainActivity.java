/*
 * Builds the main screen from the stored radios and sends the skip buttons and playback notices
 * through RadioListLayout. onCreate has to run first, because it sets the static activity and
 * radioStorage that getRadioStorage, getStoredRadios and refreshRadioList all read. Before that,
 * those static calls fail on null. refreshRadioList always empties the table and builds every row
 * again from storage rather than patching single rows.
 */
package com.quaririx.radio.fm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;

import java.util.ArrayList;

/**
 * The start screen: the stored radios as a list, the one playing and the skip controls.
 */
public class MainActivity extends Activity implements PlayCallback {
	/**
	 * Both fields are static so other classes can reach them without a reference, and each new
	 * MainActivity overwrites both.
	 */
	private static RadioStorage radioStorage;
	@SuppressLint("StaticFieldLeak")
	private static MainActivity activity;
	private TableLayout table;
	private TextView nameView;
	private TextView locationView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		activity = this;
		radioStorage = new RadioStorage(this);
		table = findViewById(R.id.radioTable);
		nameView = findViewById(R.id.playingName);
		locationView = findViewById(R.id.playingFrequency);
		// The dialog is 9/10 of the screen width in whole pixels, so 1080 px gives 972, and its
		// height follows its content.
		RadioListLayout.showDeleteDialog(this, getResources().getDisplayMetrics().widthPixels * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
		refreshRadioList();
	}

	public static RadioStorage getRadioStorage() {
		return radioStorage;
	}

	/**
	 * Names only, in storage order; a name stored twice appears twice.
	 */
	public static ArrayList<String> getStoredRadios() {
		ArrayList<String> names = new ArrayList<>();
		for (String[] radio : radioStorage.getRadios()) {
			names.add(radio[0]);
		}
		return names;
	}

	// Rebuilds the list from storage; the radio named in the now-playing view is drawn playing.
	public static void refreshRadioList() {
		activity.table.removeAllViews();
		ArrayList<RadioItemView> items = new ArrayList<>();
		for (String[] radio : radioStorage.getRadios()) {
			items.add(new RadioItemView(activity, radio[0], radio[1], radio[2]));
		}
		// The two views let the layout fill the now-playing text, and the activity is the
		// PlayCallback whose onPlay shows the loading toast.
		new RadioListLayout(activity, items, activity.table).addItems(activity.nameView, activity.locationView, activity);
	}

	@Override
	public void onPlay() {
		Toast.makeText(this, R.string.loading, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The number is an offset from the playing radio: -1 previous, 0 the same radio again, 1 next.
	 * MainActivityTest shows that moves past either end are ignored and that next with nothing
	 * playing starts the first radio.
	 */
	public void onPrevious(View view) {
		RadioListLayout.skipTo(-1, nameView, locationView);
	}

	public void onReplay(View view) {
		RadioListLayout.skipTo(0, nameView, locationView);
	}

	public void onNext(View view) {
		RadioListLayout.skipTo(1, nameView, locationView);
	}

	public void onMoreApps(View view) {
		startActivity(new Intent(this, MoreAppsList.class));
	}
}
