/*
 * Shows a fixed web page inside a WebView, with a back icon that acts like the system back action.
 */
package com.jalbetro.allremotetv.activities

import android.os.Bundle

import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityPolicyBinding

class PolicyActivity : BaseActivity() {
    private lateinit var binding:ActivityPolicyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.ivBack.setOnClickListener{
            onBackPressed()
        }

        // Loading starts in onCreate, so the page is fetched again each time the screen is
        // created.
        binding.webView.loadUrl("https://docs.example/home")
    }
}
