package org.jalnorel.Jalnorel;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's calendar provider (CalendarContract), a host program that Robolectric
 * lacks: tests register it under CalendarContract.AUTHORITY. It keeps calendars and events in
 * memory, as rows of the columns that are inserted; a query takes no selection or one
 * "column = ?"; deleting a calendar deletes its events, as the provider does. The app's sync
 * inserts from a background task while the screen reads, hence one call at a time.
 */
public class DeviceCalendarProvider extends ContentProvider {

	private final Map<String, List<ContentValues>> tables = new LinkedHashMap<>();
	private long nextId = 1;

	@Override
	public boolean onCreate() {
		tables.put("calendars", new ArrayList<>());
		tables.put("events", new ArrayList<>());
		return true;
	}

	private List<ContentValues> table(Uri uri) {
		List<ContentValues> rows = tables.get(uri.getPathSegments().get(0));
		if (rows == null) throw new IllegalArgumentException("Unknown URI " + uri);
		return rows;
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		long id = nextId++;
		row.put(CalendarContract.Calendars._ID, id);
		table(uri).add(row);
		return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
	}

	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<ContentValues> rows = table(uri);
		String[] columns = projection;
		if (columns == null) {
			List<String> all = new ArrayList<>();
			for (ContentValues row : rows) for (String key : row.keySet()) if (!all.contains(key)) all.add(key);
			columns = all.toArray(new String[0]);
		}
		MatrixCursor cursor = new MatrixCursor(columns);
		for (ContentValues row : rows) {
			if (!matches(row, uri, selection, selectionArgs)) continue;
			Object[] values = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
			cursor.addRow(values);
		}
		return cursor;
	}

	@Override
	public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
		List<ContentValues> rows = table(uri);
		List<ContentValues> gone = new ArrayList<>();
		for (ContentValues row : rows) if (matches(row, uri, selection, selectionArgs)) gone.add(row);
		rows.removeAll(gone);
		if (uri.getPathSegments().get(0).equals("calendars")) {
			for (ContentValues calendar : gone) {
				tables.get("events").removeIf(event -> calendar.getAsLong(CalendarContract.Calendars._ID)
						.equals(event.getAsLong(CalendarContract.Events.CALENDAR_ID)));
			}
		}
		return gone.size();
	}

	private static boolean matches(ContentValues row, Uri uri, String selection, String[] args) {
		if (uri.getPathSegments().size() > 1
				&& !row.getAsString(CalendarContract.Calendars._ID).equals(uri.getLastPathSegment())) {
			return false;
		}
		if (selection == null) return true;
		String column = selection.replace("= ?", "").trim();
		return args[0].equals(row.getAsString(column));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
