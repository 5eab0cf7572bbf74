package com.jalbetro.allremotetv.ads;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalbetro.allremotetv.R;
import com.jalbetro.allremotetv.databinding.DialogFullScreenBinding;

/**
 * The full-screen native ad InterAds shows under an interstitial. Once the interstitial closes,
 * start() counts down before the dialog can be closed; until then back does not close it either.
 * It closes through the Dialog, never DialogFragment.dismiss(), which would drop the dismiss
 * listener InterAds continues from.
 */
public class FullScreenDialog extends DialogFragment {
    private static final long COUNT_DOWN_MS = 3000;
    private DialogFullScreenBinding binding;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogFullScreenBinding.inflate(inflater, container, false);
        binding.ivClose.setOnClickListener(v -> requireDialog().dismiss());
        return binding.getRoot();
    }

    /**
     * Shows the held native ad and starts the countdown. With no ad the dialog closes, posted so the
     * dismiss listener InterAds sets right after this call hears it.
     */
    public void start() {
        if (!NativeFullScreen.isLoaded()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            });
            return;
        }
        NativeFullScreen.showNative(requireContext(), binding.nativeAds, "inter");
        countDownTimer = new CountDownTimer(COUNT_DOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCountDown.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                binding.tvCountDown.setVisibility(View.GONE);
                binding.ivClose.setVisibility(View.VISIBLE);
                setCancelable(true);
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding = null;
        super.onDestroyView();
    }
}
