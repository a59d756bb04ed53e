/*
 * Builds one item per app from four parallel string arrays, where item i takes entry i of each,
 * and hands them to MoreAppsListLayout with the screen's table, title and line views. The names
 * array sets the count, so if any other array is shorter the loop throws an
 * ArrayIndexOutOfBoundsException. The thread policy has to be replaced before the first item is
 * built.
 */
package com.quaririx.radio.fm;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.TableLayout;
import android.widget.TextView;

import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;

import java.util.ArrayList;

/**
 * The more-apps screen: one item per app of the list in the resources.
 */
public class MoreAppsList extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_apps);
		// The item views fetch their thumbnails on this thread while they are built.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitNetwork().build());

		String[] names = getResources().getStringArray(R.array.app_names);
		String[] lines = getResources().getStringArray(R.array.app_lines);
		String[] images = getResources().getStringArray(R.array.app_images);
		String[] links = getResources().getStringArray(R.array.app_links);
		ArrayList<MoreAppItemView> items = new ArrayList<>();
		for (int i = 0; i < names.length; i++) {
			items.add(new MoreAppItemView(this, names[i], lines[i], images[i], links[i], false));
		}

		new MoreAppsListLayout(this, items, findViewById(R.id.moreAppsTable))
				.addItems(findViewById(R.id.moreAppsTitle), findViewById(R.id.moreAppsLine));
	}
}
