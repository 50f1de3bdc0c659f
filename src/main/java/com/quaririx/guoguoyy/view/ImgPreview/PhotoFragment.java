/*
 * Builds one page of the picture preview. newInstance puts the picture's URL into the fragment's
 * arguments, onCreateView builds a full-size ImageView in code without a layout, and onViewCreated
 * reads the URL back and has Glide load it into that view. The URL is kept in the arguments Bundle
 * rather than in a field, because the system keeps that Bundle when it recreates the fragment.
 */
package com.quaririx.guoguoyy.view.ImgPreview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * One page of the picture preview: the picture at imgUrl, whole, on black.
 */
public class PhotoFragment extends Fragment {

    private static final String ARG_URL = "imgUrl";

    public static PhotoFragment newInstance(String imgUrl) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment created without arguments gets a null URL here.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        // The cast holds because onCreateView always returns an ImageView. Glide.with(this) ties
        // the request to this fragment's lifecycle.
        Glide.with(this).load(url).into((ImageView) view);
    }
}
