/*
 * Empty Fragment subclass with no layout or behavior of its own.
 */
package com.milato.dabianli.fragment;

import android.app.Fragment;

public class AdvertiseFragment extends Fragment {

}
