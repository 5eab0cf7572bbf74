/*
 * Shows one fixed intro page by inflating its layout binding; the fragment keeps no reference to
 * the binding.
 */
package com.jalbetro.allremotetv.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.jalbetro.allremotetv.databinding.FragmentIntroTwoBinding

class IntroTwoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return FragmentIntroTwoBinding.inflate(inflater, container, false).root
    }
}
