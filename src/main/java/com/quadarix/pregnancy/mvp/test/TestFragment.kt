/*
 * Inflates fragment_test as this fragment's view, then once the view exists passes fixed arguments
 * to the base class's setupApplicationBarNew.
 */
package com.quadarix.pregnancy.mvp.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment

class TestFragment : BaseMvpFragment() {
    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_test, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base class handles the new view first.
        setupApplicationBarNew("1", null, true, false, false, false)
    }
}
