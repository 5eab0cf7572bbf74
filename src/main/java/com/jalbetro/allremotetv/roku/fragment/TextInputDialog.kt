/*
 * Mirrors the text field onto the Roku one keystroke at a time. The TextWatcher turns each edit
 * into Backspace and literal-character keys through CastClient, and the Done action or the OK
 * button finishes with Enter. The dialog is built so the soft keyboard opens and the field has
 * focus as soon as it shows.
 */
package com.jalbetro.allremotetv.roku.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.databinding.DialogFragmentTestInputBinding
import com.jalbetro.allremotetv.roku.CastClient
import com.jalbetro.allremotetv.roku.RokuKey

/**
 * Keyboard for the Roku: what the user types goes to the TV as it is typed, each new character as
 * a literal key and each deleted one as Backspace. Done or OK sends Enter and closes the dialog.
 */
class TextInputDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogFragmentTestInputBinding.inflate(layoutInflater)
        binding.textBox.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.textBox.setSingleLine()
        binding.textBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // before is the number of characters the edit replaced. For example, an edit that
                // turns "teh" at the start into "the" reports start 0, before 3 and count 3, so
                // three Backspaces go out, then Lit_t, Lit_h and Lit_e.
                repeat(before) { CastClient.sendRemoteKey(RokuKey.BACKSPACE) }
                // Walking code points instead of chars sends a character made of a surrogate pair
                // as one Lit_ key, and toChars rebuilds both of its chars.
                s.subSequence(start, start + count).codePoints().forEach {
                    CastClient.sendRemoteKey(RokuKey.LIT_ + String(Character.toChars(it)))
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.textBox.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                CastClient.sendRemoteKey(RokuKey.ENTER)
                // The Done path must close the dialog itself, whereas AlertDialog closes itself
                // after the OK button.
                dismiss()
                true
            } else {
                false
            }
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.keyboard)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ -> CastClient.sendRemoteKey(RokuKey.ENTER) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding.textBox.requestFocus()
        return dialog
    }
}
