/*
 * Turns a raw JSON array of chat lines into a list of Message objects, parsed once in the
 * constructor.
 */
package org.jalnorel.Jalnorel.model.response.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class MessageList extends BasicAPIResponse {
	
/******* FIELDS *******/
	private List<Message>	messages;

/******* PUBLIC METHODS *******/
	public MessageList(byte[] json) {
		// Decodes with the default charset and unescapes with StringUtils before Gson parses the
		// array; any exception leaves an empty list, so callers see no messages instead of an
		// error.
		try {
			String jsonString = StringUtils.replaceEscapedCharacters(new String(json));
			Gson gson = new Gson();
			Type type = new TypeToken<ArrayList<Message>>() {
			}.getType();
			this.messages = gson.fromJson(jsonString, type);
		} catch (Exception e) {
			this.messages = new ArrayList<Message>();
		}
	}

	/**
	 * @return the messages
	 */
	public List<Message> getMessages() {
		return messages;
	}
}
