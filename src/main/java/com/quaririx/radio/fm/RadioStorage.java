/*
 * Keeps the radios in the radios table of radios.db. SQLiteOpenHelper calls onCreate only once, on
 * the first database open, and it copies the three parallel resource arrays into rows. Later
 * starts read whatever rows remain, so deletions last across restarts, and changed resources don't
 * reach a database that already exists.
 */
package com.quaririx.radio.fm;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;

import java.util.ArrayList;

/**
 * The radios kept on the device. The first start fills it from the station list in the resources.
 */
public class RadioStorage extends SQLiteOpenHelper {
	private final Resources resources;

	public RadioStorage(Context context) {
		// Nothing is opened here; the file is created and opened on the first getReadableDatabase
		// or getWritableDatabase.
		super(context, "radios.db", null, 1);
		this.resources = context.getResources();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// There is no key or uniqueness, so rows are told apart only by the implicit rowid and
		// names may repeat.
		db.execSQL("CREATE TABLE radios (name TEXT, frequency TEXT, url TEXT)");
		String[] names = resources.getStringArray(R.array.radio_names);
		String[] frequencies = resources.getStringArray(R.array.radio_frequencies);
		String[] urls = resources.getStringArray(R.array.radio_urls);
		// The names array sets the row count, so a shorter frequency or url array throws here.
		for (int i = 0; i < names.length; i++) {
			ContentValues values = new ContentValues();
			values.put("name", names[i]);
			values.put("frequency", frequencies[i]);
			values.put("url", urls[i]);
			db.insert("radios", null, values);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Each radio is {name, frequency, url}, in the order they were stored.
	public ArrayList<String[]> getRadios() {
		ArrayList<String[]> radios = new ArrayList<>();
		// Ordering by rowid gives insertion order, which is the resource order minus any deleted
		// rows.
		Cursor cursor = getReadableDatabase().query("radios", new String[]{"name", "frequency", "url"}, null, null, null, null, "rowid");
		while (cursor.moveToNext()) {
			radios.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
		}
		cursor.close();
		return radios;
	}

	public void removeRadio(String name) {
		// Deletes every row with that name, so all duplicates go at once; an unknown name deletes
		// nothing.
		getWritableDatabase().delete("radios", "name = ?", new String[]{name});
	}
}
