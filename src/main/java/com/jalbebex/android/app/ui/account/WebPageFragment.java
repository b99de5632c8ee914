/*
 * Builds a single web page screen from the fragment's arguments. onCreateView copies the "url" and
 * "title" strings from the argument bundle into a WebPageFragmentArgs, binds both to the layout,
 * and loads the url into the embedded WebView. The binding holds this fragment so that the
 * layout's toolbar can call onToolbarClick, which steps back on the navigation graph.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.account.login.WebPageFragmentArgs;
import app.databinding2.WebPageBinding;
import app.di.component.Injectable;

import com.hubbleconnected.hubbleready.R;

/**
 * Shows the page named by the url argument under a toolbar carrying the title argument.
 */
public class WebPageFragment extends Fragment implements Injectable {

    public WebPageBinding binding;

    public WebPageFragmentArgs args;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The args are rebuilt from requireArguments() every time the view is created. That call
        // throws when the fragment has no arguments, and a missing key simply gives a null string.
        args = new WebPageFragmentArgs();
        Bundle bundle = requireArguments();
        args.argumentMap.put("url", bundle.getString("url"));
        args.argumentMap.put("title", bundle.getString("title"));
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_page, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setTitle(args.getTitle());
        binding.setUrl(args.getUrl());
        // With a plain WebViewClient set, links followed inside the page keep loading in this
        // WebView instead of being handed to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        // JavaScript is switched on before loadUrl so that the first page's scripts can run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(args.getUrl());
        return binding.getRoot();
    }

    public void onToolbarClick() {
        // requireView throws if the view is already gone, so this should only be reached from the
        // toolbar's own click.
        Navigation.findNavController(requireView()).navigateUp();
    }
}
