/*
 * Turns a raw JSON array of contacts into a list of Contact objects, parsed once in the
 * constructor.
 */
package org.jalnorel.Jalnorel.model.response.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.utils.StringUtils;

public class ContactList {

/******* FIELDS *******/
	private List<Contact> contacts;
	
/******* PUBLIC METHODS *******/
	public ContactList(byte[] json) {
		// Decodes the bytes with the default charset and unescapes them via StringUtils; any
		// parsing exception yields an empty list rather than propagating.
		try {
			String jsonString = StringUtils.replaceEscapedCharacters(new String(json));
			Gson gson = new Gson();
			Type type = new TypeToken<ArrayList<Contact>>() {
			}.getType();
			this.contacts = gson.fromJson(jsonString, type);
		} catch (Exception e) {
			this.contacts = new ArrayList<Contact>();
		}
	}

	/**
	 * @return the contacts
	 */
	public List<Contact> getContacts() {
		return contacts;
	}

	
	
}
