/*
 * Hosts the station rows in a TableLayout and keeps the row list, the shared RadioPlayer, the
 * current station name and the delete dialog in static fields, so other classes call the static
 * helpers without an instance. The constructor replaces the static row list, feeds each row's
 * touches to a GestureDetector, and creates the player once. addItems attaches a
 * RadioClickListener to each row, skipTo moves playback to a neighbouring row, and
 * showDeleteDialog builds the dialog that vibrateAndShowDialog shows for stored stations. The
 * current row is found by scanning for the row whose isPlaying flag is set.
 */
package com.quaririx.radio.fm;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;

import java.util.ArrayList;

/**
 * This is a special Layout contains all the radio items drawn as list
 */

@SuppressLint({"ClickableViewAccessibility", "ViewConstructor"})
public class RadioListLayout extends LinearLayout {
	private static Dialog dialog;
	@SuppressLint("StaticFieldLeak")
	static RadioPlayer player;
	private static Vibrator vibrator;
	// Set by RadioClickListener on each tap; getPlayingName instead scans the rows' flags, so the
	// two can name different rows.
	static String currentRadioName;
	static Typeface typeface;
	@SuppressLint("StaticFieldLeak")
	static TextView titleView;
	@SuppressLint("StaticFieldLeak")
	static TextView questionView;
	@SuppressLint("StaticFieldLeak")
	static Button cancelButton;
	@SuppressLint("StaticFieldLeak")
	static Button confirmButton;
	private static ArrayList<RadioItemView> radioItems;
	// Read and advanced by RadioClickListener; a tap that sees 3 waits for the ad and resets the
	// counter to 1.
	int adCounter = 1;
	// Replaced by RadioClickListener on every tap and shown by PlayAfterAdListener once it loads.
	InterstitialAd interstitialAd;
	private TableLayout table;

	public RadioListLayout(Context context, ArrayList<RadioItemView> items, TableLayout table) {
		super(context);
		View.inflate(context, R.layout.fragment_radios, this);
		RadioListLayout.radioItems = items;
		this.table = table;
		GestureDetector gdt = new GestureDetector(context, new GestureListener());
		// Each row hands its touches to the detector too; returning false lets a tap still click.
		for (RadioItemView item : items) {
			item.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					gdt.onTouchEvent(event);
					return false;
				}
			});
		}
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		// player is static and created only on the first construction, so later layouts reuse the
		// instance built with the first context.
		if (player == null) {
			player = new RadioPlayer(context);
		}
	}

	static String getCurrentRadioName() {
		return currentRadioName;
	}

	// A direction of -1 or 1 moves to the previous or next row, 0 replays the current row, and any
	// other value does nothing. Example: with three rows and index 2 playing, 1 gives oldPos 3,
	// which is out of range, so it returns; -1 plays index 1. With no row playing, oldPos is -1,
	// so -1 returns and 1 starts index 0.
	public static void skipTo(int direction, TextView nameView, TextView locationView) {
		int oldPos = -1;

		// If several rows are flagged, the last one's index is kept.
		for (RadioItemView item : radioItems) {
			if (item.isPlaying()) {
				oldPos = radioItems.indexOf(item);
			}
		}

		switch (direction) {
			case -1:
				if (--oldPos < 0) {
					return;
				}
				break;
			case 0:
				if (oldPos != -1) {
					player.play(radioItems.get(oldPos));
				}

				return;
			case 1:
				if (++oldPos >= radioItems.size()) {
					return;
				}
				break;
			default:
				return;
		}


		// stopPlaying clears every flagged row first, so afterwards only the new row is flagged
		// and getPlayingName finds it.
		RadioListLayout.stopPlaying();
		radioItems.get(oldPos).showPlaying();
		nameView.setText(radioItems.get(oldPos).getName());
		locationView.setText(radioItems.get(oldPos).getFrequency());
		player.play(radioItems.get(oldPos));
	}

	// Must run before vibrateAndShowDialog, which shows this static dialog; each call replaces the
	// dialog and its static view fields.
	public static void showDeleteDialog(Context context, int width, int height) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.delete_radio_dialog);
		dialog.getWindow().setLayout(width, height);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/font.otf");
		titleView = dialog.getWindow().findViewById(R.id.dialogTitle);
		questionView = dialog.getWindow().findViewById(R.id.dialogQuestion);
		cancelButton = dialog.getWindow().findViewById(R.id.cancel);
		confirmButton = dialog.getWindow().findViewById(R.id.confirm);
		titleView.setTypeface(typeface);
		questionView.setTypeface(typeface);
		cancelButton.setTypeface(typeface);
		confirmButton.setTypeface(typeface);

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Removes the current station, which is not necessarily the playing one, and then
				// has MainActivity rebuild the list.
				MainActivity.getRadioStorage().removeRadio(RadioListLayout.getCurrentRadioName());
				dialog.dismiss();
				MainActivity.refreshRadioList();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Gives the current row the same colour showStopped uses, unless it is the playing
				// row, whose white name stays.
				for (RadioItemView item : radioItems) {
					if (!item.getName().equals(RadioListLayout.getPlayingName())) {
						if (item.getName().equals(RadioListLayout.getCurrentRadioName())) {
							item.highlightName();
						}
					}
				}

				dialog.dismiss();
			}
		});

		// Back or outside-touch cancellation skips the cancel button, so the same colour
		// restoration is repeated here.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				for (RadioItemView item : radioItems) {
					if (!item.getName().equals(RadioListLayout.getPlayingName())) {
						if (item.getName().equals(RadioListLayout.getCurrentRadioName())) {
							item.highlightName();
						}
					}
				}
			}
		});
	}

	// Compares the text view's CharSequence with contentEquals, and the last match wins. With no
	// match, p stays -1 and get(-1) throws, which addItems catches.
	public static void playByName(TextView textView) {
		int p = -1;

		for (RadioItemView item : radioItems) {
			if (item.getName().contentEquals(textView.getText())) {
				p = radioItems.indexOf(item);
			}
		}

		radioItems.get(p).showPlaying();
	}

	// Sets the flag on every row with that name without changing how the row looks.
	public static void markPlaying(String name) {
		for (RadioItemView item : radioItems) {
			if (item.getName().equals(name)) {
				item.setPlaying(true);
			}
		}
	}

	public static void stopPlaying() {
		for (RadioItemView item : radioItems) {
			if (item.isPlaying()) {
				item.showStopped();
			}
		}
	}

	public static String getPlayingName() {
		for (RadioItemView item : radioItems) {
			if (item.isPlaying()) {
				return item.getName();
			}
		}

		return null;
	}

	public static void vibrateAndShowDialog() {
		// Only stations present in MainActivity's stored list get the dialog, preceded by a 10 ms
		// vibration.
		if (MainActivity.getStoredRadios().contains(RadioListLayout.currentRadioName)) {
			vibrator.vibrate(10);
			dialog.show();
		}
	}

	public void addItems(TextView nameView, TextView locationView, PlayCallback playCallback) {
		for (RadioItemView item : radioItems) {
			item.setOnClickListener(new RadioClickListener(this, item, nameView, locationView, playCallback));
			table.addView(item);
		}

		// The exception playByName throws when no row matches nameView is swallowed, so the rows
		// stay added.
		try {
			playByName(nameView);
		} catch (Exception e) {
			e.getMessage();
		}
	}
}
