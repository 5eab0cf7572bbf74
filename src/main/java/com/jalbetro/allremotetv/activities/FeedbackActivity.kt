/*
 * Collects free-text feedback and sends it through RateUtils.postInfo along with the device name
 * and the default locale's country and language. Blank input is rejected with a prompt. After a
 * send it thanks the user and leaves the screen.
 */
package com.jalbetro.allremotetv.activities

import android.os.Bundle
import android.widget.Toast
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityFeedbackBinding
import com.jalbetro.allremotetv.utils.RateUtils
import com.jalbetro.allremotetv.utils.getDeviceName
import java.util.Locale

class FeedbackActivity : BaseActivity() {
    private lateinit var binding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.tvSubmit.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so it shows the prompt toast
            // and the user stays on this screen.
            if (binding.edFeedback.text.toString().trim().isEmpty()) {
                Toast.makeText(
                    this,
                    "Please let us know if you are not satisfied with the app",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The untrimmed text is what gets sent, so any leading or trailing whitespace in
                // the feedback is kept.
                RateUtils.postInfo(
                    this,
                    getDeviceName(),
                    Locale.getDefault().country,
                    Locale.getDefault().language,
                    binding.edFeedback.text.toString()
                )
                Toast.makeText(this, "Thank you for your contributions", Toast.LENGTH_SHORT).show()
                // Navigation back happens right after the call returns, together with the
                // thank-you toast.
                onBackPressed()
            }

        }
    }

}
