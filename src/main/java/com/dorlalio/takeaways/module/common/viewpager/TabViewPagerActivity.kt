/*
 * Base activity that links a ViewPager2 of subclass-supplied fragments to a TabLayout with custom
 * tab views. initLogic finds both views by id, installs the adapter and mediator, then moves to
 * the page from setCurrentItem(). The subclass layout needs the viewPager2 and tabLayout ids, and
 * its tab view needs a tvTabName TextView.
 */
package com.dorlalio.takeaways.module.common.viewpager

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 描述：viewpager2 + tabLayout + Fragment
 */
abstract class TabViewPagerActivity<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding> : DorlaLioActivity<P, VB>() {

    var viewPager: ViewPager2? = null
    var tabLayout: TabLayout? = null

    override fun initLogic() {
        super.initLogic()
        viewPager = findViewById(R.id.viewPager2)
        tabLayout = findViewById(R.id.tabLayout)
        initViewPager()
        // Called after the adapter is set, so the smooth scroll has pages to move to.
        viewPager?.setCurrentItem(setCurrentItem(), true)
    }

    /**
     * 初始化viewPager
     */
    private fun initViewPager() {
        viewPager?.adapter = ViewPagerAdapter(this, setFragmentList())
        // setFragmentList is called again here, so it must return a list of the same size, and it
        // throws if that list is null. A limit equal to the page count keeps every page attached.
        viewPager?.offscreenPageLimit = setFragmentList()!!.size
        if (viewPager != null && tabLayout != null) {
            // Tabs are linked only when both views were found. Each tab gets a new view from
            // setTabView and the title at its position, so setTitleArray needs at least one entry
            // per fragment.
            TabLayoutMediator(tabLayout!!, viewPager!!, true) { tab, position ->
                tab.customView = setTabView()
                (tab.customView?.findViewById<View>(R.id.tvTabName) as TextView).text = setTitleArray()[position]
            }.attach()
        }
    }

    /**
     * Fragment列表，外部实现
     */
    abstract fun setFragmentList(): List<Fragment>?

    /**
     * 标题列表，外部实现
     */
    abstract fun setTitleArray(): Array<String>

    /**
     * 默认选择项，外部实现
     */
    abstract fun setCurrentItem(): Int

    /**
     * 自定义tabView，外部实现
     */
    abstract fun setTabView(): View
}
