package org.jalnorel.Jalnorel.model.response.chat;

import com.google.gson.annotations.SerializedName;

import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;

/**
 * Header data for a chat. Unlike ChatInfo, members arrives as a single string. dialog is false
 * unless the JSON sets it.
 */
public class ChatTitle extends BasicAPIResponse {

/******* FIELDS *******/
	@SerializedName("title")
	private String	title;
	@SerializedName("icon")
	private String	icon;
	@SerializedName("members")
	private String	members;
	@SerializedName("dialog")
	private boolean	dialog;

/******* PUBLIC METHODS *******/
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the icon
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * @return the members
	 */
	public String getMembers() {
		return members;
	}
	
	/**
	 * @return the dialog flag
	 */
	public boolean canDialog() {
		return dialog;
	}
}
