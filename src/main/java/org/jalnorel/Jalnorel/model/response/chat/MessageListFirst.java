/*
 * Holds the first batch of chat lines from the server, together with the count it sends under
 * oldlinesreaded, filled by Gson from those two keys.
 */
package org.jalnorel.Jalnorel.model.response.chat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;

public class MessageListFirst extends BasicAPIResponse {
	
/******* FIELDS *******/
	@SerializedName("oldlinesreaded")
	private int oldLinesReaded	= 0;
	/**
	 * Starts empty, so the getter returns an empty list when the response omits lines.
	 */
	@SerializedName("lines")
	private List<Message> messages	= new ArrayList<Message>();
	
/******* PUBLIC METHODS *******/
	public int getOldLinesReaded () {
		return this.oldLinesReaded;
	};

	/**
	 * @return the messages
	 */
	public List<Message> getMessages() {
		return messages;
	}
}
