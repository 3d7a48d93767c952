/*
 * Models one chat line: text, a file, or a system notice, with sender, colour, time and deleted
 * state. Gson fills the annotated fields. setMessage and setFile build messages locally.
 * getFileExtension lazily classifies a file by its name, and it can also change type and rewrite
 * URLs, so getType calls it first. A null fileExtension means "not yet classified"; once set, it
 * is never recomputed.
 */
package org.jalnorel.Jalnorel.model.response.chat;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.jalnorel.Jalnorel.model.response.BasicAPIResponse;

public class Message extends BasicAPIResponse {
	
/******* CONSTANTS *******/
	public static final String	FILE_NONE				= "";
	/**
	 * Marker strings that getFileExtension stores according to the file name's extension;
	 * FILE_NONE is returned when no marker was computed.
	 */
	public static final String	FILE_IMG				= "\uf1c5";
	private static final String	FILE_PDF				= "\uf1c1";
	private static final String	FILE_DOC				= "\uf1c2";
	private static final String	FILE_XLS				= "\uf1c3";
	private static final String	FILE_PPT				= "\uf1c4";
	private static final String	FILE_AUDIO				= "\uf1c7";
	private static final String	FILE_TXT				= "\uf15c";
	private static final String	FILE_CSV				= "\uf6dd";
	private static final String	FILE_FILE				= "\uf15b";
	/**
	 * Values of the type field; NONE and DOCUMENT are the only types getFileExtension acts on.
	 */
	public static final int		NONE					= 0;
	public static final int		TEXT					= 1;
	public static final int		DOCUMENT				= 2;
	public static final int		SYSTEM					= 3;

/******* FIELDS *******/
	@SerializedName("line_id")
	private int					id						= 0;
	@SerializedName("data")
	private String				message;
	@SerializedName("color")
	private String				color					= "";
	@SerializedName("user")
	private String				user					= "";
	@SerializedName("type")
	private int					type					= 0;
	@SerializedName("issystem")
	private boolean				isSystem				= false;
	@SerializedName("ismine")
	private boolean				isMine					= true;
	@SerializedName("name")
	private String				fileName				= "";
	@SerializedName("redimensionedData")
	private String				fileRedimensionedData	= "";
	/**
	 * These two have no annotation, so Gson maps them by field name; fileExtension must stay null
	 * until classification happens.
	 */
	private String				fileExtension			= null;
	private String				fileBitmap				= null;
	@SerializedName("deleted")
	private boolean				isDeleted				= false;
	@SerializedName("time")
	private String				time					= new SimpleDateFormat("HH:mm").format(new Date());

/******* PUBLIC METHODS *******/
	public Message() {
		super();
		this.isDeleted = false;
	}

	public int getID() {
		return this.id;
	}
	
	/**
	 * Runs the classification first, so a parsed message with type 0 and fileName "a.pdf" returns
	 * DOCUMENT (2) here instead of NONE.
	 */
	public int getType () {
		// Make sure that usually is set before.
		this.getFileExtension();
		
		return this.type;
	}
	
	/**
	 * Setting fileExtension to "" marks it as already computed, so it will never be treated as a
	 * file.
	 */
	public void setMessage(String message) {
		this.type = Message.TEXT;
		this.fileExtension = "";
		this.message = message;
	}
	
	/**
	 * fileName must be assigned before getType, because getType derives the type and extension
	 * from it, provided fileExtension is still null.
	 */
	public void setFile (String name, String bitmap) {
		this.fileName = name;
		this.type = this.getType (); 
		this.fileBitmap = bitmap;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	
	public String getFileBitmap() {
		return this.fileBitmap;
	}

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @return the isMine
	 */
	public boolean isMine() {
		return isMine;
	}

	/**
	 * @return the isSystem
	 */
	public boolean isSystem() {
		return isSystem;
	}

	/**
	 * @return the isDeleted
	 */
	public boolean isDeleted() {
		return isDeleted;
	}

	/**
	 * @param isDeleted the isDeleted to set
	 */
	public void setIsDeleted(boolean isDeleted) {
		// Resets type to NONE whatever the flag; a later getType keeps NONE when fileExtension is
		// already set, but reclassifies as DOCUMENT if it is still null.
		this.isDeleted = isDeleted;
		type = NONE;
	}

	/**
	 * @return the user
	 */
	public String getUser() {
		return this.user;
	}

	/**
	 * @return the color
	 */
	public String getColor() {
		return this.color;
	}
	
	public String getFileName() {
		return this.fileName;
	}
	
	public String getFileRedimensionedData() {
		return this.fileRedimensionedData;
	}
	
	/**
	 * Acts only for DOCUMENT or NONE messages; every other type returns the stored extension or
	 * FILE_NONE.
	 */
	public String getFileExtension () {
		// In this "getter" has to stay calculated fileExtension
		
		if (this.type == Message.DOCUMENT || this.type == Message.NONE) {
			if (!"".equals(this.getFileRedimensionedData ())) {				
				this.message = this.getMessage().replace("http://", "https://");
				this.fileRedimensionedData = this.getFileRedimensionedData().replace("http://", "https://");
			}
			
			// Classification happens once, and it also forces type to DOCUMENT.
			if (this.fileExtension == null) {
				this.fileExtension = "";
				this.type = Message.DOCUMENT;
	
				// Use the original file (not the redimensiondedData)
				String ext = this.fileName.substring(this.fileName.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
				if (Arrays.asList(new String[]{"jpg", "jpeg", "png"}).contains(ext)) this.fileExtension = FILE_IMG; 
				else {
					String[] docExtensions = {"docx", "doc", "odt"};
					String[] sheetExtensions = {"xlsx", "xls", "ods"};
					String[] slideExtensions = {"pptx", "ppt"};
					String[] audioExtensions = {"mp3", "wav"};
					
					// FILE_FILE is the fallback whenever no later check matches.
					this.fileExtension = FILE_FILE;
					if (ext.equals("pdf")) this.fileExtension = FILE_PDF;
					else if (ext.equals("txt")) this.fileExtension = FILE_TXT;
					else if (ext.equals("csv")) this.fileExtension = FILE_CSV;
					else if (Arrays.asList(docExtensions).contains(ext)) this.fileExtension = FILE_DOC;
					else if (Arrays.asList(sheetExtensions).contains(ext)) this.fileExtension = FILE_XLS;
					else if (Arrays.asList(slideExtensions).contains(ext)) this.fileExtension = FILE_PPT;
					else if (Arrays.asList(audioExtensions).contains(ext)) this.fileExtension = FILE_AUDIO;
				}
			}
		}
		
		// Text messages set via setMessage return "", and unclassified non-file types return
		// FILE_NONE.
		return this.fileExtension != null ? this.fileExtension : FILE_NONE;
	}
}
