/*
 * Shows saved web history in a list backed by WebDataViewModel, whose historyList drives both the
 * adapter contents and whether the list or an empty message is visible. Single and bulk deletes go
 * to the view model, and the screen changes only when historyList emits again.
 */
package com.jalbetro.allremotetv.activities.web

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalbetro.allremotetv.adapter.AdapterWebHistory
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityHistoryBinding
import com.jalbetro.allremotetv.utils.gone
import com.jalbetro.allremotetv.utils.visible
import com.jalbetro.allremotetv.viewmodel.WebDataViewModel

class HistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityHistoryBinding
    private var historyAdapter: AdapterWebHistory? = null
    private val webDataViewModel: WebDataViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { onBackPressed() }

        // The callback acts only when the delete flag is true, so other item interactions reported
        // with false do nothing here.
        historyAdapter = AdapterWebHistory { item, delete ->
            if (delete) webDataViewModel.deleteHistory(item)
        }
        binding.rvHistory.adapter = historyAdapter
        binding.rvHistory.layoutManager = LinearLayoutManager(this)

        // Tied to this activity's lifecycle, and an empty list hides the RecyclerView and shows
        // tvEmpty instead.
        webDataViewModel.historyList.observe(this) {
            historyAdapter?.submitList(it)
            if (it.size > 0){
                binding.rvHistory.visible()
                binding.tvEmpty.gone()
            }else{
                binding.rvHistory.gone()
                binding.tvEmpty.visible()
            }
        }

        // Nothing is cleared locally, so the view relies on the next historyList emission.
        binding.ivDelete.setOnClickListener {
            webDataViewModel.deleteAllHistory()
        }

    }
}
