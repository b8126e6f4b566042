/*
 * An abstract fragment base that builds a SaveValue from its context when it is created.
 */
package com.example.liveearthmap.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.liveearthmap.other.SaveValue

abstract class BaseFragment : Fragment() {
    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var saveValue: SaveValue;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        saveValue = SaveValue(requireContext());
    }
}
