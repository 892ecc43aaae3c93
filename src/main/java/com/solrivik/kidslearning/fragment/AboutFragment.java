/*
 * Builds an about screen. onCreateView inflates the layout, binds the views through the local
 * findViewById helper, wires the click handlers and fills in the version label. The privacy and
 * website labels open fixed URLs through Utility.openBrowser. The mail label starts a mailto
 * intent addressed to its own displayed text, with the app name as subject. The back layout pops
 * the fragment back stack.
 */
package com.solrivik.kidslearning.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrivik.kidslearning.R;
import com.solrivik.kidslearning.utilty.Utility;

public class AboutFragment extends Fragment {

    TextView versionTextView;
    TextView mailTextView;
    TextView privacyTextView;
    TextView websiteTextView;
    RelativeLayout backRlayout;

    public AboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        // This call must come before the listeners are attached, because it assigns the fields
        // they are set on; before it runs, those fields are null.
        findViewById(view);
        privacyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String webUrl = "http://www.app-publisher.example/apppolicy/learn_english_basics_privacy.html";
                Utility.openBrowser(getActivity(), webUrl);
            }
        });

        websiteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String webUrl = "http://www.app-publisher.example";
                Utility.openBrowser(getActivity(), webUrl);
            }
        });

        mailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subject = getResources().getString(R.string.app_name);
                Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO);
                // The recipient is read from the label's text at click time, so the text in the
                // layout decides where mail goes.
                emailSelectorIntent.setData(Uri.parse("mailto:" + mailTextView.getText().toString()));
                emailSelectorIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // ACTION_SENDTO with mailto data limits the chooser to apps that handle that
                // scheme.
                startActivity(Intent.createChooser(emailSelectorIntent, "Send Email"));
            }
        });

        backRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // getActivity() is null once the fragment is detached, and the pop is skipped in
                // that case.
                if (getActivity() != null)
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });

        // The label shows the installed package's versionName, for example "Version 1.2". On
        // NameNotFoundException the label keeps its layout text.
        try {
            if (getActivity() != null) {
                PackageInfo lInfo = getActivity().getPackageManager().getPackageInfo(
                        getActivity().getPackageName(), 0);
                String versionName = lInfo.versionName;
                versionTextView.setText("Version " + versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Despite its name, this helper only assigns the view fields and returns nothing.
     */
    private void findViewById(View view) {
        versionTextView = view.findViewById(R.id.version_txt);
        mailTextView = view.findViewById(R.id.mail_txt);
        privacyTextView = view.findViewById(R.id.privacy_txt);
        websiteTextView = view.findViewById(R.id.website_txt);
        backRlayout = view.findViewById(R.id.back_rlayout);
    }
}
