/*
 * Holds one chat entry, either parsed by Gson from the server's JSON keys or moved between Android
 * components through a Parcel. Gson fills the annotated fields. The two- and three-argument
 * constructors build entries locally. The Parcel constructor rebuilds an entry written by
 * writeToParcel, reading the seven fields in the same order, so the two methods must change
 * together.
 */
package org.jalnorel.Jalnorel.model.response.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;

public class Chat extends BasicAPIResponse implements Parcelable {

/******* CONSTANTS *******/
	public static final int		TYPE_SINGLE		= 1;
	/**
	 * TYPE_ constants are the values the type field is compared against; type is set only from
	 * JSON, the Parcel or the two-argument constructor.
	 */
	public static final int		TYPE_GROUP		= 2;
	public static final int		TYPE_BROADCAST	= 3;
	
/******* FIELDS *******/
	@SerializedName("chat_id")
	private int					id;
	@SerializedName("type")
	private int					type;
	@SerializedName("icon")
	private String				icon			= "";
	@SerializedName("name")
	private String				title			= "";
	@SerializedName("text")
	private String				message			= "";
	@SerializedName("time")
	private String				time			= "";
	@SerializedName("unread")
	private int					unread			= 0;

/******* PUBLIC METHODS *******/
	public Chat(int id, int type) {
		super();
		this.id = id;
		this.type = type;
	}
	/**
	 * Reads id, type, icon, title, message, time and unread in exactly the order writeToParcel
	 * wrote them; any mismatch shifts every later value.
	 */
	public Chat (Parcel in) {
		this.id = in.readInt();
		this.type = in.readInt();	
		this.icon = in.readString();
		this.title = in.readString();
		this.message = in.readString();
		this.time = in.readString();
		this.unread = in.readInt();
	}
	
	public Chat(int id, String icon, String title) {
		this.id = id;
		this.icon = icon;
		this.title = title;
		// Stamps the local creation time as 24-hour hour:minute, e.g. "14:05" for 2:05 pm; type
		// keeps its default 0, which matches no TYPE_ constant.
		this.time = new SimpleDateFormat("HH:mm").format(new Date());
	}

	public int getID() {
		return id;
	}
	
	public int getType () {
		return this.type;
	}

	/**
	 * @return the icon
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @return the unread
	 */
	public int getUnread() {
		return unread;
	}
	
	/**
	 * Android looks this field up by the name CREATOR to rebuild Chat objects and typed arrays of
	 * them from a Parcel.
	 */
	public static final Parcelable.Creator<Chat> CREATOR = new Parcelable.Creator<Chat>() {
		public Chat createFromParcel(Parcel in) {
			return new Chat(in);
		}

		public Chat[] newArray(int size) {
			return new Chat[size];
		}

	};
	
	/**
	 * Zero declares that the parcel carries no file descriptors.
	 */
	public int describeContents(){ return 0; }

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeInt(type);
		out.writeString(icon);
		out.writeString(title);
		out.writeString(message);
		out.writeString(time);
		out.writeInt(unread);
	}

}
