/*
 * A fragment that only inflates fragment_time_second with attachToRoot false, so the fragment
 * manager adds the view to the container.
 */
package com.milato.ddmall.activity.menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milato.ddmall.R;

public class TimeSecondFragment extends Fragment {


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View viewTop = inflater.inflate(
				R.layout.fragment_time_second, container, false);
		return viewTop;
	}


	
}
