/*
 * Runs a paged welcome tour. onCreateView loads an image TypedArray and a title string array into
 * a PromoCardPagerAdapter, attaches a WelcomePageChangeListener built with this fragment, and ties
 * the page indicator to the same ViewPager. lastPageReached is the shared flag: the layout sees it
 * as isBusy, and onNextClick reads it to choose between turning to the next page and opening
 * MainActivity. The TypedArray obtained at view creation is recycled in onDestroyView.
 */
package com.jalbebex.android.app.ui.account;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.account.login.WelcomePageChangeListener;
import app.databinding2.WelcomeBinding;
import app.di.component.Injectable;
import app.ui.adapter.PromoCardPagerAdapter;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.hubbleconnected.hubbleready.R;

import java.util.Arrays;

/**
 * Welcome pages shown once after the account is verified. "Next" moves through the pages; on the
 * last page it reads "Get started" and opens the main screen.
 */
public class WelcomeFragment extends Fragment implements Injectable {

    public WelcomeBinding binding;

    public TypedArray pages;

    /**
     * Starts false, so Next turns pages until something sets the flag to true. The layout observes
     * it through the binding's isBusy variable.
     */
    public final MutableLiveData<Boolean> lastPageReached = new MutableLiveData<>(false);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setIsBusy(lastPageReached);
        // A fresh TypedArray is obtained on each view creation and must be recycled. onDestroyView
        // does that, so the two calls stay paired.
        pages = getResources().obtainTypedArray(R.array.hubble_hint_image);
        binding.viewPager.setAdapter(new PromoCardPagerAdapter(
                Arrays.asList(getResources().getStringArray(R.array.hubble_hint_title)), pages));
        binding.viewPager.addOnPageChangeListener(new WelcomePageChangeListener(this));
        binding.pageIndicator.setViewPager(binding.viewPager);
        return binding.getRoot();
    }

    public void onNextClick() {
        // Boolean.TRUE.equals treats a null value the same as false.
        if (Boolean.TRUE.equals(lastPageReached.getValue())) {
            Intent intent = new Intent(requireActivity(), MainActivity.class);
            intent.putExtra("from_login", true);
            requireActivity().startActivity(intent);
            // Finishing the hosting activity keeps Back from returning to the welcome pages once
            // MainActivity is open.
            requireActivity().finish();
        } else {
            // ViewPager clamps the index to the adapter's range, so a tap on the last page with
            // the flag still false stays on that page.
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // pages is null if the view was never created, so there is nothing to recycle in that
        // case.
        if (pages != null) {
            pages.recycle();
        }
    }
}
