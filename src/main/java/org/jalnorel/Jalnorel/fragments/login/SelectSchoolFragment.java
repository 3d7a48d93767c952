/*
 * Shows a list of schools; tapping one opens LoginActivity with fragment type 0 and that school,
 * the same extras SearchSchoolFragment sends for a single match.
 */
package org.jalnorel.Jalnorel.fragments.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.LoginActivity;
import org.jalnorel.Jalnorel.adapters.SchoolsAdapter;
import org.jalnorel.Jalnorel.model.School;

public class SelectSchoolFragment extends BaseLoginFragment
{
	@BindView(R.id.schools) ListView mSchools;

	/**
	 * Must be set with setSchools before the view is created, since initList reads it in
	 * onCreateView; the adapter and the click handler share this list, so a tapped position maps
	 * directly to its entry.
	 */
	List<School> schools;

	public SelectSchoolFragment()
	{
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		layout = R.layout.fragment_login_select_school;
	    View v = super.onCreateView(inflater, container, savedInstanceState);
	    initList();
	    return v;
	}
	
	public void setSchools(List<School> schools) {
		this.schools = schools;
	}
	
    private void initList()
    {		
		SchoolsAdapter adapter = new SchoolsAdapter(getContext(), schools);
		mSchools.setAdapter(adapter);
        mSchools.setOnItemClickListener((parent, view, position, id) ->
        {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("extra_fragment_type", 0);
            intent.putExtra("school", schools.get(position));
            getContext().startActivity(intent);
        });
    }
}
