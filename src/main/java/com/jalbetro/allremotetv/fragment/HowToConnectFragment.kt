/*
 * Shows a bottom sheet of connection instructions that the user closes with either the close icon
 * or the got-it text. onCreateView creates the view binding, and onViewCreated uses it to wire
 * both dismiss buttons. onCreateDialog hooks the dialog's show event so that setupBottomSheet can
 * clear the container background once the sheet is displayed.
 */
package com.jalbetro.allremotetv.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalbetro.allremotetv.databinding.FragmentHowToConnectBinding
import com.jalbetro.allremotetv.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class HowToConnectFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentHowToConnectBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHowToConnectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the BottomSheetDialogFragment base returning a BottomSheetDialog. The
        // background change is deferred to the show event so that the container lookup runs after
        // the dialog has built its views.
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di: DialogInterface -> this.setupBottomSheet(di) }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            // Both buttons dismiss the same dialog, and the safe call does nothing if the fragment
            // has no dialog.
            dialog?.dismiss()
        }
        binding.tvGotIt.setOnClickListener {
            dialog?.dismiss()
        }
    }

    // Makes the bottom sheet container transparent so the layout's own background shows.
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        // If the design_bottom_sheet container is not found, the default background is left
        // unchanged.
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        }
    }

}
