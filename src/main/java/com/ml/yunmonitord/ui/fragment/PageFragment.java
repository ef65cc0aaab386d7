/*
 * Shows a page that holds nothing but a title bar, with the title passed in through newInstance.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

/**
 * A screen of the "My" tab whose content is not part of this app yet: its title alone.
 */
public class PageFragment extends Fragment {

    public static PageFragment newInstance(String title) {
        PageFragment fragment = new PageFragment();
        Bundle bundle = new Bundle();
        // The title travels in the arguments, which the framework keeps when it recreates the
        // fragment, unlike a value set through a constructor or setter.
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_layout, container, false);
        ((TitleView) view.findViewById(R.id.page_title)).initTitleView(0, requireArguments().getString("title"), null);
        // requireArguments above throws if there are no arguments, so instances must come from
        // newInstance.
        return view;
    }
}
