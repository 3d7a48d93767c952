/*
 * Feeds a sticky-header list with the rows of five people, each row a label and value pair taken
 * from one person's maps. The constructor caches each person's row count, and getItem uses running
 * sums of those counts to find which person owns a flat position. getView then subtracts the rows
 * before that person to get a local index into that person's key and value maps. getHeaderId maps
 * the same person to a section id from 0 to 4, so the list draws one header per person, and
 * getHeaderView labels it with the person's role.
 */
package org.jalnorel.Jalnorel.adapters.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.students.CommunicationPersonModel;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ListViewAdapter extends BaseAdapter implements StickyListHeadersAdapter{

    private final ArrayList<CommunicationPersonModel> communicationPersonModelArrayList;
    private final LayoutInflater inflater;
    private final Context context;

    /**
     * Row counts of the first five entries in list order, read once at construction; getItem and
     * getView rely on them still matching the maps' sizes when rows are drawn.
     */
    private final int studentSize;
    private final int firstParentSize;
    private final int secondParentSize;
    private final int firstComSize;
    private final int secondComSize;


    public ListViewAdapter(Context context, ArrayList<CommunicationPersonModel> communicationPersonModelArrayList){

        this.context = context;
        this.communicationPersonModelArrayList = communicationPersonModelArrayList;
        inflater=LayoutInflater.from(context);
        // The list must hold at least five entries, since indices 0 to 4 are read here directly.
        this.studentSize = communicationPersonModelArrayList.get(0).getInfo().size();

        this.firstParentSize = communicationPersonModelArrayList.get(1).getInfo().size();
        this.secondParentSize = communicationPersonModelArrayList.get(2).getInfo().size();
        this.firstComSize = communicationPersonModelArrayList.get(3).getInfo().size();
        this.secondComSize = communicationPersonModelArrayList.get(4).getInfo().size();
    }
    @Override
    public int getCount() {
        // Sums the info map sizes of every entry on each call instead of using the cached counts,
        // so with exactly five entries it equals the sum of the five cached sizes.
        int count = 0;
        for (int i=0; i < communicationPersonModelArrayList.size();i++ ){
            count+=communicationPersonModelArrayList.get(i).getInfo().size();
        }
        return count;
    }
    @Override
    public Object getItem(int position) {
        // Walks cumulative bounds; with sizes 3, 2, 4, 1 and 2, positions 0 to 2 map to entry 0, 3
        // to 4 to entry 1, 5 to 8 to entry 2, 9 to entry 3 and every position from 10 up to entry
        // 4.
        if(position < studentSize){
            return communicationPersonModelArrayList.get(0);
        }else if(position < studentSize+firstParentSize){
            return communicationPersonModelArrayList.get(1);
        }else if(position< studentSize+firstParentSize+secondParentSize){
            return communicationPersonModelArrayList.get(2);
        }else if(position< studentSize+firstParentSize+secondParentSize+firstComSize){
            return communicationPersonModelArrayList.get(3);
        }else{
            return communicationPersonModelArrayList.get(4);
        }
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is kept as the row view's tag, so a recycled convertView reuses its bound
        // text views instead of being inflated and bound again.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_item_communicationstudents, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows alternate by absolute position, not by position within a section: even rows are
        // light grey and odd rows white.
        if(position % 2 == 0){
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
        }else{
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        CommunicationPersonModel communicationPersonModel = ((CommunicationPersonModel) getItem(position));
        HashMap<Integer,String> myHashMap = communicationPersonModel.getInfo();
        // getKeyInfos supplies the labels and getInfo the values, both looked up by the row's
        // index within its own person, starting at 0.
        HashMap<Integer,String> myHashMapKeys = communicationPersonModel.getKeyInfos();

        // Section 0 starts at position 0, so the position itself is the local index.
        if(communicationPersonModel.equals(communicationPersonModelArrayList.get(0))){
            String strTextName = myHashMapKeys.get(position);

            holder.name.setText(strTextName);

            // Labels starting with Telephone, Email or Mobile get the pink value colour and all
            // others grey; the label lookup must return a non-null string for this check.
            if(strTextName.startsWith("Telephone") || strTextName.startsWith("Email") || strTextName.startsWith("Mobile")){
                holder.value.setTextColor((ContextCompat.getColor(context,R.color.pink_light)));
            }else{
                holder.value.setTextColor(ContextCompat.getColor(context,R.color.grey));
            }
            holder.value.setText(myHashMap.get(position));

        }
        if (communicationPersonModel.equals(communicationPersonModelArrayList.get(1))) {
            // For later sections the local index is the position minus the counts of all earlier
            // sections; with sizes 3 and 2, position 4 reads key 1 of entry 1.
            String strTextName = myHashMapKeys.get(position - studentSize);

            holder.name.setText(strTextName);

            if(strTextName.startsWith("Telephone") || strTextName.startsWith("Email") || strTextName.startsWith("Mobile")){
                holder.value.setTextColor(ContextCompat.getColor(context,R.color.pink_light));
            }else{
                holder.value.setTextColor(ContextCompat.getColor(context,R.color.grey));
            }
            holder.value.setText(myHashMap.get(position - studentSize));
        }
        if (communicationPersonModel.equals(communicationPersonModelArrayList.get(2))) {
            String strTextName = myHashMapKeys.get(position - (studentSize + firstParentSize));
            holder.name.setText(strTextName);
            if(strTextName.startsWith("Telephone") || strTextName.startsWith("Email") || strTextName.startsWith("Mobile")){
                holder.value.setTextColor(ContextCompat.getColor(context,R.color.pink_light));
            }else{
                holder.value.setTextColor(ContextCompat.getColor(context,R.color.grey));
            }
            holder.value.setText(myHashMap.get(position - (studentSize + firstParentSize)));
        }
        if (communicationPersonModel.equals(communicationPersonModelArrayList.get(3))) {
            String strTextName=myHashMapKeys.get(position - (studentSize + firstParentSize + secondParentSize));

            holder.name.setText(strTextName);
            if(strTextName.startsWith("Telephone") || strTextName.startsWith("Email") || strTextName.startsWith("Mobile")){
                holder.value.setTextColor(ContextCompat.getColor(context,R.color.pink_light));
            }else{
                holder.value.setTextColor(ContextCompat.getColor(context,R.color.grey));
            }
            holder.value.setText(myHashMap.get(position - (studentSize + firstParentSize + secondParentSize)));
        }
        if (communicationPersonModel.equals(communicationPersonModelArrayList.get(4))) {
            // The last section subtracts the first four counts; with sizes 3, 2, 4 and 1, position
            // 11 reads index 1 of entry 4.
            String strTextName=myHashMapKeys.get(position - (studentSize + firstParentSize + secondParentSize + firstComSize));

            holder.name.setText(strTextName);
            if(strTextName.startsWith("Telephone") || strTextName.startsWith("Email") || strTextName.startsWith("Mobile")){
                holder.value.setTextColor(ContextCompat.getColor(context,R.color.pink_light));
            }else{
                holder.value.setTextColor(ContextCompat.getColor(context,R.color.grey));
            }
            holder.value.setText(myHashMap.get(position - (studentSize + firstParentSize + secondParentSize+firstComSize)));
        }


        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // The header is built from the same entry getItem returns for the position, so every row
        // of a section shows the same header text.
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_header_communicationstudents, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        //header shows the person's role, or "Student" when it is empty

        CommunicationPersonModel person =((CommunicationPersonModel) getItem(position));
        String rol = person.getRole();
        person.getmStudentName();

        if(rol.equals("")){
            holder.header.setText("Student");
        }else{
            holder.header.setText(rol);
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {

        // Compares against entries 0 to 3 with equals in order and falls back to 4, so the id
        // follows the section that getItem picked.
        CommunicationPersonModel headerValue = (CommunicationPersonModel)getItem(position);

        // one header per person section: 0 to 4
        if(headerValue.equals(communicationPersonModelArrayList.get(0))){
            return 0;
        }else if(headerValue.equals(communicationPersonModelArrayList.get(1))){
            return 1;
        }else if(headerValue.equals(communicationPersonModelArrayList.get(2))){
            return 2;
        }else if(headerValue.equals(communicationPersonModelArrayList.get(3))){
            return 3;
        } else{
            return 4;
        }
    }


    /**
     * Row holder whose two text views are filled in by the ButterKnife binding when the
     * constructor runs.
     */
    public static class ViewHolder {
        @BindView(R.id.nameTextView)
        TextView name;
        @BindView(R.id.valueTextView)
        TextView value;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Header holder with the single header text view, bound the same way as the row holder.
     */
    public static class HeaderViewHolder {
        @BindView(R.id.headeName)
        TextView header;

        HeaderViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
