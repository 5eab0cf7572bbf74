/*
 * Lets the user pick the app language from a fixed list of eight entries and stores the choice.
 * onCreate reads the saved key, name, flag and position from Common, builds the list and adapter,
 * then wires the Done button and back arrow. Tapping a row only updates the fields in memory, and
 * nothing is saved until Done runs selectLanguage. After saving, the task is cleared and the user
 * lands on IntroActivity on first open or on MainActivity otherwise.
 */
package com.jalbetro.allremotetv.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.adapter.LanguageAdapter
import com.jalbetro.allremotetv.ads.NativeLoadAds
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityLanguageBinding
import com.jalbetro.allremotetv.model.Language
import com.jalbetro.allremotetv.utils.Common

@Suppress("DEPRECATION")
class LanguageActivity : BaseActivity() {
    lateinit var binding: ActivityLanguageBinding
    lateinit var key: String
    private var languageAdapter: LanguageAdapter? = null
    /**
     * Index of the chosen row in the list built by setLanguageList; -1 means nothing is chosen,
     * which makes Done show a toast instead of saving.
     */
    private var pos: Int = 0
    /**
     * The English icon is only a default here, because onCreate replaces it with the saved flag
     * before any row can be tapped.
     */
    private var flag = R.drawable.ic_english
    private var name: String = ""

    companion object {
        /**
         * Shared copy of the language key, set when the list is built and reachable without an
         * activity instance.
         */
        var languageKey = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Cleared on every open so the Done background check below starts from no selection.
        LanguageAdapter.selected = -1

        //language
        flag = Common.getPreLanguageflag(this)
        key = Common.getLang(this).toString()
        name = Common.getNameLanguage(this).toString()
        // Must follow the reads above, because initLanguageList copies key into languageKey and
        // reads the saved position.
        initLanguageList()
        changeLanguageDone()
        initBackArrow()

        // Native
        NativeLoadAds.showNative(this, binding.flNative, "language")

        // A value other than -1 here shows the highlighted Done background; otherwise the default
        // background stays until a row is tapped.
        if (LanguageAdapter.selected != -1) {
            binding.tvDone.setBackgroundResource(R.drawable.bg_choselanguage)
        } else {
            binding.tvDone.setBackgroundResource(R.drawable.bg_language_df)
        }
    }

    private fun initBackArrow(){
        // On first open there is no earlier screen to return to, so the back arrow is hidden and
        // the user leaves by choosing a language.
        if (Common.getFirstOpen(this)){
            binding.backArrow.visibility =View.GONE
        }else{
            binding.backArrow.visibility =View.VISIBLE
            binding.backArrow.setOnClickListener {
                finish()
            }
        }
    }

    private fun changeLanguageDone() {
        binding.tvDone.setOnClickListener {
            // pos holds the saved position or the last tapped row; with -1 nothing is saved.
            if (pos != -1) {
                selectLanguage()
            } else {
                Toast.makeText(this, getString(R.string.please_select_1_language), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun selectLanguage() {
        // All four values are written before navigation so the next screen reads the new choice.
        Common.setLang(this, key)
        Common.setNameLanguage(this, name)
        Common.setPosition(this, pos)
        Common.setPreLanguageflag(this, flag)
        // Both targets clear the task, so back never returns to this picker.
        if (Common.getFirstOpen(this)) {
            val intent = Intent(this, IntroActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    private fun initLanguageList() {
        languageKey = key
        pos = Common.getPosition(this)
        val languageList: ArrayList<Language> = ArrayList()
        setLanguageList(languageList)
        languageAdapter = LanguageAdapter(object : LanguageAdapter.OnClickListener{
            override fun onClickListener(position: Int, language: Language) {
                // For example, tapping the third row sets pos to 2, key to "es" and the Spanish
                // flag and name, which are saved only when Done is pressed.
                pos = position
                key = language.key
                flag = language.img
                name = language.name

                languageAdapter?.updatePosition(pos)
                binding.tvDone.setBackgroundResource(R.drawable.bg_choselanguage)
            }
        })
        languageAdapter?.updateData(languageList)
        // Passes the saved position so the adapter can mark the stored choice when the list first
        // appears.
        languageAdapter?.updatePosition(pos)
        val recyclerView = binding.rcvLanguage
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = languageAdapter
    }

    private fun setLanguageList(languageList: ArrayList<Language>) {
        // List order defines the positions stored by Common.setPosition, so reordering entries
        // makes an old stored position point at a different language.
        languageList.add(Language(R.drawable.ic_english, getString(R.string.english), "en"))
        languageList.add(Language(R.drawable.ic_hindi, getString(R.string.hindi), "hi"))
        languageList.add(Language(R.drawable.ic_spanish, getString(R.string.spanish), "es"))
        languageList.add(Language(R.drawable.ic_portuguese, getString(R.string.portuguese), "pt"))
        languageList.add(Language(R.drawable.ic_bengali, getString(R.string.bengali), "bn"))
        languageList.add(Language(R.drawable.ic_german, getString(R.string.german), "de"))
        languageList.add(Language(R.drawable.ic_italian, getString(R.string.italian), "it"))
        languageList.add(Language(R.drawable.ic_korean, getString(R.string.korean), "ko"))
    }
}
