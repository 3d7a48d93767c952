/*
 * Converts a Term and its grouped items into a form Realm can store. It copies the term's id, name
 * and closed flag, and turns each GroupWithItems into a GroupWithItemsRealm held in a RealmList.
 * The getters and setters give Realm plain access to each stored field.
 */
package org.jalnorel.Jalnorel.model.realm.items;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import org.jalnorel.Jalnorel.model.items.Term;

public class TermRealm extends RealmObject {
    private int termId;
    private String termName;
    private boolean closed;
    private RealmList<GroupWithItemsRealm> groupWithItems;

    public TermRealm() {
    }

    /**
     * With a null term nothing is copied, so every field keeps its default and groupWithItems
     * stays null. Otherwise groupWithItemsList must be non-null, and its entries are appended in
     * list order, so an empty list yields an empty RealmList.
     */
    public TermRealm(Term term, List<GroupWithItems> groupWithItemsList) {
        if(term != null) {
            setTermId(term.getTermId());
            setTermName(term.getTermName());
            setClosed(term.isClosed());
            setGroupWithItems(new RealmList<GroupWithItemsRealm>());
            for (GroupWithItems item : groupWithItemsList) {
                GroupWithItemsRealm itemRealm = new GroupWithItemsRealm(item);
                getGroupWithItems().add(itemRealm);
            }
        }
    }

    public int getTermId() {
        return termId;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public RealmList<GroupWithItemsRealm> getGroupWithItems() {
        return groupWithItems;
    }

    public void setGroupWithItems(RealmList<GroupWithItemsRealm> groupWithItems) {
        this.groupWithItems = groupWithItems;
    }
}
