/*
 * Hosts the more-apps rows in a TableLayout and keeps the row list in a static field, so the
 * static lookups work on whatever list the most recent constructor received and need a constructor
 * call first. addItems wires each row's download button to open that row's url in a Custom Tab,
 * adds the rows to the table, and then marks as playing the row whose name matches the given text
 * view.
 */
package com.quaririx.radio.fm;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;

import java.util.ArrayList;

/**
 * This is a special Layout contains all the more-apps items drawn as list
 */
@SuppressLint("ClickableViewAccessibility")
public class MoreAppsListLayout extends LinearLayout {
	private static Dialog dialog;
	private static ArrayList<MoreAppItemView> moreApps;
	private TableLayout table;

	public MoreAppsListLayout(Context context, ArrayList<MoreAppItemView> items, TableLayout table) {
		super(context);
		View.inflate(context, R.layout.list_fragment_radios, this);
		MoreAppsListLayout.moreApps = items;
		this.table = table;
	}

	public static String getPlayingName() {
		for (MoreAppItemView item : moreApps) {
			if (item.isPlaying()) {
				return item.getName();
			}
		}

		return null;
	}

	/**
	 * Flags every row with an equal name, not just the first, and returns null in every case.
	 */
	public static String markPlaying(String name) {
		for (MoreAppItemView item : moreApps) {
			if (item.getName().equals(name)) {
				item.setPlaying(true);
			}
		}
		return null;
	}

	public static void showDialog(Context context, int width, int height) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setLayout(width, height);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * Keeps the last matching index, so with duplicate names the later row is marked. With no
	 * match, p stays -1 and get(-1) throws IndexOutOfBoundsException.
	 */
	public static void playByName(TextView textView) {
		int p = -1;

		for (MoreAppItemView item : moreApps) {
			if (item.getName().equals(textView.getText())) {
				p = moreApps.indexOf(item);
			}
		}

		moreApps.get(p).showPlaying();
	}


	public void addItems(TextView textView, TextView location) {

		// Iterates the static list, so a later constructor call with another list changes which
		// rows this adds.
		for (final MoreAppItemView view : moreApps) {
			view.downloadButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Log.d("AAAAA", view.url);
					String url = view.url;
					// opens the app's link in a custom tab
					new CustomTabsIntent.Builder().build().launchUrl(getContext(), Uri.parse(url));
				}
			});
			table.addView(view);
		}

		// The catch absorbs the exception playByName throws when no row matches, so adding the
		// rows still completes.
		try {
			playByName(textView);
		} catch (Exception e) {
			e.getMessage();
		}
	}

}
