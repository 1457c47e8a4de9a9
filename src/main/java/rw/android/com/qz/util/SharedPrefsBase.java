/*
 * Stores string values in private SharedPreferences through the application context. Subclasses
 * name the file with getPrefsName, which the one-argument set and get use; the overloads that take
 * prefsName reach any file.
 */
package rw.android.com.qz.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import rw.android.com.qz.MyApplication;

public abstract class SharedPrefsBase {

	public void set(String name, String value) {
		putValue(name, value, getPrefsName());
	}

	public abstract String getPrefsName();
	
	@SuppressLint("CommitPrefEdits")
	public void putValue(String name, String value, String prefsName) {
		// A null key writes nothing, and a null value is saved as an empty string.
		if (name == null) {
			return;
		}

		if (value == null)
			value = "";

		SharedPreferences preferences = MyApplication
				.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();

		editor.putString(name, value);

		// commit writes synchronously, so a get right afterwards sees the value.
		editor.commit();
	}

	public String get(String name) {
		return get(name, getPrefsName());
	}

	/**
	 * Gives an empty string for a null key or a key never saved, so callers cannot tell an empty
	 * value from a missing one.
	 */
	public String get(String name, String prefsName) {
		if (name == null) {
			return "";
		}

		SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		return preferences.getString(name, "");
	}
}
