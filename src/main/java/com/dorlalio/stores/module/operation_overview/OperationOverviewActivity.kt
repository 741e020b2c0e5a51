package com.dorlalio.stores.module.operation_overview

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityOperationOverviewBinding
import com.dorlalio.stores.module.operation_overview.fragment.OperationOverviewFragment
import com.google.android.material.tabs.TabLayoutMediator

/** The operation overview: one tab per period (today, yesterday, 7 days, this month). */
class OperationOverviewActivity :
    DorlaLioActivity<OperationOverviewContract.Presenter, ActivityOperationOverviewBinding>(),
    OperationOverviewContract.OperationOverviewBaseView {

    override fun createPresenter(): OperationOverviewContract.Presenter = OperationOverviewPresenter(this)

    override fun createViewBinding() = ActivityOperationOverviewBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.operation_overview)
        val tabs = presenter.buildTabItems()
        viewBinding?.run {
            operationOverviewVpContent.adapter = object : FragmentStateAdapter(this@OperationOverviewActivity) {
                override fun getItemCount() = tabs.size
                override fun createFragment(position: Int): Fragment = OperationOverviewFragment.build(tabs[position])
            }
            TabLayoutMediator(operationOverviewTabsLayout, operationOverviewVpContent) { tab, position ->
                tab.text = tabs[position].title
            }.attach()
        }
    }

    override fun onCallBack(what: Int, obj: Any?, obj2: Any?) {}

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, OperationOverviewActivity::class.java))
    }
}
