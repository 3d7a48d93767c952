/*
 * Carries the details of one chat as the server returns them: title, icon, member contacts, shared
 * file messages and whether the current user has admin rights. Gson fills the fields through the
 * no-argument constructor.
 */
package org.jalnorel.Jalnorel.model.response.chat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;

public class ChatInfo extends BasicAPIResponse {
	
	@SerializedName("title")
	private String			title;
	@SerializedName("icon")
	private String			icon;
	@SerializedName("members")
	private List<Contact>	members			= new ArrayList<Contact>();
	@SerializedName("files")
	private List<Message>	files			= new ArrayList<Message>();
	/**
	 * Stays false unless the response explicitly sends adminrights as true.
	 */
	@SerializedName("adminrights")
	private boolean			adminRights		= false;
	
	public ChatInfo() {}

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
	public List<Contact> getMembers() {
		return members;
	}

	/**
	 * @return the files
	 */
	public List<Message> getFiles() {
		return files;
	}

	/**
	 * @return the admin rights
	 */
	public boolean getAdminRights() {
		return adminRights;
	}
}
