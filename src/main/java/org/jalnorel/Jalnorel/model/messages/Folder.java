package org.jalnorel.Jalnorel.model.messages;

/**
 * A mail folder, read from the "carpetes" list. The pages of the mail screen map to folder type
 * names: 0 received, 1 sent, 2 removed.
 */
public class Folder {

    private static final String[] FOLDER_TYPE_NAMES = {"rebuts", "enviats", "esborrats"};

    public static String getFolderTypeName(int page) {
        return FOLDER_TYPE_NAMES[page];
    }
}
