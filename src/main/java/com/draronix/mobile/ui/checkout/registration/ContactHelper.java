/*
 * Maps a contact picked through a contacts intent to its raw contact, and returns that raw
 * contact's entity rows (name, postal and other data rows) for reading.
 */
package com.draronix.mobile.ui.checkout.registration;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import com.draronix.mobile.service.util.SafeConvert;

public class ContactHelper {

	/**
	 * Finds raw contacts whose contact id equals the last path segment of the picked URI. If
	 * several match, the last one read wins. No match, or any failure, leaves -1.
	 */
	private static long getRawContactId(Activity activity, Intent intent) {
		long rawContactId = -1;
		try {
			Cursor c1 = activity.managedQuery(RawContacts.CONTENT_URI, new String[] {RawContacts._ID}, 
					RawContacts.CONTACT_ID + " = ?", new String[] {intent.getData().getLastPathSegment()}, null);
			while(c1.moveToNext()) {
				rawContactId = SafeConvert.convertToLong(c1.getString(c1.getColumnIndex(RawContacts._ID)), -1);
			}
		} catch(Exception e) {}
		return rawContactId;
	}

	/**
	 * Returns a cursor over the entity rows of the raw contact picked in the given intent.
	 */
	@SuppressWarnings("deprecation")
	public static Cursor getContactCursor(Activity activity, Intent intent) {
		long rawContactId = getRawContactId(activity, intent);
		// Appends the raw contact id and the entity directory to the raw contacts URI, giving one
		// row per data item of that raw contact.
		Uri entityUri = Uri.withAppendedPath(ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawContactId), ContactsContract.RawContacts.Entity.CONTENT_DIRECTORY);
		Cursor cursor = activity.managedQuery(entityUri, null, null, null, null);
		return cursor;
	}

}
