/*
 * Turns a raw JSON array of chats into a list of Chat objects, parsed once in the constructor.
 */
package org.jalnorel.Jalnorel.model.response.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.utils.StringUtils;

public class ChatList {

/******* FIELDS *******/
	private List<Chat>	chats;
	
/******* PUBLIC METHODS *******/
	public ChatList(byte[] json) {
		// The bytes are decoded with the platform default charset and unescaped by StringUtils
		// before parsing; any exception leaves an empty list, so a malformed body reads as no
		// chats.
		try {
			String jsonString = StringUtils.replaceEscapedCharacters(new String(json));
			Gson gson = new Gson();
			Type type = new TypeToken<ArrayList<Chat>>() {
			}.getType();
			this.chats = gson.fromJson(jsonString, type);
		} catch (Exception e) {
			this.chats = new ArrayList<Chat>();
		}
	}

	/**
	 * @return the chats
	 */
	public List<Chat> getChats() {
		return chats;
	}
}
